/*
 * Appends each BasicNetwork value of a map pass to the captured list through
 * MpNetworkImpl.collectNetwork, which is how getNetworks builds its list; keys are dropped.
 */
package com.android.linkboost.multi.network;

import j$.util.function.BiConsumer$_CC;

import java.util.List;
import java.util.function.BiConsumer;

public final class MpNetworkImpl$$ExternalSyntheticLambda1 implements BiConsumer {
    public final List f$0;

    public MpNetworkImpl$$ExternalSyntheticLambda1(List list) {
        this.f$0 = list;
    }

    @Override
    public final void accept(Object key, Object value) {
        MpNetworkImpl.collectNetwork(this.f$0, (Integer) key, (BasicNetwork) value);
    }

    @Override
    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
