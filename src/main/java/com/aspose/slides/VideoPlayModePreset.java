package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 *  A play mode settings for IVideoPlayer.
 **/
public final class VideoPlayModePreset extends EnumBase
{
	private VideoPlayModePreset() { }

	static
	{
		EnumBase.register(new EnumBase.Descriptor(VideoPlayModePreset.class, Integer.class) {{
			addConstant("Mixed", Mixed);
			addConstant("Auto", Auto);
			addConstant("OnClick", OnClick);
			addConstant("AllSlides", AllSlides);
			addConstant("InClickSequence", InClickSequence);
		}});
	}

    /**
     * Indicates that the animation settings are mixed.
     **/
    public static final int Mixed = -1;
    /**
     * A play mode will be set by a timings of the animations on the slide.
     **/
    public static final int Auto = 0;
    /**
     * On click play mode.
     **/
    public static final int OnClick = 1;
    /**
     * Video plays during all slides.
     **/
    public static final int AllSlides = 2;
    /**
     * Video plays in a click sequence.
     **/
    public static final int InClickSequence = 3;
}
