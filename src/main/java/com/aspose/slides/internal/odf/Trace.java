/*
 * Holds one ink trace read from XML: readAttributes maps eight attributes into fields, the two
 * enumerated ones through PenState and LinePosition codes, and parseContent joins the element's
 * text nodes into the point data. writeContent emits the attributes that are set, then the text,
 * under the given prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Element data of ink_CT_TraceElementData.
/**
 * One inkml:trace: its attributes (xml:id, type through PenState, continuation through
 * LinePosition, priorRef, contextRef, brushRef, duration, timeOffset) and its point data, the
 * element's text. type and continuation are 0 when not given and then not written.
 */
public class Trace extends ElementBase {
	/**
	 * A name's position is its case number in readAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex("xml:id", "type", "continuation", "priorRef",
			"contextRef", "brushRef", "duration", "timeOffset");
	/**
	 * Field names differ from what they hold: label is xml:id, kind is type, order is
	 * continuation, unit is priorRef, source is contextRef, format is brushRef, scaleX is
	 * duration, scaleY is timeOffset and expression is the point text.
	 */
	private String label;
	private int kind;
	private int order;
	private String unit;
	private String source;
	private String format;
	private String scaleX;
	private String scaleY;
	private String expression;

	public Trace() {
		init();
	}

	public Trace(XmlReader reader) {
		parseElement(reader);
	}

	public final String getLabel() { return label; }

	public final void setLabel(String value) { label = value; }

	public final int getKind() { return kind; }

	public final void setKind(int value) { kind = value; }

	public final int getOrder() { return order; }

	public final void setOrder(int value) { order = value; }

	public final String getUnit() { return unit; }

	public final void setUnit(String value) { unit = value; }

	public final String getSource() { return source; }

	public final void setSource(String value) { source = value; }

	public final String getFormat() { return format; }

	public final void setFormat(String value) { format = value; }

	public final String getScaleX() { return scaleX; }

	public final void setScaleX(String value) { scaleX = value; }

	public final String getScaleY() { return scaleY; }

	public final void setScaleY(String value) { scaleY = value; }

	public final String getExpression() { return expression; }

	public final void setExpression(String value) { expression = value; }

	@Override
	protected void resetFields() {
		// Only the two int codes are set here; the string fields start null, which writeContent
		// treats as absent.
		kind = 0;
		order = 0;
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// The name as written is tried first, which is what matches the prefixed "xml:id";
			// only a miss falls back to the resolved name.
			int index = attributeNames.indexOf(reader.getName());
			if (index < 0)
				index = attributeNames.indexOf(resolveName(reader));
			// Every recognised attribute is stored as text except type and continuation, which are
			// turned into codes.
			String value = reader.getValue();
			switch (index) {
				case 0: label = value; break;
				case 1: kind = PenState.parse(value); break;
				case 2: order = LinePosition.parse(value); break;
				case 3: unit = value; break;
				case 4: source = value; break;
				case 5: format = value; break;
				case 6: scaleX = value; break;
				case 7: scaleY = value; break;
				default: break;
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read()) {
			skipped = false;
			int nodeType = reader.getNodeType();
			// 15: end element, 1: element, 3/4/13/14: text, CDATA and white space
			if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), localName))
				break;
			if (nodeType == 1) {
				// A child element carries no point data, so it is skipped whole and dropped.
				reader.skip();
				skipped = true;
			} else if (nodeType == 3 || nodeType == 4 || nodeType == 13 || nodeType == 14) {
				// Text pieces are joined in document order, so "10 0," followed by a CDATA "11 2"
				// is kept as "10 0,11 2"; expression stays null if no text was seen.
				expression = StringUtil.concat(expression == null ? "" : expression, reader.getValue());
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (label != null)
			writer.writeUriAttribute("xml:id", label);
		if (kind != 0)
			writer.writeUriAttribute("type", PenState.format(kind));
		if (order != 0)
			writer.writeUriAttribute("continuation", LinePosition.format(order));
		if (unit != null)
			writer.writeUriAttribute("priorRef", unit);
		if (source != null)
			writer.writeUriAttribute("contextRef", source);
		if (format != null)
			writer.writeUriAttribute("brushRef", format);
		if (scaleX != null)
			writer.writeUriAttribute("duration", scaleX);
		if (scaleY != null)
			writer.writeUriAttribute("timeOffset", scaleY);
		// The text is written after every attribute, since an element's attributes must come
		// before its content.
		if (expression != null)
			writer.writeString(expression);
		writer.writeEndElement();
	}

	public static abstract class TraceCreator extends Delegate {
	}

	public static abstract class TraceAdder extends Delegate {
		public abstract void apply(Trace value);
	}
}
