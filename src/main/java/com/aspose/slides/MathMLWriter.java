/*
 * Turns a tree of math elements into MathML by passing MathML element names, attributes and
 * content to the shared writer. writeElement hands each child back to this visitor through
 * acceptTextWriter, so the render methods recurse down the tree, and null children become an empty
 * mrow. Most render methods push a row-required flag onto the shared RenderContext3 before writing
 * children and pop it in a finally block, so each child sees the flag set by its direct parent.
 * renderMathematicalText splits raw text into operator, identifier, number and line-break nodes
 * and writes each one through writeNode.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.regex.RegexMatch;
import com.aspose.slides.internal.regex.RegexPattern;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no per-element state of its own; all nesting state lives in the context, in its
 * row-required stack and its no-break flag.
 */
public class MathMLWriter implements IMathRenderVisitor {
	/**
	 * Matches a run of digits, optionally followed by one character from the class and a second
	 * run of digits, so "3.14" and "12,5" each match as one number, while "7." matches only "7".
	 */
	private static final RegexPattern digitPattern = new RegexPattern("\\d+([.|,]\\d+)?");
	/**
	 * One scanner instance is shared by all writers through the static field.
	 */
	private static MathTextScanner scanner = MathTextScanner.getInstance();

	/**
	 * Returns the operator length the scanner reports at offset; renderMathematicalText treats
	 * zero as "no operator starts here".
	 */
	private static int measureTextUnit(String source, int offset) {
		return scanner.getOperatorLength(source, offset);
	}

	private com.aspose.slides.ms.System.Xml.da writer;
	private RenderContext3 context;

	public MathMLWriter(com.aspose.slides.ms.System.Xml.da writer, RenderContext3 context) {
		this.writer = writer;
		this.context = context;
	}

	/**
	 * Writes a row with no content, so a missing child still takes up its place in an element with
	 * a fixed number of children.
	 */
	private void writeEmptyRow() {
		writer.this__2("mrow");
		writer.else__2();
	}

	/**
	 * Non-null elements are cast to MathElementBase and handed this visitor, which dispatches back
	 * into one of the render methods below.
	 */
	private void writeElement(IMathElement element) {
		if (element == null) {
			writeEmptyRow();
			return;
		}

		((MathElementBase) element).acceptTextWriter(this);
	}

	/**
	 * Writes one leaf node: the node name first, then the optional nobreak attribute, then the
	 * node's own items, then the id, then the closing call.
	 */
	private void writeNode(NamedKeyValueList node) {
		writer.this__2(node.getName());

		// In no-break mode operators and spaces must not break the line
		if (context.isNoBreak() && (com.aspose.slides.ms.System.p.new__5(node.getName(), "mo")
				|| com.aspose.slides.ms.System.p.new__5(node.getName(), "mspace"))) {
			writer.int__3("linebreak", "nobreak");
		}

		if (node.getItems() != null) {
			List.Enumerator<KeyValuePair<String, String>> enumerator = node.getItems().iterator();
			try {
				while (enumerator.hasNext()) {
					KeyValuePair<String, String> entry = enumerator.next();
					writer.int__3(entry.getKey(), entry.getValue());
				}
			} finally {
				// Disposes the enumerator even if writing an attribute throws.
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}
		}

		writer.if__5(node.getId());
		writer.else__2();
	}

	/**
	 * Wraps a name and id in a NamedKeyValueList that has no extra attributes.
	 */
	private void writeSimpleNode(String name, String id) {
		writeNode(new NamedKeyValueList(name, id));
	}

	private void writeNodeWithAttributes(String name, String id,
			KeyValuePair<String, String>... attributes) {
		writeNode(new NamedKeyValueList(name, id, com.aspose.slides.ms.System.for_.do__14(attributes)));
	}

	/**
	 * Returns how many characters of the line break start exactly at position, or 0. "\r\n" is
	 * listed first in the alternation, so "a\r\nb" at position 1 gives 2, not 1. find scans
	 * forward from position, so the start check is needed; without it, a later newline would be
	 * counted here.
	 */
	private static int getNewlineLength(String str, int position) {
		Pattern newlinePattern = Pattern.compile("\r\n|\n|\r");
		Matcher matcher = newlinePattern.matcher(str);
		if (matcher.find(position) && matcher.start() == position) {
			String match = matcher.group();
			if (match.length() > 0) {
				return match.length();
			}
		}

		return 0;
	}

