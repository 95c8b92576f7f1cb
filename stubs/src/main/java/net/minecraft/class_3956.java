// 替身：RecipeType
package net.minecraft;

public interface class_3956<T> {

    class_3956<class_3955> field_17545 = new class_3956<>() {};
}
