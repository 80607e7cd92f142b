/*
 * Gets the identifier of an app shortcut the user opened.
 */
package com.priterex.essentialkit.appshortcuts;

public interface IAppShortcutClickListener
{
    void onClick(String identifier);
}
