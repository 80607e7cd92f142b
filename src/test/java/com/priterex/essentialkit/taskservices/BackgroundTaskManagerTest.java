/*
 * Robolectric tests for BackgroundTaskManager that queue tasks through it and check what the task
 * bodies and the listener record. Each test gets a fresh activity and manager from setUp and
 * enqueues work. It then spins the main looper with idleUntil until the expected events appear or
 * a timeout passes, since WorkManager hands its work on through that looper. The shared events and
 * threads lists capture both order and calling thread. The later tests also ask WorkManager
 * directly for work states and check ProxyTaskDetailsCache for leftover entries.
 */
package com.priterex.essentialkit.taskservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskManagerTest {
    /**
     * Copy-on-write lists, since tasks and listeners append from WorkManager worker threads while
     * the test thread polls and reads them.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<Thread> threads = new CopyOnWriteArrayList<>();
    private Activity activity;
    private BackgroundTaskManager manager;

    @Before
    public void setUp() {
        // Runs the androidx.startup provider under this authority so that the initializers it
        // registers, WorkManager's included, have run before WorkManager is used.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.brasavo.potionpunch2.androidx-startup");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new BackgroundTaskManager(activity);
    }

    /**
     * Idles the main looper, where WorkManager hands on its work, until the condition holds or the time is up.
     * The looper's clock moves with the real one, which WorkManager reads for delays.
     */
    private static void idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * Each task notes the thread it ran on and appends its name, so assertions can check both
     * order and thread.
     */
    private IRunningTask task(String name) {
        return () -> {
            threads.add(Thread.currentThread());
            events.add(name);
        };
    }

    /**
     * Only onSuccess records a thread; a failure is logged as "failure " plus the message, so
     * tests compare exact strings such as "failure no cauldron".
     */
    private final ITaskListener listener = new ITaskListener() {
        @Override public void onSuccess() { threads.add(Thread.currentThread()); events.add("success"); }
        @Override public void onFailure(String error) { events.add("failure " + error); }
    };

    @Test
    public void queuedTaskRunsOnAWorkerThread() throws Exception {
        manager.queueTask(task("ran"));
        idleUntil(() -> !events.isEmpty(), 5000);

        assertEquals(List.of("ran"), events);
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void delayedTaskRunsNoSoonerOnTheCallingThreadAndTellsTheListener() throws Exception {
        long start = System.currentTimeMillis();
        // The assertions read these options as a 0.5 second delay, with true meaning run back on
        // the calling thread: at least 500 ms must pass, and both the task and onSuccess must run
        // on the main looper thread, where the Robolectric test itself runs.
        manager.queueTask("delayed", task("ran"), new BackgroundTaskOptions(0.5f, true), listener);
        idleUntil(() -> events.size() == 2, 5000);

        assertTrue(System.currentTimeMillis() - start >= 500);
        assertEquals(List.of("ran", "success"), events);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
    }

    @Test
    public void failingTaskTellsTheListener() throws Exception {
        manager.queueTask("failing", () -> { throw new IllegalStateException("no cauldron"); },
                new BackgroundTaskOptions(0f, false), listener);
        idleUntil(() -> !events.isEmpty(), 5000);

        assertEquals(List.of("failure no cauldron"), events);
    }

    @Test
    public void cancelledTasksDoNotRunAndTellTheirListeners() throws Exception {
        // The 0.3 second delays keep both tasks pending, so cancelling "one" tells its listener at
        // once, before any looper idling.
        manager.queueTask("one", task("one"), new BackgroundTaskOptions(0.3f, false), listener);
        manager.queueTask("two", task("two"), new BackgroundTaskOptions(0.3f, false), listener);
        manager.cancelTask("one");
        assertEquals(List.of("failure Task cancelled."), events);

        manager.queueTask("three", task("three"), new BackgroundTaskOptions(0.3f, false), listener);
        // cancelAllTasks then has three entries to stop: the two pending tasks and this proxy
        // task, whose cancel callback the expected list puts before both task failures.
        manager.queueProxyTask("four", () -> events.add("cancel"));
        manager.cancelAllTasks();
        // Waits the full second, well past the 0.3 second delays, to show that none of the
        // cancelled tasks ran.
        idleUntil(() -> false, 1000);

        assertEquals(List.of("failure Task cancelled.", "cancel", "failure Task cancelled.", "failure Task cancelled."), events);
        assertNull(ProxyTaskDetailsCache.getDetails("four"));
    }

    @Test
    public void proxyTaskCancelSendsOnCancelOnceAndClearsTheEntry() throws Exception {
        manager.queueProxyTask("proxy", () -> events.add("cancel"));
        WorkManager workManager = WorkManager.getInstance(activity);
        idleUntil(() -> state(workManager, "proxy") == WorkInfo.State.RUNNING, 5000);

        manager.cancelTask("proxy");
        idleUntil(() -> state(workManager, "proxy") == WorkInfo.State.CANCELLED, 5000);
        // An extra 300 ms lets a second onCancel show up if one were sent; the list must hold
        // exactly one.
        idleUntil(() -> false, 300);

        assertEquals(List.of("cancel"), events);
        assertNull(ProxyTaskDetailsCache.getDetails("proxy"));
    }

    @Test
    public void proxyTaskStoppedByWorkManagerSendsOnCancel() throws Exception {
        manager.queueProxyTask("stopped", () -> {
            threads.add(Thread.currentThread());
            events.add("cancel");
        });
        // WorkManager marks work RUNNING before the worker's doWork starts: wait for doWork itself.
        idleUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().equals(ProxyTaskWorker.class.getName())
                        && frame.getMethodName().equals("doWork")), 5000);

        // Cancels through WorkManager directly, bypassing the manager, so onCancel has to come
        // from the worker being stopped.
        WorkManager.getInstance(activity).cancelUniqueWork("stopped");
        idleUntil(() -> !events.isEmpty(), 5000);

        assertEquals(List.of("cancel"), events);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertNull(ProxyTaskDetailsCache.getDetails("stopped"));
    }

    @Test
    public void workerWithoutCachedTaskFails() throws Exception {
        // Enqueues the worker by hand with a TASK_ID that nothing was queued under, so no cached
        // task exists for it.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RuntimeTaskWorker.class)
                .setInputData(new Data.Builder().putString("TASK_ID", "unknown").build())
                .build();
        WorkManager workManager = WorkManager.getInstance(activity);
        workManager.enqueue(request);
        idleUntil(() -> workInfo(workManager, request).getState().isFinished(), 5000);

        assertEquals(WorkInfo.State.FAILED, workInfo(workManager, request).getState());
        assertFalse(events.contains("unknown"));
    }

    /**
     * Blocks on the future and turns its checked exceptions into AssertionError, so the helper can
     * be called inside lambdas.
     */
    private static WorkInfo workInfo(WorkManager workManager, OneTimeWorkRequest request) {
        try {
            return workManager.getWorkInfoById(request.getId()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static WorkInfo.State state(WorkManager workManager, String uniqueName) {
        try {
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(uniqueName).get();
            // Null while no work exists under the name, which keeps idleUntil polling rather than
            // failing.
            return infos.isEmpty() ? null : infos.get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
