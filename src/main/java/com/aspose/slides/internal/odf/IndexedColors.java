/*
 * Holds an ordered list of RgbColor entries read from rgbColor child elements and writes them back
 * in the same order. The element has no attributes. parseContent builds one RgbColor from the
 * reader for each matching child and skips any other child. writeContent wraps the entries in a
 * start and end tag under the caller's namespace and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IndexedColors extends ElementBase {
	private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.RgbColor> rgbColors;
	private static final com.aspose.slides.internal.util.NameIndex rgbColorKey = new com.aspose.slides.internal.util.NameIndex("rgbColor");

	public IndexedColors() {
		init();
	}

	public IndexedColors(com.aspose.slides.ms.System.Xml.XmlReader r) {
		parseElement(r);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
	}

	@Override
	protected void resetFields() {
		// Starts with a fresh empty list, so an element with no rgbColor children writes back as
		// an empty element.
		this.rgbColors = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.RgbColor>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
		String elName = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean rdr = false;
		while ((rdr && !r.isEOF() || r.moveToNextNode()) && !(r.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isEqual(r.getName(), elName))) {
			rdr = false;
			if (r.getNodeType() != XmlNodeKind.Element)
				continue;
			// Matched by local name, so any prefix on rgbColor is accepted. The RgbColor
			// constructor consumes that child from the reader.
			switch (rgbColorKey.indexOf(r.getLocalName())) {
				case 0:
					this.rgbColors.addItem(new com.aspose.slides.internal.odf.RgbColor(r));
					break;
				default:
					// Any other child is skipped whole. rdr then stops the loop from advancing
					// past the node where skip leaves the reader.
					r.skip();
					rdr = true;
			}
		}
	}

	@Override
	public void writeContent(String ownerNs, com.aspose.slides.internal.markup.OoxmlRelationshipWriter part, String elemName) {
		part.writeStartElement(ownerNs, elemName, null);
		List.Enumerator<com.aspose.slides.internal.odf.RgbColor> enumerator = this.rgbColors.iterator();
		try {
			while (enumerator.hasNext()) {
				// Each entry is written with the "ssml" namespace argument and the fixed name
				// rgbColor, whatever name it was read with.
				enumerator.next().writeContent("ssml", part, "rgbColor");
			}
		} finally {
			// The enumerator is disposed in finally only if it implements IDisposable, so it is
			// released even when writing throws.
			if (com.aspose.slides.internal.runtime.Operators.is(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		part.writeEndElement();
	}

	private com.aspose.slides.internal.odf.RgbColor.RgbColorSetter appendRgbColorDelegate;
	private com.aspose.slides.internal.odf.RgbColor.RgbColorAddDelegate addRgbColorDelegate;

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Both delegates only report an identifier string through getDelegateId.
		addRgbColorDelegate = new com.aspose.slides.internal.odf.RgbColor.RgbColorAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexedColorsElementData.AddRgbColorInternal()";
			}
		};
		appendRgbColorDelegate = new com.aspose.slides.internal.odf.RgbColor.RgbColorSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexedColorsElementData.AppendRgbColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RgbColorElementData)";
			}
		};
	}

	public static abstract class AppendRgbColorDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class AddRgbColorDelegate extends com.aspose.slides.ms.System.Delegate {
	}


}
