/*
 * Holds up to four optional children of a text styles element: title, body and other text list
 * styles plus an extension list. Parsing from a reader fills them in any order and skips unknown
 * children. Writing emits the children that are present in the fixed order titleStyle, bodyStyle,
 * otherStyle, extLst and omits null ones. Code that builds the element directly obtains factory
 * delegates through the getAdd*Delegate getters; each factory creates its child and refuses a
 * second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideMasterTextStyles extends ElementBase {
	/**
	 * Index order matters: parseContent's switch maps 0 to titleStyle, 1 to bodyStyle, 2 to
	 * otherStyle and 3 to extLst.
	 */
	private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex(
			new String[] { "titleStyle", "bodyStyle", "otherStyle", "extLst" });

	/**
	 * Delegate type with no members of its own.
	 */
	public abstract static class TxStylesSetter extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * Delegate type whose create() must return a SlideMasterTextStyles.
	 */
	public abstract static class TxStylesFactory extends com.aspose.slides.ms.System.Delegate {
		public abstract SlideMasterTextStyles create();
	}

	public SlideMasterTextStyles() {
		init();
	}

	public SlideMasterTextStyles(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * The factory and setter delegates are assigned only in initDelegates; until then these fields
	 * are null.
	 */
	private NotesStyleElementData.NotesStyleElementDataFactory addBodyStyleDelegate;

	private NotesStyleElementData.NotesStyleElementDataSetter setBodyStyleDelegate;

	private NotesStyleElementData.NotesStyleElementDataFactory addOtherStyleDelegate;

	private NotesStyleElementData.NotesStyleElementDataSetter setOtherStyleDelegate;

	private ExtensionCollection.ExtensionFactory addExtLstDelegate;

	private ExtensionCollection.ExtensionSetter setExtLstDelegate;

	private NotesStyleElementData.NotesStyleElementDataFactory addTitleStyleDelegate;

	private NotesStyleElementData.NotesStyleElementDataSetter setTitleStyleDelegate;

	private ExtensionList extLst;

	private NotesStyleElementData titleStyle;

	private NotesStyleElementData bodyStyle;

	private NotesStyleElementData otherStyle;

	/**
	 * Throws on a second call, so at most one extension list is created through this path.
	 */
	private ExtensionCollection addExtLst() {
		if (this.extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		return (this.extLst = new ExtensionList());
	}

	/**
	 * Casts to ExtensionList, so other ExtensionCollection types fail with a ClassCastException;
	 * unlike addExtLst, it replaces an existing list.
	 */
	private void setExtLst(ExtensionCollection extensions) {
		this.extLst = ((ExtensionList) extensions);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	/**
	 * Each add method follows the same rule: it creates the child only while its field is still
	 * null, stores it, and returns it for the caller to fill. A second call for the same child
	 * throws.
	 */
	private NotesStyleElementData addTitleStyle() {
		if (this.titleStyle != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <titleStyle> element can be added.");
		}

		return (this.titleStyle = new NotesStyleElementData());
	}

	private NotesStyleElementData addBodyStyle() {
		if (this.bodyStyle != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <bodyStyle> element can be added.");
		}

		return (this.bodyStyle = new NotesStyleElementData());
	}

	private NotesStyleElementData addOtherStyle() {
		if (this.otherStyle != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <otherStyle> element can be added.");
		}

		return (this.otherStyle = new NotesStyleElementData());
	}

	/**
	 * Exposes the setter delegate that routes to setExtLst.
	 */
	public final ExtensionCollection.ExtensionSetter getSetExtLstDelegate() {
		return this.setExtLstDelegate;
	}

	public final NotesStyleElementData getTitleStyle() {
		return this.titleStyle;
	}

	public final NotesStyleElementData getBodyStyle() {
		return this.bodyStyle;
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Kept so the loop condition can match this element's own end tag.
		String startName = reader.getName();
		readAttributes(reader);
		// An empty element has no children, so all four fields stay as they were.
		if (reader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so no read() is needed then
		boolean backward = false;
		// Reads the next node unless the last pass called skip(), which has already advanced the
		// reader; the loop ends at the matching end tag or when input is exhausted. For example,
		// if otherStyle comes before titleStyle, both are parsed, and writeContent later emits
		// titleStyle first.
		while (((backward && !reader.isAtEnd()) || (reader.read()))
				&& ((reader.getNodeType() != XmlNodeKind.EndElement) || (!com.aspose.slides.ms.System.StringUtil.equals(reader.getName(),
						startName)))) {
			backward = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			int num = childNames.indexOf(reader.getLocalName());
			switch (num) {
			case 0:
				// A repeated child during parsing overwrites the earlier one rather than throwing
				// as the add methods do.
				this.titleStyle = new NotesStyleElementData(reader);
				break;
			case 1:
				this.bodyStyle = new NotesStyleElementData(reader);
				break;
			case 2:
				this.otherStyle = new NotesStyleElementData(reader);
				break;
			case 3:
				this.extLst = new ExtensionList(reader);
				break;
			default:
				// Unrecognised children are skipped together with all their descendants.
				reader.skip();
				backward = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
			String localName) {
		// The prefix and local name for this element come from the caller, while child tags always
		// use the "p" prefix.
		writer.writeStartElement(prefix, localName, null);
		if (this.titleStyle != null) {
			this.titleStyle.writeContent("p", writer, "titleStyle");
		}
		if (this.bodyStyle != null) {
			this.bodyStyle.writeContent("p", writer, "bodyStyle");
		}
		if (this.otherStyle != null) {
			this.otherStyle.writeContent("p", writer, "otherStyle");
		}
		if (this.extLst != null) {
			this.extLst.writeContent("p", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final NotesStyleElementData getOtherStyle() {
		return this.otherStyle;
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * Returns null when no extension list was parsed or added.
	 */
	public final ExtensionCollection getExtLst() {
		return this.extLst;
	}

	@Override
	protected void initDelegates() {
		// Each factory delegate calls the matching add method on this instance, and getDelegateId
		// returns a fixed identifier string for each delegate.
		this.addTitleStyleDelegate = new NotesStyleElementData.NotesStyleElementDataFactory() {
			@Override
			public NotesStyleElementData create() {
				return SlideMasterTextStyles.this.addTitleStyle();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddTitleStyleInternal()";
			}
		};
		this.setTitleStyleDelegate = new NotesStyleElementData.NotesStyleElementDataSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetTitleStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
			}
		};
		this.addBodyStyleDelegate = new NotesStyleElementData.NotesStyleElementDataFactory() {
			@Override
			public NotesStyleElementData create() {
				return SlideMasterTextStyles.this.addBodyStyle();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddBodyStyleInternal()";
			}
		};
		this.setBodyStyleDelegate = new NotesStyleElementData.NotesStyleElementDataSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetBodyStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
			}
		};
		this.addOtherStyleDelegate = new NotesStyleElementData.NotesStyleElementDataFactory() {
			@Override
			public NotesStyleElementData create() {
				return SlideMasterTextStyles.this.addOtherStyle();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddOtherStyleInternal()";
			}
		};
		this.setOtherStyleDelegate = new NotesStyleElementData.NotesStyleElementDataSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetOtherStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
			}
		};
		this.addExtLstDelegate = new ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return SlideMasterTextStyles.this.addExtLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddExtLstInternal()";
			}
		};
		this.setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection extensions) {
				SlideMasterTextStyles.this.setExtLst(extensions);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	/**
	 * The returned factory throws if titleStyle is already set, including when it was set by
	 * parsing.
	 */
	public final NotesStyleElementData.NotesStyleElementDataFactory getAddTitleStyleDelegate() {
		return this.addTitleStyleDelegate;
	}

	public final NotesStyleElementData.NotesStyleElementDataFactory getAddBodyStyleDelegate() {
		return this.addBodyStyleDelegate;
	}

	public final NotesStyleElementData.NotesStyleElementDataFactory getAddOtherStyleDelegate() {
		return this.addOtherStyleDelegate;
	}
}
