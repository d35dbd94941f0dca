/*
 * Collects the characters of a chain of layout nodes into one buffer, resolves bidirectional
 * levels for them and writes those levels back to the nodes. Callers append text with addSymbol
 * and addSequence, each of which records an Interval covering the new buffer positions, and then
 * call resolve. Resolve reads the writing mode and unicode-bidi of the first interval's node, gets
 * one level per buffer character from BidiAlgorithm.resolveLevels, splits intervals wherever the
 * level changes, sets a default level on enclosing blocks and finally applies each interval's
 * level to its node.
 */
package com.aspose.slides.internal.bidi;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.input.withBOM;
import com.aspose.slides.internal.layout.CharEnumerator;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.css4.StyleProvider;
import com.aspose.slides.internal.style.StyleResolver;
import com.aspose.slides.internal.css4.UnicodeBidi;
import com.aspose.slides.internal.css4.WritingMode;
import com.aspose.slides.internal.text.TextEscaper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class IntervalSet {
	private LayoutNode chain;
	private TextBuilder buffer;
	private List<Interval> intervals;

	public IntervalSet(LayoutNode chain)
	{
		this.chain = chain;
		buffer = new TextBuilder();
		intervals = new List<Interval>();
	}

	// Splits the interval into runs of equal values; an interval covered by a single run is reused.
	private static List<Interval> splitByValue(Interval interval, int[] values)
	{
		List<Interval> result = new List<Interval>();
		LayoutNode node = interval.getNode();
		int base = interval.getStart();
		int end = interval.getEnd();
		// Each pass finds the longest run of equal values starting at i. For example, an interval
		// covering offsets 2 to 5 with values 0, 0, 1 yields two new intervals, 2 to 4 with value
		// 0 and 4 to 5 with value 1, both keeping base 2.
		for (int i = base, j; i < end; i = j)
		{
			int value = values[i];
			for (j = i; j < end && values[j] == value; ++j)
			{
			}

			// The original object is kept only when one run spans the whole interval, so the list
			// keeps the same instances when nothing splits.
			if (interval.getStart() == i && interval.getEnd() == j)
			{
				interval.setValue(value);
			}
			else
			{
				interval = new Interval(node, base, i, j, value);
			}

			result.addItem(interval);
		}

		return result;
	}

	private void applyOption(WritingMode writingMode)
	{
		// Right-to-left writing mode gives enclosing blocks level 1; every other mode gives level
		// 0.
		int op = (writingMode == WritingMode.rl) ? 1 : 0;
		List.Enumerator<Interval> enumerator = intervals.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				setChainValue(enumerator.next().getNode(), op);
			}
		}
		finally
		{
			if (TypeHelper.isAssignable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	private void loadValues(WritingMode writingMode, UnicodeBidi unicodeBidi)
	{
		// The values array has one entry per buffer character, indexed by the same offsets the
		// intervals use.
		int[] values = BidiAlgorithm.resolveLevels(new withBOM(StringUtil.toCharArray(buffer.toString())), writingMode, intervals);
		if (values != null)
		{
			// With bidi override every level is raised by one, so a level of 0 becomes 1.
			if (unicodeBidi == UnicodeBidi.bidiOverride)
			{
				for (int i = 0; i < values.length; i++)
				{
					values[i]++;
				}
			}

			// The order matters: intervals must be split by level before levels are applied, and
			// block defaults are set first so they are not overwritten by later intervals.
			rebuildIntervals(values);
			applyOption(writingMode);
			applyIntervals();
		}
	}

	// Sets the value on the first block element of the chain, unless it already has one.
	private static void setChainValue(LayoutNode chain, int value)
	{
		while (chain != null)
		{
			if (TypeHelper.isInstanceOf(chain, LayoutElement.class))
			{
				LayoutElement base = (LayoutElement) chain;
				if (base.isBlock())
				{
					// A block that already has a level of 0 or more keeps it; the walk stops at
					// the first block either way.
					if (base.getLevel() < 0)
					{
						base.setLevel(value);
					}

					return;
				}

			}

			chain = chain.getParent();
		}

	}

	private void rebuildIntervals(int[] values)
	{
		List<Interval> intervals = new List<Interval>(this.intervals.size());
		List.Enumerator<Interval> enumerator = this.intervals.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				intervals.addRange(splitByValue(enumerator.next(), values));
			}
		}
		finally
		{
			if (TypeHelper.isAssignable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		if (!intervals.equals(this.intervals))
		{
			this.intervals = intervals;
		}
	}

	private void applyIntervals()
	{
		List.Enumerator<Interval> enumerator = intervals.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().applyValue();
			}
		}
		finally
		{
			if (TypeHelper.isAssignable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	public final LayoutNode getChain()
	{
		return chain;
	}

	public final void addSymbol(char ch, LayoutNode node)
	{
		// A zero character adds nothing to the buffer and records no interval.
		if (ch != 0)
		{
			int start = buffer.getLength();
			buffer.appendChar(ch);
			intervals.addItem(new Interval(node, start, start + 1));
		}

	}

	public final void addSequence(CharEnumerator sequence, LayoutNode node)
	{
		if (sequence == null)
		{
			return;
		}
		// If the sequence yields no characters, an empty interval from start to start is still
		// recorded.
		int end = buffer.getLength();
		int start = end;
		while (sequence.moveNext())
		{
			char ch = sequence.getCurrent();
			buffer.appendChar(ch);
			++end;
		}

		intervals.addItem(new Interval(node, start, end));
	}

	public final void resolve()
	{
		// Style comes from the first recorded interval, so at least one symbol or sequence must
		// have been added before this call.
		StyleProvider provider = StyleResolver.getStyle((intervals.get_Item(0)).getNode());
		if (provider != null)
		{
			loadValues(provider.getWritingMode(), provider.getUnicodeBidi());
		}

	}

	public final boolean isEmpty()
	{
		// Emptiness is judged by buffer length, not by interval count, since empty sequences add
		// intervals without text.
		return buffer.getLength() == 0;
	}

	@Override
	public String toString()
	{
		String header = StringUtil.concat(new String[] { "DR: ", chain.getName(), " { <", TextEscaper.escape(buffer.toString()), ">" });
		TextBuilder sb = new TextBuilder(header);
		sb.append(", intervals <");
		boolean first = true;
		List.Enumerator<Interval> enumerator = intervals.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				Interval interval = enumerator.next();
				if (first)
				{
					first = false;
				}
				else
				{
					sb.appendChar(',');
				}

				sb.append(interval.toString());
			}
		}
		finally
		{
			if (TypeHelper.isAssignable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		sb.append("> }");
		return sb.toString();
	}
}
