package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:videoFile of a picture's non-visual properties: r:link, the relationship id of the video
 * (linked or embedded), and an optional extLst.
 */
public class ImagePart extends ElementBase {
	/**
	 * Index 0 names a child element and index 1 an attribute; the same table serves both lookups.
	 */
	private static final NameIndex names = new NameIndex(new String[] { "extLst", "r:link" });
	private String link;
	private ExtensionList2 extLst;

	public ImagePart() {
		init();
	}

	public ImagePart(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// the name as written first, then the resolved name
			if (names.indexOf(reader.getName()) == 1 || names.indexOf(resolveName(reader)) == 1) {
				link = reader.getValue();
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String tagName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skip = false;
		// After a skip the reader already stands on the next node, so it is not read again.
		while ((skip && !reader.isEof()) || reader.read()) {
			skip = false;
			int nodeType = reader.getNodeType();
			if (nodeType == 15 /*EndElement*/ && StringUtil.areEqual(reader.getLocalName(), tagName)) {
				break;
			}
			if (nodeType != 1 /*Element*/)
				continue;
			if (names.indexOf(reader.getLocalName()) == 0) {
				extLst = new ExtensionList2(reader);
			} else {
				reader.skip();
				skip = true;
			}
		}
	}

	/**
	 * Relationship id of the video, read from r:link.
	 */
	public final String getLinkPath() {
		return link;
	}

	public final void setRelationshipId(String value) {
		link = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
		writer.writeStartElement(prefix, tagName, null);
		// The r prefix is declared here only when no prefix is bound to the relationships namespace.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		writer.writeUriAttribute("r:link", link);
		if (extLst != null) {
			extLst.writeContent("a", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
