/*
 * Parses a color map override element by walking the children of the current element up to its
 * matching end tag. Each child named clrMapOvr goes to the base class parser, and other elements
 * are skipped whole. A new instance takes its values from init(), while the reader constructor
 * parses the element through parseElement.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ClrMapOverride;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColorMapOverride extends ClrMapOverride {
	private static final NameIndex TAG_NAME;

	public ColorMapOverride() {
		init();
	}

	public ColorMapOverride(XmlReader baseReader) {
		parseElement(baseReader);
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String origName = reader.getName();

		if (reader.isEmptyElement()) {
			return;
		}

		for (boolean skipped = false; (skipped && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), origName));) {
			if (reader.getNodeType() != XmlNodeKind.Element) {
				skipped = false;
				continue;
			}

			switch (TAG_NAME.indexOf(reader.getName())) {
			case 0:
				super.parseContent(reader);
				skipped = false;
				break;

			default:
				// skip() already leaves the reader on the next node
				reader.skip();
				skipped = true;
				break;
			}
		}
	}

	static {
		// Set once when the class loads; clrMapOvr is the one listed name, matched by case 0.
		TAG_NAME = new NameIndex("clrMapOvr");
	}
}
