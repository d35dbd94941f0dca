/*
 * Holds a border's style code, width and color. equals compares those three fields one by one, and
 * hashCode hashes the "(style,color,width)" text built by toString.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.internal.formatting.ValueFormatter;
import com.aspose.slides.internal.runtime.TypeHelper;

public class BorderValue
{
	/**
	 * The border keeps its own ColorValue and fills it from the argument with copyTo instead of
	 * holding the caller's instance, so a null color fails at that call.
	 */
	public BorderValue(int style, int width, ColorValue color)
	{
		this.color = new ColorValue();
		this.style = style;
		this.width = width;
		color.copyTo(this.color);
	}

	public int style;
	public int width;
	public ColorValue color;

	/**
	 * Maps the numeric style through StyleType to the CSS name printed by toString.
	 */
	private String cssName()
	{
		return StyleType.fromCode(this.style).cssName();
	}

	@Override
	public boolean equals(Object _obj)
	{
		boolean result = false;
		if (_obj == null)
		{
			return false;
		}

		if (_obj == this)
		{
			return true;
		}

		if (TypeHelper.isInstance(_obj, BorderValue.class))
		{
			BorderValue other = (BorderValue)_obj;
			if (this.style == other.style && this.color.equals(other.color) && this.width == other.width)
			{
				result = true;
			}
		}

		return result;
	}

	@Override
	public int hashCode()
	{
		return this.toString().hashCode();
	}

	@Override
	public String toString()
	{
		TextBuilder builder = new TextBuilder();
		builder.append('(');
		builder.append(this.cssName());
		builder.append(',');
		builder.append(ValueFormatter.format(this.color));
		builder.append(',');
		builder.append(this.width);
		builder.append(')');
		return builder.toString();
	}
}
