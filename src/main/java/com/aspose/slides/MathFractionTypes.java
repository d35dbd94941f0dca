package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Set the type of fraction.
 */
public final class MathFractionTypes extends EnumBase {
    /**
     * Holds constants only and is never instantiated.
     */
    private MathFractionTypes() {
    }

    /**
     * The fraction is vertical fraction.
     */
    public final static int Bar = 1;

    /**
     * The fraction is the skewed fraction.
     */
    public final static int Skewed = 2;

    /**
     * The fraction is the inline fraction.
     */
    public final static int Linear = 3;

    /**
     * The fraction is the stacked fraction without bar.
     */
    public final static int NoBar = 4;

    static {
        // Values start at 1, so 0 matches no fraction type. The names registered here are what
        // EnumNames reports.
        register(new SimpleEnum(MathFractionTypes.class, Integer.class) {
            {
                addConstant("Bar", Bar);
                addConstant("Skewed", Skewed);
                addConstant("Linear", Linear);
                addConstant("NoBar", NoBar);
            }
        });
    }
}
