/*
 * Holds three border specs for one edge: the normal one, the one used in a leading position and
 * the one for the rest. It combines them with another triple through a border resolver. Each merge
 * method takes three flags that choose which specs take part, and it calls the resolver's merge
 * once for each chosen spec.
 */
package com.aspose.slides.internal.fo;

import com.aspose.slides.ms.System.StringUtil;

public class BorderTriple
{
	public BorderSpec normal;
	public BorderSpec leading;
	public BorderSpec rest;
	private com.aspose.slides.internal.layout2.BorderResolver layoutSource;

	public BorderTriple(BorderSpec border, com.aspose.slides.internal.layout2.BorderResolver layoutSource)
	{
		this.normal = border;
		this.leading = border;
		// When the width is discardable, the rest spec starts empty; otherwise all three fields
		// share the same border object.
		this.rest = border.getInfo().getWidth().isDiscard() ? BorderSpec.createEmpty() : leading;
		this.layoutSource = layoutSource;
	}

	private BorderTriple(BorderSpec normal, BorderSpec leading, BorderSpec rest, 
		com.aspose.slides.internal.layout2.BorderResolver layoutSource)
	{
		this.normal = normal;
		this.leading = leading;
		this.rest = rest;
		this.layoutSource = layoutSource;
	}

	/**
	 * All three fields point to one shared empty spec.
	 */
	public static BorderTriple create(com.aspose.slides.internal.layout2.BorderResolver layoutSource)
	{
		BorderSpec border = BorderSpec.createEmpty();
		return new BorderTriple(border, border, border, layoutSource);
	}

	public final BorderTriple copy()
	{
		return new BorderTriple(normal, leading, rest, layoutSource);
	}

	/**
	 * A non-null merge result is written into both this triple and the trailing one, so the two
	 * neighbours end up sharing one spec. A null result leaves both unchanged.
	 */
	public final void mergeWith(BorderTriple trailingBorders, boolean normal, boolean leading, boolean rest)
	{
		BorderSpec merged;

		if (normal && (merged = layoutSource.merge(this.normal, trailingBorders.normal)) != null)
		{
			this.normal = merged;
			trailingBorders.normal = merged;
		}

		if (leading && (merged = layoutSource.merge(this.leading, trailingBorders.leading)) != null)
		{
			this.leading = merged;
			trailingBorders.leading = merged;
		}

		if (rest && (merged = layoutSource.merge(this.rest, trailingBorders.rest)) != null)
		{
			this.rest = merged;
			trailingBorders.rest = merged;
		}
	}

	/**
	 * Unlike the other two merges, this stores the resolver's result even when it is null.
	 */
	public final void assignFrom(BorderTriple targetBorders, boolean normal, boolean leading, boolean rest)
	{
		if (normal)
			this.normal = layoutSource.merge(this.normal, targetBorders.normal);

		if (leading)
			this.leading = layoutSource.merge(this.leading, targetBorders.leading);

		if (rest)
			this.rest = layoutSource.merge(this.rest, targetBorders.rest);
	}

	/**
	 * Only this triple changes: the other triple is read but never written, and a null result
	 * keeps the current spec.
	 */
	public final void mergeFrom(BorderTriple rightColumnBorders, boolean normal, boolean leading, boolean rest)
	{
		BorderSpec merged = null;

		if (normal && (merged = layoutSource.merge(this.normal, rightColumnBorders.normal)) != null)
		{
			this.normal = merged;
		}

		if (leading && (merged = layoutSource.merge(this.leading, rightColumnBorders.leading)) != null)
		{
			this.leading = merged;
		}

		if (rest && (merged = layoutSource.merge(this.rest, rightColumnBorders.rest)) != null)
		{
			this.rest = merged;
		}
	}

	@Override
	public String toString()
	{
		return StringUtil.concat("{normal: ", normal, ", leading: ", leading, ", rest: ", rest, 
			"}");
	}
}
