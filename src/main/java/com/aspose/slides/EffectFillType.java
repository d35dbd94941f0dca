/*
 * Integer constants for how an animation effect's fill is handled, registered by name with
 * EnumBase so that names and values can be mapped to each other.
 */
package com.aspose.slides;

/**
* Represents fill type for effect.
*/
public final class EffectFillType extends com.aspose.slides.ms.System.EnumBase
{
	/**
	 * NotDefined is -1, outside the 0..3 range of the named fill types.
	 */
	public static final int NotDefined = -1;

	public static final int Remove = 0;

	public static final int Freeze = 1;

	public static final int Hold = 2;

	public static final int Transition = 3;

	static {
		// The constants are registered when the class loads, with Integer as the underlying type.
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.Descriptor(EffectFillType.class, Integer.class) {
		{
			addConstant("NotDefined", EffectFillType.NotDefined);
			addConstant("Remove", EffectFillType.Remove);
			addConstant("Freeze", EffectFillType.Freeze);
			addConstant("Hold", EffectFillType.Hold);
			addConstant("Transition", EffectFillType.Transition);
		}});}

	/**
	 * The private constructor means no instances are created; only the constants are used.
	 */
	private EffectFillType()
	{
	}
}
