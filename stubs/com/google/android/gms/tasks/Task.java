package com.google.android.gms.tasks;
// Stand-in for play-services-tasks' Task: a result or failure that completes once.

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Listeners added through addOnCompleteListener run on the main looper, as with the real main-thread executor. */
public class Task {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Wraps the failure in a plain RuntimeException, where the real Task throws
            // RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Throws the failure itself when it is an instance of the given class. */
    public Object getResult(Class type) {
        Exception failure = getException();
        if (failure != null && type.isInstance(failure)) {
            throw Task.<RuntimeException>sneaky(failure);
        }
        return getResult();
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        whenComplete(() -> new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this)));
        return this;
    }

    /** Runs the action on the completing thread, or at once when the task is already complete. */
    void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    boolean complete(Object value, Exception failure) {
        List<Runnable> actions;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }

    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
