package com.priterex.essentialkit.utilities;

import androidx.lifecycle.ProcessLifecycleOwner;

/** Registers the observer with the process lifecycle; posted to the UI thread by AppLifecycleObserver. */
class LifecycleRegistrar implements Runnable {
    private final AppLifecycleObserver observer;

    LifecycleRegistrar(AppLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        Logger.debug("Registered lifecycle observer at process level");
    }
}
