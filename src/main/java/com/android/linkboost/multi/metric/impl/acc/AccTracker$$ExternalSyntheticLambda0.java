/*
 * Adapts each entry of a metric map into a call to AccTracker.runMetric, passing the Integer key
 * and Metric value, so AccTracker can start every metric in one forEach pass.
 */
package com.android.linkboost.multi.metric.impl.acc;

import com.android.linkboost.multi.metric.Metric;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class AccTracker$$ExternalSyntheticLambda0 implements BiConsumer {
    @Override
    public final void accept(Object key, Object value) {
        AccTracker.runMetric((Integer) key, (Metric) value);
    }

    @Override
    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
