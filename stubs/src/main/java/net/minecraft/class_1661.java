// 替身：Inventory
package net.minecraft;

import java.util.*;

public class class_1661 {

    public final List<class_1799> items = new ArrayList<>();

    /**
     * Appends up to 36 entries without merging matching stacks, unlike Minecraft's inventory.
     */
    public boolean method_7394(class_1799 stack) {
        return items.size() < 36 && items.add(stack);
    }
}
