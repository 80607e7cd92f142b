package com.priterex.essentialkit.taskservices;

/** The work the engine hands in. */
public interface IRunningTask {
    void run();
}
