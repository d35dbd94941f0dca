/*
 * Holds a list of CellXf entries plus an optional unsigned count, and reads them from XML and
 * writes them back. The reader constructor runs parseElement, which reaches parseContent. There
 * readAttributes picks up count, each child named xf becomes a CellXf parsed in place, and other
 * children are skipped. resetFields sets count to the not-set marker and makes a new empty list.
 * writeContent emits count only when it differs from that marker, then each stored CellXf in
 * order, and the factory delegate built in initDelegates appends a fresh CellXf through addXf.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellXfsElement extends ElementBase {
	private long count;
	private List<CellXf> xfs;
	/**
	 * Index 0 is the xf child name and index 1 the count attribute; readAttributes and
	 * parseContent compare indexOf results against these positions.
	 */
	private static final NameIndex attributeNames = new NameIndex("xf", "count");
	private CellXf.XfSetter xfSetter;
	private CellXf.XfFactory xfFactory;

	@Override
	protected void resetFields() {
		// 4294967295 marks the count as not set
		this.count = 4294967295L;
		this.xfs = new List<CellXf>();
	}

	public final void setCount(long value) {
		this.count = value;
	}

	public abstract static class CellXfsFactory extends Delegate {
		public abstract CellXfsElement create();
	}

	public abstract static class CellXfsAppender extends Delegate {
	}

	public CellXfsElement() {
		this.init();
	}

	public CellXfsElement(XmlReader xmlReader) {
		this.parseElement(xmlReader);
	}

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			// The raw qualified name is tried first; the name from resolveName is compared only
			// when that fails, and an attribute matching neither is passed over.
			boolean flag = attributeNames.indexOf(xmlReader.getName()) == 1;
			if (!flag) {
				flag = attributeNames.indexOf(this.resolveName(xmlReader)) == 1;
				if (!flag) {
					continue;
				}
			}
			// Masking with 4294967295 keeps the stored count within 0..4294967295, the unsigned
			// 32-bit range.
			this.count = NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L;
		}
		// Returns the reader from the attribute list to the element node, so parseContent can test
		// isEmptyElement and read the children.
		xmlReader.moveToElement();
	}

	/**
	 * Creates an empty CellXf, appends it to xfs and returns it for the caller to fill in; this is
	 * what the xfFactory delegate calls.
	 */
	private CellXf addXf() {
		CellXf cellXf = new CellXf();
		xfs.addItem(cellXf);
		return cellXf;
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		boolean flag = false;
		String localName = xmlReader.getLocalName();
		this.readAttributes(xmlReader);
		// A self-closing element has no children, so only its attributes are kept.
		if (xmlReader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so read() is not called again
		while ((flag && !xmlReader.isEof()) || xmlReader.read()) {
			flag = false;
			// The loop ends at the end tag whose local name matches this element's own.
			if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) && StringExtensions.areEqual(xmlReader.getLocalName(), localName)) {
				break;
			}
			if (xmlReader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			if (attributeNames.indexOf(xmlReader.getLocalName()) == 0) {
				// The CellXf constructor parses the child element from the current reader
				// position.
				xfs.addItem(new CellXf(xmlReader));
			} else {
				xmlReader.skip();
				flag = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespaceURI) {
		writer.writeStartElement(prefix, namespaceURI, null);
		if ((count & 4294967295L) != 4294967295L) {
			writer.writeUriAttribute("count", NameValidator.toXmlString(count));
		}
		List.Enumerator<CellXf> enumerator = xfs.iterator();
		try {
			while (enumerator.hasNext()) {
				// Entries are written in list order, each with "ssml" and "xf" as the first and
				// third arguments.
				enumerator.next().writeContent("ssml", writer, "xf");
			}
		} finally {
			// The enumerator is disposed only when it is an IDisposable, and the finally block
			// runs even if writing an entry throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		this.xfFactory = new CellXf.XfFactory() {
			@Override
			public CellXf create() {
				return addXf();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellXfsElementData.AddXfInternal()";
			}

		};

		this.xfSetter = new CellXf.XfSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellXfsElementData.AppendXfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData)";
			}
		};
	}

	public final CellXf.XfFactory getXfFactory() {
		return xfFactory;
	}

	public final CellXf[] getXfs() {
		// Returns the entries as an array in the order they were parsed or added.
		return xfs.toArray(new CellXf[0]);
	}
}
