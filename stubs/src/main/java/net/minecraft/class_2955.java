// 替身：ServerPlaceRecipe
package net.minecraft;

public class class_2955 {

    protected class_1729<class_9694, class_3955> field_13348;

    public class_2955(class_1729<class_9694, class_3955> menu) {
        this.field_13348 = menu;
    }

    /**
     * Empty, unlike Minecraft, which moves ingredients from the inventory into the grid.
     */
    public void method_12826(class_3222 player, class_8786<?> holder, boolean bulk) {
    }
}
