/*
 * Supplies the fallback URL and host lists for the init call, read from the NetworkEnv given at
 * construction. Each getter builds a new list in a fixed order: SAF primary, SAF backup, then
 * every CF backup entry. Null fields are skipped, and a null NetworkEnv yields an empty list.
 */
package com.alrodor.identity.platform.network.fallback;

import com.alrodor.identity.platform.network.NetworkEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * Init API的Fallback配置
 */
public class InitApiFallbackConfig implements FallbackConfigManager.FallbackConfig {
    
    private final NetworkEnv networkEnv;
    
    public InitApiFallbackConfig(NetworkEnv networkEnv) {
        this.networkEnv = networkEnv;
    }
    
    @Override
    public List<String> getFallbackUrls() {
        List<String> urls = new ArrayList<>();
        if (networkEnv != null) {
            // SAF URL, SAF备用域名, CF备用域名
            if (networkEnv.safUrl != null) {
                urls.add(networkEnv.safUrl);
            }
            if (networkEnv.safBackupUrl != null) {
                urls.add(networkEnv.safBackupUrl);
            }
            // These are appended as they are, with no duplicate check, so a CF backup URL equal to
            // safUrl appears twice. The URL and host lists are built separately, so their
            // positions need not match.
            if (networkEnv.cfDomainsBackupUrls != null) {
                urls.addAll(networkEnv.cfDomainsBackupUrls);
            }
        }
        return urls;
    }
    
    @Override
    public List<String> getFallbackHosts() {
        List<String> hosts = new ArrayList<>();
        if (networkEnv != null) {
            // SAF主域名, SAF备用域名, CF备用域名
            if (networkEnv.safHost != null) {
                hosts.add(networkEnv.safHost);
            }
            if (networkEnv.safBackupHost != null) {
                hosts.add(networkEnv.safBackupHost);
            }
            if (networkEnv.cfDomainBackupHosts != null) {
                hosts.addAll(networkEnv.cfDomainBackupHosts);
            }
        }
        return hosts;
    }
}
