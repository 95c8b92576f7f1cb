// 替身：RegistryAccess
package net.minecraft;

/**
 * Empty here, unlike Minecraft, which declares registry lookup methods.
 */
public interface class_5455 {
}
