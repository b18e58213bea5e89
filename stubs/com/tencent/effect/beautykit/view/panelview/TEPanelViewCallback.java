// Stand-in for Tencent's beauty kit's panel callback (beauty kit UI, not served).
package com.tencent.effect.beautykit.view.panelview;

import com.tencent.effect.beautykit.TEBeautyKit;
import com.tencent.effect.beautykit.model.TEUIProperty;

import java.util.List;

public interface TEPanelViewCallback {
    void onClickCustomSeg(TEUIProperty uiProperty);

    void onCameraClick();

    void onTitleClick(TEUIProperty uiProperty);

    void onUpdateEffected(List<TEUIProperty.TESDKParam> sdkParams);

    void onEffectStateChange(TEBeautyKit.EffectState effectState);
}
