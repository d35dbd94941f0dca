/*
 * Reads and writes an element whose only recognized data is an xlink:href attribute. The reader
 * constructor hands off to the base class's parseElement. parseContent stores the attribute in
 * href through readAttributes and skips every child element. writeContent emits a start tag with
 * the caller's prefix and name, the href attribute and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// The type serializes itself manually.
public class HrefElement extends ElementBase
{
	private static final NameIndex hrefAttributeName = new NameIndex("xlink:href");

	private String href;

	public HrefElement()
	{
		init();
	}

	public HrefElement(XmlReader reader) {
		this.parseElement(reader);
	}

	/**
	 * A name that misses on its qualified form is looked up once more using the result of
	 * resolveName.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {

				continue;
			}

			boolean processed = true;
			switch (hrefAttributeName.indexOf(reader.getName())) {
			case 0:
				href = reader.getValue();
				break;

			default:
				processed = false;
				break;
			}

			if (!processed) {
				switch (hrefAttributeName.indexOf(this.resolveName(reader))) {
				case 0:
					href = reader.getValue();
					break;

				}
			}
		}

		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check in parseContent sees the element.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{}

	@Override
	protected void parseContent(XmlReader reader) {
		String ownerName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node
		boolean silent = false;
		do
		{
			boolean move = true;
			// The read is suppressed right after a skip, which has already advanced the reader; at
			// end of input a read is still made, so a false result ends the loop.
			if (!silent || reader.isEof()) {
				move = reader.read();
			}
			if (!move)
				break;
			silent = false;

			if (reader.getNodeType() == XmlNodeKind.EndElement) {
				if (StringUtil.areEqual(reader.getLocalName(), ownerName))
					return;

				continue;
			}
			if (reader.getNodeType() != XmlNodeKind.Element) {
				silent = false;
				continue;
			}

			// The one-name index never names a child, so every child subtree is skipped.
			switch (hrefAttributeName.indexOf(reader.getLocalName())) {
			default:
				reader.skip();
				silent = true;
				break;
			}
		} while (true);
	}

	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String tagName) {
		writer.writeStartElement(nsPrefix, tagName, null);
		writer.writeAttributeString("xlink:href", href);
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{}

	@Override
	protected void initDelegates()
	{}

	public static abstract class SetDelegate extends Delegate
	{}

	public static abstract class AddDelegate extends Delegate
	{}
}
