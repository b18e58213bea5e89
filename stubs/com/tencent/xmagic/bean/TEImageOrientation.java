// Stand-in for the Tencent Effect (xmagic) beauty engine's image orientation (native effects engine, not served).
package com.tencent.xmagic.bean;

public enum TEImageOrientation {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
