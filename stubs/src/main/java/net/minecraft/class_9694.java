// 替身：CraftingInput
package net.minecraft;

/**
 * Empty; Minecraft's input holds grid size and stacks.
 */
public final class class_9694 {
}
