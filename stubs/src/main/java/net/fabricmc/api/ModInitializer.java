// Fabric Loader 替身：mod 的 main 入口
package net.fabricmc.api;

public interface ModInitializer {

    void onInitialize();
}
