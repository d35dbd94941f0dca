/*
 * Registers six named statistic kinds with the fixed values 0 to 5 in the shared enum registry, so
 * code can store them as plain ints and look up their names.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Represents chart series statistics type
 *  
 */
public final class ChartStatisticType extends EnumBase
{
	/**
	 * Private, so the values exist only as the registered constants.
	 */
	private ChartStatisticType()
	{

	}
	
    static {
        EnumBase.Definition register = new EnumBase.Definition(ChartStatisticType.class, Integer.class) {
            { 
                addConstant("UpperExtreme", 0L);
                addConstant("LowerExtreme", 1L);
                addConstant("UpperMedian", 2L);
                addConstant("LowerMedian", 3L);
                addConstant("Mean", 4L);
                addConstant("Median", 5L);
            } 
        }; 
        register(register);
    }
}
