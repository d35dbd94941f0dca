package com.aspose.slides;

/**
 * <p>Specifies the spacing between matrix rows.</p>
*/
public final class MathRowSpacingRule extends com.aspose.slides.ms.System.EnumBase
{
		/**
	 * <p>Single spacing gap.</p>
	*/
	public static final int SingleLineGap = 0;
		/**
	 * <p>One and a half spacing gap.</p>
	*/
	public static final int OneAndAHalfLineGap = 1;
		/**
	 * <p>Two spacing gap.</p>
	*/
	public static final int TwoLineGap = 2;
		/**
	 * <p><see cref="P:Aspose.Slides.Math.MathMatrix.RowGap" /> specifies the exact gap between rows.</p>
	*/
	public static final int Exactly = 3;
		/**
	 * <p><see cref="P:Aspose.Slides.Math.MathMatrix.RowGap" /> specifies a multiple (with 1/6 lines precision) that specifies a multiple how many standard spacings to put between rows.</p>
	*/
	public static final int Multiple = 4;
	/**
	 * Registers the same names and values as the public fields with EnumBase. Both lists must
	 * change together.
	 */
	static 
	{
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.EnumDescriptor(MathRowSpacingRule.class, Integer.class)
		{
			{
				addConstant("SingleLineGap", 0L);
				addConstant("OneAndAHalfLineGap", 1L);
				addConstant("TwoLineGap", 2L);
				addConstant("Exactly", 3L);
				addConstant("Multiple", 4L);
			}
		});
	}

	private MathRowSpacingRule()
	{
	}
}
