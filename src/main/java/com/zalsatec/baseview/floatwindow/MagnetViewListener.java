package com.zalsatec.baseview.floatwindow;

/**
 * Told when the floating view is tapped.
 */
public interface MagnetViewListener {
    void onMagnetViewEvent(FloatingMagnetView view);
}
