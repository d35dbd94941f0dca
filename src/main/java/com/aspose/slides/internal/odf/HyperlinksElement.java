/*
 * Reads and writes a container element whose only recognized children are "hyperlink" elements,
 * kept in order as Hyperlink objects. Parsing reads no attributes of its own. It builds one
 * Hyperlink per matching child and skips any other child. Writing emits the container under the
 * given local name, then writes each Hyperlink in stored order under the name "hyperlink". The two
 * delegate fields only return identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HyperlinksElement extends ElementBase {
	private static final NameIndex hyperlinkNames = new NameIndex("hyperlink");
	/**
	 * Holds the parsed children in document order. resetFields replaces it with a new empty list,
	 * and writeContent emits it in the same order.
	 */
	private List<Hyperlink> hyperlinks;
	private Hyperlink.SetHyperlinkDelegate setHyperlinkDelegate;
	private Hyperlink.AddHyperlinkDelegate addHyperlinkDelegate;

	public HyperlinksElement(XmlReader reader) {
		parseElement(reader);
	}

	public HyperlinksElement() {
		init();
	}

	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void resetFields() {
		hyperlinks = new List<Hyperlink>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String computedName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skip the reader already stands on the next node
		boolean read = false;
		// If the previous pass skipped a child, the reader already sits on the next node, so that
		// node is examined without advancing unless the block has ended. Otherwise readNext
		// advances, and the loop stops once readNext returns false.
		while ((read && !reader.isEndOfBlock()) || reader.readNext()) {
			read = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.equals(reader.getLocalName(), computedName))
				return;
			else if (reader.getNodeType() == XmlNodeKind.Element) {
				// "hyperlink" is the only entry in hyperlinkNames, so index 0 means the child is a
				// hyperlink. read stays false, so the next pass advances with readNext.
				if (hyperlinkNames.indexOf(reader.getLocalName()) == 0) {
					Hyperlink hyperlink = new Hyperlink(reader);
					hyperlinks.addItem(hyperlink);
				} else {
					// Setting read tells the loop header not to call readNext before examining the
					// node the skip landed on.
					reader.skip();
					read = true;
				}
			}
		}
	}

	@Override
	public void writeContent(String containerUri,
			OoxmlRelationshipWriter relationshipWriter, String localName) {
		relationshipWriter.writeStartElement(containerUri, localName, null);

		List.Enumerator<Hyperlink> enumerator = hyperlinks.iterator();
		try {
			while (enumerator.hasNext()) {
				Hyperlink item = enumerator.next();
				item.writeContent("ssml", relationshipWriter, "hyperlink");
			}
		} finally {
			// Runs in finally, so the enumerator is disposed even if a child write throws, and
			// only when it implements IDisposable.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		relationshipWriter.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		setHyperlinkDelegate = new Hyperlink.SetHyperlinkDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_HyperlinksElementData.AddHyperlinkInternal()";
			}
		};
		addHyperlinkDelegate = new Hyperlink.AddHyperlinkDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_HyperlinksElementData.AppendHyperlinkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_HyperlinkElementData)";
			}
		};
	}

	public static abstract class HyperlinksAddDelegate extends Delegate {
	}

	public static abstract class HyperlinksAppendDelegate extends Delegate {
		public abstract void apply(HyperlinksElement p1);
	}
}
