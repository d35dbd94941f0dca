/*
 * Holds a text value plus a "dir" attribute kept as a RowColType code. parseContent reads the
 * attribute, then takes the value of the first node after the start tag as the text. writeContent
 * writes "dir" only when it differs from the COL default, then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BarDirectionElement extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex(_AttributeNames.ByIndex);
	private static class _AttributeNames
	{
		public static final String[] ByIndex = {
			"dir"
		};
		public static final int Direction = 0;
	}

	/**
	 * Default direction, parsed once from "col"; writeContent leaves out "dir" whenever the
	 * direction still equals it.
	 */
	public static final int COL = RowColType.parseRowCol("col");

	private String value;
	private int direction;

	public BarDirectionElement() {
		init();
	}

	public BarDirectionElement(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
		// With COL as the reset value, an input without "dir" is written back without one as well.
		direction = COL;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	private void readAttributes(XmlReader r) {
		boolean ignorable;

		// Each attribute is matched first by local name; only when that finds nothing is it
		// matched again by the prefixed name, so "dir" is taken either way.
		while (r.moveToNextAttribute()) {

			if ("xmlns".equals(r.getPrefix()))
				continue;

			ignorable = false;

			int ai = attributeNames.indexOf(r.getLocalName());

			switch (ai)
			{
			case _AttributeNames.Direction:
				ignorable = true;
				direction = RowColType.parseRowCol(r.getValue());
				break;
			default:
				break;
			}

			if (ignorable)
				continue;

			// retry with the prefixed name
			ai = attributeNames.indexOf(resolveName(r));

			switch (ai)
			{
			case _AttributeNames.Direction:
				direction = RowColType.parseRowCol(r.getValue());
				break;
			default:
				break;
			}
		}

		// Puts the reader back on the element node so that isEmptyElement and read() in
		// parseContent act on the element, not on its last attribute.
		r.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader r) {
		r.getName();

		readAttributes(r);

		if (r.isEmptyElement())
			return;

		// Only one node is read, so for <barDir>bar</barDir> the value is "bar"; a self-closing
		// element leaves value untouched.
		r.read();
		value = r.getValue();
	}

	@Override
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns) {
		w.writeStartElement(name, ns, null);

		if (direction != COL) w.writeUriAttribute("dir", RowColType.formatRowCol(direction));

		w.writeString(value);

		w.writeEndElement();
	}

	@Override
	protected void initDelegates() {
	}

	public static abstract class BarDirectionSetter extends Delegate {
		public abstract void invoke(BarDirectionElement value);
	}
	public static abstract class BarDirectionGetter extends Delegate {
		public abstract BarDirectionElement invoke();
	}
	public final String getValue()
	{
		return value;
	}
}
