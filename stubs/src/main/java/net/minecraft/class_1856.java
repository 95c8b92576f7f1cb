// 替身：Ingredient，无物品为空格
package net.minecraft;

public class class_1856 {

    private final class_1799[] stacks;

    public class_1856(class_1799... stacks) {
        this.stacks = stacks;
    }

    public class_1799[] method_8105() {
        return stacks;
    }

    public boolean test(class_1799 stack) {
        // Null throws here; Minecraft's test returns false.
        if (stack.method_7960()) return stacks.length == 0;
        for (class_1799 s : stacks) {
            if (class_1799.method_31577(s, stack)) return true;
        }
        return false;
    }
}
