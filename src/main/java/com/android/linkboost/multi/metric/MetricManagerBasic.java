/*
 * Contract for the link-measurement manager, whose metrics are keyed by an integer link type;
 * getInstance hands back the MetricService singleton, so every caller of the interface shares one
 * map.
 */
package com.android.linkboost.multi.metric;

import android.content.Context;

import com.android.linkboost.multi.metric.impl.MetricService;

import j$.util.concurrent.ConcurrentHashMap;

public interface MetricManagerBasic {
    static MetricManagerBasic getInstance() {
        return MetricService.getInstance();
    }

    void cleanMetric();
    void addMetric(int type);
    void deleteExtraMetric(int type);
    void setLinks(int type);
    void startMetric(Context context);
    void stopMetric(Context context);
    void addExtraMetric(Context context, int type, String srcIp, boolean shouldRedirect);
    void setActiveLink(int type);
    Metric getMetric(int type);
    String getMetricData(int netId);
    ConcurrentHashMap getMetrics();
}
