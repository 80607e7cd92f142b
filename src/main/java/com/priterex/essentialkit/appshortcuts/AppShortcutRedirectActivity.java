package com.priterex.essentialkit.appshortcuts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Opened by a shortcut's intent: records the shortcut as launched and opens the app. */
public class AppShortcutRedirectActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppShortcuts.setLaunchedShortcut(getIntent().getStringExtra(AppShortcuts.IDENTIFIER_KEY));

        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if(launchIntent != null)
            startActivity(launchIntent);

        finish();
    }
}
