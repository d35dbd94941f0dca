package com.aspose.slides;

/**
 * Contains timing data for {@link VideoFrame} object.
 */
public class VideoTiming extends TimingElement {

	private int presetType;

    /**
     * Initializes a new instance of {@link VideoTiming} class.
     */
    VideoTiming() { }

    /**
     * Returns a preset type.
     * @return A preset type.
     */
    public int getPresetType() {
        return presetType;
    }

    /**
     * Sets a preset type.
     * @param value A preset type.
     */
    public void setPresetType(int value) {
    	presetType = value;
    }
}
