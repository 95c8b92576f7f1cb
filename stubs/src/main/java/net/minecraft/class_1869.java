// 替身：ShapedRecipe
package net.minecraft;

import java.util.List;

public record class_1869(int width, int height, List<class_1856> ingredients, class_1799 result) implements class_3955 {

    public class_1799 method_8110(class_5455 registries) {
        return result;
    }

    public List<class_1856> method_8117() {
        return ingredients;
    }

    public boolean method_8113(int width, int height) {
        return this.width <= width && this.height <= height;
    }
}
