/*
 * Holds a diagram data model element and moves it between XML and memory. The reader constructor
 * hands off to parseElement, and parseContent walks the children, building a point list,
 * connection list, background, whole and extension list from the ptLst, cxnLst, bg, whole and
 * extLst tags. writeContent emits the element under the dgm prefix and adds any missing namespace
 * declarations. It then writes the children in that same order, skipping optional ones that are
 * null. The add methods behind the delegates built in initDelegates create each optional child
 * once and reject a second one, while parsing assigns the fields directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DiagramDataModel extends ElementBase {
	private com.aspose.slides.internal.odf.CxnListElementData.CxnListAppender setConnectionListDelegate;
	private BackgroundFormattingElementData.PropertiesDelegate addBackgroundDelegate;
	private BackgroundFormattingElementData.SetPropertiesDelegate setBackgroundDelegate;
	private PtListElementData pointList;
	private com.aspose.slides.internal.odf.WholeElement.AddWholeDelegate addWholeDelegate;
	private BackgroundFormattingElementData background;
	private com.aspose.slides.internal.odf.WholeElement.SetWholeDelegate setWholeDelegate;
	private CxnListElementData connectionList;
	private WholeElement whole;
	private ExtensionCollection.ExtensionFactory addExtLstDelegate;
	private ExtensionList2 extensionList;
	private ExtensionCollection.ExtensionSetter setExtLstDelegate;
	private com.aspose.slides.internal.odf.CxnListElementData.CxnListFactory addConnectionListDelegate;
	/**
	 * A child's position in this list is its case number in parseContent, so ptLst is 0 and extLst
	 * is 4; a name not listed falls to the default branch.
	 */
	private static final NameIndex childNames = new NameIndex(
"ptLst", "cxnLst", "bg", "whole", "extLst"
	);

	public DiagramDataModel() {
		init();
	}

	public DiagramDataModel(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Creates and stores the single background; a second call throws instead of replacing it, so
	 * callers must check getBackground first if one may already exist.
	 */
	private BackgroundFormattingElementData addBackground() {
		if (background != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <bg> element can be added.");

		return background = new BackgroundFormattingElementData();
	}

	private WholeElement addWhole() {
		if (whole != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <whole> element can be added.");

		return whole = new WholeElement();
	}

	private ExtensionCollection addExtLst() {
		if (extensionList != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

		return extensionList = new ExtensionList2();
	}

	/**
	 * Replaces the extension list without the one-only check; the cast throws ClassCastException
	 * for a collection that is not an ExtensionList2, while null passes and clears the field.
	 */
	private void setExtLst(ExtensionCollection extLst) {
		extensionList = (ExtensionList2)extLst;
	}

	/**
	 * Reads nothing, since this element keeps none of its attributes.
	 */
	private void readAttributes(XmlReader reader) {}

	private CxnListElementData addConnectionList() {
		if (connectionList != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <cxnLst> element can be added.");

		return connectionList = new CxnListElementData();
	}

	public final ExtensionCollection.ExtensionFactory getAddExtLstDelegate() {
		return addExtLstDelegate;
	}

	public final ExtensionCollection.ExtensionSetter getSetExtLstDelegate() {
		return setExtLstDelegate;
	}

	public final PtListElementData getPointList() {
		return pointList;
	}

	@Override
	protected void resetFields() {}

	@Override
	protected void parseContent(XmlReader reader) {
		// The element's own name is saved so the loop can stop at its matching end tag.
		String localName = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no children, and reading further would move past it into the
		// parent's content.
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so it is not read again
		boolean parseNextChild = false;

		// Ends when the reader runs out or reaches the end tag named like this element; for
		// example, after skipping an unknown <dgm:foo/> the reader already stands on a following
		// <dgm:ptLst>, so the loop checks that node without calling read().
		while ((parseNextChild && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), localName))) {
			// Text, whitespace and other non-element nodes between children are passed over.
			if (reader.getNodeType() != XmlNodeKind.Element) {
				parseNextChild = false;
				continue;
			}

			String name = reader.getLocalName();
			int index = childNames.indexOf(name);
			// Cleared for known children, so the next pass calls read() before checking the node.
			parseNextChild = false;

			// Parsing stores each child straight into its field without the add methods' checks,
			// so a repeated tag replaces the earlier child rather than throwing.
			switch (index) {
				case 0:
					this.pointList = new PtListElementData(reader);
					break;

				case 1:
					connectionList = new CxnListElementData(reader);
					break;

				case 2:
					this.background = new BackgroundFormattingElementData(reader);
					break;

				case 3:
					whole = new WholeElement(reader);
					break;

				case 4:
					extensionList = new ExtensionList2(reader);
					break;

				default:
					reader.skip();
					parseNextChild = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		// The prefix argument is not used: the element always takes the dgm prefix and the diagram
		// namespace, together with the caller's localName.
		writer.writeStartElement("dgm", localName, "http://schemas.openxmlformats.org/drawingml/2006/diagram");

		// Each declaration is added only when lookupPrefix finds no prefix already bound to that
		// namespace, so nested output does not repeat declarations that are already in scope.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
			writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
			writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");

		if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");

		// pointList is written without a null check, so it must be set; onConstructed supplies an
		// empty one, and the other children follow in the same order as childNames.
		pointList.writeContent("dgm", writer, "ptLst");
		if (this.connectionList != null)
			this.connectionList.writeContent("dgm", writer, "cxnLst");

		if (this.background != null)
			this.background.writeContent("dgm", writer, "bg");

		if (whole != null)
			whole.writeContent("dgm", writer, "whole");

		if (extensionList != null)
			extensionList.writeContent("dgm", writer, "extLst");
		writer.writeEndElement();
	}

	public final CxnListElementData getConnectionList() {
		return connectionList;
	}

	@Override
	protected void onConstructed() {
		// Supplies the point list that writeContent requires.
		pointList = new PtListElementData();
	}

	public final BackgroundFormattingElementData getBackground() {
		return background;
	}

	@Override
	protected void initDelegates() {
		// Wraps the private add and set methods in delegate objects that the getters hand out;
		// each getDelegateId returns a fixed identifier string for its delegate.
		this.addConnectionListDelegate = new com.aspose.slides.internal.odf.CxnListElementData.CxnListFactory() {
			@Override
			public CxnListElementData create() {
				return addConnectionList();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddCxnLstInternal()";
			}
		};
		// This delegate, like the ones for background and whole, overrides only getDelegateId.
		this.setConnectionListDelegate = new com.aspose.slides.internal.odf.CxnListElementData.CxnListAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetCxnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnListElementData)";
			}
		};
		this.addBackgroundDelegate = new BackgroundFormattingElementData.PropertiesDelegate() {
			@Override
			public BackgroundFormattingElementData invoke() {
				return addBackground();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddBgInternal()";
			}
		};
		this.setBackgroundDelegate = new BackgroundFormattingElementData.SetPropertiesDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetBgInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData)";
			}
		};
		this.addWholeDelegate = new com.aspose.slides.internal.odf.WholeElement.AddWholeDelegate() {
			@Override
			public WholeElement create() {
				return addWhole();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddWholeInternal()";
			}
		};
		this.setWholeDelegate = new com.aspose.slides.internal.odf.WholeElement.SetWholeDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetWholeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_WholeE2oFormattingElementData)";
			}
		};
		this.addExtLstDelegate = new com.aspose.slides.internal.odf.ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return addExtLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddExtLstInternal()";
			}
		};
		// Routes to setExtLst, so a value passed here bypasses the one-only check in addExtLst.
		this.setExtLstDelegate = new com.aspose.slides.internal.odf.ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection value) {
				setExtLst(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final com.aspose.slides.internal.odf.CxnListElementData.CxnListFactory getAddConnectionListDelegate() {
		return addConnectionListDelegate;
	}

	public final WholeElement getWhole() {
		return whole;
	}

	public final BackgroundFormattingElementData.PropertiesDelegate getAddBackgroundDelegate() {
		return addBackgroundDelegate;
	}

	public final ExtensionCollection getExtensionList() {
		return extensionList;
	}

	public final com.aspose.slides.internal.odf.WholeElement.AddWholeDelegate getAddWholeDelegate() {
		return addWholeDelegate;
	}
}
