package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
    Specifies when an audio file should start playing.*/
@SuppressWarnings("StaticInitializerReferencesSubClass")
public final class AudioPlayModePreset extends EnumBase {
    static {
        // Registers name/value pairs for EnumHelper lookups. Each value must match the int
        // constant of the same name below, and Mixed is -1, below the ordinary range of 0 to 3.
        EnumBase.register(new EnumBase.ConstantSet(AudioPlayModePreset.class, Integer.class) {
            {
                addConstant("Mixed", -1L);
                addConstant("Auto", 0L);
                addConstant("OnClick", 1L);
                addConstant("AllSlides", 2L);
                addConstant("InClickSequence", 3L);
            }});
    }

    private AudioPlayModePreset() {
    }

    /** Mixed play modes.*/
    public final static int Mixed = -1;
    /** Audio should be played automatically.*/
    public final static int Auto = 0;
    /** Audio should be played on click.*/
    public final static int OnClick = 1;
    /** Audio should be played across multiple slides.*/
    public final static int AllSlides = 2;
    /** Audio should be played in its click sequence.*/
    public final static int InClickSequence = 3;
}
