package com.priterex.essentialkit.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class ApplicationUtil {
    /** Runs the runnable on the main looper after the given milliseconds. */
    public static void fireAfterDelay(Runnable runnable, int delayInMilliseconds) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayInMilliseconds);
    }

    /** Opens the store's page of the given package. */
    public static void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        context.startActivity(intent);
    }
}
