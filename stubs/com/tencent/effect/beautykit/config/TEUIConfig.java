// Stand-in for Tencent's beauty kit's shared panel settings (beauty kit UI, not served).
package com.tencent.effect.beautykit.config;

import com.tencent.effect.beautykit.model.TEPanelDataModel;

import java.util.ArrayList;
import java.util.List;

public class TEUIConfig {
    private static final TEUIConfig INSTANCE = new TEUIConfig();

    public boolean isLayoutRtl;
    public int panelBackgroundColor;
    public final List<TEPanelDataModel> panelDataList = new ArrayList<>();

    public static TEUIConfig getInstance() {
        return INSTANCE;
    }
}
