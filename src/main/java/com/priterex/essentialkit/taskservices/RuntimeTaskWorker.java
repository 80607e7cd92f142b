/*
 * WorkManager entry point for tasks queued by id. The id arrives in the input data, the details
 * come out of RuntimeTaskDetailsCache, and execute runs the task and reports to its listener.
 */
package com.priterex.essentialkit.taskservices;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.priterex.essentialkit.utilities.Logger;

/**
 * Runs the task cached under the input's "TASK_ID": on the cached looper when there is one, else on
 * this worker's thread, and tells the listener, if any, the outcome.
 */
public class RuntimeTaskWorker extends Worker {

    public RuntimeTaskWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String taskId = getInputData().getString("TASK_ID");
        // Removing instead of reading means each cached task runs once; a repeated or never-cached
        // id finds nothing and the work fails.
        RuntimeTaskDetails details = RuntimeTaskDetailsCache.RemoveTask(taskId);
        if (details == null) {
            Logger.warning("No task details found for id: " + taskId);
            return Result.failure();
        }

        if (details.looper != null) {
            // Posting only schedules the task, so the worker reports success before the task runs,
            // and only the listener learns the real outcome.
            new Handler(details.looper).post(() -> execute(details));
        } else {
            execute(details);
        }
        return Result.success();
    }

    private static void execute(RuntimeTaskDetails details) {
        try {
            details.task.run();
        } catch (RuntimeException e) {
            Logger.error("Task failed: " + e);
            if (details.listener != null) {
                details.listener.onFailure(String.valueOf(e.getMessage()));
            }
            return;
        }
        if (details.listener != null) {
            details.listener.onSuccess();
        }
    }
}
