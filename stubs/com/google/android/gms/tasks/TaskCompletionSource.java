/*
 * Completes its one Task; a second completion throws.
 */
package com.google.android.gms.tasks;
// Stand-in for play-services-tasks' TaskCompletionSource: the writing side of one Task.

public class TaskCompletionSource {
    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
