package com.priterex.essentialkit.appshortcuts;

/** Delivers the shortcut launched before Initialize to the listener registered since. */
class LaunchedShortcutNotifier implements Runnable
{
    @Override
    public void run()
    {
        if(AppShortcuts.clickListener != null && AppShortcuts.launchedShortcut != null)
            AppShortcuts.clickListener.onClick(AppShortcuts.launchedShortcut);
    }
}
