package com.zalsatec.baselibrary.util.clock.source;

/**
 * The time used when no correction is known: the device clock.
 */
public class DefaultTimeServer {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
