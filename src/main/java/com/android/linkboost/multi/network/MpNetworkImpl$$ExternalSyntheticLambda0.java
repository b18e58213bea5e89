/*
 * Carries one lost Network into a map pass so that MpNetworkImpl.notifyLost runs for each type key
 * and BasicNetwork entry; notifyLost decides whether that entry owns the lost network.
 */
package com.android.linkboost.multi.network;

import android.net.Network;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class MpNetworkImpl$$ExternalSyntheticLambda0 implements BiConsumer {
    public final Network f$0;

    public MpNetworkImpl$$ExternalSyntheticLambda0(Network network) {
        this.f$0 = network;
    }

    @Override
    public final void accept(Object integer, Object basicNetworkentry) {
        MpNetworkImpl.notifyLost(this.f$0, (Integer) integer, (BasicNetwork) basicNetworkentry);
    }

    @Override
    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
