/*
 * Reports how the Play update flow started by PromptUpdateInfoHandler ended. A failed task gives
 * an Unknown error with the exception's message, an activity result of RESULT_OK reports progress
 * 0.0, and any other result code is reported as UpdateCancelled.
 */
package com.priterex.essentialkit.appupdater;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.priterex.essentialkit.utilities.Logger;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

public final class UpdateFlowCompleteListener implements OnCompleteListener<Integer>
{
    public final PromptUpdateInfoHandler promptHandler;

    public UpdateFlowCompleteListener(PromptUpdateInfoHandler promptHandler)
    {
        this.promptHandler = promptHandler;
    }

    @Override
    public final void onComplete(Task<Integer> task)
    {
        Logger.debug("Update flow completed with result : " + (task.isSuccessful() ? task.getResult() : null));

        if (!task.isSuccessful())
        {
            promptHandler.complete.onFailure(new ErrorInfo(AppUpdaterErrorCode.Unknown, "Installation failed due to unknown error : " + task.getException().getMessage()));
        }
        else
        {
            int resultCode = task.getResult();
            // RESULT_OK reports only 0.0 here; any later progress and completion come from the
            // InstallStateObserver registered alongside this listener.
            if (resultCode == Activity.RESULT_OK)
            {
                promptHandler.complete.onDownloadProgressUpdate(0.0f);
            }
            else
            {
                promptHandler.complete.onFailure(new ErrorInfo(AppUpdaterErrorCode.UpdateCancelled, "User cancelled update."));
            }
        }
    }
}
