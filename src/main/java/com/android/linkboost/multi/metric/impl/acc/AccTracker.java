/*
 * Starts the metrics held by the inherited metricManager for one measurement run. A running flag
 * blocks re-entry, the status from MpAccStatusMonitor is pushed to the manager, and then each
 * metric is started in turn.
 */
package com.android.linkboost.multi.metric.impl.acc;

import com.android.linkboost.multi.acc.MpAccStatusMonitor;
import com.android.linkboost.multi.log.MpAccLog;
import com.android.linkboost.multi.metric.Metric;
import com.android.linkboost.multi.metric.impl.Tracker;

import j$.util.concurrent.ConcurrentMap$_EL;

public class AccTracker extends Tracker {

    public static void runMetric(Integer identity, Metric metric) {
        metric.start();
    }

    @Override
    public void measure() {
        MpAccLog.i("AccTracker", "startTest");

        // getAndSet checks and claims the flag in one step, so only a call that finds running
        // false goes on; any call while it is true returns at once.
        if (running.getAndSet(true)) {
            return;
        }

        metricManager.updateStatus(MpAccStatusMonitor.getInstance().getStatus());

        ConcurrentMap$_EL.forEach(metricManager.getMetrics(), new AccTracker$$ExternalSyntheticLambda0());

    }

}
