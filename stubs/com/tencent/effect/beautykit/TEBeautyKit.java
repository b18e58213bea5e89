// Stand-in for Tencent's beauty kit (drives the native xmagic effect renderer, not served): applies no effect, so process hands back the texture it was given; it keeps the effect parameters it is given.
package com.tencent.effect.beautykit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.effect.beautykit.model.TEUIProperty;
import com.tencent.xmagic.XmagicConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEBeautyKit {

    public interface OnInitListener {
        void onInitResult(TEBeautyKit kit);
    }

    public enum EffectState {
        ENABLED,
        DISABLED
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<TEUIProperty.TESDKParam> inUseParams = new ArrayList<>();
    private final Map<String, Boolean> features = new HashMap<>();
    private float outputTextureKeepRatio = 1f;
    private boolean enhancedMode;
    private boolean paused;
    private boolean destroyed;

    private TEBeautyKit() {
    }

    /** The kit is handed to the listener on the next turn of the main loop. */
    public static void create(Context context, XmagicConstant.EffectMode effectMode, OnInitListener listener) {
        MAIN.post(() -> listener.onInitResult(new TEBeautyKit()));
    }

    public int process(int textureId, int width, int height) {
        return textureId;
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        destroyed = true;
        synchronized (inUseParams) {
            inUseParams.clear();
        }
    }

    public void setFeatureEnableDisable(String featureName, boolean enable) {
        features.put(featureName, enable);
    }

    public void setOutputTextureKeepRatio(float ratio) {
        outputTextureKeepRatio = ratio;
    }

    /** Accepted unless the kit is destroyed. */
    public boolean enableEnhancedMode(boolean enable) {
        if (destroyed) return false;
        enhancedMode = enable;
        return true;
    }

    /** A param replaces the in-use one of the same effect name; others are added. */
    public void setEffectList(List<TEUIProperty.TESDKParam> params) {
        if (destroyed || params == null) return;
        synchronized (inUseParams) {
            for (TEUIProperty.TESDKParam param : params) {
                if (param == null) continue;
                for (int i = inUseParams.size() - 1; i >= 0; i--) {
                    String name = inUseParams.get(i).effectName;
                    if (name == null ? param.effectName == null : name.equals(param.effectName)) {
                        inUseParams.remove(i);
                    }
                }
                inUseParams.add(param);
            }
        }
    }

    public List<TEUIProperty.TESDKParam> getInUseSDKParamList() {
        synchronized (inUseParams) {
            return new ArrayList<>(inUseParams);
        }
    }

    /** The in-use params as a JSON array. */
    public String exportInUseSDKParam() {
        return new Gson().toJson(getInUseSDKParamList());
    }
}
