/*
 * Codes that updater failures carry in their ErrorInfo.
 */
package com.priterex.essentialkit.appupdater;

public enum AppUpdaterErrorCode
{
    Unknown,
    UpdateNotAvailable,
    UpdateInProgress,
    UpdateCancelled,
    UpdateInfoNotAvailable
}
