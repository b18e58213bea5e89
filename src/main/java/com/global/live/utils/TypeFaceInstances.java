/*
 * Lazily loads custom typefaces from the app's assets by numeric code: 1, 2 and 3 each map to one
 * font file, and any other code returns null. A loaded Typeface is cached in a field of the
 * instance, so reuse happens only when the caller keeps the same instance.
 */
package com.global.live.utils;

import android.graphics.Typeface;

import com.global.live.common.AppController;

public class TypeFaceInstances {
    private  Typeface RobotoBoldItalic;
    private  Typeface RobotoBold;
    private  Typeface DinMedium;

    private TypeFaceInstances() {
    }

    public static TypeFaceInstances getInstances() {
        // Returns a fresh object on every call, so fonts cached by one instance are not seen by
        // another.
        return new TypeFaceInstances();
    }

    /**
     * The asset is read on the first request for a given code and reused for later requests on
     * this instance.
     */
    public Typeface getTypeface(int type) {
        switch (type) {
            case 1:
                if (RobotoBoldItalic == null) {
                    RobotoBoldItalic = Typeface.createFromAsset(AppController.instance.getAssets(), "ttf/Roboto-BoldItalic.ttf");
                }
                return RobotoBoldItalic;
            case 2:
                if (RobotoBold == null) {
                    RobotoBold = Typeface.createFromAsset(AppController.instance.getAssets(), "ttf/Roboto-Bold.ttf");
                }
                return RobotoBold;
            case 3:
                if (DinMedium == null) {
                    DinMedium = Typeface.createFromAsset(AppController.instance.getAssets(), "ttf/DIN-Medium.otf");
                }
                return DinMedium;
            default:
                return null;
        }
    }

}