	@Override
	public final void renderAccent(MathAccent accent) {
		// Pushes true because mover takes exactly two children, so a base that spans several nodes
		// has to be wrapped in one mrow.
		context.pushRowRequired(true);

		try {
			writer.this__2("mover");

			writeElement(accent.getBase());
			writeNodeWithAttributes("mo", com.aspose.slides.ms.System.p.do__21(
					accent.getCharacter(), 1),
					new KeyValuePair<String, String>("accent", "true"));

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderArray(MathArray array) {
		// Pushes false because each table cell accepts any number of children without an explicit
		// row.
		context.pushRowRequired(false);

		try {
			writer.this__2("mtable");

			String align = null;
			// Justification 1, 2 and 3 map to top, center and bottom; any other value writes no
			// align attribute.
			switch (array.getBaseJustification()) {
			case 1:
				align = "top";
				break;
			case 2:
				align = "center";
				break;
			case 3:
				align = "bottom";
				break;
			}

			if (align != null) {
				writer.int__3("align", align);
			}

			// Each argument gets its own mtr/mtd pair, so the table always has a single column
			// with one row per argument.
			IGenericEnumerator<IMathElement> enumerator = array.getArguments().iterator();
			try {
				while (enumerator.hasNext()) {
					IMathElement arg = enumerator.next();
					writer.this__2("mtr");
					writer.this__2("mtd");

					writeElement(arg);

					writer.else__2();
					writer.else__2();
				}
			} finally {
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderBar(MathBar bar) {
		// Only position 2 draws the bar underneath; every other value draws it above with the
		// macron character.
		boolean isDown = bar.getPosition() == 2;

		context.pushRowRequired(true);

		try {
			writer.this__2(isDown ? "munder" : "mover");
			writer.int__3(isDown ? "accentunder" : "accent", "true");

			writeElement(bar.getBase());
			writeNodeWithAttributes("mo", isDown ? "_" : "\u00af",
					new KeyValuePair<String, String>("stretchy", "true"));

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderBlock(MathBlock block) {
		// Reads the parent's flag before pushing a new one. The block opens its own mrow only when
		// the parent asked for one, then pushes false so its children are not wrapped a second
		// time.
		boolean isRowUsed = context.isRowRequired();

		if (isRowUsed) {
			writer.this__2("mrow");
		}

		context.pushRowRequired(false);

		try {
			IGenericEnumerator<IMathElement> enumerator = block.iterator();
			try {
				while (enumerator.hasNext()) {
					writeElement(enumerator.next());
				}
			} finally {
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}
		} finally {
			context.pop();
		}

		if (isRowUsed) {
			writer.else__2();
		}
	}

	@Override
	public final void renderBorderBox(MathBorderBox borderBox) {
		context.pushRowRequired(false);

		try {
			TextBuilder notation = new TextBuilder();
			// With all four sides shown, the single value " box" is used; otherwise each visible
			// side is listed. For example, hiding top and left and striking horizontally gives "
			// bottom right horizontalstrike". If every side is hidden and there are no strikes,
			// the notation is an empty string.
			if (!borderBox.getHideBottom() && !borderBox.getHideTop()
					&& !borderBox.getHideLeft() && !borderBox.getHideRight()) {
				notation.append(" box");
			} else {
				if (!borderBox.getHideBottom()) {
					notation.append(" bottom");
				}

				if (!borderBox.getHideTop()) {
					notation.append(" top");
				}

				if (!borderBox.getHideLeft()) {
					notation.append(" left");
				}

				if (!borderBox.getHideRight()) {
					notation.append(" right");
				}
			}

			if (borderBox.getStrikethroughHorizontal()) {
				notation.append(" horizontalstrike");
			}

			if (borderBox.getStrikethroughVertical()) {
				notation.append(" verticalstrike");
			}

			if (borderBox.getStrikethroughTopLeftToBottomRight()) {
				notation.append(" downdiagonalstrike");
			}

			if (borderBox.getStrikethroughBottomLeftToTopRight()) {
				notation.append(" updiagonalstrike");
			}

			writer.this__2("menclose");
			writer.int__3("notation", notation.toString());

			writeElement(borderBox.getBase());

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderBox(MathBox box) {
		context.pushRowRequired(true);

		// Sets the no-break flag so that writeNode marks the mo and mspace nodes inside the box
		// with nobreak.
		if (box.getNoBreak()) {
			context.setNoBreak(true);
		}

		MathematicalText mathematicalText = TypeHelper.asType(box.getBase(),
				MathematicalText.class);

		try {
			writeElement(box.getBase());
		} finally {
			// Pops the row flag and then clears no-break, even if the base throws.
			context.pop();
			context.setNoBreak(false);
		}
	}

	@Override
	public final void renderDelimiter(MathDelimiter delimiter) {
		context.pushRowRequired(true);

		try {
			writer.this__2("mfenced");
			writer.int__3("open", com.aspose.slides.ms.System.p.do__21(
					delimiter.getBeginningCharacter(), 1));
			writer.int__3("close", com.aspose.slides.ms.System.p.do__21(
					delimiter.getEndingCharacter(), 1));
			writer.int__3("separators", com.aspose.slides.ms.System.p.do__21(
					delimiter.getSeparatorCharacter(), 1));

			// The arguments are written one after another inside mfenced; the separators attribute
			// places the separator between them.
			IGenericEnumerator<IMathElement> enumerator = delimiter.getArguments().iterator();
			try {
				while (enumerator.hasNext()) {
					writeElement(enumerator.next());
				}
			} finally {
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderFraction(MathFraction fraction) {
		context.pushRowRequired(true);

		try {
			// Type 3 is written inline as numerator, a "/" operator, then denominator, with no
			// mfrac.
			if (fraction.getFractionType() == 3)
			{
				writeElement(fraction.getNumerator());
				writeSimpleNode("mo", "/");
				writeElement(fraction.getDenominator());
			} else {
				writer.this__2("mfrac");

				// Type 1 is a plain fraction, 2 adds bevelled, and 4 sets line thickness 0. Any
				// other type throws before the numerator is written.
				switch (fraction.getFractionType()) {
				case 1:
					break;
				case 2:
					writer.int__3("bevelled", "true");
					break;
				case 4:
					writer.int__3("linethickness", "0");
					break;
				default:
					throw new NotImplementedException();
				}

				writeElement(fraction.getNumerator());
				writeElement(fraction.getDenominator());

				writer.else__2();
			}
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderFunction(MathFunction function) {
		// Captured before the push so that the optional mrow reflects the parent's requirement,
		// not the flag pushed here.
		boolean isRowUsed = context.isRowRequired();

		context.pushRowRequired(true);

		try {
			if (isRowUsed) {
				writer.this__2("mrow");
			}

			writeElement(function.getName());
			// U+2061 is the Unicode function-application character. It ties the function name to
			// its argument.
			writeSimpleNode("mo", "\u2061");
			writeElement(function.getBase());

			if (isRowUsed) {
				writer.else__2();
			}
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderGroupingCharacter(MathGroupingCharacter character) {
		context.pushRowRequired(true);

		try {
			// Position 1 puts the grouping character above the base; any other value puts it
			// below.
			writer.this__2((character.getPosition() == 1 ? "mover"
					: "munder"));
			writeElement(character.getBase());
			writeNodeWithAttributes("mo", com.aspose.slides.ms.System.p.do__21(character.getCharacter(), 1),
					new KeyValuePair<String, String>("stretchy", "true"));

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderLeftSubSuperscriptElement(
			MathLeftSubSuperscriptElement element) {
		context.pushRowRequired(true);

		try {
			writer.this__2("mmultiscripts");
			writeElement(element.getBase());

			// In MathML, scripts after mprescripts attach to the left of the base, so the
			// subscript and superscript below are written in that order as prescripts.
			writer.this__2("mprescripts");
			writer.else__2();

			writeElement(element.getSubscript());
			writeElement(element.getSuperscript());

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderLimit(MathLimit limit) {
		context.pushRowRequired(true);

		try {
			// When getUpperLimit is true the limit goes above the base; otherwise it goes below.
			writer.this__2(limit.getUpperLimit() ? "mover" : "munder");
			writeElement(limit.getBase());
			writeElement(limit.getLimit());

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderMatrix(MathMatrix matrix) {
		context.pushRowRequired(false);

		try {
			writer.this__2("mtable");

			String align = null;
			switch (matrix.getBaseJustification()) {
			case 1:
				align = "top";
				break;
			case 2:
				align = "center";
				break;
			case 3:
				align = "bottom";
				break;
			}
			if (align != null) {
				writer.int__3("align", align);
			}

			// Writes rows times columns cells in row-major order. Null cells become an empty mrow
			// through writeElement, and zero rows give an empty table.
			for (int i = 0; i < matrix.getRowCount(); ++i) {
				writer.this__2("mtr");

				for (int j = 0; j < matrix.getColumnCount(); ++j) {
					writer.this__2("mtd");
					writeElement(matrix.get_Item(i, j));
					writer.else__2();
				}

				writer.else__2();
			}

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderNaryOperator(MathNaryOperator naryOperator) {
		context.pushRowRequired(true);

		try {
			// Limit locations 0 and 1 stack the limits under and over the operator; every other
			// value puts them as sub- and superscripts.
			boolean stacked = naryOperator.getLimitLocation() == 1
					|| naryOperator.getLimitLocation() == 0;
			writer.this__2("mrow");
			writer.this__2(stacked ? "munderover" : "msubsup");
			writeSimpleNode("mo",
					com.aspose.slides.ms.System.p.do__21(naryOperator.getOperator(), 1));
			writeElement(naryOperator.getSubscript());
			writeElement(naryOperator.getSuperscript());

			writer.else__2();

			// The base sits directly in the outer mrow beside the scripted operator, so it needs
			// no wrapping of its own.
			context.pushRowRequired(false);

			try {
				writeElement(naryOperator.getBase());
			} finally {
				context.pop();
			}

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderRadical(MathRadical radical) {
		// A square root is used only when there is no degree and the degree is hidden; a null
		// degree that is not hidden still goes through mroot, where writeElement turns it into an
		// empty mrow.
		boolean isSquareRoot = radical.getDegree() == null
				&& radical.getHideDegree();

		// msqrt accepts any number of children, but mroot needs exactly two, so a row is required
		// only for mroot.
		context.pushRowRequired(!isSquareRoot);

		try {
			if (isSquareRoot) {
				writer.this__2("msqrt");
				writeElement(radical.getBase());

				writer.else__2();
			} else {
				writer.this__2("mroot");
				writeElement(radical.getBase());
				writeElement(radical.getDegree());

				writer.else__2();
			}
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderRightSubSuperscriptElement(
			MathRightSubSuperscriptElement element) {
		context.pushRowRequired(true);

		try {
			writer.this__2("msubsup");
			writeElement(element.getBase());
			writeElement(element.getSubscript());
			writeElement(element.getSuperscript());

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderSubscriptElement(MathSubscriptElement element) {
		context.pushRowRequired(true);

		try {
			writer.this__2("msub");
			writeElement(element.getBase());
			writeElement(element.getSubscript());

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderSuperscriptElement(MathSuperscriptElement element) {
		context.pushRowRequired(true);

		try {
			writer.this__2("msup");
			writeElement(element.getBase());
			writeElement(element.getSuperscript());

			writer.else__2();
		} finally {
			context.pop();
		}
	}

	@Override
	public final void renderMathematicalText(MathematicalText mathematicalText) {
		// Read here because this method pushes no flag of its own; the parent's flag decides the
		// wrapping below.
		boolean isRowUsed = context.isRowRequired();
		String value = mathematicalText.getValue();

		List<NamedKeyValueList> nodes = new List<NamedKeyValueList>();

		// Classifies one unit at a time, in this priority: operator, then the Variable test, then
		// the Numeric test, then newline, then any single character.
		for (int i = 0; i < value.length(); ++i) {
			int length = measureTextUnit(value, i);
			if (length > 0) // Operator
			{
				NamedKeyValueList node = new NamedKeyValueList("mo",
						com.aspose.slides.ms.System.p.if__13(value, i, length));

				nodes.addItem(node);

				// Subtracts one because the loop's ++i adds the last step. An operator of length 2
				// at i=3 sets i to 4, and the loop then moves on to 5.
				i += length - 1;
			} else if (com.aspose.slides.ms.System.this_.new__2(value.charAt(i))) // Variable
			{
				final int variableLength = 2;
				NamedKeyValueList node = new NamedKeyValueList("mi",
						com.aspose.slides.ms.System.p.if__13(value, i, variableLength));

				nodes.addItem(node);

				i += variableLength - 1;
			} else if (com.aspose.slides.ms.System.this_.int__3(value.charAt(i))) // Numeric
			{
				// The Numeric test on the current character precedes this, so the match is
				// expected to start at i. For "12.5+x" at i=0, the match is "12.5" and i moves
				// past all four characters.
				RegexMatch numericEx = digitPattern.match(value, i);
				NamedKeyValueList node = new NamedKeyValueList("mn",
						numericEx.getValue());

				nodes.addItem(node);

				i += numericEx.getLength() - 1;
			} else {
				int length2 = getNewlineLength(value, i);
				if (length2 > 0) // Newline.
				{
					// A line break, whether one or two characters, becomes a single mspace with
					// the newline linebreak attribute.
					NamedKeyValueList node = new NamedKeyValueList("mspace",
							null, 1);
					node.add("linebreak", "newline");

					nodes.addItem(node);

					i += length2 - 1;
				} else // Anything else
				{
					NamedKeyValueList node = new NamedKeyValueList("mi",
							com.aspose.slides.ms.System.p.do__21(value.charAt(i), 1));

					nodes.addItem(node);
				}
			}
		}

		// Wraps only when the parent requires a row and there is not exactly one node; an empty
		// value with a required row still writes an mrow with nothing inside it.
		if (isRowUsed && nodes.size() != 1) {
			writer.this__2("mrow");
		}

		List.Enumerator<NamedKeyValueList> enumerator = nodes.iterator();
		try {
			while (enumerator.hasNext()) {
				writeNode(enumerator.next());
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}

		if (isRowUsed && nodes.size() != 1) {
			writer.else__2();
		}
	}

	@Override
	public final void renderNode(UnsupportedMathElement unsupportedElement) {
		// Unsupported elements always throw instead of producing output.
		throw new NotImplementedException();
	}
}
