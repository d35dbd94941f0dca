/*
 * Supplies IObjectSet instances for line, effect and 3-D formats plus a default set; each second
 * type argument is bound as that set's equality comparer.
 */
package com.aspose.slides;

public interface IFormatSetProvider
{
	public IObjectSet<ILineFormat, LineFormatData, LineFormat> getLineFormatSet();

	public IObjectSet<IEffectFormat, EffectFormatData, EffectFormat> getEffectFormatSet();

	public IObjectSet<IThreeDFormat,ThreeDFormatData, ThreeDFormat> getThreeDFormatSet();

	public IObjectSet<GeometryBuilder, TextFormatComparer, GeometryBuilder> getDefaultSet();
}
