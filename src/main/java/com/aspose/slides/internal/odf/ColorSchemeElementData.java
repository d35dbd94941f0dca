/*
 * Reads and writes a color scheme made of a name attribute, twelve named color slots and an
 * optional extension list. When built from an XmlReader, readAttributes picks up the name first.
 * parseContent then walks the children and hands each recognised slot to a ColorElementData built
 * from the same reader, skipping anything else. writeContent emits the slots in one fixed order
 * and calls each without a null check, so every slot must be set by then; onConstructed fills all
 * twelve with empty colors. The extension list can also be attached through the adder and setter
 * delegates built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColorSchemeElementData extends ElementBase {
	private java.lang.String name;

	private ColorElementData dk1;

	private ColorElementData lt1;

	private ColorElementData dk2;

	private ColorElementData lt2;

	private ColorElementData accent1;

	private ColorElementData accent2;

	private ColorElementData accent3;

	private ColorElementData accent4;

	private ColorElementData accent5;

	private ColorElementData accent6;

	private ColorElementData hlink;

	private ColorElementData folHlink;

	private ExtensionList2 extLst;

	public ColorSchemeElementData() {
		init();
	}

	public ColorSchemeElementData(XmlReader reader) {
		parseElement(reader);
	}

	public abstract static class ExtLstAdder extends com.aspose.slides.ms.System.Delegate {
		public abstract ColorSchemeElementData create();
	}

	public abstract static class ExtLstSetter extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * The cast means any ExtensionCollection subtype other than ExtensionList2 fails with
	 * ClassCastException, while null just clears the list.
	 */
	private void setExtLst(ExtensionCollection extension) {
		this.extLst = (ExtensionList2) extension;
	}

	/**
	 * Creates the list on the first call and throws on any later one, so this path attaches at
	 * most one list; parseContent assigns the field directly and is not bound by this check.
	 */
	private ExtensionCollection addExtLst() {
		if (this.extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		this.extLst = new ExtensionList2();
		return extLst;
	}

	/**
	 * One table serves both the child elements and the single attribute: 0 to 11 are the color
	 * slots, 12 is extLst and 13 is name. readAttributes reacts only to 13 and parseContent only
	 * to 0 to 12, so an attribute called dk1 is ignored and a child called name is skipped.
	 */
	private static final NameIndex themeColorNames = new NameIndex("dk1", "lt1", "dk2", "lt2", "accent1", "accent2",
			"accent3", "accent4", "accent5", "accent6", "hlink", "folHlink", "extLst", "name");

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes and are passed over.
			if (("xmlns").equals(reader.getPrefix())) {
				continue;
			}

			boolean isCustomAttribute = false;

			//reading regular attributes
			String localName = reader.getLocalName();
			// The bare local name is tried first; only when it does not match is the name resolved
			// through resolveName and tried again.
			switch (themeColorNames.indexOf(localName)) {
				case 13:
					this.name = reader.getValue();
					isCustomAttribute = true;
					break;
			}

			if (!isCustomAttribute) {
				String resolvedName = resolveName(reader);
				switch (themeColorNames.indexOf(resolvedName)) {
					case 13:
						this.name = reader.getValue();
						break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, which parseContent needs
		// before it asks isEmptyElement and starts reading children.
		reader.moveToElement();
	}

	public final ColorElementData getAccent6() {
		return accent6;
	}

	public final ColorElementData getLt1() {
		return lt1;
	}

	public final ColorElementData getDk2() {
		return dk2;
	}

	public final ColorElementData getHlink() {
		return hlink;
	}

	public final ColorElementData getLt2() {
		return lt2;
	}

	public final ColorElementData getFolHlink() {
		return folHlink;
	}

	public final ExtensionCollection getExtLst() {
		return this.extLst;
	}

	/**
	 * No fields are cleared here, so the name and color slots stay as they are.
	 */
	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// The qualified name is kept so the loop can stop at this element's own end tag.
		String localName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean nextElementSkipped = false;
		// After reader.skip the reader already sits on the next node, so read is called only if
		// the end of input was reached; otherwise read advances one node. The loop ends at the end
		// tag whose name equals this element's, or when read returns false.
		while ((nextElementSkipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
						|| !com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), localName))) {
			// Text, whitespace, comments and end tags of other elements are stepped over.
			if (reader.getNodeType() != XmlNodeKind.Element) {
				nextElementSkipped = false;
				continue;
			}
			switch (themeColorNames.indexOf(reader.getLocalName())) {
				case 0: {
					// Each case assigns its field, so a repeated slot element replaces the earlier
					// one.
					this.dk1 = new ColorElementData(reader);
					break;
				}
				case 1: {
					this.lt1 = new ColorElementData(reader);
					break;
				}
				case 2: {
					this.dk2 = new ColorElementData(reader);
					break;
				}
				case 3: {
					this.lt2 = new ColorElementData(reader);
					break;
				}
				case 4: {
					this.accent1 = new ColorElementData(reader);
					break;
				}
				case 5: {
					this.accent2 = new ColorElementData(reader);
					break;
				}
				case 6: {
					this.accent3 = new ColorElementData(reader);
					break;
				}
				case 7: {
					this.accent4 = new ColorElementData(reader);
					break;
				}
				case 8: {
					this.accent5 = new ColorElementData(reader);
					break;
				}
				case 9: {
					this.accent6 = new ColorElementData(reader);
					break;
				}
				case 10: {
					this.hlink = new ColorElementData(reader);
					break;
				}
				case 11: {
					this.folHlink = new ColorElementData(reader);
					break;
				}
				case 12: {
					this.extLst = new ExtensionList2(reader);
					break;
				}
				default: {
					// Unknown children are skipped with their whole subtree, and the flag keeps
					// the next pass from reading past the node where skip stopped.
					reader.skip();
					nextElementSkipped = true;
					continue;
				}
			}
			// A recognised child clears the flag so the next pass calls read to move past where
			// the child parser stopped.
			nextElementSkipped = false;
		}
	}

	public final void setName(java.lang.String value) {
		this.name = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		// Slots are always written under the a prefix, whatever prefix this element gets, and in
		// this order.
		writer.writeStartElement(prefix, elementName, null);
		writer.writeUriAttribute("name", this.name);
		dk1.writeContent("a", writer, "dk1");
		lt1.writeContent("a", writer, "lt1");
		dk2.writeContent("a", writer, "dk2");
		lt2.writeContent("a", writer, "lt2");
		accent1.writeContent("a", writer, "accent1");
		accent2.writeContent("a", writer, "accent2");
		accent3.writeContent("a", writer, "accent3");
		accent4.writeContent("a", writer, "accent4");
		accent5.writeContent("a", writer, "accent5");
		accent6.writeContent("a", writer, "accent6");
		hlink.writeContent("a", writer, "hlink");
		folHlink.writeContent("a", writer, "folHlink");
		// The extension list is the only optional child and comes last.
		if (this.extLst != null) {
			extLst.writeContent("a", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final ColorElementData getAccent1() {
		return this.accent1;
	}

	@Override
	protected void onConstructed() {
		this.dk1 = new ColorElementData();
		this.lt1 = new ColorElementData();
		this.dk2 = new ColorElementData();
		this.lt2 = new ColorElementData();
		this.accent1 = new ColorElementData();
		this.accent2 = new ColorElementData();
		this.accent3 = new ColorElementData();
		this.accent4 = new ColorElementData();
		this.accent5 = new ColorElementData();
		this.accent6 = new ColorElementData();
		this.hlink = new ColorElementData();
		this.folHlink = new ColorElementData();
	}

	public final ColorElementData getAccent2() {
		return accent2;
	}

	private ExtensionCollection.ExtensionFactory extLstAdder;

	private ExtensionCollection.ExtensionSetter extLstSetter;

	/**
	 * Wraps addExtLst and setExtLst in delegate objects; each getDelegateId just returns a fixed
	 * label string.
	 */
	@Override
	protected void initDelegates() {
		this.extLstAdder = new ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return ColorSchemeElementData.this.addExtLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeElementData.AddExtLstInternal()";
			}
		};
		this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection extension) {
				ColorSchemeElementData.this.setExtLst(extension);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
		return extLstSetter;
	}

	public final ColorElementData getAccent3() {
		return accent3;
	}

	public final java.lang.String getName() {
		return name;
	}

	public final ColorElementData getAccent4() {
		return accent4;
	}

	public final ColorElementData getDk1() {
		return dk1;
	}

	public final ColorElementData getAccent5() {
		return accent5;
	}
}
