// Stand-in for the social sign-in service registry: no social sign-in is set up, so none is found.
package com.solvevio.auth;

import android.content.Intent;

/** Social sign-in entry point: the sign-in for a network, and activity results for it. */
public class SocialApi {
    private static final SocialApi INSTANCE = new SocialApi();

    public static SocialApi getInstance() {
        return INSTANCE;
    }

    /** The sign-in for the network; null, as none is set up. */
    public Social getSocial(String name) {
        return null;
    }

    /** Results of sign-in screens; none are started, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
