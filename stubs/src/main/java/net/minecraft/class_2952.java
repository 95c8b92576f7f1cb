// 替身：PlaceRecipe
package net.minecraft;

import java.util.Iterator;

public interface class_2952<T> {

    // 逐行交出原料，格子编号跳过结果槽
    default void method_12816(int gridWidth, int gridHeight, int outputSlot, class_8786<?> holder, Iterator<T> inputs, int amount) {
        // Only shaped recipes fit here; Minecraft's version also lays out unshaped ones.
        class_1869 recipe = (class_1869) holder.comp_1933();
        for (int y = 0; y < recipe.height(); y++) {
            for (int x = 0; x < recipe.width() && inputs.hasNext(); x++) {
                int slot = y * gridWidth + x;
                addItemToSlot(inputs.next(), slot < outputSlot ? slot : slot + 1, amount, x, y);
            }
        }
    }

    void addItemToSlot(T input, int slot, int amount, int x, int y);
}
