// 替身：RecipeBookMenu
package net.minecraft;

/**
 * Minecraft's version declares more abstract methods than this one.
 */
public abstract class class_1729<I, R> extends class_1703 {

    public abstract boolean method_7652(class_8786<R> holder);
}
