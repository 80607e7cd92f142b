/*
 * Update states that AppUpdater.getStatus derives from availability and install status.
 */
package com.priterex.essentialkit.appupdater;

public enum UpdateStatus
{
    Unknown,
    UpdateNotAvailable,
    UpdateAvailable,
    UpdateInProgress,
    UpdateDownloaded
}
