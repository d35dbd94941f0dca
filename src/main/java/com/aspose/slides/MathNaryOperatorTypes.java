package com.aspose.slides;

/**
 * <p>Specifies the n-ary operator type.</p>
*/
public final class MathNaryOperatorTypes extends com.aspose.slides.ms.System.EnumBase
{
	/**
	 * <p>The n-ary operator is a summation.</p>
	*/
	public static final int Summation = 0;
	/**
	 * <p>The n-ary operator is a product.</p>
	*/
	public static final int Product = 1;
	/**
	 * <p>The n-ary operator is a coproduct.</p>
	*/
	public static final int CoProduct = 2;
	/**
	 * <p>The n-ary operator is a intersection.</p>
	*/
	public static final int Intersection = 3;
	/**
	 * <p>The n-ary operator is a union.</p>
	*/
	public static final int Union = 4;
	/**
	 * <p>The n-ary operator is a logical and.</p>
	*/
	public static final int LogicalAnd = 5;
	/**
	 * <p>The n-ary operator is a logical or.</p>
	*/
	public static final int LogicalOr = 6;
	/**
	 * Registers each constant's name and value with EnumBase. These names and numbers must stay
	 * identical to the public fields above.
	 */
	static 
	{
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.EnumDescriptor(MathNaryOperatorTypes.class, Integer.class)
		{
			{
				addConstant("Summation", 0L);
				addConstant("Product", 1L);
				addConstant("CoProduct", 2L);
				addConstant("Intersection", 3L);
				addConstant("Union", 4L);
				addConstant("LogicalAnd", 5L);
				addConstant("LogicalOr", 6L);
			}
		});
	}

	/**
	 * Private, so the class only serves as a holder of int constants.
	 */
	private MathNaryOperatorTypes()
	{
	}
}
