/*
 * Holds one tab stop: a position kept in points and an alignment code, read from the pos and algn
 * attributes. Parsing converts pos from the file's integer units to points by dividing by 12700
 * and ignores any child elements. Writing converts back and leaves out each attribute still at its
 * unset value, which is NaN for position and 0 for alignment.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TabStopParser extends ElementBase {
	private double position;
	private int alignment;
	/**
	 * These are attribute names only; index 0 is pos and 1 is algn.
	 */
	private final static NameIndex attributeNames = new NameIndex("pos", "algn");

	public TabStopParser() {
		init();
	}

	public TabStopParser(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean recognized = false;
			switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0:
					recognized = true;
					// For example, pos="914400" gives 914400 / 12700 = 72.0 points.
					position = XmlValueConverter.parseDouble(reader.getAttributeValue()) / 12700.0; // pt = dml/12700
					break;
				case 1:
					recognized = true;
					// ParagraphAlignConverter turns the text into an int code, and writeContent
					// uses the same converter to format it back.
					alignment = (ParagraphAlignConverter.parse(reader.getAttributeValue()));
					break;

			}
			if (!recognized) {
				// Tried only when the local name matched neither attribute.
				switch (attributeNames.indexOf(resolveName(reader))) {
					case 0:
						position = XmlValueConverter.parseDouble(reader.getAttributeValue()) / 12700.0;
						break;
					case 1:
						alignment = (ParagraphAlignConverter.parse(reader.getAttributeValue()));
						break;

				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields() {

		// NaN marks a position that was never set, and writeContent tests for it to omit pos.
		position = Double.NaN;
		alignment = 0;
	}

	public final void setPosition(double value) {
		position = value;
	}

	public final void setAlignment(int value) {
		alignment = value;
	}


	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		outer:
		while (true) {
			// after skip() the reader already stands on the next node, so no read() is needed
			boolean skipped = false;
			while ((skipped && !reader.isEndOfElement() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
				if (reader.getNodeType() != XmlNodeKind.Element)
					continue outer;
				// Child elements carry nothing this class stores, so each is skipped whole.
				attributeNames.indexOf(reader.getName());

				reader.skip();
				skipped = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		if (!DoubleUtil.isNaN(position)) {
			// Points are scaled back and rounded half to even, so 72.0 becomes 914400, and a value
			// landing exactly halfway, such as 0.5 units, rounds to the even neighbour 0.
			writer.writeUriAttribute("pos", XmlValueConverter.formatString(Operators.toStringRadix(MathUtil.roundHalfEven(position * 12700), 14)));
		}

		// An alignment of 0 counts as none, so algn is left out.
		if (alignment != 0) {
			writer.writeUriAttribute("algn", ParagraphAlignConverter.format(alignment));
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {

	}

	public final double getPosition() {
		return position;
	}

	public final int getAlignment() {
		return alignment;
	}

	public static abstract class Setter extends Delegate {
	}

	public static abstract class Factory extends Delegate {
		public abstract TabStopParser create();
	}
}
