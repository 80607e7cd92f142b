/*
 * Wraps the Play in-app update API for one activity. promptUpdate and requestUpdateInfo both fetch
 * AppUpdateInfo through requestUpdateInfoInternal and hand the outcome to a handler object,
 * PromptUpdateInfoHandler or UpdateInfoCallback. Those handlers call back into the package-visible
 * helpers here to map availability codes to errors or statuses, to show a store-page alert when an
 * in-app update is not allowed, and to attach an InstallStateObserver to the manager that started
 * the update. Each info fetch creates a fresh AppUpdateManager from the stored activity.
 */
package com.priterex.essentialkit.appupdater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.priterex.essentialkit.utilities.ApplicationUtil;
import com.priterex.essentialkit.utilities.common.ErrorInfo;
import com.priterex.essentialkit.utilities.common.interfaces.IFeature;

public class AppUpdater implements IFeature
{
    Activity context;

    /**
     * Holds only the most recent observer. A later registration overwrites it.
     */
    InstallStateUpdatedListener installStateUpdatedListener = null;

    
    public AppUpdater(Activity activity)
    {
        this.context = activity;
    }

    private Task<AppUpdateInfo> getAppUpdateInfoTask()
    {
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(context);
        return updateManager.getAppUpdateInfo();
    }

    // prompt update
    public void promptUpdate(PromptUpdateOptions options, IOnPromptUpdateComplete complete)
    {
        IOnComplete<AppUpdateInfo> infoHandler = new PromptUpdateInfoHandler(this, options, complete);
        requestUpdateInfoInternal(infoHandler);
    }

    /**
     * An in-progress update maps to UpdateInProgress and a missing update to UpdateNotAvailable.
     * Any other value, UPDATE_AVAILABLE included, leaves the result as Unknown.
     */
    final AppUpdaterErrorCode getErrorCodeForPromptUpdate(int updateAvailability)
    {
        AppUpdaterErrorCode errorCode = AppUpdaterErrorCode.Unknown;
        switch (updateAvailability)
        {
            case UpdateAvailability.UPDATE_NOT_AVAILABLE:
                errorCode = AppUpdaterErrorCode.UpdateNotAvailable;
                break;
            case UpdateAvailability.UPDATE_AVAILABLE:
                // we should not reach this case.
                break;
            case UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS:
                errorCode = AppUpdaterErrorCode.UpdateInProgress;
                break;
        }
        return errorCode;
    }

    /**
     * Fallback for when the requested update type is not allowed. The dialog's Update button opens
     * the store page for identifier and reports progress 0.0. No install listener is attached on
     * this path, so no later progress or completion comes from here.
     */
    final void triggerWithAlert(String identifier, PromptUpdateOptions options, IOnPromptUpdateComplete complete)
    {
        // fallback to store page.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Dialog));
        builder.setTitle(options.title);
        builder.setMessage(options.message);
        // A forced update cannot be dismissed by back or by an outside tap, so the dialog stays up
        // until the user goes to the store.
        builder.setCancelable(!options.isForceUpdate);
        DialogInterface.OnClickListener onUpdate = (dialog, which) -> {
            if(!options.isForceUpdate)
                dialog.dismiss();

            ApplicationUtil.openStorePage(context, identifier);
            complete.onDownloadProgressUpdate(0.0f);
        };
        builder.setPositiveButton("Update", onUpdate);
        if(!options.isForceUpdate)
        {
            // Cancel, back and a tap outside are only offered for non-forced updates and report
            // UpdateCancelled.
            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
            builder.setOnCancelListener(dialog -> complete.onFailure(new ErrorInfo(AppUpdaterErrorCode.UpdateCancelled, "Update cancelled.")));
        }
        AlertDialog alert = builder.create();
        alert.show();
        // A dialog's buttons dismiss it after their listener: a forced update's Update button calls
        // the listener itself, so the dialog stays.
        if(options.isForceUpdate)
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> onUpdate.onClick(alert, DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Called right after startUpdateFlow. completeOnDownloaded tells the observer to install as
     * soon as the download finishes. The listener is kept in installStateUpdatedListener, and the
     * observer unregisters itself when it reaches a terminal state.
     */
    final void registerInstallListener(AppUpdateManager updateManager, boolean completeOnDownloaded, IOnPromptUpdateComplete complete)
    {
        installStateUpdatedListener = new InstallStateObserver(this, updateManager, completeOnDownloaded, complete);
        updateManager.registerListener(installStateUpdatedListener);
    }

    // request update info
    public void requestUpdateInfo(IOnRequestUpdateInfoComplete complete)
    {
        IOnComplete<AppUpdateInfo> infoHandler = new UpdateInfoCallback(this, complete);
        requestUpdateInfoInternal(infoHandler);
    }

    /**
     * A downloaded install takes precedence over availability: UPDATE_AVAILABLE combined with
     * installStatus DOWNLOADED gives UpdateDownloaded. Otherwise each listed availability maps one
     * to one, and any unlisted value, such as UpdateAvailability.UNKNOWN, gives Unknown.
     */
    final UpdateStatus getStatus(int updateAvailability, int installStatus)
    {
        if(installStatus == InstallStatus.DOWNLOADED)
        {
            return UpdateStatus.UpdateDownloaded;
        }

        UpdateStatus status = UpdateStatus.Unknown;
        switch (updateAvailability)
        {
            case UpdateAvailability.UPDATE_NOT_AVAILABLE:
                status  =   UpdateStatus.UpdateNotAvailable;
                break;
            case UpdateAvailability.UPDATE_AVAILABLE:
                status  =   UpdateStatus.UpdateAvailable;
                break;
            case UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS:
                status  =   UpdateStatus.UpdateInProgress;
                break;
        }
        return status;
    }

    private void requestUpdateInfoInternal(IOnComplete<AppUpdateInfo> complete)
    {
        Task<AppUpdateInfo> updateInfoTask = getAppUpdateInfoTask();
        // The handler receives exactly one non-null argument. On success it is the info. On
        // failure it is an ErrorInfo with code UpdateInfoNotAvailable, carrying the exception's
        // message or a fixed text when the task has no exception.
        updateInfoTask.addOnCompleteListener(task -> {
            if(task.isSuccessful())
            {
                AppUpdateInfo appUpdateInfo = task.getResult();
                complete.onComplete(appUpdateInfo, null);
            }
            else
            {
                Exception exception = task.getException();
                complete.onComplete(null, new ErrorInfo(AppUpdaterErrorCode.UpdateInfoNotAvailable, exception != null ? exception.getMessage() : "Failed fetching update info."));
            }
        });
    }

    @Override
    public String getFeatureName()
    {
        return "In App Update";
    }
}
