/*
 * Publishes and removes dynamic launcher shortcuts and relays the identifier of the shortcut that
 * launched the app to a single static click listener. Add builds a shortcut whose intent targets
 * AppShortcutRedirectActivity and carries the item's identifier as an extra, and Remove deletes a
 * shortcut by that same identifier. setLaunchedShortcut stores the identifier and notifies the
 * listener if one is set. Initialize installs the listener and, when an identifier was stored
 * earlier, schedules LaunchedShortcutNotifier so that a launch recorded before initialization is
 * still reported.
 */
package com.priterex.essentialkit.appshortcuts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.priterex.essentialkit.utilities.ApplicationUtil;
import com.priterex.essentialkit.utilities.StringUtil;
import com.priterex.essentialkit.utilities.common.annotations.RunOnUiThread;
import com.priterex.essentialkit.utilities.common.interfaces.IFeature;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AppShortcuts implements IFeature
{
    public static final String IDENTIFIER_KEY = "identifier";

    private final String   ACTION_APP_SHORTCUT_OPEN = "com.priterex.appshortcuts.OPEN";
    private       Context  context;

    /**
     * Static, so a value set before any instance exists is still there when Initialize runs; only
     * setLaunchedShortcut changes it.
     */
    static         String                    launchedShortcut;
    public  static IAppShortcutClickListener clickListener;

    public static void setLaunchedShortcut(String shortcut)
    {
        launchedShortcut = shortcut;

        if(clickListener != null)
            clickListener.onClick(launchedShortcut);
    }

    public AppShortcuts(Activity activity)
    {
        context = activity;
    }

    @RunOnUiThread
    public void Add(AppShortcutItem shortcutItem)
    {
        Intent shortIntent = new Intent(context, AppShortcutRedirectActivity.class);
        shortIntent.setAction(ACTION_APP_SHORTCUT_OPEN);
        // The identifier travels on the intent under IDENTIFIER_KEY and is also the shortcut id,
        // so Remove deletes with the same string.
        shortIntent.putExtra(IDENTIFIER_KEY, shortcutItem.identifier);

        Uri iconUri = null;
        if(!StringUtil.isNullOrEmpty(shortcutItem.iconFileName))
        {
            String iconName   =   shortcutItem.iconFileName.toLowerCase();
            // Raw resource names are lowercase with underscores, so the name is lowercased, its
            // extension is dropped, and dashes and spaces become underscores; for example, a base
            // name of my-icon 2 yields a path ending in /raw/my_icon_2.
            String fileName = StringUtil.getFileNameWithoutExtension(iconName);
            // icons are looked up in the app's raw resources
            String iconFilePath = "android.resource://" + context.getPackageName() + "/raw/" + fileName.replace("-", "_").replace(" ", "_");
            iconUri = Uri.parse(iconFilePath);
        }

        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, shortcutItem.identifier)
                                            .setShortLabel(shortcutItem.title)
                                            .setLongLabel(shortcutItem.subtitle)
                                            .setIntent(shortIntent);
        if(iconUri != null)
        {
            // If the raw resource is missing, openInputStream throws FileNotFoundException, which
            // is rethrown unchecked and aborts Add before anything is pushed; try-with-resources
            // closes the stream.
            try (InputStream iconStream = context.getContentResolver().openInputStream(iconUri))
            {
                builder.setIcon(IconCompat.createWithBitmap(BitmapFactory.decodeStream(iconStream)));
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        }

        ShortcutManagerCompat.pushDynamicShortcut(context, builder.build());
    }

    @RunOnUiThread
    public void Remove(String identifier)
    {
        ArrayList<String> identifiers = new ArrayList<>();
        identifiers.add(identifier);
        ShortcutManagerCompat.removeDynamicShortcuts(context, identifiers);
    }

    public void Initialize(IAppShortcutClickListener listener)
    {
        clickListener = listener;

        // we got a request before the initialization
        if(launchedShortcut != null)
        {
            ApplicationUtil.fireAfterDelay(new LaunchedShortcutNotifier(), 100);
        }
    }

    @Override
    public String getFeatureName()
    {
        return "App Shortcuts";
    }
}
