/*
 * Receives a prompted update's download progress, possibly several times, or its failure.
 */
package com.priterex.essentialkit.appupdater;

import com.priterex.essentialkit.utilities.common.ErrorInfo;

public interface IOnPromptUpdateComplete
{
    /** Progress from 0.0 to 1.0. */
    void onDownloadProgressUpdate(float progress);

    void onFailure(ErrorInfo error);
}
