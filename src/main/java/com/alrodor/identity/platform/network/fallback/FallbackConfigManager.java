/*
 * Keeps the current FallbackConfig and pushes each replacement to registered listeners. setConfig
 * stores the new config and then calls every listener on the caller's thread, in registration
 * order, before returning.
 */
package com.alrodor.identity.platform.network.fallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fallback配置管理器
 * 集中管理和分发fallback配置
 */
public class FallbackConfigManager {
    
    // 配置接口
    public interface FallbackConfig {
        List<String> getFallbackUrls();
        List<String> getFallbackHosts();
    }
    
    // 配置变更监听器
    public interface FallbackConfigChangeListener {
        void onConfigChanged(FallbackConfig newConfig);
    }
    
    private FallbackConfig currentConfig;
    /**
     * The copy-on-write list lets a listener be added during notification without disturbing the
     * loop; that listener is first called on the next setConfig. Adding the same listener twice
     * makes it called twice.
     */
    private final List<FallbackConfigChangeListener> listeners = new CopyOnWriteArrayList<>();
    
    public FallbackConfigManager(FallbackConfig initialConfig) {
        this.currentConfig = initialConfig;
    }
    
    public void setConfig(FallbackConfig config) {
        this.currentConfig = config;
        notifyListeners();
    }
    
    public FallbackConfig getCurrentConfig() {
        return currentConfig;
    }
    
    public void addListener(FallbackConfigChangeListener listener) {
        listeners.add(listener);
    }
    
    private void notifyListeners() {
        for (FallbackConfigChangeListener listener : listeners) {
            listener.onConfigChanged(currentConfig);
        }
    }
    
    public static void main(String[] args) {
    }
}
