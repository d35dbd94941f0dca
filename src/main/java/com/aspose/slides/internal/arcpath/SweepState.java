/*
 * Adds the smallArc flag that SweepSegment uses to choose its trimming mode.
 */
package com.aspose.slides.internal.arcpath;

public class SweepState extends PathState {
    public boolean smallArc = false;

    SweepState() {
    }
}
