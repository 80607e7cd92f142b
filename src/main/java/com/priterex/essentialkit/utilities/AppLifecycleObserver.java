/*
 * Logs each lifecycle callback it receives and forwards three of them to an IAppLifeCycleListener.
 * Start becomes onApplicationResume, stop becomes onApplicationPause, and destroy becomes
 * onApplicationQuit. Create, pause and resume are only logged. The constructor stores the listener
 * first, then hands a LifecycleRegistrar built around this observer to the activity's
 * runOnUiThread.
 */
package com.priterex.essentialkit.utilities;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.priterex.essentialkit.utilities.interfaces.IAppLifeCycleListener;

public class AppLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * May be null. Each forwarding callback checks it before calling, so with no listener the
     * callbacks only log.
     */
    private IAppLifeCycleListener listener ;

    public AppLifecycleObserver(Activity activity ,   IAppLifeCycleListener listener ){
        this.listener = listener ;

        // runOnUiThread runs the registrar at once when called on the UI thread and otherwise
        // queues it. Either way, the listener is already assigned when it runs.
        activity.runOnUiThread(new LifecycleRegistrar(this));

    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        Logger.debug("Received onCreate event");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Logger.debug("Received onDestroy event");
        if(listener != null) {
            listener.onApplicationQuit();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Logger.debug("Received onPause event (process level - rarely called)");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Logger.debug("Received onResume event (process level - rarely called)");
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Logger.debug("App entered foreground");
        if(listener != null) {
            listener.onApplicationResume();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        Logger.debug("App entered background");
        if(listener != null) {
            listener.onApplicationPause();
        }
    }

}
