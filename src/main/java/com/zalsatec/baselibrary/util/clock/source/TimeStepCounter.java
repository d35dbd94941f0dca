package com.zalsatec.baselibrary.util.clock.source;

/**
 * Counts fixed time steps since the Unix epoch, as TOTP does: with 30-second steps, second 59
 * is step 1 and second 60 step 2.
 */
public class TimeStepCounter {
    private final int seconds;

    public TimeStepCounter(int seconds) {
        this.seconds = seconds;
    }

    /**
     * Length of one step in seconds.
     */
    public int getSeconds() {
        return seconds;
    }

    public long toStepCount(long secondsSinceEpoch) {
        return secondsSinceEpoch / seconds;
    }
}
