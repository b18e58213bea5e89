/*
 * Keeps one measurement per link type in a concurrent map and drives their lifecycle. Type 0 gets
 * a MobileUdping probe and any other type a Udping probe, each wrapped in MetricImpl. setLinks
 * creates metrics from a bitmask and picks the active one. startMetric and stopMetric resume or
 * pause only regular metrics. Extra metrics are bound to an Android Network whose address matches
 * a source IP and are started directly, which requires MeasureTracker.started.
 */
package com.android.linkboost.multi.metric.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.text.TextUtils;

import com.android.linkboost.multi.log.MpAccLog;
import com.android.linkboost.multi.metric.Metric;
import com.android.linkboost.multi.metric.MetricManagerBasic;
import com.android.linkboost.multi.metric.core.MeasureTracker;
import com.android.linkboost.multi.metric.core.MetricNative;
import com.android.linkboost.multi.metric.impl.mobile.MobileUdping;
import com.android.linkboost.multi.network.BasicNetwork;
import com.android.linkboost.multi.network.NetworkMonitor;
import com.android.linkboost.multi.util.IpUtil;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Set;

public class MetricService implements MetricManagerBasic {
    /**
     * Created lazily on first getInstance call and then reused.
     */
    public static MetricService instance;
    public final ConcurrentHashMap metrics = new ConcurrentHashMap();

    /**
     * Holds the last type passed to setActiveLink, even when no metric exists for that type.
     */
    public int activeLink;

    public static MetricService getInstance() {
        if (instance == null) {
            instance = new MetricService();
        }
        return instance;
    }

    @Override
    public void cleanMetric() {
        MpAccLog.i("MetricService", "cleanMetric");
        // Each metric is stopped through removeMetric before the map is emptied; the clear handles
        // any entries added during the loop.
        Set<Integer> idSet = metrics.keySet();
        // 遍历set并停止、移除所有测量
        for (Integer type : idSet) {
            removeMetric(type);
        }
        metrics.clear();
    }

    @Override
    public void setLinks(int links) {
        MpAccLog.i("MetricService", "setLinks:" + links);
        // 位 2 优先作为当前活动链路
        if ((links & 2) == 2) {
            addMetric(1);
            setActiveLink(1);
        }
        if ((links & 1) == 1) {
            addMetric(0);
            if ((links & 2) != 2) {
                // 未设置位 2 时，以 0 为活动链路
                setActiveLink(0);
            }
        }
    }

    @Override
    public void deleteExtraMetric(int type) {
        MpAccLog.i("MetricService", "deleteExtraMetric:" + type);
        // The metric is stopped before its entry goes; removing a missing type is a no-op.
        Metric metric = (Metric) metrics.get(type);
        if (metric != null) {
            metric.stop();
        }
        metrics.remove(type);
    }

    @Override
    public void setActiveLink(int activeLink) {
        this.activeLink = activeLink;
        // Only turns the new metric's flag on; a previously active metric keeps its own flag.
        Metric metric = (Metric) metrics.get(activeLink);
        if (metric != null) {
            metric.setActive(true);
        }
    }

    @Override
    public Metric getMetric(int type) {
        return (Metric) metrics.get(type);
    }

    public void removeMetric(int type) {
        Metric metric = (Metric) metrics.get(type);
        if (metric == null) {
            return;
        }
        metric.stop();
        metrics.remove(type);
    }

    @Override
    public void addMetric(int type) {
        // Adding is idempotent: an existing metric for the type is kept as is, so later calls
        // reuse it.
        Metric existingMetric = (Metric) metrics.get(type);
        if (existingMetric != null) {
            return;
        }
        MpAccLog.i("MetricService", "addMetric:" + type);

        if (type != 0) {
            metrics.put(type, new MetricImpl(new Udping(type)));
        } else {
            metrics.put(type, new MetricImpl(new MobileUdping(type)));
        }
    }

    @Override
    public void startMetric(Context context) {
        // Extra metrics are skipped here; they are started directly in addExtraMetric and by
        // Tracker.resumeTest.
        metrics.forEach((key, value) -> {
            Metric metric = (Metric) value;
            if (!metric.isExtra()) {
                metric.resume(context);
            }
        });
    }

    @Override
    public String getMetricData(int netId) {
        // A null result from the native call is passed on as null; otherwise the bytes are decoded
        // with the platform default charset.
        byte[] rawData = MetricNative.a(netId);
        if (rawData != null) {
            return new String(rawData);
        }
        return null;
    }

    @Override
    public ConcurrentHashMap getMetrics() {
        return metrics;
    }

    @Override
    public void stopMetric(Context context) {
        metrics.forEach((key, value) -> {
            Metric metric = (Metric) value;
            if (!metric.isExtra()) {
                metric.pause(context);
            }
        });
    }

    @Override
    public void addExtraMetric(Context context, int type, String srcIp, boolean shouldRedirect) {
        // Extra metrics may only be added once the measurement tracker has started; otherwise the
        // call just logs and returns.
        if (!MeasureTracker.started) {
            MpAccLog.e("MetricService", "The metric service is not started and events cannot be added.");
            return;
        }

        MpAccLog.i("MetricService", "addExtraMetric:" + type);

        // Ensures an entry exists; if one already exists for the type, that metric is reused and
        // turned into an extra one below.
        addMetric(type);

        Metric metric = (Metric) metrics.get(type);
        if (metric != null) {
            metric.setExtra(true);
            // The redirect flag becomes the metric's active state.
            metric.setActive(shouldRedirect);

            // The network is enabled before it is looked up, so getNetwork sees it.
            NetworkMonitor.get(context).enableNetwork(type);
            BasicNetwork targetNetwork = NetworkMonitor.get(context).getNetwork(type);

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network targetNetwork2 = null;

            // 获取所有的网络
            Network[] networks = connectivityManager.getAllNetworks();

            // 遍历所有的网络，并判断其地址是否为特定的 srcIp
            for (Network network : networks) {
                LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                List<LinkAddress> addresses = null;
                if (linkProperties != null) {
                    // linkProperties.getLinkAddresses() 返回这个网络的所有 IP 地址
                    addresses = linkProperties.getLinkAddresses();
                }
                String tmpSrcIp = IpUtil.getAddress(addresses);
                // The first network whose address from IpUtil equals srcIp wins; networks with no
                // usable address are skipped.
                if (!TextUtils.isEmpty(tmpSrcIp) && tmpSrcIp.equals(srcIp)) {
                    targetNetwork2 = network;
                    break;
                }
            }

            // Both the monitor's network object and a matching system network are required. If
            // either is missing, the metric stays in the map marked extra but is never started.
            if (targetNetwork != null && targetNetwork2 != null) {
                targetNetwork.setNetwork(targetNetwork2);
                metric.start();
            } else {
                MpAccLog.e("MetricService", "No corresponding network found");
            }
        }
    }
}
