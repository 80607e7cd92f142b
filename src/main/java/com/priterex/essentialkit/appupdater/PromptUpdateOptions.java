/*
 * Settings for an update prompt: the alert's title and message, whether the update is forced, and
 * whether installing an already downloaded update is allowed. The tests show that a forced alert
 * has no cancel button.
 */
package com.priterex.essentialkit.appupdater;

public class PromptUpdateOptions
{
    public String  title;
    public String  message;
    public boolean isForceUpdate;
    public boolean allowInstallationIfDownloaded;

    public PromptUpdateOptions(String title, String message, boolean isForceUpdate, boolean allowInstallationIfDownloaded)
    {
        this.title = title;
        this.message = message;
        this.isForceUpdate = isForceUpdate;
        this.allowInstallationIfDownloaded = allowInstallationIfDownloaded;
    }
}
