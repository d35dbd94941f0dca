/*
 * Serves the IFormatSetProvider sets as static NoValueAccessor instances that every registry
 * shares, each built once with its DefaultFormats value as the no-value default. A NoValueAccessor
 * holds no objects and rejects removal, so callers only ever get that default back through
 * getNoValue.
 */
package com.aspose.slides;

public class FormatAccessorRegistry implements IFormatSetProvider
{
	private static final IObjectSet<IPortionFormat, PortionFormatData,
			PortionFormat> portionFormatAccessor = new NoValueAccessor<IPortionFormat, PortionFormatData,
			PortionFormat>(null);
	private static final IObjectSet<ILineFormat, LineFormatData,
			LineFormat> lineFormatAccessor = new NoValueAccessor<ILineFormat, LineFormatData, LineFormat>(DefaultFormats.defaultLineFormat);
	private static final IObjectSet<IThreeDFormat, ThreeDFormatData,
			ThreeDFormat> threeDFormatAccessor = new NoValueAccessor<IThreeDFormat, ThreeDFormatData,
			ThreeDFormat>(DefaultFormats.defaultThreeDFormat);
	private static final IObjectSet<IEffectFormat, EffectFormatData,
			EffectFormat> effectFormatAccessor = new NoValueAccessor<IEffectFormat, EffectFormatData,
			EffectFormat>(DefaultFormats.defaultEffectFormat);
	private static final IObjectSet<GeometryBuilder, TextFormatComparer,
			GeometryBuilder> textFormatAccessor =
			new NoValueAccessor<GeometryBuilder, TextFormatComparer, GeometryBuilder>(DefaultFormats.defaultGeometryBuilder);

	FormatAccessorRegistry()
	{
	}

	/**
	 * Each getter returns the same shared instance on every call and from any registry, so state
	 * put on one is seen by all.
	 */
	@Override
	public final IObjectSet<ILineFormat, LineFormatData,
			LineFormat> getLineFormatSet()
	{
		return lineFormatAccessor;
	}

	@Override
	public final IObjectSet<IEffectFormat, EffectFormatData,
			EffectFormat> getEffectFormatSet()
	{
		return effectFormatAccessor;
	}

	@Override
	public final IObjectSet<IThreeDFormat, ThreeDFormatData,
			ThreeDFormat> getThreeDFormatSet()
	{
		return threeDFormatAccessor;
	}

	@Override
	public final IObjectSet<GeometryBuilder, TextFormatComparer,
			GeometryBuilder> getDefaultSet()
	{
		return textFormatAccessor;
	}
}
