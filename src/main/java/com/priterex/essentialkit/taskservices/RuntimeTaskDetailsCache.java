package com.priterex.essentialkit.taskservices;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RuntimeTaskDetailsCache {
    private static final Map<String, RuntimeTaskDetails> tasks = new ConcurrentHashMap<>();

    public static void AddTask(String taskId, RuntimeTaskDetails details) {
        tasks.put(taskId, details);
    }

    /** Takes the entry out of the cache; null when there is none. */
    public static RuntimeTaskDetails RemoveTask(String taskId) {
        return tasks.remove(taskId);
    }

    /** The ids of the tasks that no worker has taken yet. */
    public static Set<String> TaskIds() {
        return tasks.keySet();
    }
}
