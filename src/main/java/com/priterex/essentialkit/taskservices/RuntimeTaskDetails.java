package com.priterex.essentialkit.taskservices;

import android.os.Looper;

public class RuntimeTaskDetails {
    /** The looper to run on, or null for the worker's thread. */
    public final Looper looper;
    public final IRunningTask task;
    public final BackgroundTaskOptions options;
    public final ITaskListener listener;

    public RuntimeTaskDetails(Looper looper, IRunningTask task, BackgroundTaskOptions options, ITaskListener listener) {
        this.looper = looper;
        this.task = task;
        this.options = options;
        this.listener = listener;
    }
}
