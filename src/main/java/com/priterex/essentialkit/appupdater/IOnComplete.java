package com.priterex.essentialkit.appupdater;

import com.priterex.essentialkit.utilities.common.ErrorInfo;

/** Receives either a result with a null error, or a null result with an error. */
public interface IOnComplete<T>
{
    void onComplete(T result, ErrorInfo error);
}
