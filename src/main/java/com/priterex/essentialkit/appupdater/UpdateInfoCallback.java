/*
 * Adapts the updater's IOnComplete for update info to the caller's IOnRequestUpdateInfoComplete.
 * It asks the updater to map the availability and install status to an UpdateStatus.
 */
package com.priterex.essentialkit.appupdater;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

/** Turns the update info into its status for the listener, or hands on the error. */
public final class UpdateInfoCallback implements IOnComplete<AppUpdateInfo>
{
    private final AppUpdater                   updater;
    private final IOnRequestUpdateInfoComplete complete;

    public UpdateInfoCallback(AppUpdater updater, IOnRequestUpdateInfoComplete complete)
    {
        this.updater  = updater;
        this.complete = complete;
    }

    @Override
    public void onComplete(AppUpdateInfo appUpdateInfo, ErrorInfo errorInfo)
    {
        // A null info is the only path to onFailure, and the error is passed on as given.
        if (appUpdateInfo != null)
            complete.onSuccess(updater.getStatus(appUpdateInfo.updateAvailability(), appUpdateInfo.installStatus()));
        else
            complete.onFailure(errorInfo);
    }
}
