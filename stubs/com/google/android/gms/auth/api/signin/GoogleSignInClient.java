// Stand-in for Google Sign-In (play-services-auth; a sign-in service): a client that is never signed in, so signing out has nothing to end.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public void signOut() {
    }
}
