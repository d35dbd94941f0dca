/*
 * Records a range of positions in a shared text buffer that belongs to one layout node, together
 * with the level resolved for that range, and writes the level onto the node. Start and end are
 * buffer offsets, and base is the buffer offset where the node's own text begins, so start minus
 * base and end minus base locate the range inside the node. An interval starts with value -1, gets
 * its level through setValue or a split, and applyValue then pushes it out.
 */
package com.aspose.slides.internal.bidi;

import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.inline.BlockElement;
import com.aspose.slides.internal.inline.CharacterElement;
import com.aspose.slides.internal.inline.GeometryFormulas;
import com.aspose.slides.internal.inline.GlyphElement;
import com.aspose.slides.internal.inline.NumberElement;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.TextNode;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

public class Interval {
	private LayoutNode node;
	/**
	 * Buffer offset of the node's first character; it stays fixed when the interval is split, so
	 * every piece can still be mapped back into the node.
	 */
	private int base;
	private int start;
	private int end;
	/**
	 * Resolved level; -1 until one is assigned.
	 */
	private int value;

	public Interval(LayoutNode node, int start, int end)
	{
		// A fresh interval starts at the node's first character, so base equals start.
		this(node, start, start, end, -1);
	}

	public Interval(LayoutNode node, int base, int start, int end, int value)
	{
		this.node = node;
		this.base = base;
		this.start = start;
		this.end = end;
		this.value = value;
	}

	public final LayoutNode getNode()
	{
		return node;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	@Override
	public boolean equals(Object other)
	{
		// Equality uses node identity and the range only; base and value are ignored, matching
		// hashCode.
		if (TypeHelper.isInstanceOf(other, Interval.class))
		{
			Interval o = (Interval) other;
			if (o.getNode() != node)
			{
				return false;
			}

			if (o.getStart() != start)
			{
				return false;
			}

			return o.getEnd() == end;
		}

		return false;
	}

	public final int getEnd()
	{
		return end;
	}

	// Combines node, start and end; consistent with equals.
	@Override
	public int hashCode()
	{
		return (((start ^ (node != null ? node.hashCode() : 0)) + ((node != null ? node.hashCode() : 0) << 19)) ^ end) + ((((start ^ (node != null ? node.hashCode() : 0)) + ((node != null ? node.hashCode() : 0) << 19)) ^ end) << 11);
	}

	public final int getStart()
	{
		return start;
	}

	public final void applyValue()
	{
		if (TypeHelper.isInstanceOf(node, TextNode.class))
		{
			// Text nodes take the value for the range relative to the interval's base.
			((TextNode) node).setRunLevel(value, start - base, end - base);
		}
		else
		{
			// Only these four element kinds take a single level for the whole node; any other node
			// type is left unchanged.
			LayoutElement b = null;
			if (TypeHelper.isInstanceOf(node, CharacterElement.class))
			{
				b = (CharacterElement) node;
			}
			else if (TypeHelper.isInstanceOf(node, NumberElement.class))
			{
				b = (NumberElement) node;
			}
			else if (TypeHelper.isInstanceOf(node, GlyphElement.class))
			{
				b = (GlyphElement) node;
			}
			else if (TypeHelper.isInstanceOf(node, GeometryFormulas.class))
			{
				b = (GeometryFormulas) node;
			}
			else
			{
				return;
			}

			b.setLevel(value);
		}

	}

	@Override
	public final String toString()
	{
		TextBuilder sb = new TextBuilder();
		// A one-letter tag for the node type, followed by the offsets, base and value in brackets.
		sb.appendChar(TypeHelper.isInstanceOf(node, TextNode.class) ? 'T' : (TypeHelper.isInstanceOf(node, CharacterElement.class) ? 'C' : (TypeHelper.isInstanceOf(node, BlockElement.class) ? 'B' : (TypeHelper.isInstanceOf(node, NumberElement.class) ? '#' : (TypeHelper.isInstanceOf(node, GlyphElement.class) ? 'G' : (TypeHelper.isInstanceOf(node, GeometryFormulas.class) ? 'L' : '?'))))));
		sb.append(StringUtil.concat(new String[] { "[", Int32Helper.toString(end), ",", Int32Helper.toString(start), "][", Int32Helper.toString(base), "](", Int32Helper.toString(value), ")" }));
		return sb.toString();
	}
}
