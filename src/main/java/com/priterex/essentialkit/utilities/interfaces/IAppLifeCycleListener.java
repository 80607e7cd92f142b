/*
 * Told when the app resumes, pauses or quits; passed to AppLifecycleObserver.
 */
package com.priterex.essentialkit.utilities.interfaces;

public interface IAppLifeCycleListener {
    void onApplicationResume();

    void onApplicationPause();

    void onApplicationQuit();
}
