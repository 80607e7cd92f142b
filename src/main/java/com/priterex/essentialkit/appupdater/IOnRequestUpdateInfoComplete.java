/*
 * Receives the app's update status, or the error that prevented getting it.
 */
package com.priterex.essentialkit.appupdater;

import com.priterex.essentialkit.utilities.common.ErrorInfo;

public interface IOnRequestUpdateInfoComplete
{
    void onSuccess(UpdateStatus status);

    void onFailure(ErrorInfo error);
}
