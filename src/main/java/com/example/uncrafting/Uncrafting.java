/*
 * Declares the mod identifier and three boolean switches as constants; the initializer body is
 * empty, so behaviour comes from the mixin classes.
 */
package com.example.uncrafting;

import net.fabricmc.api.ModInitializer;

public final class Uncrafting implements ModInitializer {

    public static final String MOD_ID = "uncrafting";

    public static final boolean ENABLED = true;
    public static final boolean ONLY_CRAFTING_TABLE_RECIPES = true;
    public static final boolean ALLOW_CUSTOM_RECIPES = true;

    @Override
    public void onInitialize() {
        // Logic is implemented via Mixins (see AbstractContainerMenuMixin).
    }
}
