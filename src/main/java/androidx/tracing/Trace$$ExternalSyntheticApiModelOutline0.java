/*
 * Static helpers that each perform one Android platform operation: starting a foreground service
 * with a type, creating builders for deletion, web source, topics and tracing requests, building a
 * job trigger content URI, and casting plain objects to topics types. No method keeps state, so
 * calls may come in any order.
 */
package androidx.tracing;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.app.Notification;
import android.app.job.JobInfo;
import android.net.Uri;
import android.webkit.TracingConfig;

import androidx.work.impl.foreground.SystemForegroundService;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Empty body, so calling it has no effect.
     */
    public static /* synthetic */ void noOp() {
    }

    /**
     * Passes the notification id, notification and foreground service type straight to the
     * service's three-argument startForeground.
     */
    public static /* synthetic */ void startForegroundWithType(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        systemForegroundService.startForeground(i, notification, i2);
    }

    public static /* synthetic */ void noOp1() {
    }

    public static /* synthetic */ DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static /* synthetic */ void noOp2() {
    }

    public static /* synthetic */ WebSourceParams.Builder newWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    /**
     * Plain cast: an object of another type throws ClassCastException, while null passes through
     * unchanged.
     */
    public static /* synthetic */ GetTopicsResponse asGetTopicsResponse(Object obj) {
        return (GetTopicsResponse) obj;
    }

    public static /* synthetic */ Topic asTopic(Object obj) {
        return (Topic) obj;
    }

    public static /* synthetic */ TopicsManager asTopicsManager(Object obj) {
        return (TopicsManager) obj;
    }

    public static /* synthetic */ GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static /* synthetic */ Class getTopicsManagerClass() {
        return TopicsManager.class;
    }

    /**
     * Pairs the content URI with the integer flags that the platform constructor takes.
     */
    public static /* synthetic */ JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static /* synthetic */ TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }
}
