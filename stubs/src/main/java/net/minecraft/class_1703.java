// 替身：AbstractContainerMenu
package net.minecraft;

import java.util.*;

public abstract class class_1703 {

    public final List<class_1735> slots = new ArrayList<>();
    private class_1799 carried = class_1799.field_8037;

    public class_1735 method_7611(int index) {
        return slots.get(index);
    }

    public class_1799 method_34255() {
        return carried;
    }

    public void method_34254(class_1799 carried) {
        this.carried = carried;
    }

    public void method_7623() {
    }

    /**
     * Empty, unlike Minecraft, where a click moves stacks between slot and cursor.
     */
    public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
    }
}
