/*
 * Holds three slide-show values with the defaults false, 220 and true. Reading keeps these
 * defaults for any value the file lacks, and writing emits them when nothing was read.
 */
package com.aspose.slides;

public class SlideShowSettings extends a0 {
    private boolean showAnimation = false;
    private long timing = 220L;
    private boolean showNarration = true;

    /**
     * Any long is stored as given, including zero and negative values.
     */
    public final void setTiming(long timing) {
        this.timing = timing;
    }

    public final void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public final boolean getShowAnimation() {
        return showAnimation;
    }

    public final boolean getShowNarration() {
        return showNarration;
    }

    public final long getTiming() {
        return timing;
    }

    public final void setShowNarration(boolean showNarration) {
        this.showNarration = showNarration;
    }
}
