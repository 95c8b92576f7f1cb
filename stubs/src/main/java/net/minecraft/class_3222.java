// 替身：ServerPlayer
package net.minecraft;

import java.util.*;

public class class_3222 extends class_1657 {

    private final class_1661 inventory = new class_1661();
    public final List<class_1799> dropped = new ArrayList<>();

    public class_3222(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        // Only records the stack; Minecraft spawns it as an item entity.
        dropped.add(stack);
    }
}
