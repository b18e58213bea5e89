/*
 * Holds one state change listener and hands it to MpNetworkImpl.applyStateChangeListener for each
 * type and BasicNetwork entry in a map pass, so setStateChangeListener reaches every network
 * already created.
 */
package com.android.linkboost.multi.network;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class MpNetworkImpl$$ExternalSyntheticLambda3 implements BiConsumer {
    public final MpNetworkManager.NetworkStateChangeListener f$0;

    public MpNetworkImpl$$ExternalSyntheticLambda3(MpNetworkManager.NetworkStateChangeListener listener) {
        this.f$0 = listener;
    }

    @Override
    public final void accept(Object key, Object value) {
        MpNetworkImpl.applyStateChangeListener(this.f$0, (Integer) key, (BasicNetwork) value);
    }

    @Override
    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
