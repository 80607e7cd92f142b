/*
 * Process-wide map from proxy task id to its cancel listener and looper. ProxyTaskWorker keeps
 * running while its id is present here, so removing the entry is how a proxy task ends.
 */
package com.priterex.essentialkit.taskservices;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ProxyTaskDetailsCache {
    private static final Map<String, BackgroundProcessingTaskDetails> tasks = new ConcurrentHashMap<>();

    public static void add(String taskId, BackgroundProcessingTaskDetails details) {
        tasks.put(taskId, details);
    }

    public static BackgroundProcessingTaskDetails getDetails(String taskId) {
        return tasks.get(taskId);
    }

    /** Takes the entry out of the cache; null when there is none. */
    public static BackgroundProcessingTaskDetails remove(String taskId) {
        return tasks.remove(taskId);
    }

    /**
     * A live view of the map's keys, not a copy.
     */
    public static Set<String> taskIds() {
        return tasks.keySet();
    }
}
