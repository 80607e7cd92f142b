/*
 * Translates Play install-state events for one prompted update into callbacks on
 * IOnPromptUpdateComplete. DOWNLOADING reports a progress fraction. DOWNLOADED, FAILED and
 * CANCELED are terminal: each reports its outcome and unregisters this observer from the manager
 * it was registered on. Any other status is only logged.
 */
package com.priterex.essentialkit.appupdater;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.priterex.essentialkit.utilities.Logger;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

public final class InstallStateObserver implements InstallStateUpdatedListener
{
    public final AppUpdater updater;
    public final IOnPromptUpdateComplete complete;
    public final AppUpdateManager manager;
    public final boolean completeOnDownloaded;

    public InstallStateObserver(AppUpdater updater, AppUpdateManager manager, boolean completeOnDownloaded, IOnPromptUpdateComplete complete)
    {
        this.updater = updater;
        this.complete = complete;
        this.manager = manager;
        this.completeOnDownloaded = completeOnDownloaded;
    }

    @Override
    public final void onStateUpdate(InstallState state)
    {
        int installStatus = state.installStatus();
        if (installStatus == InstallStatus.DOWNLOADED)
        {
            Logger.debug("Successfully downloaded the install and ready for restart!");

            // Progress 1.0 is sent before unregistering and before completeUpdate, so the caller
            // sees completion even when the install is triggered here.
            complete.onDownloadProgressUpdate(1.0f);
            manager.unregisterListener(this);

            // install the downloaded update right away when requested
            if(completeOnDownloaded)
                manager.completeUpdate();
        }
        else if (installStatus == InstallStatus.DOWNLOADING)
        {
            Logger.debug("Download progress " + state.bytesDownloaded() + " bytes/" + state.totalBytesToDownload() + " bytes");

            float progress = 0.0f;
            // The 1.0f factor forces float division; with long division, every partial download
            // would give 0. A zero total leaves progress at 0.0 rather than dividing by zero.
            // Example: 2,500,000 of 10,000,000 bytes gives 0.25.
            if(state.totalBytesToDownload() > 0)
            {
                progress = (state.bytesDownloaded() * 1.0f)/state.totalBytesToDownload();
            }

            complete.onDownloadProgressUpdate(progress);
        }
        else if (installStatus == InstallStatus.FAILED)
        {
            complete.onFailure(new ErrorInfo(AppUpdaterErrorCode.Unknown, "Installation failed due to unknown error."));
            manager.unregisterListener(this);
        }
        else if (installStatus == InstallStatus.CANCELED)
        {
            complete.onFailure(new ErrorInfo(AppUpdaterErrorCode.UpdateCancelled, "Installation cancelled by the user."));
            manager.unregisterListener(this);
        }
        else
        {
            Logger.debug("Unhandled install status : " + installStatus);
        }
    }
}
