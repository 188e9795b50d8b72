package com.google.android.gms.tasks;
// Stand-in for play-services-tasks' OnCompleteListener.

public interface OnCompleteListener {
    void onComplete(Task task);
}
