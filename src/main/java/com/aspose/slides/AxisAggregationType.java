package com.aspose.slides;

/**
 * Specifies how the x-axis is organized.
**/
public final class AxisAggregationType extends com.aspose.slides.ms.System.EnumBase {
    private AxisAggregationType() {};


    /**
     Automatically determines the grouping.
    **/
    public static final int Automatic = 1;
    public static final int ByBinWidth = 2;
    public static final int ByCategory = 0;
    /**
     Declares n number of groups.
    **/
    public static final int ByNumberOfBins = 3;    

    static
    {
        // Registers each constant's name with its int value so the enum base can map between them;
        // these pairs must match the constants above.
        register(new Descriptor(AxisAggregationType.class, Integer.class) { { this.addConstant("ByCategory", 0); this.addConstant("Automatic", 1); this.addConstant("ByBinWidth", 2); this.addConstant("ByNumberOfBins", 3); }
        });
    }
}
