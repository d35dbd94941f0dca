package com.aspose.slides.internal.threading;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class PooledExecutor extends ScheduledThreadPoolExecutor {
    private HashMap<Object, ManagedThread> cache = new HashMap<Object, ManagedThread>(1000);
    
    /**
     * Creates a pool with the given number of core threads.
     * 
     * @param corePoolSize The number of core threads in the pool
     */
    public PooledExecutor(int corePoolSize) {
        super(corePoolSize);
    }
    
    /**
     * When collected, interrupts every cached thread, then empties the map. The initial capacity
     * of 1000 only presizes it.
     */
    @SuppressWarnings("Finalize")
    @Override
    protected void finalize() {
        for (ManagedThread thread : cache.values()) {
            thread.interrupt();
        }
        cache.clear();
        super.finalize();
    }
}
