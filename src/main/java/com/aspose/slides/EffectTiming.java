/*
 * Holds an animation effect's delay and flag byte, each set by a public setter.
 */
package com.aspose.slides;

public class EffectTiming extends SettingsBase {
    EffectTiming() {
    }

    public void setDelay(float value) {
        delay = value;
    }

    private float delay;

    public void setFlags(byte value) {
        flags = value;
    }

    private byte flags;

}
