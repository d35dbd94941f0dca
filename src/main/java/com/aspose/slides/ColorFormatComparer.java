/*
 * Defines value equality and hashing for color formats through the EqualityComparerBase contract,
 * so formats can be matched in hashed collections. computeHash mixes the color type, preset,
 * system and scheme values, then the concrete color components unless the type is 3, and last the
 * transform collection's hash from ColorOperationCollectionComparer. areEqual compares all of
 * those fields, including the components the hash skips for type 3.
 */
package com.aspose.slides;

import com.aspose.slides.internal.math.FloatHelper;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.IntHelper;
import com.aspose.slides.ms.System.SingleUtil;

public class ColorFormatComparer extends EqualityComparerBase<IColorFormat, ColorFormatComparer>
{
	/**
	 * Builds the hash as a multiply-and-add chain with 486187739; int overflow wraps in Java,
	 * which is harmless here. Example: if every term hashed to 0, result would start at -324743029
	 * and only be multiplied at each step.
	 */
	@Override
	protected int computeHash(IColorFormat obj)
	{
		// The seed is already folded into the first term
		int result = IntHelper.getHashCode(obj.getColorType()) - 324743029;
		result = result * 486187739 + IntHelper.getHashCode(obj.getPresetColor());
		result = result * 486187739 + IntHelper.getHashCode(obj.getSystemColor());
		result = result * 486187739 + IntHelper.getHashCode(obj.getSchemeColor());

		if (obj.getColorType() != 3) // scheme color
		{
			// The cast means this comparer expects ColorFormat instances behind the interface.
			result = result * 486187739 + ((ColorFormat)obj).getInternalColor().hashCode();
			result = result * 486187739 + ByteHelper.getHashCode(obj.getR());
			result = result * 486187739 + ByteHelper.getHashCode(obj.getG());
			result = result * 486187739 + ByteHelper.getHashCode(obj.getB());
			result = result * 486187739 + SingleUtil.getHashCode(obj.getFloatR());
			result = result * 486187739 + SingleUtil.getHashCode(obj.getFloatG());
			result = result * 486187739 + SingleUtil.getHashCode(obj.getFloatB());
			result = result * 486187739 + SingleUtil.getHashCode(obj.getHue());
			result = result * 486187739 + SingleUtil.getHashCode(obj.getSaturation());
			result = result * 486187739 + SingleUtil.getHashCode(obj.getLuminance());
		}

		// The transform list is hashed by its own comparer, so formats with equal but distinct
		// operation collections still hash alike.
		result = result * 486187739 + ColorOperationCollectionComparer.INSTANCE.getHashCode(obj.getColorTransform());
		return result;
	}

	@Override
	protected boolean areEqual(IColorFormat a, IColorFormat b)
	{
		// Stops at the first differing field; both arguments are cast to ColorFormat to reach the
		// internal color.
		return a.getColorType() == b.getColorType()
			&& com.aspose.slides.internal.drawing.ColorValue.areEqual(((ColorFormat) a).getInternalColor(), ((ColorFormat) b).getInternalColor())
			&& a.getPresetColor() == b.getPresetColor()
			&& a.getSystemColor() == b.getSystemColor()
			&& a.getSchemeColor() == b.getSchemeColor()
			&& a.getR() == b.getR()
			&& a.getG() == b.getG()
			&& a.getB() == b.getB()
			&& FloatHelper.areEqual(a.getFloatR(), b.getFloatR())
			&& FloatHelper.areEqual(a.getFloatG(), b.getFloatG())
			&& FloatHelper.areEqual(a.getFloatB(), b.getFloatB())
			&& FloatHelper.areEqual(a.getHue(), b.getHue())
			&& FloatHelper.areEqual(a.getSaturation(), b.getSaturation())
			&& FloatHelper.areEqual(a.getLuminance(), b.getLuminance())
			&& ColorOperationCollectionComparer.INSTANCE.equals(a.getColorTransform(), b.getColorTransform());
	}

	/**
	 * Shared instance; the package-private constructor limits construction to this package.
	 */
	public static final ColorFormatComparer INSTANCE = new ColorFormatComparer();

	ColorFormatComparer() { }
}
