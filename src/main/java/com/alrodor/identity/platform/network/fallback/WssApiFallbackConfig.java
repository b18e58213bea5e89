package com.alrodor.identity.platform.network.fallback;

import com.alrodor.identity.platform.IdentityCenter;
import com.alrodor.identity.platform.network.NetworkEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * Wss API的Fallback配置
 * 根据认证ID前缀（hk/sg/my/id）选择对应区域的备用域名
 */
public class WssApiFallbackConfig implements FallbackConfigManager.FallbackConfig {

    private final NetworkEnv networkEnv;
    private final String prefix;  // 认证ID前缀：hk/sg/my/id

    public WssApiFallbackConfig(NetworkEnv networkEnv) {
        this.networkEnv = networkEnv;
        // 从IdentityCenter获取认证ID前缀
        String certifyId = IdentityCenter.getInstance().getCertifyId();
        // Only an ID longer than two characters supplies a prefix, for example "sg12" gives "sg";
        // null or shorter IDs use hk.
        if (certifyId != null && certifyId.length() > 2) {
            this.prefix = certifyId.substring(0, 2);
        } else {
            this.prefix = "hk";  // 默认使用hk域名
        }
    }

    /**
     * 根据认证ID前缀获取对应区域的备用域名
     */
    private List<String> getFallbackHostsByPrefix() {
        List<String> hosts = new ArrayList<>(3);

        // prefix is never null here. Matching is case-sensitive, so "SG" or an unknown prefix such
        // as "us" gets the hk hosts.
        switch (prefix) {
            case "sg":
                // 新加坡区域
                hosts.add("auth-sg-g.yuncloudauth.com");
                hosts.add("auth-sg.authidv.com");
                hosts.add("cloudauth-intl.ap-southeast-1.aliyuncs.com");
                break;
            case "my":
                // 马来西亚区域
                hosts.add("auth-my-g.yuncloudauth.com");
                hosts.add("auth-my.authidv.com");
                hosts.add("cloudauth-intl.ap-southeast-3.aliyuncs.com");
                break;
            case "id":
                // 印度尼西亚区域
                hosts.add("auth-id-g.yuncloudauth.com");
                hosts.add("auth-id.authidv.com");
                hosts.add("cloudauth-intl.ap-southeast-5.aliyuncs.com");
                break;
            case "hk":
            default:
                // 香港区域（默认）
                hosts.add("auth-hk-g.yuncloudauth.com");
                hosts.add("auth-hk.authidv.com");
                hosts.add("cloudauth-intl.cn-hongkong.aliyuncs.com");
                break;
        }

        return hosts;
    }

    @Override
    public List<String> getFallbackUrls() {
        // Each call builds fresh lists, so callers may modify the result.
        List<String> hosts = getFallbackHostsByPrefix();
        List<String> urls = new ArrayList<>(hosts.size());

        for (String host : hosts) {
            urls.add("https://" + host);
        }

        return urls;
    }

    @Override
    public List<String> getFallbackHosts() {
        return getFallbackHostsByPrefix();
    }
}
