package com.priterex.essentialkit.taskservices;

public class BackgroundTaskOptions {
    /** Seconds before the task runs. */
    public float delay;
    /** Run the task and tell its listener on the looper of the thread that queued it. */
    public boolean executeOnCallingThread;

    public BackgroundTaskOptions(float delay, boolean executeOnCallingThread) {
        this.delay = delay;
        this.executeOnCallingThread = executeOnCallingThread;
    }
}
