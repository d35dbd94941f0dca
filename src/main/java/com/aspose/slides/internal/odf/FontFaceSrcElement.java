/*
 * Holds the ordered font-face-uri and font-face-name children of a font-face-src element, read
 * from an XmlReader or added one at a time through addItem, and writes them back in the same
 * order. Each child is stored as an AnimationChildNode that pairs its tag name with a
 * FontFaceUriElement or SvgNameElement. That tag name picks the element type again both when
 * writing and when creating.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExt;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FontFaceSrcElement extends ElementBase {
	public FontFaceSrcElement() {
		init();
	}

	public FontFaceSrcElement(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	/**
	 * Children in document order. Only the two known names are ever added, so every entry is
	 * "font-face-uri" or "font-face-name" and writeContent's switch needs no default.
	 */
	private List<AnimationChildNode> items;

	/**
	 * Indices 0 and 1 are the switch cases in parseContent, writeContent and addItem; reordering
	 * these names would swap the element types.
	 */
	private static final NameIndex fontFaceAttributes = new NameIndex(
			"font-face-uri", "font-face-name");

	private void readAttributes(XmlReader xmlReader) {
	}

	@Override
	protected void resetFields() {
		this.items = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node
		boolean skipped = false;
		// Runs until the end tag with the same qualified name as the opening tag, or until the
		// reader is exhausted; text and other non-element nodes have no effect.
		while (((skipped && !xmlReader.isEOF()) || xmlReader.read())
				&& !(xmlReader.getNodeType() == XmlNodeKind.EndElement && StringExt.equals(xmlReader.getName(), name))) {
			skipped = false;
			if (xmlReader.getNodeType() == XmlNodeKind.Element) {
				// Matching is by local name, so the namespace prefix does not matter; any other
				// element is skipped together with its subtree.
				switch ((byte) fontFaceAttributes.indexOf(xmlReader.getLocalName())) {
				case 0: {
					FontFaceUriElement fontFaceUri = new FontFaceUriElement(
							xmlReader);
					this.items.addItem(new AnimationChildNode("font-face-uri",
							fontFaceUri));
					break;
				}
				case 1: {
					SvgNameElement svgName = new SvgNameElement(xmlReader);
					this.items.addItem(new AnimationChildNode("font-face-name", svgName));
					break;
				}
				default: {
					xmlReader.skip();
					skipped = true;
					break;
				}
				}
			}
		}
	}

	@Override
	public void writeContent(String uri, OoxmlRelationshipWriter tw, String name) {
		tw.writeStartElement(uri, name, (String) null);
		List.Enumerator<AnimationChildNode> enumerator = this.items.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode item = enumerator.next();
				switch ((byte) fontFaceAttributes.indexOf(item.getName())) {
				case 0: {
					FontFaceUriElement val = (FontFaceUriElement) item
							.getValue();
					val.writeContent("svg", tw, item.getName());
					break;
				}
				case 1: {
					SvgNameElement val = (SvgNameElement) item.getValue();
					val.writeContent("svg", tw, item.getName());
					break;
				}
				}
			}
		} finally {
			// The enumerator is disposed only when it implements IDisposable, and this runs even
			// if writing a child throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		tw.writeEndElement();
	}

	@Override
	protected void initDelegates() {
		this.addItemDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String tagName) {
				return FontFaceSrcElement.this.addItem(tagName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceSrcElementData.AddItemsInternal(System.String)";
			}
		};
	}

	/**
	 * Creates an empty child for tagName, appends it to items and returns it for the caller to
	 * fill; a tag other than the two known names throws and adds nothing.
	 */
	private AnimationChildNode addItem(String tagName) {
		AnimationChildNode ret;
		switch ((byte) fontFaceAttributes.indexOf(tagName)) {
		case 0: {
			ret = new AnimationChildNode("font-face-uri", new FontFaceUriElement());
			break;
		}
		case 1: {
			ret = new AnimationChildNode("font-face-name", new SvgNameElement());
			break;
		}
		default: {
			throw new Exception(StringExt.concat("Wrong element: ", tagName));
		}
		}
		this.items.addItem(ret);
		return ret;
	}

	private AnimationChildNode.NamedValueFactory addItemDelegate;

	@Override
	protected void onConstructed() {
	}

	public abstract static class AppendChildDelegate extends Delegate {
	}

	public abstract static class AddChildDelegate extends Delegate {
	}
}
