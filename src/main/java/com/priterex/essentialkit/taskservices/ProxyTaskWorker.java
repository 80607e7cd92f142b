package com.priterex.essentialkit.taskservices;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.priterex.essentialkit.utilities.Logger;

/**
 * Stands for processing that the engine does elsewhere: it runs while its "TASK_ID" is in
 * ProxyTaskDetailsCache and ends once the entry is gone. Stopped by WorkManager first, it tells the
 * listener onCancel on the cached looper and drops the entry.
 */
public class ProxyTaskWorker extends Worker {
    private static final long POLL_INTERVAL_MS = 100;

    public ProxyTaskWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String taskId = getInputData().getString("TASK_ID");
        while (!isStopped() && ProxyTaskDetailsCache.getDetails(taskId) != null) {
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }

        BackgroundProcessingTaskDetails details = isStopped() ? ProxyTaskDetailsCache.remove(taskId) : null;
        if (details != null && details.listener != null) {
            Logger.debug("Proxy task stopped with Id: " + taskId);
            if (details.looper != null) {
                new Handler(details.looper).post(details.listener::onCancel);
            } else {
                details.listener.onCancel();
            }
        }
        return Result.success();
    }
}
