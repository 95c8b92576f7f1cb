/*
 * On the server, this intercepts a click on slot 0 of a class_1714 menu. If slots 1 to 9 are empty
 * and the carried stack matches the output of some recipe, it turns the carried items back into
 * that recipe's ingredients. The injected handler checks the menu, player, slot and click type.
 * findRecipe then picks the first fitting recipe whose output equals the carried stack, and
 * representativeStack turns each ingredient into a one-item sample. A class_2952 lambda, driven by
 * method_12816, writes those samples into the grid slot indices it is given. Finally the carried
 * stack shrinks by what was undone and the original click method is cancelled.
 */
package com.example.uncrafting.mixin;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2952;
import net.minecraft.class_3222;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8786;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public abstract class AbstractContainerMenuMixin {

    @Inject(method = "method_7593", at = @At("HEAD"), cancellable = true)
    private void Uncrafting$uncraft(int slotId, int button, class_1713 clickType, class_1657 player, CallbackInfo ci) {
        // Any menu other than class_1714, or a player other than class_3222, falls through to
        // normal click handling.
        if (!((Object) this instanceof class_1714)) return;
        if (!(player instanceof class_3222)) return;

        if (slotId != 0) return; // 只拦截合成结果槽
        // Only click types field_7790 and field_7794 are handled; others return before anything
        // changes.
        if (clickType != class_1713.field_7790 && clickType != class_1713.field_7794) return;

        class_1714 menu = (class_1714) (Object) this;
        class_1799 carried = menu.method_34255();
        if (carried.method_7960()) return; // 仅在手中拿着物品时拆解

        // 只在放置 3x3 格子为空、即工作台为空 的状态下执行
        if (!areCraftingSlotsEmpty(menu)) return;

        boolean singles = button == 1; // 1 = 右键：仅允许单个结果

        class_8786<class_3955> holder = findRecipe(player, carried, singles);
        if (holder == null) return;

        class_3955 recipe = holder.comp_1933();
        class_1799 result = recipe.method_8110(player.method_37908().method_30349());
        List<class_1856> ingredients = recipe.method_8117();

        // At least one full result must be carried: a result count of 4 with 3 in hand returns
        // untouched.
        if (result.method_7960() || carried.method_7947() < result.method_7947()) return;
        // More than nine ingredients cannot be laid into the 3x3 slots.
        if (ingredients.size() > 9) return;

        // 每个原料取一个代表物品
        List<class_1799> materialTemplates = new java.util.ArrayList<>();
        for (class_1856 ing : ingredients) {
            materialTemplates.add(representativeStack(ing));
        }
        // Worked example for field_7794: carrying 10 of a result counted 4, with sample stack
        // limits 64 and 16, gives min(10/4 = 2, 16) = 2 per slot.
        final int placeCount;
        if (clickType == class_1713.field_7790) {
            // 普通点击：只拆一次
            placeCount = 1;
        } else {
            // Shift 点击：按结果数与原料上限共同限制
            placeCount = Math.min(carried.method_7947() / result.method_7947(), getMinStackLimit(materialTemplates));
        }
        // Each sample is copied and sized to placeCount before being set, so every filled slot
        // gets the same count.
        class_2952<class_1799> placer = (stack, slotIndex, gridWidth, x, y) -> {
            class_1799 drop = stack.method_7972();
            drop.method_7939(placeCount);
            menu.method_7611(slotIndex).method_7673(drop);
        };
        placer.method_12816(3, 3, 0, holder, materialTemplates.iterator(), 3);

        // 根据实际产出扣减手中物品
        carried.method_7934(placeCount * result.method_7947());
        // The carried stack was already reduced by placeCount times the result count (8 in the
        // example, leaving 2) and is set back on the menu before the update call.
        menu.method_34254(carried);

        menu.method_7623();
        ci.cancel();
    }

    /**
     * Yields Integer.MAX_VALUE when every sample is empty or the list is empty, so then only the
     * carried count bounds the shift-click amount.
     */
    private static int getMinStackLimit(List<class_1799> materialTemplates) {
        int minLimit = Integer.MAX_VALUE;
        for (class_1799 stack : materialTemplates) {
            if (stack.method_7960()) continue;
            int max = stack.method_7914();
            if (max < minLimit) minLimit = max;
        }
        return minLimit;
    }

    /**
     * Slot 0 is left out because it is the clicked slot itself.
     */
    private static boolean areCraftingSlotsEmpty(class_1703 menu) {
        // Crafting container starts at slot 1 through 9 for 3x3
        for (int i = 1; i <= 9; i++) {
            if (!menu.method_7611(i).method_7677().method_7960()) return false;
        }
        return true;
    }

    /**
     * Recipes are tried in the order method_30027 returns them, so the earliest one sharing the
     * carried output wins. With singles set, only outputs of exactly one qualify, and null means
     * nothing matched.
     */
    private static class_8786<class_3955> findRecipe(class_1657 player, class_1799 carried, boolean singles) {
        // 遍历所有能放进 3x3 的合成配方，解析其结果物品；仅当结果与手中物品一致才使用
        for (class_8786<class_3955> h : player.method_37908().method_8433().method_30027(class_3956.field_17545)) {
            class_3955 r = h.comp_1933();
            if (!r.method_8113(3, 3)) continue;
            class_1799 result = r.method_8110(player.method_37908().method_30349());
            if (result.method_7960()) continue;
            if (singles && result.method_7947() != 1) continue;
            if (class_1799.method_31577(result, carried) && carried.method_7947() >= result.method_7947()) {
                return h;
            }
        }
        return null;
    }

    /**
     * An ingredient with no stacks yields field_8037, which getMinStackLimit skips but the placer
     * still copies.
     */
    private static class_1799 representativeStack(class_1856 ingredient) {
        class_1799[] stacks = ingredient.method_8105();
        if (stacks.length == 0) return class_1799.field_8037;
        class_1799 representative = stacks[0].method_7972();
        representative.method_7939(1);
        return representative;
    }
}
