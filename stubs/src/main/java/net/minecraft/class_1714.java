// 替身：CraftingMenu，0 为结果槽，1~9 为网格
package net.minecraft;

public class class_1714 extends class_1729<class_9694, class_3955> {

    public class_1714() {
        for (int i = 0; i < 10; i++) slots.add(new class_1735());
    }

    // 配方自左上角比对，其余格子须空
    @Override
    public boolean method_7652(class_8786<class_3955> holder) {
        // Unlike Minecraft, shifted or mirrored placements never match here.
        class_1869 recipe = (class_1869) holder.comp_1933();
        for (int i = 0; i < 9; i++) {
            int x = i % 3, y = i / 3;
            boolean inside = x < recipe.width() && y < recipe.height();
            class_1856 ingredient = inside ? recipe.ingredients().get(y * recipe.width() + x) : new class_1856();
            if (!ingredient.test(method_7611(i + 1).method_7677())) return false;
        }
        return true;
    }
}
