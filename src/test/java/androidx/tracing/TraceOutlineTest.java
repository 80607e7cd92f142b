/*
 * Checks that newTriggerContentUri builds a JobInfo trigger that keeps the given Uri and flag
 * exactly as passed.
 */
package androidx.tracing;

import static org.junit.Assert.assertEquals;

import android.app.job.JobInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TraceOutlineTest {
    @Test
    public void newTriggerContentUriHandsOnUriAndFlags() {
        Uri uri = Uri.parse("content://com.brasavo.potionpunch2/saves");
        JobInfo.TriggerContentUri trigger = Trace$$ExternalSyntheticApiModelOutline0.newTriggerContentUri(
                uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS);
        // Both must come back unchanged; the engine example relies on this when it passes 0 for
        // flags.
        assertEquals(uri, trigger.getUri());
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, trigger.getFlags());
    }
}
