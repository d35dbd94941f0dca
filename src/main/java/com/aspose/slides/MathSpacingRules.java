package com.aspose.slides;

/**
 * <p>Specifies the spacing between adjacent lines of text.</p>
*/
public final class MathSpacingRules extends com.aspose.slides.ms.System.EnumBase
{
		/**
	 * <p>Single spacing gap.</p>
	*/
	public static final int SingleSpacingGap = 0;
		/**
	 * <p>One and a half spacing gap.</p>
	*/
	public static final int OneAndHalfSpacingGap = 1;
		/**
	 * <p>Double spacing gap.</p>
	*/
	public static final int DoubleSpacingGap = 2;
		/**
	 * <p>Exact spacing gap.</p>
	*/
	public static final int Exactly = 3;
		/**
	 * <p>Multiple spacing gap.</p>
	*/
	public static final int Multiple = 4;
	/**
	 * Registers the same names and values as the public fields with EnumBase. Both lists must
	 * change together.
	 */
	static 
	{
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.EnumDescriptor(MathSpacingRules.class, Integer.class)
		{
			{
				addConstant("SingleSpacingGap", 0L);
				addConstant("OneAndHalfSpacingGap", 1L);
				addConstant("DoubleSpacingGap", 2L);
				addConstant("Exactly", 3L);
				addConstant("Multiple", 4L);
			}
		});
	}

	private MathSpacingRules()
	{
	}
}
