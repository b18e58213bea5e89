// Stand-in for Tencent's beauty kit's panel item (beauty kit UI, not served): icon, children, and the effect parameter type.
package com.tencent.effect.beautykit.model;

import java.util.List;

public class TEUIProperty {
    public String icon;
    public List<TEUIProperty> propertyList;

    public enum UICategory {
        BEAUTY_TEMPLATE,
        BEAUTY,
        LUT,
        MAKEUP,
        MOTION
    }

    public static class TESDKParam {
        public String effectName;
    }
}
