/*
 * Runs network operations on a pool of three background threads fed by a priority queue. submit
 * wraps each IAsyncOperation in a Task so that the queue can order waiting work by the operation's
 * own compareTo, which puts higher priorities first.
 */
package com.zalsatec.professionnetwork.engine;

import com.zalsatec.sdklibrary.remote.api.IAsyncOperation;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs network operations on a few background threads; waiting operations start by priority
 * (emergency, then user, then background). Cancelled operations are skipped.
 */
public class NetworkEngine {
    private static final int THREADS = 3;
    /**
     * Core and maximum size are both three, so each of the first three operations gets a thread at
     * once, and later ones wait in the queue. Priority only decides which of the waiting
     * operations starts next.
     */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(THREADS, THREADS, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());

    static {
        // Lets even the core threads end after 30 seconds idle; new ones start on the next submit.
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private NetworkEngine() {
    }

    /**
     * Task must be Comparable because PriorityBlockingQueue orders its elements by compareTo, and
     * execute queues the Task as it is.
     */
    private static final class Task implements Runnable, Comparable<Task> {
        final IAsyncOperation operation;

        Task(IAsyncOperation operation) {
            this.operation = operation;
        }

        @Override
        public void run() {
            // An operation cancelled while it waited is dropped here before any request is made.
            if (!operation.isCanceled()) {
                operation.run();
            }
        }

        @Override
        public int compareTo(Task other) {
            return operation.compareTo(other.operation);
        }
    }

    public static void submit(IAsyncOperation operation) {
        EXECUTOR.execute(new Task(operation));
    }

    public static void execute(IAsyncOperation operation) {
        submit(operation);
    }
}
