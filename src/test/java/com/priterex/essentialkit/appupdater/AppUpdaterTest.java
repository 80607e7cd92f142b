/*
 * Tests AppUpdater under Robolectric, where the store's update service is missing. Both public
 * calls fail with UpdateInfoNotAvailable, so hand-built update info is fed straight into
 * PromptUpdateInfoHandler to drive the prompt logic. The tests also cover the alert and its
 * buttons, the status mapping, progress from install states and the update flow's result.
 * Callbacks collect in the progress and failures lists, which each test checks after idling the
 * main looper.
 */
package com.priterex.essentialkit.appupdater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {
    /**
     * Every progress value and failure in arrival order, so a test can also check that nothing
     * extra came.
     */
    private final List<Float> progress = new ArrayList<>();
    private final List<ErrorInfo> failures = new ArrayList<>();
    private final IOnPromptUpdateComplete complete = new IOnPromptUpdateComplete() {
        @Override public void onDownloadProgressUpdate(float value) { progress.add(value); }
        @Override public void onFailure(ErrorInfo error) { failures.add(error); }
    };
    private Activity activity;
    private AppUpdater updater;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        updater = new AppUpdater(activity);
    }

    /**
     * Builds update info for this package with the given availability and install status; every
     * other field is zero, null or empty.
     */
    private static AppUpdateInfo info(int availability, int installStatus) {
        return AppUpdateInfo.zzb("com.brasavo.potionpunch2", 1376, availability, installStatus, null, 0,
                0, 0, 0, 0, null, null, null, null, Collections.emptyMap());
    }

    /**
     * Skips the store request and hands the info to the handler as a success, with
     * allowInstallationIfDownloaded off.
     */
    private void handle(AppUpdateInfo info, boolean forced) {
        PromptUpdateOptions options = new PromptUpdateOptions("New version", "Update now?", forced, false);
        new PromptUpdateInfoHandler(updater, options, complete).onComplete(info, null);
    }

    /**
     * Waits up to 100 rounds of idling plus a 20 ms real sleep, about two seconds, for an answer
     * that arrives asynchronously.
     */
    private static void waitFor(List<?> received) throws InterruptedException {
        for (int i = 0; i < 100 && received.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void requestUpdateInfoWithoutPlayStoreReportsInfoNotAvailable() throws Exception {
        List<ErrorInfo> errors = new ArrayList<>();
        updater.requestUpdateInfo(new IOnRequestUpdateInfoComplete() {
            @Override public void onSuccess(UpdateStatus status) { throw new AssertionError(status); }
            @Override public void onFailure(ErrorInfo error) { errors.add(error); }
        });
        waitFor(errors);

        assertEquals(AppUpdaterErrorCode.UpdateInfoNotAvailable, errors.get(0).code);
        // The description doubles as the assertion message, so a failing run shows it.
        assertTrue(errors.get(0).description, errors.get(0).description.contains("-9"));
    }

    @Test
    public void promptUpdateWithoutPlayStoreFails() throws Exception {
        updater.promptUpdate(new PromptUpdateOptions("New version", "Update now?", false, true), complete);
        waitFor(failures);

        assertEquals(AppUpdaterErrorCode.UpdateInfoNotAvailable, failures.get(0).code);
        // The failure comes before any prompt, so no progress is reported.
        assertTrue(progress.isEmpty());
    }

    @Test
    public void promptWithoutUpdateFailsAndDownloadedUpdateReportsFullProgress() {
        handle(info(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN), false);
        assertEquals(AppUpdaterErrorCode.UpdateNotAvailable, failures.get(0).code);

        // A downloaded update reports 1.0 at once and adds no failure.
        handle(info(UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.DOWNLOADED), false);
        assertEquals(List.of(1.0f), progress);
        assertEquals(1, failures.size());
    }

    @Test
    public void disallowedUpdateTypeFallsBackToAlertThatOpensStorePage() {
        handle(info(UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.UNKNOWN), false);
        // This info leads the handler to show an alert; the same dialog is used for both clicks
        // below.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel reports UpdateCancelled; Update then opens the store page for the package and
        // reports progress 0.0.
        assertEquals(AppUpdaterErrorCode.UpdateCancelled, failures.get(0).code);

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.brasavo.potionpunch2", store.getDataString());
        assertEquals(List.of(0.0f), progress);
    }

    @Test
    public void alertClosedByBackReportsUpdateCancelled() {
        handle(info(UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.UNKNOWN), false);
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Back counts as cancelling, and exactly one failure is reported for it.
        assertEquals(1, failures.size());
        assertEquals(AppUpdaterErrorCode.UpdateCancelled, failures.get(0).code);
    }

    @Test
    public void forcedUpdateAlertHasNoCancelAndStaysAfterUpdate() {
        handle(info(UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, InstallStatus.UNKNOWN), true);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // A forced prompt hides the cancel button, so only the update can be chosen.
        assertEquals(View.GONE, alert.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.VISIBLE, alert.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click the forced alert is still showing while the store page opens.
        assertTrue(alert.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(List.of(0.0f), progress);
    }

    @Test
    public void statusIsDownloadedOverAnyAvailability() {
        // An install status of DOWNLOADED wins even when availability says there is no update;
        // PENDING with an available update stays UpdateAvailable.
        assertEquals(UpdateStatus.UpdateDownloaded, updater.getStatus(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.DOWNLOADED));
        assertEquals(UpdateStatus.UpdateAvailable, updater.getStatus(UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.PENDING));
    }

    /**
     * A fake install state with error code 0 and this package, where only status and byte counts
     * vary.
     */
    private static InstallState state(int status, long downloaded, long total) {
        return new InstallState() {
            @Override public int installErrorCode() { return 0; }
            @Override public int installStatus() { return status; }
            @Override public long bytesDownloaded() { return downloaded; }
            @Override public long totalBytesToDownload() { return total; }
            @Override public String packageName() { return "com.brasavo.potionpunch2"; }
        };
    }

    @Test
    public void installStateObserverReportsProgressAndFinalStates() {
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        updater.registerInstallListener(manager, false, complete);
        // The listener is read back from the updater's field so that state changes can be driven
        // by hand.
        InstallStateObserver observer = (InstallStateObserver) updater.installStateUpdatedListener;

        // 2,500,000 of 10,000,000 bytes gives 0.25, a zero total gives 0.0 instead of dividing by
        // zero, and DOWNLOADED gives 1.0.
        observer.onStateUpdate(state(InstallStatus.DOWNLOADING, 2_500_000, 10_000_000));
        observer.onStateUpdate(state(InstallStatus.DOWNLOADING, 0, 0));
        observer.onStateUpdate(state(InstallStatus.DOWNLOADED, 10_000_000, 10_000_000));
        assertEquals(List.of(0.25f, 0.0f, 1.0f), progress);

        // FAILED maps to Unknown and CANCELED to UpdateCancelled, in that order.
        observer.onStateUpdate(state(InstallStatus.FAILED, 0, 0));
        observer.onStateUpdate(state(InstallStatus.CANCELED, 0, 0));
        assertEquals(AppUpdaterErrorCode.Unknown, failures.get(0).code);
        assertEquals(AppUpdaterErrorCode.UpdateCancelled, failures.get(1).code);
    }

    @Test
    public void updateFlowResultOkStartsProgressAndOtherResultCancels() {
        UpdateFlowCompleteListener listener = new UpdateFlowCompleteListener(
                new PromptUpdateInfoHandler(updater, new PromptUpdateOptions("t", "m", false, false), complete));
        // RESULT_OK from the update flow reports progress 0.0, and RESULT_CANCELED reports
        // UpdateCancelled.
        listener.onComplete(Tasks.forResult(Activity.RESULT_OK));
        listener.onComplete(Tasks.forResult(Activity.RESULT_CANCELED));

        assertEquals(List.of(0.0f), progress);
        assertEquals(AppUpdaterErrorCode.UpdateCancelled, failures.get(0).code);
    }
}
