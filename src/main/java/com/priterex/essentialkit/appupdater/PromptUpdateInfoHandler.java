/*
 * Decides what promptUpdate does once update info arrives. A fetch error goes straight to
 * onFailure, and availability other than available or developer-triggered-in-progress fails with
 * the code from getErrorCodeForPromptUpdate. Otherwise a forced prompt asks for an IMMEDIATE
 * update and any other prompt asks for FLEXIBLE. An already downloaded update is finished at once,
 * a disallowed update type falls back to the store alert, and an allowed one starts the Play flow,
 * observes its install state and listens for the flow's result.
 */
package com.priterex.essentialkit.appupdater;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.priterex.essentialkit.utilities.Logger;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

public final class PromptUpdateInfoHandler implements IOnComplete<AppUpdateInfo>
{
    public final AppUpdater                  updater;
    public final PromptUpdateOptions         options;
    public final IOnPromptUpdateComplete     complete;

    public PromptUpdateInfoHandler(AppUpdater updater, PromptUpdateOptions options, IOnPromptUpdateComplete complete)
    {
        this.updater = updater;
        this.options  = options;
        this.complete = complete;
    }

    @Override
    public final void onComplete(AppUpdateInfo appUpdateInfo, ErrorInfo errorInfo)
    {
        if (appUpdateInfo != null)
        {
            int updateAvailability = appUpdateInfo.updateAvailability();
            if ((updateAvailability != UpdateAvailability.UPDATE_AVAILABLE) && (updateAvailability != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS))
            {
                AppUpdaterErrorCode errorCode = updater.getErrorCodeForPromptUpdate(updateAvailability);
                complete.onFailure(new ErrorInfo(errorCode, "No update available"));
            }
            else
            {
                AppUpdateManager updateManager = AppUpdateManagerFactory.create(updater.context);
                AppUpdateOptions updateOptions = AppUpdateOptions.newBuilder(!options.isForceUpdate ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE).build();

                // A downloaded update skips the flow entirely. Progress 1.0 is reported even when
                // neither flag allows installing now.
                if(appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED)
                {
                    // install the already downloaded update right away when forced or allowed
                    if(options.isForceUpdate || options.allowInstallationIfDownloaded)
                        updateManager.completeUpdate();

                    complete.onDownloadProgressUpdate(1.0f);
                }
                else if(!appUpdateInfo.isUpdateTypeAllowed(updateOptions))
                {
                    Logger.debug("Update type not allowed, alert fallback is being used instead of in-app update.");
                    updater.triggerWithAlert(appUpdateInfo.packageName(), options, complete);
                }
                else
                {
                    // The install listener goes on the same manager that started the flow, so it
                    // receives that flow's state updates. The install-on-download flag is set when
                    // either isForceUpdate or allowInstallationIfDownloaded is true.
                    Task<Integer> result = updateManager.startUpdateFlow(appUpdateInfo, updater.context, updateOptions);
                    updater.registerInstallListener(updateManager, options.allowInstallationIfDownloaded || options.isForceUpdate, complete);
                    result.addOnCompleteListener(new UpdateFlowCompleteListener(this));
                }
            }
        }
        else
        {
            complete.onFailure(errorInfo);
        }
    }
}
