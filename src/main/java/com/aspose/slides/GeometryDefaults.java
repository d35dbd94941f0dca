package com.aspose.slides;

public class GeometryDefaults {

    public static Geometry2DPPTXUnsupportedProps createEmpty()
    {
        return new Geometry2DPPTXUnsupportedProps(
            new PresetAdjustValue[0],
            new PresetGuide[0],
            null,
            null,
            new PresetPathData[] {},
            null,
            null
        );
    }

}
