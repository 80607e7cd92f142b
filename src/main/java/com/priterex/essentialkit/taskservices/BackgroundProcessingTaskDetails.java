/*
 * Pairs a proxy task's cancel listener with the looper to call it on; a null looper means the
 * worker's own thread.
 */
package com.priterex.essentialkit.taskservices;

import android.os.Looper;

public class BackgroundProcessingTaskDetails {
    public final Looper looper;
    public final IBackgroundProcessingListener listener;

    public BackgroundProcessingTaskDetails(Looper looper, IBackgroundProcessingListener listener) {
        this.looper = looper;
        this.listener = listener;
    }
}
