package com.google.firebase.installations;
// Stand-in for FirebaseInstallations, the installations instance of one app.

import unnamed.ss;

public final class FirebaseInstallations {
    public final ss app;

    public FirebaseInstallations(ss app) {
        this.app = app;
    }
}
