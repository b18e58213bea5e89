/*
 * Releases each BasicNetwork in a map pass by calling MpNetworkImpl.closeNetworkEntry; releaseAll
 * runs it before clearing the map.
 */
package com.android.linkboost.multi.network;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class MpNetworkImpl$$ExternalSyntheticLambda2 implements BiConsumer {
    @Override
    public final void accept(Object key, Object value) {
        MpNetworkImpl.closeNetworkEntry((Integer) key, (BasicNetwork) value);
    }

    @Override
    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
