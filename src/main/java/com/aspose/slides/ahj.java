package com.aspose.slides;

/**
 * Slide show settings with their defaults: animation off, narration on, and timing 220.
 */
public class ahj extends a0 {
    private boolean showAnimation = false;
    private long timing = 220L;
    private boolean showNarration = true;

    public final void do__4(long timing) {
        this.timing = timing;
    }

    public final void do__5(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public final boolean do__6() {
        return showAnimation;
    }

    public final boolean for__3() {
        return showNarration;
    }

    public final long if__3() {
        return timing;
    }

    public final void if__4(boolean showNarration) {
        this.showNarration = showNarration;
    }
}
