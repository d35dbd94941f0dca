/*
 * Defines the display-unit choices as int constants numbered 0 through 10 on a class that can't be
 * instantiated. A static block registers each constant's name with its value.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

public final class DisplayUnitType extends EnumBase {
    public static final int None = 0;
    public static final int Hundreds = 1;
    public static final int Thousands = 2;
    public static final int TenThousands = 3;
    public static final int HundredThousands = 4;
    public static final int Millions = 5;
    public static final int TenMillions = 6;
    public static final int HundredMillions = 7;
    public static final int Billions = 8;
    public static final int Trillions = 9;
    public static final int CustomValue = 10;

    /**
     * Private so the type is used only through its static int constants.
     */
    private DisplayUnitType() {
    }

    static {
        // Runs once at class load, pairing each name with its int value in an EnumDescriptor. A
        // new constant needs both a field and a matching addConstant line.
        register(new EnumDescriptor(DisplayUnitType.class, Integer.class) {
            {
                addConstant("None", DisplayUnitType.None);
                addConstant("Hundreds", DisplayUnitType.Hundreds);
                addConstant("Thousands", DisplayUnitType.Thousands);
                addConstant("TenThousands", DisplayUnitType.TenThousands);
                addConstant("HundredThousands", DisplayUnitType.HundredThousands);
                addConstant("Millions", DisplayUnitType.Millions);
                addConstant("TenMillions", DisplayUnitType.TenMillions);
                addConstant("HundredMillions", DisplayUnitType.HundredMillions);
                addConstant("Billions", DisplayUnitType.Billions);
                addConstant("Trillions", DisplayUnitType.Trillions);
                addConstant("CustomValue", DisplayUnitType.CustomValue);
            }
        });
    }

}
