// 替身：ItemStack
package net.minecraft;

public class class_1799 {

    public static final class_1799 field_8037 = new class_1799(null, 0, 64);

    private final String item;
    /**
     * Max size is set per stack here; Minecraft takes it from the item and its components.
     */
    private final int max;
    private int count;

    public class_1799(String item, int count, int max) {
        this.item = item;
        this.count = count;
        this.max = max;
    }

    public boolean method_7960() {
        return this == field_8037 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public int method_7914() {
        return max;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, max);
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return java.util.Objects.equals(a.item, b.item);
    }

    @Override
    public String toString() {
        return method_7960() ? "-" : method_7947() + " " + item;
    }
}
