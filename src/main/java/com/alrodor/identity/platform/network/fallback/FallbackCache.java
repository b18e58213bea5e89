/*
 * Holds one URL and one host recorded as a working fallback; both are null until cacheSuccess runs
 * and again after clearCache. Writes set both fields under the object lock, while each getter
 * reads one field on its own.
 */
package com.alrodor.identity.platform.network.fallback;

/**
 * Fallback地址缓存管理器
 */
public class FallbackCache {
    
    // 缓存的成功地址
    private volatile String cachedUrl = null;
    private volatile String cachedHost = null;
    
    /**
     * 缓存成功的fallback地址
     */
    public synchronized void cacheSuccess(String url, String host) {
        this.cachedUrl = url;
        this.cachedHost = host;
    }
    
    /**
     * 清除缓存
     */
    public synchronized void clearCache() {
        this.cachedUrl = null;
        this.cachedHost = null;
    }
    
    /**
     * 获取缓存的URL
     */
    public synchronized String getCachedUrl() {
        return cachedUrl;
    }
    
    /**
     * 获取缓存的Host
     */
    public synchronized String getCachedHost() {
        return cachedHost;
    }
}
