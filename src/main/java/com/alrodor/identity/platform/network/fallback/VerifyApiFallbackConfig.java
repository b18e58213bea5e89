/*
 * Builds the fallback URL and host lists for the verify call from NetworkEnv. isCloudflarePre
 * decides whether the cfDomain defaults come before or after the SAF primary and backup. In both
 * orders the CF backup entries go last and are skipped when already present. Each call returns a
 * new list; a null NetworkEnv gives an empty one, and null fields are left out.
 */
package com.alrodor.identity.platform.network.fallback;

import com.alrodor.identity.platform.network.NetworkEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * Verify API的Fallback配置
 */
public class VerifyApiFallbackConfig implements FallbackConfigManager.FallbackConfig {
    
    private final NetworkEnv networkEnv;
    /**
     * This is fixed at construction, so changing the order needs a new instance.
     */
    private final boolean isCloudflarePre;
    
    public VerifyApiFallbackConfig(NetworkEnv networkEnv, boolean isCloudflarePre) {
        this.isCloudflarePre = isCloudflarePre;
        this.networkEnv = networkEnv;
    }

    @Override
    public List<String> getFallbackUrls() {
        List<String> urls = new ArrayList<>();
        if (networkEnv != null) {
            // Example with cfDomainUrls [A, B], safUrl S, safBackupUrl T and cfDomainsBackupUrls
            // [B, C]: true gives [A, B, S, T, C], and false gives [S, T, A, B, C].
            if (isCloudflarePre) {
                // cloudflare_pre开关已设置：先cfDomain默认地址，然后再是SAF
                if (networkEnv.cfDomainUrls != null) {
                    urls.addAll(networkEnv.cfDomainUrls);
                }
                // SAF URL（主域名）
                if (networkEnv.safUrl != null) {
                    urls.add(networkEnv.safUrl);
                }
                // SAF备用域名
                if (networkEnv.safBackupUrl != null) {
                    urls.add(networkEnv.safBackupUrl);
                }
                // CF备用域名去重
                if (networkEnv.cfDomainsBackupUrls != null) {
                    for (String url : networkEnv.cfDomainsBackupUrls) {
                        // contains checks equality against the whole list built so far, so only
                        // backup entries are deduplicated. Repeats inside cfDomainUrls, or between
                        // the SAF URLs and cfDomainUrls, stay in the list.
                        if (!urls.contains(url)) {
                            urls.add(url);
                        }
                    }
                }
            } else {
                // 默认顺序：SAF URL -> CF默认域名 -> CF备用域名
                // SAF URL（主域名）
                if (networkEnv.safUrl != null) {
                    urls.add(networkEnv.safUrl);
                }
                // SAF备用域名
                if (networkEnv.safBackupUrl != null) {
                    urls.add(networkEnv.safBackupUrl);
                }
                // CF默认域名
                if (networkEnv.cfDomainUrls != null) {
                    urls.addAll(networkEnv.cfDomainUrls);
                }
                // CF备用域名去重
                if (networkEnv.cfDomainsBackupUrls != null) {
                    for (String url : networkEnv.cfDomainsBackupUrls) {
                        if (!urls.contains(url)) {
                            urls.add(url);
                        }
                    }
                }
            }
        }
        return urls;
    }

    @Override
    public List<String> getFallbackHosts() {
        // Hosts are built independently of URLs, so a null or duplicate dropped on one side shifts
        // positions; a caller must not pair the two lists by index.
        List<String> hosts = new ArrayList<>();
        if (networkEnv != null) {
            // This mirrors the URL ordering: cfDomainHosts first when true, SAF hosts first
            // otherwise.
            if (isCloudflarePre) {
                // cloudflare_pre开关已设置：先cfDomain默认地址，然后再是SAF
                // CF默认域名
                if (networkEnv.cfDomainHosts != null) {
                    hosts.addAll(networkEnv.cfDomainHosts);
                }
                // SAF主域名
                if (networkEnv.safHost != null) {
                    hosts.add(networkEnv.safHost);
                }
                // SAF备用域名
                if (networkEnv.safBackupHost != null) {
                    hosts.add(networkEnv.safBackupHost);
                }
                // CF备用域名去重
                if (networkEnv.cfDomainBackupHosts != null) {
                    for (String host : networkEnv.cfDomainBackupHosts) {
                        if (!hosts.contains(host)) {
                            hosts.add(host);
                        }
                    }
                }
            } else {
                // 默认顺序：先SAF主域名，然后再CF默认域名
                // SAF主域名
                if (networkEnv.safHost != null) {
                    hosts.add(networkEnv.safHost);
                }
                // SAF备用域名
                if (networkEnv.safBackupHost != null) {
                    hosts.add(networkEnv.safBackupHost);
                }
                // CF默认域名
                if (networkEnv.cfDomainHosts != null) {
                    hosts.addAll(networkEnv.cfDomainHosts);
                }
                // CF备用域名去重
                if (networkEnv.cfDomainBackupHosts != null) {
                    // This is the same check as in the URL case: a backup host equal to safHost,
                    // safBackupHost or any cfDomainHosts entry is not added again.
                    for (String host : networkEnv.cfDomainBackupHosts) {
                        if (!hosts.contains(host)) {
                            hosts.add(host);
                        }
                    }
                }
            }
        }
        return hosts;
    }
}
