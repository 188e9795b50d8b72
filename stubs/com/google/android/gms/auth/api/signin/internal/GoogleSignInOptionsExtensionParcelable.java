package com.google.android.gms.auth.api.signin.internal;
// Stand-in for play-services-auth's sign-in option extension: its type.

public final class GoogleSignInOptionsExtensionParcelable {
    public final int a;

    public GoogleSignInOptionsExtensionParcelable(int type) {
        this.a = type;
    }
}
