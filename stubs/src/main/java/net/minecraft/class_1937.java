// 替身：Level
package net.minecraft;

public class class_1937 {

    /**
     * Each world has its own manager; Minecraft's worlds use the server's.
     */
    private final class_1863 recipeManager = new class_1863();
    private final class_5455 registries = new class_5455() {};

    public class_1863 method_8433() {
        return recipeManager;
    }

    public class_5455 method_30349() {
        return registries;
    }
}
