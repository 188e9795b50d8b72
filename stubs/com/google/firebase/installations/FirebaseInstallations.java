package com.google.firebase.installations;
// Stand-in for FirebaseInstallations, the installations instance of one app.

import unnamed.FirebaseApp;

public final class FirebaseInstallations {
    public final FirebaseApp app;

    public FirebaseInstallations(FirebaseApp app) {
        this.app = app;
    }
}
