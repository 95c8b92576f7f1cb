// 替身：RecipeManager
package net.minecraft;

import java.util.*;

public class class_1863 {

    /**
     * Holds crafting recipes only, unlike Minecraft's manager; other types get an empty list.
     */
    public final List<class_8786<class_3955>> recipes = new ArrayList<>();

    public <T> List<class_8786<T>> method_30027(class_3956<T> type) {
        return type == class_3956.field_17545 ? (List) recipes : List.of();
    }
}
