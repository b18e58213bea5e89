// Stand-in for the SVGA animation player's parser (JitPack only, a renderer): it decodes no movie, so each decode reports onError on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SVGAParser {

    public interface ParseCompletion {
        void onError();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        fail(callback);
    }

    public void decodeFromFile(String path, ParseCompletion callback) {
        fail(callback);
    }

    private static void fail(final ParseCompletion callback) {
        if (callback != null) {
            MAIN.post(callback::onError);
        }
    }
}
