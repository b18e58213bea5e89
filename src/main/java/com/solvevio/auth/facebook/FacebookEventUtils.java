/*
 * Offers a registration-event hook whose body does nothing.
 */
package com.solvevio.auth.facebook;

import android.content.Context;

public class FacebookEventUtils {

    public static void registrationEvent(Context context) {
    }
}
