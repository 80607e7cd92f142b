package com.priterex.essentialkit.taskservices;

/** The outcome of a task queued with an id. */
public interface ITaskListener {
    void onSuccess();

    void onFailure(String error);
}
