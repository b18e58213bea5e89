/*
 * Base for measurement loops. It holds a running flag and works on the shared metric map from
 * MetricManagerBasic. stopTest clears the flag and halts the regular metrics, while resumeTest
 * restarts only the extra ones. Subclasses supply measure.
 */
package com.android.linkboost.multi.metric.impl;

import com.android.linkboost.multi.log.MpAccLog;
import com.android.linkboost.multi.metric.Metric;
import com.android.linkboost.multi.metric.MetricManagerBasic;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Tracker {
    public AtomicBoolean running = new AtomicBoolean(false);
    public MetricManagerBasic metricManager;

    public Tracker() {
        this.metricManager = MetricManagerBasic.getInstance();
    }

    public void stopTest() {
        MpAccLog.i("Tracker", "stopTest");
        // The flag is cleared before any metric is stopped, so isRunning already reports false
        // while they stop.
        running.set(false);
        // 停止所有非额外的测量
        ConcurrentHashMap metrics = metricManager.getMetrics();
        metrics.forEach((key, value) -> {
            Metric metric = (Metric) value;
            if (metric != null && !metric.isExtra()) {
                metric.stop();
                metric.setActive(false);
            }
        });
    }

    public boolean isRunning() {
        return running.get();
    }

    public void resumeTest() {
        ConcurrentHashMap metrics = metricManager.getMetrics();
        metrics.forEach((key, value) -> {
            Metric metric = (Metric) value;
            // Regular metrics are not restarted here; they resume through
            // MetricService.startMetric.
            if (metric != null && metric.isExtra()) {
                metric.start();
            }
        });
    }

    public abstract void measure();
}
