/*
 * Tests app shortcuts under Robolectric. Add must publish dynamic shortcuts whose intent opens the
 * redirect activity with the identifier, and Remove must take one away. A missing icon file must
 * add nothing. The click listener must get a shortcut opened both after and before Initialize.
 */
package com.priterex.essentialkit.appshortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppShortcutsTest {
    private final List<String> clicks = new ArrayList<>();
    private Activity activity;
    private AppShortcuts shortcuts;

    @Before
    public void setUp() {
        // Both are static and outlive a test, so a shortcut or listener left by one test would
        // otherwise reach the next.
        AppShortcuts.launchedShortcut = null;
        AppShortcuts.clickListener = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shortcuts = new AppShortcuts(activity);
    }

    private List<ShortcutInfo> dynamicShortcuts() {
        return activity.getSystemService(ShortcutManager.class).getDynamicShortcuts();
    }

    @Test
    public void addShowsShortcutsForTheRedirectActivityAndRemoveTakesOneAway() {
        // The icon name has capitals, a hyphen and a space; Add must still find a raw resource for
        // it, since a missing one throws.
        shortcuts.Add(new AppShortcutItem("potions", "Potions", "Brew a potion", "App-Shortcut Icon.PNG"));
        shortcuts.Add(new AppShortcutItem("arena", "Arena", "Enter the arena", null));

        List<ShortcutInfo> added = dynamicShortcuts();
        assertEquals(2, added.size());
        // The order of dynamic shortcuts is not relied on.
        ShortcutInfo potions = added.get(0).getId().equals("potions") ? added.get(0) : added.get(1);
        assertEquals("Potions", potions.getShortLabel().toString());
        assertEquals("Brew a potion", potions.getLongLabel().toString());
        Intent intent = potions.getIntent();
        assertEquals(AppShortcutRedirectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("potions", intent.getStringExtra(AppShortcuts.IDENTIFIER_KEY));

        shortcuts.Remove("potions");
        assertEquals(1, dynamicShortcuts().size());
        assertEquals("arena", dynamicShortcuts().get(0).getId());
    }

    @Test
    public void iconWithoutRawResourceFailsAndAddsNothing() {
        // The FileNotFoundException arrives wrapped in a RuntimeException, and no shortcut exists
        // afterwards, so the icon is looked up before anything is published.
        RuntimeException error = assertThrows(RuntimeException.class,
                () -> shortcuts.Add(new AppShortcutItem("missing", "Missing", "No icon", "no_such_icon.png")));
        assertTrue(error.getCause() instanceof FileNotFoundException);
        assertTrue(dynamicShortcuts().isEmpty());
    }

    @Test
    public void redirectActivityHandsTheShortcutToTheListener() {
        shortcuts.Initialize(clicks::add);
        Intent intent = new Intent(activity, AppShortcutRedirectActivity.class)
                .putExtra(AppShortcuts.IDENTIFIER_KEY, "arena");
        // The click is checked right after setup with no looper idling, so it must arrive while
        // onCreate runs.
        Activity redirect = Robolectric.buildActivity(AppShortcutRedirectActivity.class, intent).setup().get();

        assertEquals(List.of("arena"), clicks);
        assertTrue(redirect.isFinishing());
    }

    @Test
    public void shortcutLaunchedBeforeInitializeIsReplayedAfter100Ms() {
        // A launch recorded before any listener exists is held and delivered by a delayed
        // main-looper post, not during Initialize.
        AppShortcuts.setLaunchedShortcut("potions");
        shortcuts.Initialize(clicks::add);
        assertTrue(clicks.isEmpty());

        // 99 ms of looper time is too little; the 100th millisecond delivers exactly one click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertTrue(clicks.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("potions"), clicks);
    }
}
