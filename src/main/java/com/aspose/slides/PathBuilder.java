/*
 * Holds one trace's settings, tied to an Ink, and turns its text expression into numeric points.
 * toPointList drives the work. parse finds the segment group named by the source, and fillPoints
 * splits the expression through normalizeExpression and parseSegments into one token list per
 * comma-separated point. fillPoints then decodes each token against its channel's pen tip type,
 * keeps running per-channel state and stores the result in points. toPointList scales the first
 * two values of each point and wraps them as Spans, so source and expression must be set before it
 * is called.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.InkColor;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class PathBuilder {
	private String label;
	private String format;
	private List<List<Float>> points;
	private String expression;
	private String unit;
	private String source;
	private int order;
	private int kind;

	public final String getFormat() {
		return format;
	}

	public final double getScaleX() {
		return m_dblScaleX;
	}

	public final double getScaleY() {
		return m_dblScaleY;
	}

	public final List<List<Float>> getPoints() {
		return points;
	}

	// Inserts a space before '+', quotes and a '-' that follows a digit or letter,
	// so that the tokens can be split on whitespace.
	private String normalizeExpression() {
		TextBuilder builder = new TextBuilder();
		// prev starts as a space so a leading '-' stays attached to its number; for example "3-2"
		// becomes "3 -2", while "'-4" keeps "-4" whole because the quote comes before it.
		char prev = ' ';
		for (int i = 0; i < getExpression().length(); i++) {
			if (getExpression().charAt(i) == '+') {
				builder.append(' ');
			}
			if (getExpression().charAt(i) == '\''
					|| getExpression().charAt(i) == '\"') {
				builder.append(' ');
			}
			if (getExpression().charAt(i) == '-') {
				if (Char.isDigit(prev) || Char.isLetter(prev)) {
					builder.append(' ');
				}
			}
			builder.append(getExpression().charAt(i));
			prev = getExpression().charAt(i);
		}
		return builder.toString();
	}

	/**
	 * Returns the divisor that toPointList applies to both axes, taken from UnitHelper.toPoints.
	 */
	private double getEmuPerUnit(String unit) {
		return UnitHelper.toPoints(2540.0, "");
	}

	/**
	 * Decodes the expression into points using per-channel state indexed by token position. x
	 * holds the running value, last the latest first difference, y a scratch sum, and side the
	 * mode of the previous token (0, 1 or 2), which type 5 tokens repeat. side starts at 2, so an
	 * untyped first token is read as an absolute value. All four lists are local, so state resets
	 * on every call. Each comma group must have no more tokens than there are main segments,
	 * because channel i's settings are fetched by token position.
	 */
	private void fillPoints(SegmentGroup group) {
		List last = new List();
		int i;
		List length = new List();
		for (i = 0; i < group.getMainSegments().size(); i++) {
			last.addItem(0.0);
		}
		List x = new List();
		for (i = 0; i < group.getMainSegments().size(); i++) {
			x.addItem(0.0);
		}
		List y = new List();
		for (i = 0; i < group.getMainSegments().size(); i++) {
			y.addItem(0.0);
		}
		List side = new List();
		for (i = 0; i < group.getMainSegments().size(); i++) {
			side.addItem(2);
		}
		List<List<PathSegment>> segs = parseSegments();
		// points is replaced rather than appended to, so repeated calls do not accumulate.
		points = new List();
		List.Enumerator<List<PathSegment>> enumerator;
		enumerator = segs.iterator();
		try {
			while (enumerator.hasNext()) {
				List<PathSegment> seg = enumerator.next();
				List pt = new List();
				for (i = 0; i < seg.size(); i++) {
					double pointValue = 0;
					// Pen tip types 1 to 3 accumulate numeric values; type 4 reads the token as a
					// boolean and yields 1 or 0; any other tip type yields 0.
					if (group.getMainSegments().get_Item(i).getPenTipType() == 1
							|| group.getMainSegments().get_Item(i)
									.getPenTipType() == 2
							|| group.getMainSegments().get_Item(i)
									.getPenTipType() == 3) {
						// Type 5 repeats the mode used last on this channel
						if (seg.get_Item(i).getType() == 0
								|| (seg.get_Item(i).getType() == 5 && (Integer) side
										.get_Item(i) == 0)) {
							// Mode 0 adds a first difference: with x at 10, "'2" gives 12, then
							// "'3" gives 15 and leaves last at 3.
							pointValue = com.aspose.slides.ms.System.Convert
									.toDouble((Double) x.get_Item(i))
									+ com.aspose.slides.ms.System.Convert
											.toDouble(seg.get_Item(i)
													.getValue());
							x.set_Item(i, pointValue);
							last.set_Item(i, com.aspose.slides.ms.System.Convert
									.toDouble(seg.get_Item(i).getValue()));
							side.set_Item(i, 0);
						} else if (seg.get_Item(i).getType() == 1
								|| (seg.get_Item(i).getType() == 5 && (Integer) side
										.get_Item(i) == 1)) {
							// Mode 1 adds a second difference: continuing from x 15 and last 3,
							// "\"1" makes last 4 and x 19.
							last.set_Item(
									i,
									com.aspose.slides.ms.System.Convert
											.toDouble((Double) last.get_Item(i))
											+ com.aspose.slides.ms.System.Convert
													.toDouble(seg.get_Item(i)
															.getValue()));
							y.set_Item(
									i,
									com.aspose.slides.ms.System.Convert
											.toDouble((Double) x.get_Item(i))
											+ com.aspose.slides.ms.System.Convert
													.toDouble((Double) last.get_Item(i)));
							x.set_Item(i, y.get_Item(i));
							pointValue = com.aspose.slides.ms.System.Convert
									.toDouble((Double) x.get_Item(i));
							side.set_Item(i, 1);
						} else if (seg.get_Item(i).getType() == 2
								|| (seg.get_Item(i).getType() == 5 && (Integer) side
										.get_Item(i) == 2)) {
							// Mode 2 sets the value outright and restarts accumulation from it; an
							// untyped "10" on a fresh channel lands here and sets x to 10.
							side.set_Item(i, 2);
							pointValue = com.aspose.slides.ms.System.Convert
									.toDouble(seg.get_Item(i).getValue());
							x.set_Item(i, pointValue);
						} else if (com.aspose.slides.ms.System.EnumHelper.areEqual(
								MotionValueType.class, seg.get_Item(i)
										.getType(), MotionValueType.class, 4L)) {
							// A '*' token repeats the channel's current value without changing any
							// state; a '?' token matches no branch and yields 0.
							pointValue = (Double) x.get_Item(i);
						}
					} else if (group.getMainSegments().get_Item(i)
							.getPenTipType() == 4
							&& com.aspose.slides.ms.System.Convert
									.toBoolean(seg.get_Item(i).getValue())) {
						pointValue = 1;
					}
					// Values are narrowed to float when stored.
					pt.addItem((float) pointValue);
				}
				points.addItem(pt);
			}
		} finally {
			// Disposal sits in a finally block so it runs even when decoding throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
	}

	private List<List<PathSegment>> parseSegments() {
		String expression = normalizeExpression();
		// Commas separate points, and whitespace separates the per-channel tokens within a point.
		String[] segGroups = StringUtil.split(expression, ',');
		List<List<PathSegment>> list = new List();
		for (int i = 0; i <= segGroups.length - 1; i++) {
			String segment = segGroups[i];
			String[] delimiters = { " ", "\r\n", "\t", "\r", "\n" };
			String[] tokens = StringUtil.split(segment,
					delimiters,
					1);
			List<PathSegment> segs = new List();
			for (int j = 0; j < (int)(tokens.length); j++) {
				PathSegment seg = new PathSegment();
				// Untyped tokens keep only the text after their first '#' when one is present, and
				// otherwise the whole token.
				seg.setValue(!StringUtil.equals(tokens[j],
						"", (short)5)
						&& !StringUtil.equals(
								tokens[j],
								"", (short)5) ? StringUtil
						.contains(tokens[j], "#") ? StringUtil.substring(
						tokens[j],
						StringUtil.indexOf(tokens[j], "#") + 1)
						: StringUtil.contains(tokens[j], ".") ? tokens[j]
								: tokens[j] : tokens[j]);
				// A leading single quote, double quote or '!' sets type 0, 1 or 2 and drops that
				// first character, replacing the value set above; "*" and "?" become types 4 and
				// 3, and anything else keeps type 5.
				if (StringUtil.startsWith(tokens[j], "'")) {
					seg.setValue(StringUtil.substring(tokens[j],
							1));
					seg.setType(0);
				} else if (StringUtil.startsWith(tokens[j], "\"")) {
					seg.setValue(StringUtil.substring(tokens[j],
							1));
					seg.setType(1);
				} else if (StringUtil.startsWith(tokens[j], "!")) {
					seg.setValue(StringUtil.substring(tokens[j],
							1));
					seg.setType(2);
				} else if (StringUtil.equals(tokens[j],
						"*")) {
					seg.setValue(tokens[j]);
					seg.setType(4);
				} else if (StringUtil
						.equals(tokens[j], "?")) {
					seg.setValue(tokens[j]);
					seg.setType(3);
				}
				segs.addItem(seg);
			}
			list.addItem(segs);
		}
		return list;
	}

	public final void setScaleX(double value) {
		m_dblScaleX = value;
	}

	public final void setKind(int value) {
		kind = value;
	}

	public final void setLabel(String value) {
		label = value;
	}

	public final String getExpression() {
		return expression;
	}

	public final int getKind() {
		return kind;
	}

	public final void setSource(String value) {
		source = value;
	}

	/**
	 * New builders start with order 0 and kind 1; the Ink is kept for the lookups made by parse
	 * and buildPathInfo.
	 */
	PathBuilder(Ink owner) {
		ink = owner;
		setOrder(0);
		setKind(1);
	}

	/**
	 * Looks up the segment group named by the source in the owning Ink; fillPoints treats its main
	 * segments as the channels.
	 */
	public final SegmentGroup parse() {
		return UnitHelper.findSegmentGroup(ink, getSource());
	}

	public final String getLabel() {
		return label;
	}

	public final void setScaleY(double value) {
		m_dblScaleY = value;
	}

	public final void setOrder(int value) {
		order = value;
	}

	public final void setUnit(String value) {
		unit = value;
	}

	public final void setFormat(String value) {
		format = value;
	}

	public final int getOrder() {
		return order;
	}

	public final String getUnit() {
		return unit;
	}

	public final String getSource() {
		return source;
	}

	public final PathInfo buildPathInfo() {
		// Looks up the named item matching the format in the owning Ink.
		return UnitHelper.findNamedItem(ink, getFormat());
	}

	/**
	 * Returns the color of the item found by buildPathInfo, which repeats its lookup on each call.
	 */
	final InkColor buildGeometry() {
		return buildPathInfo().getColor();
	}

	public final void setExpression(String value) {
		expression = value;
	}

	/**
	 * Both scales default to 0 until their setters are called; the point conversion here does not
	 * read them.
	 */
	private double m_dblScaleX = 0.0;

	private double m_dblScaleY = 0.00; 

	private Ink ink; 

	/**
	 * Each point's first two values are divided in place by the unit factor, so getPoints
	 * afterwards returns the scaled values; every point needs at least two values.
	 */
	List<Span> toPointList(SizeF2 size) {
		fillPoints(parse());
		List<Span> list = new List();
		double unitX = getEmuPerUnit("");
		double unitY = getEmuPerUnit("");
		List.Enumerator<List<Float>> enumerator;
		enumerator = points.iterator();
		try {
			while (enumerator.hasNext()) {
				List<Float> point = enumerator.next();
				point.set_Item(0, point.get_Item(0) / (float) unitX);
				point.set_Item(1, point.get_Item(1) / (float) unitY);
				list.addItem(new Span(point.get_Item(0),
						point.get_Item(1)));
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		return list;
	}

}
