// Stand-in for Google Sign-In (play-services-auth; a sign-in service): hands out a client that is never signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignIn {
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
