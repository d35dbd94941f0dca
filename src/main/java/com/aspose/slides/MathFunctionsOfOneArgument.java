package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Type of math function.
 */
public final class MathFunctionsOfOneArgument extends EnumBase {
    /**
     * Holds constants only and is never instantiated.
     */
    private MathFunctionsOfOneArgument() {
    }

    /**
     * sin - sine function
     */
    public static final int Sin = 0;

    /**
     * cos - cosine function
     */
    public static final int Cos = 1;

    /**
     * tan - tangent function
     */
    public static final int Tan = 2;

    /**
     * csc - cosecant function
     */
    public static final int Csc = 3;

    /**
     * sec - secant function
     */
    public static final int Sec = 4;

    /**
     * cot - cotangent function
     */
    public static final int Cot = 5;

    /**
     * sh - hyperbolic sine function
     */
    public static final int HyperbolicSin = 6;

    /**
     * ch - hyperbolic cosine function
     */
    public static final int HyperbolicCos = 7;

    /**
     * th - hyperbolic tangent function
     */
    public static final int HyperbolicTan = 8;

    /**
     * cosech - hyperbolic cosecant function
     */
    public static final int HyperbolicCsc = 9;

    /**
     * sech - hyperbolic secant function
     */
    public static final int HyperbolicSec = 10;

    /**
     * coth - hyperbolic cotangent function
     */
    public static final int HyperbolicCot = 11;

    /**
     * lg - logarithm
     */
    public static final int Lg = 12;

    /**
     * ln - natural log
     */
    public static final int Ln = 13;

    /**
     * sin<super> -1 </super> - arcsine (inverse sine) function
     */
    public static final int ArcSin = 14;

    /**
     * cos<super> -1 </super> - arccosine (inverse cosine) function
     */
    public static final int ArcCos = 15;

    /**
     * tan<super> -1 </super> - arctangent (inverse tangent) function
     */
    public static final int ArcTan = 16;

    /**
     * csc<super> -1 </super> - arccosecant (inverse cosecant) function
     */
    public static final int ArcCsc = 17;

    /**
     * sec<super> -1 </super> - arcsecant (inverse secant) function
     */
    public static final int ArcSec = 18;

    /**
     * cot<super> -1 </super> - arccotangent (inverse cotangent) function
     */
    public static final int ArcCot = 19;

    /**
     * sh<super> -1 </super> - hyperbolic arcsine (inverse hyperbolic sine) function
     */
    public static final int HyperbolicArcSin = 20;

    /**
     * ch<super> -1 </super> - hyperbolic arccosine (inverse hyperbolic cosine) function
     */
    public static final int HyperbolicArcCos = 21;

    /**
     * th<super> -1 </super> - hyperbolic arctangent (inverse hyperbolic tangent) function
     */
    public static final int HyperbolicArcTan = 22;

    /**
     * cosech<super> -1</super> - hyperbolic arccosecant (inverse hyperbolic cosecant) function
     */
    public static final int HyperbolicArcCsc = 23;

    /**
     * sech<super> -1 </super> - hyperbolic arcsecant (inverse hyperbolic secant) function
     */
    public static final int HyperbolicArcSec = 24;

    /**
     * coth<super> -1</super> - hyperbolic arccotangent (hyperbolic inverse cotangent) function
     */
    public static final int HyperbolicArcCot = 25;

    static {
        // Order matters. ArcSin through HyperbolicArcCot (14 to 25) must stay exactly 14 above Sin
        // through HyperbolicCot (0 to 11), because MathElementBase subtracts ArcSin to find the
        // direct function. Lg and Ln (12 and 13) have no inverse and sit between the two runs.
        // Renumbering either run gives inverse types the wrong names. The names registered here
        // are what EnumNames uses in error messages.
        register(new SimpleEnum(MathFunctionsOfOneArgument.class, Integer.class) {
            {
                addConstant("Sin", Sin);
                addConstant("Cos", Cos);
                addConstant("Tan", Tan);
                addConstant("Csc", Csc);
                addConstant("Sec", Sec);
                addConstant("Cot", Cot);
                addConstant("HyperbolicSin", HyperbolicSin);
                addConstant("HyperbolicCos", HyperbolicCos);
                addConstant("HyperbolicTan", HyperbolicTan);
                addConstant("HyperbolicCsc", HyperbolicCsc);
                addConstant("HyperbolicSec", HyperbolicSec);
                addConstant("HyperbolicCot", HyperbolicCot);
                addConstant("Lg", Lg);
                addConstant("Ln", Ln);
                // For example, HyperbolicArcSec is 24, and 24 - 14 = 10 = HyperbolicSec, which is
                // written as "sech" with a -1 superscript.
                addConstant("ArcSin", ArcSin);
                addConstant("ArcCos", ArcCos);
                addConstant("ArcTan", ArcTan);
                addConstant("ArcCsc", ArcCsc);
                addConstant("ArcSec", ArcSec);
                addConstant("ArcCot", ArcCot);
                addConstant("HyperbolicArcSin", HyperbolicArcSin);
                addConstant("HyperbolicArcCos", HyperbolicArcCos);
                addConstant("HyperbolicArcTan", HyperbolicArcTan);
                addConstant("HyperbolicArcCsc", HyperbolicArcCsc);
                addConstant("HyperbolicArcSec", HyperbolicArcSec);
                addConstant("HyperbolicArcCot", HyperbolicArcCot);
            }
        });
    }
}
