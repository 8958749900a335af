// Stand-in for Google sign-in (a sign-in service, not rebuilt here): the player is always signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private static final GoogleSignInAccount ACCOUNT = new GoogleSignInAccount();

    private GoogleSignIn() {
    }

    /**
     * Never null here; the real call returns null when nobody is signed in.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return ACCOUNT;
    }
}
