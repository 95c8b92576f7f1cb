// 替身：RecipeHolder
package net.minecraft;

/**
 * Lacks the recipe identifier that Minecraft's record also holds.
 */
public record class_8786<T>(T comp_1933) {
}
