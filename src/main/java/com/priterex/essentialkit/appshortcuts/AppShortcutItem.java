package com.priterex.essentialkit.appshortcuts;

public class AppShortcutItem
{
    public String identifier;
    public String title;
    public String subtitle;
    /** A file in the app's raw resources, or null for no icon. */
    public String iconFileName;

    public AppShortcutItem(String identifier, String title, String subtitle, String iconFileName)
    {
        this.identifier = identifier;
        this.title = title;
        this.subtitle = subtitle;
        this.iconFileName = iconFileName;
    }
}
