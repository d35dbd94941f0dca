/*
 * Holds a relationship id and a three-state autoUpdate flag. Parsing reads both attributes and
 * skips every child element. Writing declares the relationships namespace prefix "r" if it is not
 * yet bound, then writes "r:id" and writes "autoUpdate" only when it was set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OleObjectElement extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex(_AttributeNames.ByIndex);
	private static class _AttributeNames
	{
		/**
		 * The key "r:id" carries a prefix, so the local name "id" finds nothing in the first pass;
		 * the match relies on the prefixed-name retry.
		 */
		public static final String[] ByIndex = {
			"r:id",
			"autoUpdate"
		};
		public static final int RelationId = 0;
		public static final int AutoUpdate = 1;
	}

	/**
	 * A byte rather than a boolean so that -1 can stand for "not given" next to 1 and 0.
	 */
	private byte autoUpdate;
	private String relationId;

	public OleObjectElement() {
		init();
	}

	public OleObjectElement(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
		// -1 marks the flag as absent, so writeContent leaves the attribute out.
		autoUpdate = -1;
	}

	public final void setAutoUpdate(byte value)
	{
		this.autoUpdate = value;
	}

	public final void setRelationId(String value)
	{
		this.relationId = value;
	}

	private void readAttributes(XmlReader r) {
		boolean ignorable;

		while (r.moveToNextAttribute()) {

			if ("xmlns".equals(r.getPrefix()))
				continue;

			ignorable = false;

			int ai = attributeNames.indexOf(r.getLocalName());

			switch (ai)
			{
			case _AttributeNames.RelationId:
				ignorable = true;
				this.relationId = r.getValue();
				break;
			case _AttributeNames.AutoUpdate:
				ignorable = true;
				// The parsed byte goes straight in; writeContent writes "1" only for 1 and "0" for
				// any other value that is not -1.
				this.autoUpdate = parseBoolean(r.getValue());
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
			case _AttributeNames.RelationId:
				this.relationId = r.getValue();
				break;
			case _AttributeNames.AutoUpdate:
				this.autoUpdate = parseBoolean(r.getValue());
				break;
			default:
				break;
			}
		}

		// Puts the reader back on the element node before parseContent checks for emptiness.
		r.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader r) {
		String localName = r.getName();
		int t;

		readAttributes(r);

		if (r.isEmptyElement())
			return;

		boolean hasn = false;

		// node type 15 is an end element, 1 an element
		while ((hasn && !r.isEof() || r.read()) && ((t = r.getNodeType()) != 15 || !StringUtil.isEqual(r.getName(), localName))) {
			hasn = false;
			if (t != 1)
				continue;

			attributeNames.indexOf(r.getName());

			// Children carry no data here; skip() leaves the reader on the next node, hence hasn.
			r.skip();
			hasn = true;
		}
	}

	@Override
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns) {
		w.writeStartElement(name, ns, null);
		// The "r" prefix has to be bound before "r:id" is written; declaring it only when no
		// prefix is in scope avoids a second declaration under an ancestor that already has one.
		if (w.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			w.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		w.writeUriAttribute("r:id", relationId);
		if (autoUpdate != -1) w.writeUriAttribute("autoUpdate", autoUpdate == 1 ? "1" : "0");

		w.writeEndElement();
	}

	@Override
	protected void initDelegates() {
	}

	public static abstract class OleObjectSetter extends Delegate {
		public abstract void invoke(OleObjectElement value);
	}
	public static abstract class OleObjectAdder extends Delegate {
	}
}
