package com.aspose.slides.internal.units;

import com.aspose.slides.internal.layout.LayoutContext;
import com.aspose.slides.internal.layout.PropertyMap;
import com.aspose.slides.internal.values.LengthValue;

/**
 * A length value.
 */
public abstract class UnitBase extends MeasureValue implements LengthValue
{
	@Override
	public LengthValue toUnitValue() {
		return this;
	}

	/** Converter of a length property: any value that reads as a length becomes that length. */
	public static class UnitBaseImpl extends ConverterBase
	{
		public UnitBaseImpl(int id) {
			super(id);
		}

		@Override
		public MeasureValue convert(MeasureValue source, PropertyMap properties, LayoutContext context) {
			LengthValue length = source.toUnitValue();
			return length instanceof MeasureValue ? (MeasureValue) length : convertDefault(source, properties, context);
		}
	}
}
