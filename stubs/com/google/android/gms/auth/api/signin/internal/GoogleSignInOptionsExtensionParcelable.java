package com.google.android.gms.auth.api.signin.internal;
// Stand-in for play-services-auth's sign-in option extension: its type and its data.

import android.os.Bundle;

public final class GoogleSignInOptionsExtensionParcelable {
    public final int a;
    public final Bundle b;

    public GoogleSignInOptionsExtensionParcelable(int type, Bundle data) {
        this.a = type;
        this.b = data;
    }
}
