/*
 * Drives each plug-in feature the way a game engine would, inside a Robolectric test. It does the
 * device's start-up by hand and builds a plain Activity as the game's. It then calls keystore
 * encryption, app shortcuts, the updater and background tasks in turn, printing what each returns.
 * Asynchronous answers are counted in pending: each batch of calls raises it and each callback
 * lowers it. awaitAnswers runs the main looper until the count is back to zero, and the run fails
 * at the end if any awaited answer never arrived.
 */
package com.brasavo.potionpunch2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;

import com.brasavo.keystoreutility.KeyStoreUtility;
import com.priterex.essentialkit.appshortcuts.AppShortcutItem;
import com.priterex.essentialkit.appshortcuts.AppShortcutRedirectActivity;
import com.priterex.essentialkit.appshortcuts.AppShortcuts;
import com.priterex.essentialkit.appupdater.AppUpdater;
import com.priterex.essentialkit.appupdater.IOnPromptUpdateComplete;
import com.priterex.essentialkit.appupdater.IOnRequestUpdateInfoComplete;
import com.priterex.essentialkit.appupdater.PromptUpdateOptions;
import com.priterex.essentialkit.appupdater.UpdateStatus;
import com.priterex.essentialkit.taskservices.BackgroundTaskManager;
import com.priterex.essentialkit.taskservices.BackgroundTaskOptions;
import com.priterex.essentialkit.taskservices.ITaskListener;
import com.priterex.essentialkit.utilities.AppLifecycleObserver;
import com.priterex.essentialkit.utilities.common.ErrorInfo;
import com.priterex.essentialkit.utilities.interfaces.IAppLifeCycleListener;

import devicekeystore.AndroidKeyStoreProvider;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the engine's part: an Activity stands for the game's, the device's start-up is done by hand, and each
 * plug-in job is called once with what it prints. Run: mvn -B test -Dtest=EngineExample
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    /**
     * Answers still owed: raised by the number of callbacks expected before a batch of calls and
     * lowered once in each callback; only zero at the end lets the run pass.
     */
    private final AtomicInteger pending = new AtomicInteger();

    /** Lets the main looper run, its clock moving with the real one, until every awaited answer is in. */
    private void awaitAnswers() throws InterruptedException {
        // At most 500 rounds of 10 ms, so about five seconds of looper time and of real time
        // before giving up; it returns early once pending reaches zero.
        for (int i = 0; i < 500 && pending.get() > 0; i++) {
            // Robolectric's paused main looper runs posts only when idled, and delayed ones only
            // once its clock has moved far enough.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Real sleep gives work running on other threads, such as the task workers, time to
            // finish and post back.
            Thread.sleep(10);
        }
    }

    private static void print(String job, Object result) {
        System.out.println("[engine] " + job + ": " + result);
    }

    @Test
    public void run() throws Exception {
        // What a device does at app start: its keystore, and the manifest's start-up provider.
        AndroidKeyStoreProvider.install();
        // Runs the start-up initializers registered under this authority, as the app's provider
        // would at launch.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.brasavo.potionpunch2.androidx-startup");
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).create();
        Activity activity = game.get();

        // The observer is made after create but before start and resume, so its listener sees the
        // resume that follows.
        new AppLifecycleObserver(activity, new IAppLifeCycleListener() {
            @Override public void onApplicationResume() { print("lifecycle", "resume"); }
            @Override public void onApplicationPause() { print("lifecycle", "pause"); }
            @Override public void onApplicationQuit() { print("lifecycle", "quit"); }
        });
        game.start().resume();

        // One plain save goes through AES and then RSA; each print should show the same text back.
        byte[] save = "level 7, 420 gold".getBytes(StandardCharsets.UTF_8);
        print("AES round trip", new String(KeyStoreUtility.DecryptBytesWithAES(activity,
                KeyStoreUtility.EncryptBytesWithAES(activity, save)), StandardCharsets.UTF_8));
        print("RSA round trip", new String(KeyStoreUtility.DecryptBytesWithRSA(activity,
                KeyStoreUtility.EncryptBytesWithRSA(activity, save)), StandardCharsets.UTF_8));

        // Two shortcuts added and one removed should leave one dynamic shortcut, printed as "1
        // left".
        AppShortcuts shortcuts = new AppShortcuts(activity);
        shortcuts.Initialize(identifier -> print("shortcut clicked", identifier));
        shortcuts.Add(new AppShortcutItem("brew", "Brew", "Brew a potion", "app_shortcut_icon.png"));
        shortcuts.Add(new AppShortcutItem("duel", "Duel", "Start a duel", null));
        shortcuts.Remove("duel");
        print("shortcuts", activity.getSystemService(ShortcutManager.class).getDynamicShortcuts().size() + " left");
        // Opening the redirect activity with the brew identifier follows the path a tapped
        // shortcut takes, so the listener given to Initialize can print the click.
        Robolectric.buildActivity(AppShortcutRedirectActivity.class, new Intent(activity, AppShortcutRedirectActivity.class)
                .putExtra(AppShortcuts.IDENTIFIER_KEY, "brew")).setup().pause().stop().destroy(); // it finishes itself

        AppUpdater updater = new AppUpdater(activity);
        // Two answers are awaited, one from each updater call; without the store under
        // Robolectric, both are expected to come back as failures.
        pending.addAndGet(2);
        updater.requestUpdateInfo(new IOnRequestUpdateInfoComplete() {
            @Override public void onSuccess(UpdateStatus status) { print("update info", status); pending.decrementAndGet(); }
            @Override public void onFailure(ErrorInfo error) { print("update info", error.code + " " + error.description); pending.decrementAndGet(); }
        });
        updater.promptUpdate(new PromptUpdateOptions("New brews", "Update now?", false, true), new IOnPromptUpdateComplete() {
            @Override public void onDownloadProgressUpdate(float progress) { print("prompt update", progress); pending.decrementAndGet(); }
            @Override public void onFailure(ErrorInfo error) { print("prompt update", error.code + " " + error.description); pending.decrementAndGet(); }
        });
        awaitAnswers();

        BackgroundTaskManager tasks = new BackgroundTaskManager(activity);
        // Three answers: the fire-and-forget task itself, the autosave listener, and the proxy
        // task's lambda, which only runs if cancelling stops its worker.
        pending.addAndGet(3);
        tasks.queueTask(() -> { print("task", "fire-and-forget ran"); pending.decrementAndGet(); });
        // With executeOnCallingThread set, the autosave runs on the main looper after 0.5 s of
        // looper time, about 50 rounds of awaitAnswers.
        tasks.queueTask("autosave", () -> print("task", "autosave ran after 0.5 s"), new BackgroundTaskOptions(0.5f, true),
                new ITaskListener() {
                    @Override public void onSuccess() { print("task listener", "autosave succeeded"); pending.decrementAndGet(); }
                    @Override public void onFailure(String error) { print("task listener", "autosave failed: " + error); pending.decrementAndGet(); }
                });
        tasks.queueProxyTask("download", () -> { print("proxy task", "cancelled"); pending.decrementAndGet(); });
        tasks.cancelTask("download");
        awaitAnswers();

        Uri saves = Uri.parse("content://com.brasavo.potionpunch2/saves");
        // Builds a job trigger for the saves Uri with no flags and prints the Uri it carries.
        print("outline helper", Trace$$ExternalSyntheticApiModelOutline0.newTriggerContentUri(saves, 0).getUri());

        game.pause().stop();
        // One more second of looper time lets delayed posts after the pause and stop run before
        // the final count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (pending.get() != 0) {
            throw new AssertionError(pending.get() + " answers did not come");
        }
    }
}
