/*
 * Keeps one BasicNetwork per interface type in a map and creates each lazily, choosing the
 * subclass from the type number. Requests, link property changes and Android network lookups all
 * go through getOrCreateNetwork, so any of them can add an entry, while getNetwork and
 * closeNetwork only read the map. Whole-map actions run as forEach passes with the four lambda
 * adapters, which call back into the static helpers here.
 */
package com.android.linkboost.multi.network;

import android.content.Context;
import android.net.LinkProperties;
import android.net.Network;

import com.android.linkboost.multi.callback.IAccServiceCbManager;
import com.android.linkboost.multi.log.MpAccLog;
import com.android.linkboost.multi.network.impl.DangleNetwork;
import com.android.linkboost.multi.network.impl.EthNetwork;
import com.android.linkboost.multi.network.impl.MobileNetwork;
import com.android.linkboost.multi.network.impl.WifiNetwork;
import com.android.linkboost.multi.report.ReportCode;

import j$.util.Map$_EL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MpNetworkImpl implements MpNetworkManager {
    public static MpNetworkImpl instance;

    public MpNetworkManager.NetworkStateChangeListener stateListener;

    /**
     * Maps the Integer interface type to its BasicNetwork; entries are added only by
     * getOrCreateNetwork and removed only by releaseAll.
     */
    public final HashMap networks = new HashMap();

    public final Context context;

    public static void collectNetwork(List list, Integer num, BasicNetwork network) {
        list.add(network);
    }

    /**
     * The context from the first call is the one kept; later calls return the same instance and
     * ignore their argument.
     */
    public static MpNetworkImpl getInstance(Context context) {
        if (instance == null) {
            instance = new MpNetworkImpl(context);
        }

        return instance;
    }

    public static void closeNetworkEntry(Integer num, BasicNetwork network) {
        network.release();
    }

    /**
     * Only an entry whose current network equals the lost one is told, so other interfaces keep
     * their state; entries with no current network are skipped.
     */
    public static void notifyLost(Network lostNetwork, Integer num, BasicNetwork network) {
        if (network != null && network.getCurrentNetwork() != null && network.getCurrentNetwork().equals(lostNetwork)) {
            network.onLost(lostNetwork);
        }
    }

    public static void applyStateChangeListener(MpNetworkManager.NetworkStateChangeListener listener, Integer num, BasicNetwork network) {
        network.setStateChangeListener(listener);
    }

    public MpNetworkImpl(Context context) {
        this.context = context;
    }

    @Override
    public BasicNetwork getNetwork(int type) {
        // Returns null for a type never created or after releaseAll, unlike getAndroidNetwork,
        // which creates the entry.
        return (BasicNetwork) this.networks.get(Integer.valueOf(type));
    }

    @Override
    public void closeNetwork(int type) {
        // The entry stays in the map after release, so a later getOrCreateNetwork for this type
        // returns the same released object rather than building a new one.
        BasicNetwork network = (BasicNetwork)this.networks.get(type);
        if (network != null) {
            network.release();
        }

    }

    @Override
    public Network getAndroidNetwork(int type) {
        return this.getOrCreateNetwork(type).acquireNetwork();
    }

    public final BasicNetwork getOrCreateNetwork(int type) {
        if (this.networks.containsKey(type)) {
            return (BasicNetwork)this.networks.get(type);
        } else {
            BasicNetwork basicNetwork;
            switch(type) {
                case 0:
                    basicNetwork = new MobileNetwork(this.context);
                    basicNetwork.setStateChangeListener(this.stateListener);
                    break;
                case 1:
                    basicNetwork = new WifiNetwork(this.context);
                    basicNetwork.setStateChangeListener(this.stateListener);
                    break;
                case 4:
                    // DangleNetwork and EthNetwork get no listener here; they receive one only if
                    // setStateChangeListener runs after they exist.
                    basicNetwork = new DangleNetwork(this.context);
                    break;
                case 9:
                    basicNetwork = new EthNetwork(this.context);
                    break;
                default:
                    basicNetwork = new BasicNetwork(this.context);
                    break;
            }

            basicNetwork.setType(type);
            MpAccLog.i("MpNetworkImpl", "createNetwork type:" + type + " basicNetwork:" + basicNetwork);
            this.networks.put(type, basicNetwork);
            return basicNetwork;
        }
    }

    @Override
    public void requestNetworks(int typesFlag) {
        // Each bit maps to one type: 1 to 0, 2 to 1, 4 to 9, 8 to 4. For typesFlag 3, type 1 is
        // requested before type 0; bits above 8 are ignored.
        if ((typesFlag & 2) == 2) {
            this.requestNetwork(1);
        }

        if ((typesFlag & 1) == 1) {
            this.requestNetwork(0);
        }

        if ((typesFlag & 4) == 4) {
            this.requestNetwork(9);
        }

        if ((typesFlag & 8) == 8) {
            this.requestNetwork(4);
        }

    }

    @Override
    public List getNetworks() {
        List networkList = new ArrayList();
        Map$_EL.forEach(this.networks, new MpNetworkImpl$$ExternalSyntheticLambda1(networkList));
        return networkList;
    }

    @Override
    public void requestNetwork(int ifType) {
        // Creation or request failures are printed and reported as EVENT_REQUEST_NETWORK_EXCEPTION
        // instead of thrown, so requestNetworks still goes on to the remaining bits.
        try {
            this.getOrCreateNetwork(ifType).request();
        } catch (Exception e) {
            e.printStackTrace();
            IAccServiceCbManager.reportEvent(ReportCode.EVENT_REQUEST_NETWORK_EXCEPTION.getCode(), "[requestNetwork]" + e.getMessage());
        }

    }

    @Override
    public void releaseAll() {
        Map$_EL.forEach(this.networks, new MpNetworkImpl$$ExternalSyntheticLambda2());
        // Clearing after release means the next lookup builds new network objects instead of
        // reusing released ones.
        this.networks.clear();
    }

    @Override
    public void onLinkPropertiesChanged(int ifType, Network network, LinkProperties properties) {
        MpAccLog.i("MpNetworkImpl", "onLinkPropertiesChanged ifType:" + ifType + " network:" + network);
        // A change for a type not yet in the map creates its entry, so this can add networks the
        // caller never requested.
        BasicNetwork basicNetwork = this.getOrCreateNetwork(ifType);
        if (basicNetwork != null) {
            basicNetwork.onLinkPropertiesChanged(network, properties);
        }

    }

    @Override
    public void onLost(Network network) {
        if (network != null) {
            MpAccLog.i("MpNetworkImpl", "onLost  network:" + network);
            Map$_EL.forEach(this.networks, new MpNetworkImpl$$ExternalSyntheticLambda0(network));
        }

    }

    @Override
    public void setStateChangeListener(MpNetworkManager.NetworkStateChangeListener listener) {
        this.stateListener = listener;
        // The stored listener covers types 0 and 1 created later, while this pass reaches every
        // existing entry of any type.
        Map$_EL.forEach(this.networks, new MpNetworkImpl$$ExternalSyntheticLambda3(listener));
    }
}
