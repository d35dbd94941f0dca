/*
 * Describes a style rule by type code, selector color, position, collapse mode and an optional
 * owning container. equals and toString use type, selector, position and collapse but leave out
 * the container. getSpecificity derives a rank from position only for collapsing rules.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.internal.formatting.ValueFormatter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.units.StyleContainer;

public class StyleRule
{
	/**
	 * The collapse field is compared against these values, and the default 0 marks a rule that
	 * does not collapse.
	 */
	public static int collapseOuter = 2;
	public static int collapseInner = 1;
	public static int defaultBorderCollapse = 0;

	/**
	 * The selector is copied with copyTo into a ColorValue owned by the rule, while the container
	 * is stored as the given reference.
	 */
	public StyleRule(int type, int position, ColorValue selector, int collapse, StyleContainer container)
	{
		this.selector = new ColorValue();
		this.type = type;
		this.position = position;
		selector.copyTo(this.selector);
		this.collapse = collapse;
		this.parent = container;
	}

	public ColorValue selector;
	public int type;
	public int position;
	public int collapse;
	public StyleContainer parent = null;

	/**
	 * Returns 0 for a null rule or a default collapse. Otherwise it returns half the position by
	 * integer division, so position 7 gives 3.
	 */
	public static int getSpecificity(StyleRule rule)
	{
		if (rule == null || rule.collapse == defaultBorderCollapse)
		{
			return 0;
		}

		return rule.position / 2;
	}

	private String getTypeName()
	{
		return StyleType.fromCode(this.type).cssName();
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

		if (TypeHelper.isInstance(_obj, StyleRule.class))
		{
			StyleRule other = (StyleRule)_obj;
			if (this.type == other.type && this.selector.equals(other.selector) && this.position == other.position && this.collapse == other.collapse)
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
		builder.append(this.getTypeName());
		builder.append(',');
		builder.append(ValueFormatter.format(this.selector));
		builder.append(',');
		builder.append(this.position);
		// Only a non-default collapse adds a suffix, and any value other than collapseInner prints
		// as collapse-outer.
		if (this.collapse != defaultBorderCollapse)
		{
			builder.append(',');
			builder.append((this.collapse == collapseInner) ? "collapse-inner" : "collapse-outer");
		}

		builder.append(')');
		return builder.toString();
	}
}
