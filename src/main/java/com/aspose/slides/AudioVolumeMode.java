package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
    Specifies the volume during playback of an audio file.*/
@SuppressWarnings("StaticInitializerReferencesSubClass")
public final class AudioVolumeMode extends EnumBase {
    static {
        // Registered values must equal the int constants below. Mixed (-1) sits outside the
        // ordered volume range from Mute (0) to Loud (3).
        EnumBase.register(new EnumBase.ConstantSet(AudioVolumeMode.class, Integer.class) {
            {
                addConstant("Mixed", -1L);
                addConstant("Mute", 0L);
                addConstant("Low", 1L);
                addConstant("Medium", 2L);
                addConstant("Loud", 3L);
            }});
    }

    private AudioVolumeMode() {
    }

    /** Used when document contain multiple audio, with different volumes*/
    public final static int Mixed = -1;
    /** Audio volume is 0 - mute.*/
    public final static int Mute = 0;
    /** Audio volume is Low.*/
    public final static int Low = 1;
    /** Audio volume is Medium.*/
    public final static int Medium = 2;
    /** Audio volume is Loud.*/
    public final static int Loud = 3;
}
