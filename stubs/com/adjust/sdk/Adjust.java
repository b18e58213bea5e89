// Stand-in for the Adjust attribution SDK (an ad-measurement service): tracking sends nothing.
package com.adjust.sdk;

public class Adjust {
    public static void trackEvent(AdjustEvent event) {
    }
}
