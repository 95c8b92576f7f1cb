// 替身：CraftingRecipe
package net.minecraft;

import java.util.List;

public interface class_3955 {

    class_1799 method_8110(class_5455 registries);

    List<class_1856> method_8117();

    boolean method_8113(int width, int height);
}
