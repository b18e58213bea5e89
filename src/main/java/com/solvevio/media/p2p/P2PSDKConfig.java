/*
 * Holds the process-wide switch that decides whether XYVodSDK is used, and gates each SDK call
 * (URL rewrite, value reports, info, network notice) behind isP2PEnable. State lives in two
 * statics: INIT moves from -1 to 0 on the first setP2PEnable, and the switch reads enabled only
 * when INIT is 1 and p2pEnable is true. Source-loading errors clear the flag, and a later network
 * change sets it again.
 */
package com.solvevio.media.p2p;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.Loader;
import com.solvevio.components.log.Z;
import com.onething.xyvod.XYVodSDK;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class P2PSDKConfig {

    private static final String TAG = "MEDIA_P2P";

    public static final int VOD_MODE = 1;
    public static final int PRELOAD_MODE = 7;

    private static final AtomicInteger INIT = new AtomicInteger(-1);
    private static transient boolean p2pEnable;

    private static boolean ENABLE_LOG = false;

    public static boolean isP2PEnable() {
        int init = INIT.get();
        // The first query goes through setP2PEnable(true) so INIT leaves -1 under that method's
        // lock.
        if (init == -1) {
            setP2PEnable(true);
        }
        return INIT.get() == 1 && p2pEnable;
    }

    public static void onNetworkChange() {
        Z.d(TAG, "onNetworkChange");
        if (isP2PEnable()) {
            if (INIT.get() > 0) {
                XYVodSDK.NETWORK_CHANGED();
            }
        } else {
            // A network change sets again the flag that onPlayError may have cleared.
            setP2PEnable(true);
        }
    }

    public synchronized static void setP2PEnable(boolean enable) {
        Z.d(TAG, "start p2pEnable = " + enable);
        P2PSDKConfig.p2pEnable = enable;
        if (INIT.get() < 0) {
            INIT.set(0);
        }
    }

    public static void onPlayError(ExoPlaybackException error) {
        if (isP2PEnable()) {
            try {
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    IOException sourceException = error.getSourceException();
                    if (sourceException instanceof HttpDataSource.HttpDataSourceException ||
                            sourceException instanceof Loader.UnexpectedLoaderException) {
                        setP2PEnable(false);
                    }
                }
            } catch (Throwable tr) {
                // Any failure while inspecting the error is treated like a source failure and also
                // disables P2P.
                setP2PEnable(false);
            }
        }
    }

    public static String rewriteURI(String uri, int mode) {
        if (isP2PEnable()) {
            // The mode, such as VOD_MODE or PRELOAD_MODE, is passed through to the SDK; when
            // disabled the original URI is returned unchanged.
            String newURI = XYVodSDK.URL_REWRITE(uri, mode);
            Z.d(TAG, uri + "->" + newURI);
            return newURI;
        } else {
            return uri;
        }
    }

    static void updateLongValue(String url, int type, long value) {
        if (isP2PEnable()) {
            XYVodSDK.SET_LONG_VALUE(url, type, value);
        }
    }

    public static String getP2PInfo(String url) {
        if (isP2PEnable()) {
            return XYVodSDK.GET_VERSION() + " " + XYVodSDK.GET_INFO(url);
        }
        return null;
    }
}
