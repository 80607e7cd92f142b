/*
 * Runs tasks through WorkManager. Each task's details are stored in an in-memory runtime or proxy
 * cache under its task id, and the OneTimeWorkRequest carries only that id as "TASK_ID", so the
 * worker classes must look the details up there. Every request is unique work named by its task id
 * and carries one shared tag, which is what allows both single and bulk cancellation. Cancelling
 * first notifies listeners and clears the cache entries, then cancels the work itself.
 */
package com.priterex.essentialkit.taskservices;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.priterex.essentialkit.utilities.Logger;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class BackgroundTaskManager {
    /**
     * This tag is shared by every request, so cancelAllWorkByTag reaches runtime and proxy tasks
     * alike.
     */
    private final String WorkerTag = "EssentialKit.BackgroundTaskManager";
    private Context context;

    /**
     * Fire-and-forget: the id is a random UUID and the task has no looper, options or listener.
     * The request is expedited, and WorkManager falls back to normal work when the expedited quota
     * is used up.
     */
    public void queueTask(IRunningTask task)  {

        // for fire and forget tasks
        String taskId = UUID.randomUUID().toString();
        // The cache entry is written before enqueueing so the worker can find it by id as soon as
        // it runs.
        RuntimeTaskDetailsCache.AddTask(taskId, new RuntimeTaskDetails(null, task, null, null));

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(RuntimeTaskWorker.class)
                .setInputData(new Data.Builder().putString("TASK_ID", taskId).build())
                .setExpedited( OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag(WorkerTag)
                .build();

        WorkManager.getInstance(context).enqueueUniqueWork(taskId, ExistingWorkPolicy.REPLACE, workRequest);
    }

    /**
     * The looper is captured only when executeOnCallingThread is set, and myLooper is null on a
     * thread without one. The delay is in seconds: 1.5 becomes 1500 ms, and the cast drops any
     * fractional milliseconds. REPLACE means re-queuing an id cancels its earlier work.
     */
    public void queueTask(String taskId, IRunningTask task, BackgroundTaskOptions options, ITaskListener listener) {
        Looper taskThread = options.executeOnCallingThread ? Looper.myLooper() : null;
        RuntimeTaskDetailsCache.AddTask(taskId, new RuntimeTaskDetails(taskThread, task, options, listener));

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(RuntimeTaskWorker.class)
                .setInputData(new Data.Builder().putString("TASK_ID", taskId).build())
                .setInitialDelay((long)(options.delay * 1000), TimeUnit.MILLISECONDS)
                .addTag(WorkerTag)
                .build();

        WorkManager.getInstance(context).enqueueUniqueWork(taskId, ExistingWorkPolicy.REPLACE, workRequest);
    }

    public BackgroundTaskManager(Activity activity) {
        context = activity;
    }

    /**
     * onCancel is sent only when both the details and a listener exist. With no listener, the
     * cache entry is left in place. A runtime task that no worker has taken yet leaves its cache,
     * and its listener, if any, gets onFailure.
     */
    private void notifyTaskCancelAndCleanup(String taskId) {

        BackgroundProcessingTaskDetails taskDetails = ProxyTaskDetailsCache.getDetails(taskId);
        if(taskDetails != null) {
            IBackgroundProcessingListener listener = taskDetails.listener;
            if(listener != null) {
                listener.onCancel();
                ProxyTaskDetailsCache.remove(taskId);
            }
        }

        RuntimeTaskDetails runtimeTaskDetails = RuntimeTaskDetailsCache.RemoveTask(taskId);
        if(runtimeTaskDetails != null && runtimeTaskDetails.listener != null) {
            runtimeTaskDetails.listener.onFailure("Task cancelled.");
        }
    }


    /**
     * Cancels every task with the shared tag, proxy tasks included, and tells each cached task's
     * listener as cancelTask does, also where its worker has not started.
     */
    public void cancelAllTasks() {
        // Listeners are notified from both caches before any work is cancelled, so each listener
        // hears about the cancellation before WorkManager stops its work.
        for (String taskId : ProxyTaskDetailsCache.taskIds()) {
            notifyTaskCancelAndCleanup(taskId);
        }
        for (String taskId : RuntimeTaskDetailsCache.TaskIds()) {
            notifyTaskCancelAndCleanup(taskId);
        }
        WorkManager.getInstance(context).cancelAllWorkByTag(WorkerTag);
    }

    public void cancelTask(String taskId) {

        notifyTaskCancelAndCleanup(taskId);

        // The work was enqueued under the task id as its unique name, so the same id cancels it
        // here.
        WorkManager.getInstance(context).cancelUniqueWork(taskId);
    }

    /**
     * KEEP ignores the new request if work with this id is already pending or running, but the
     * cache entry is written whether or not the request is kept. The calling thread's looper is
     * always captured, and it is null on a thread without one.
     */
    public void queueProxyTask(String taskId, IBackgroundProcessingListener listener)  {
        Logger.debug("queueProxyTask with Id: " + taskId);
        ProxyTaskDetailsCache.add(taskId, new BackgroundProcessingTaskDetails(Looper.myLooper(), listener));

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ProxyTaskWorker.class)
                .setInputData(new Data.Builder().putString("TASK_ID", taskId).build())
                .setExpedited( OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag(WorkerTag)
                .build();

        WorkManager.getInstance(context).enqueueUniqueWork(taskId, ExistingWorkPolicy.KEEP, workRequest);
    }

}
