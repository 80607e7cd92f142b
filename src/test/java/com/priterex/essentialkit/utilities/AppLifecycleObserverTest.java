/*
 * Checks that AppLifecycleObserver forwards the app's moves to the foreground and background to
 * its listener, using one activity that Robolectric drives through its lifecycle.
 */
package com.priterex.essentialkit.utilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.priterex.essentialkit.utilities.interfaces.IAppLifeCycleListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleObserverTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void processForegroundAndBackgroundReachTheListener() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.brasavo.potionpunch2.androidx-startup");
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).create();
        new AppLifecycleObserver(game.get(), new IAppLifeCycleListener() {
            @Override public void onApplicationResume() { events.add("resume"); }
            @Override public void onApplicationPause() { events.add("pause"); }
            @Override public void onApplicationQuit() { events.add("quit"); }
        });
        // A second observer with a null listener shares the activity; the test passes only if it
        // raises no error during the transitions below.
        new AppLifecycleObserver(game.get(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), events);

        game.start().resume();
        assertEquals(List.of("resume"), events);

        game.pause().stop();
        // The pause is held back after stop: 699 ms of idling gives nothing, and one more
        // millisecond, 700 in all, delivers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(699));
        assertEquals(List.of("resume"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // No quit event is expected from pausing and stopping alone.
        assertEquals(List.of("resume", "pause"), events);
    }
}
