// Stand-in for the Cocos2d-x game engine (a native engine, not served): a host that starts no engine; queued GL-thread work runs on the main thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class CocosHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CocosHelper(Activity activity, FrameLayout container) {
    }

    public void start() {
    }

    public void runOnGLThread(Runnable runnable) {
        handler.post(runnable);
    }
}
