package com.google.android.gms.tasks;
// Stand-in for play-services-tasks' Continuation.

public interface Continuation {
    Object then(Task task);
}
