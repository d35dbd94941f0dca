/*
 * Holds a theme's base styles: the color scheme, font scheme and format scheme, plus an optional
 * extension list. They are read from an XML reader or created empty by onConstructed. Parsing
 * matches each child's local name against CHILD_NAMES, hands the reader to that child's
 * constructor and skips anything unknown. Writing emits clrScheme, fontScheme and fmtScheme in
 * that order, then extLst when present, all under the "a" prefix. addExtLst and setExtLst are
 * exposed as callbacks so the extension list can be created once or replaced.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BaseStylesElementData extends ElementBase {
	private ColorSchemeElementData colorScheme;
	private ThemeStyleListParser formatScheme;
	private FontScheme fontScheme;
	private ExtensionList2 extList;

	private ExtensionCollection.ExtensionFactory addExtLstDelegate;

	private ExtensionCollection.ExtensionSetter setExtLstDelegate;

	public BaseStylesElementData() {
		init();
	}

	public BaseStylesElementData(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Throws on a second call, so this route creates at most one extension list.
	 */
	private ExtensionCollection addExtLst() {
		if (extList != null) {
			throw new Exception("Only one <extLst> element can be added.");
		}

		extList = new ExtensionList2();
		return extList;
	}

	/**
	 * Casts to ExtensionList2, so any other collection type fails here with a ClassCastException.
	 */
	private void setExtLst(ExtensionCollection extLst) {
		this.extList = (ExtensionList2) extLst;
	}

	private void readHeader(XmlReader reader) {
	}

	public final ThemeStyleListParser getFormatScheme() {
		return formatScheme;
	}

	public final ExtensionCollection getExtList() {
		return extList;
	}

	@Override
	protected void resetFields() {
	}

	private static final NameIndex CHILD_NAMES = new NameIndex("clrScheme",
			"fontScheme", "fmtScheme", "extLst");

	@Override
	protected void parseContent(XmlReader reader) {
		String containerTagLocalName = reader.getLocalName();

		readHeader(reader);

		// A self-closing container has no children to read, so every field keeps its current
		// value.
		if (reader.isEmptyElement()) {
			// This may happen if reader is constructed on empty element
			return;
		}

		// After skipElement the loop treats the reader as already on the next node, so bMustRead
		// set to false skips one readNext call unless the input has ended.
		for (boolean bMustRead = true; ((!bMustRead && !reader.isEOF()) || reader.readNext())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
				|| !StringUtil.areEqual(reader.getLocalName(), containerTagLocalName)); ) {
			bMustRead = true;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// CHILD_NAMES puts fontScheme at 1 and fmtScheme at 2; a repeated child replaces the
			// one parsed before it.
			switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
				case 0: {
					colorScheme = new ColorSchemeElementData(reader);
					break;
				}

				case 1: {
					fontScheme = new FontScheme(reader);
					break;
				}

				case 2: {
					formatScheme = new ThemeStyleListParser(reader);
					break;
				}

				case 3: {
					extList = new ExtensionList2(reader);
					break;
				}

				default: {
					reader.skipElement();
					bMustRead = false;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);

		// The three schemes are dereferenced without null checks, so each must have been parsed or
		// defaulted by onConstructed before writing.
		colorScheme.writeContent("a", writer, "clrScheme");
		fontScheme.writeContent("a", writer, "fontScheme");
		formatScheme.writeContent("a", writer, "fmtScheme");

		// extLst is the only optional child and is written last when present.
		if (extList != null) {
			extList.writeContent("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		colorScheme = new ColorSchemeElementData();
		fontScheme = new FontScheme();
		formatScheme = new ThemeStyleListParser();
	}

	@Override
	protected void initDelegates() {
		addExtLstDelegate = new ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return addExtLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BaseStylesElementData.AddExtLstInternal()";
			}
		};

		setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection extLst) {
				setExtLst(extLst);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BaseStylesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final ExtensionCollection.ExtensionSetter getSetExtLstDelegate() {
		return setExtLstDelegate;
	}

	public final ColorSchemeElementData getColorScheme() {
		return colorScheme;
	}

	public final FontScheme getFontScheme() {
		return fontScheme;
	}
}
