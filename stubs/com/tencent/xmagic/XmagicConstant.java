// Stand-in for the Tencent Effect (xmagic) beauty engine's constants (native effects engine, not served).
package com.tencent.xmagic;

public class XmagicConstant {
    public enum EffectMode {
        PRO
    }
}
