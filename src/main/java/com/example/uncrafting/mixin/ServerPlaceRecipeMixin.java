/*
 * This hooks method_12826 of class_2955 for the case where the clicked recipe differs from the one
 * already matched in field_13348 but gives the same output item. It scans field_17545 recipes for
 * the current match and requires every non-empty slot from 1 to 9 to hold the same count. That
 * count is scaled by the ratio of the two output counts, then clamped to 64 and to the
 * ingredients' stack limits. The grid is cleared and refilled with one-item samples of the clicked
 * recipe's ingredients at that count. Output the new layout no longer covers is handed to the
 * player as result items, dropped when the inventory refuses it, and the original method is
 * cancelled.
 */
package com.example.uncrafting.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_2955.class)
public abstract class ServerPlaceRecipeMixin implements net.minecraft.class_2952<net.minecraft.class_1799> {

    @Shadow protected net.minecraft.class_1729<net.minecraft.class_9694, net.minecraft.class_3955> field_13348;

    @Inject(method = "method_12826", at = @At("HEAD"), cancellable = true)
    private void uncrafting$forceSwitchRecipe(net.minecraft.class_3222 serverPlayer, net.minecraft.class_8786<?> recipeHolder, boolean bulk, CallbackInfo ci) {
        // This check makes the unchecked cast below hold.
        if (!(recipeHolder.comp_1933() instanceof net.minecraft.class_3955)) return;
        @SuppressWarnings("unchecked")
        net.minecraft.class_8786<net.minecraft.class_3955> clicked = (net.minecraft.class_8786<net.minecraft.class_3955>) recipeHolder;

        // 找到当前网格匹配的配方
        net.minecraft.class_8786<net.minecraft.class_3955> currentMatch = null;
        // 遍历全部合成配方，找到与当前网格匹配的
        for (net.minecraft.class_8786<net.minecraft.class_3955> h : serverPlayer.method_37908().method_8433()
                .method_30027(net.minecraft.class_3956.field_17545)) {
            // The first holder accepted by method_7652 becomes the current match.
            if (this.field_13348.method_7652(h)) {
                currentMatch = h;
                break;
            }
        }
        // The comparison is by reference, so a different holder object for an equal recipe still
        // proceeds.
        if (currentMatch == null || currentMatch == clicked) return;

        // 取两配方输出
        net.minecraft.class_5455 regs = serverPlayer.method_37908().method_30349();
        net.minecraft.class_1799 resultCurrent = currentMatch.comp_1933().method_8110(regs);
        net.minecraft.class_1799 resultClicked = clicked.comp_1933().method_8110(regs);
        // 两个配方的输出物品必须一致
        if (!net.minecraft.class_1799.method_31577(resultCurrent, resultClicked)) return;

        int currentCount = resultCurrent.method_7947();
        int clickedCount = resultClicked.method_7947();

        // 仅支持网格内非空槽数量均匀的场景：记录每槽数量（应都相等）
        int perSlot = -1; // 每槽数量
        for (int i = 1; i <= 9; i++) {
            net.minecraft.class_1799 s = this.field_13348.method_7611(i).method_7677();
            if (s.method_7960()) continue; // 空格允许
            if (perSlot == -1) {
                perSlot = s.method_7947();
            } else if (perSlot != s.method_7947()) {
                return; // 不均匀，放弃处理
            }
        }

        // 点击后每槽目标数量 = 当前配方产量 / 点击配方产量 * perSlot
        int multiplier = currentCount / clickedCount; // 表示翻倍次数
        if (multiplier < 1) return; // 不够放一次
        int newPerSlot = multiplier * perSlot;
        // The reduce starts from min(newPerSlot, 64) and lowers it to the smallest sample stack
        // limit: newPerSlot 80 with a 16-stack ingredient gives 16.
        int placeCount = clicked.comp_1933().method_8117().stream().map(i -> representativeStack(i)).filter(s -> !s.method_7960())
                .mapToInt(s -> s.method_7914()).reduce(Math.min(newPerSlot, 64), Math::min); // 每槽最多 64，且不超过原料的堆叠上限
        // An all-empty grid leaves perSlot at -1, which makes placeCount negative and ends here.
        if (placeCount <= 0) return;

        // 覆盖网格：先清空，再按 placeCount 放入
        for (int i = 1; i <= 9; i++) {
            // The grid is cleared first so slots the clicked recipe does not use end up empty.
            this.field_13348.method_7611(i).method_7673(net.minecraft.class_1799.field_8037);
        }
        // 直接使用点击的配方放置
        java.util.List<net.minecraft.class_1856> ingredients = clicked.comp_1933().method_8117();
        java.util.List<net.minecraft.class_1799> materialTemplates = new java.util.ArrayList<>(ingredients.size());
        for (net.minecraft.class_1856 ing : ingredients) {
            materialTemplates.add(representativeStack(ing));
        }
        // 每个原料槽放入 placeCount 个代表物品
        net.minecraft.class_2952<net.minecraft.class_1799> placer = (stack, slotIndex, gridWidth, x, y) -> {
            net.minecraft.class_1799 drop = stack.method_7972();
            drop.method_7939(placeCount);
            this.field_13348.method_7611(slotIndex).method_7673(drop);
        };
        placer.method_12816(3, 3, 0, clicked, materialTemplates.iterator(), 3);

        // 处理差额：原产出总数 - 新产出总数，以结果物品返还，背包放不下则丢出
        int totalBefore = currentCount * perSlot;
        int totalCrafted = clickedCount * placeCount;
        int leftover = totalBefore - totalCrafted;
        while (leftover > 0) {
            // The difference is returned in chunks of at most 64, and each chunk method_7394
            // rejects goes to method_7328.
            int drop = Math.min(leftover, 64);
            net.minecraft.class_1799 ret = resultClicked.method_7972();
            ret.method_7939(drop);
            if (!serverPlayer.method_31548().method_7394(ret)) {
                serverPlayer.method_7328(ret, false);
            }
            leftover -= drop;
        }

        this.field_13348.method_7623();
        ci.cancel();
    }

    /**
     * Same as the menu mixin's helper: the first stack is copied with its count set to 1, or
     * field_8037 when the ingredient has none.
     */
    private static net.minecraft.class_1799 representativeStack(net.minecraft.class_1856 ingredient) {
        net.minecraft.class_1799[] stacks = ingredient.method_8105();
        if (stacks.length == 0) return net.minecraft.class_1799.field_8037;
        net.minecraft.class_1799 representative = stacks[0].method_7972();
        representative.method_7939(1);
        return representative;
    }
}
