// Stand-in for Tencent's beauty kit's panel view (the UI of a native effect renderer, not served): an empty view that shows no items; the last saved params go to the kit.
package com.tencent.effect.beautykit.view.panelview;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tencent.effect.beautykit.TEBeautyKit;
import com.tencent.effect.beautykit.model.TEUIProperty;
import com.tencent.effect.beautykit.provider.TEPanelDataProvider;

import java.util.List;

public class TEPanelView extends FrameLayout {
    private TEPanelViewCallback callback;
    private TEBeautyKit beautyKit;
    private TEPanelDataProvider dataProvider;

    public TEPanelView(Context context) {
        super(context);
    }

    public void setTEPanelViewCallback(TEPanelViewCallback callback) {
        this.callback = callback;
    }

    public void setupWithTEBeautyKit(TEBeautyKit beautyKit) {
        this.beautyKit = beautyKit;
    }

    /** Applies a JSON array of params to the kit; malformed JSON is ignored. */
    public void setLastParamList(String paramsJson) {
        if (beautyKit == null || paramsJson == null) return;
        try {
            List<TEUIProperty.TESDKParam> params = new Gson().fromJson(
                    paramsJson, new TypeToken<List<TEUIProperty.TESDKParam>>() {}.getType());
            beautyKit.setEffectList(params);
        } catch (JsonParseException ignored) {
            // nothing to apply
        }
    }

    public void showViewWithProvider(TEPanelDataProvider dataProvider, TEPanelViewCallback callback) {
        this.dataProvider = dataProvider;
        this.callback = callback;
    }
}
