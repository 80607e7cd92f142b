/*
 * Told when a proxy task's worker is stopped before its entry is removed.
 */
package com.priterex.essentialkit.taskservices;

public interface IBackgroundProcessingListener {
    void onCancel();
}
