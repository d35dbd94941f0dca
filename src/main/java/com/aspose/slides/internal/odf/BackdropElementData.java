/*
 * Holds the anchor, norm and up children and an optional extLst of a backdrop element. They are
 * filled either from an XML reader or from defaults, and written back out. Parsing walks the
 * element's children once, hands each known child to its own reader-based constructor and skips
 * the rest. Writing emits the children in a fixed order under the "a" prefix. The two delegate
 * fields expose addExtLst and setExtLst as callbacks, and addExtLst allows only one extension list
 * to be created.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BackdropElementData extends ElementBase {
	private Point3D anchor;
	private Translation3D norm;
	private Translation3D up;
	private ExtensionList2 extLst;

	private ExtensionCollection.ExtensionFactory addExtLstDelegate;

	private ExtensionCollection.ExtensionSetter setExtLstDelegate;

	public BackdropElementData() {
		init();
	}

	public BackdropElementData(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Creates the extension list on demand; a second call throws, so this route creates at most
	 * one list, though parseContent or setExtLst can still replace it.
	 */
	private ExtensionCollection addExtLst() {
		if (extLst != null) {
			throw new Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList2();
		return extLst;
	}

	/**
	 * The cast means any collection that is not an ExtensionList2 fails here with a
	 * ClassCastException.
	 */
	private void setExtLst(ExtensionCollection extLst) {
		this.extLst = (ExtensionList2) extLst;
	}

	private void readHeader(XmlReader reader) {
	}

	@Override
	protected void resetFields() {
	}

	private static final NameIndex CHILD_NAMES = new NameIndex("anchor",
			"norm", "up", "extLst");

	@Override
	protected void parseContent(XmlReader reader) {
		String containerTagLocalName = reader.getLocalName();

		readHeader(reader);

		// A self-closing container has no children, so returning here leaves every field as it
		// was.
		if (reader.isEmptyElement()) {
			// This may happen if reader is constructed on empty element
			return;
		}

		// Loops until the end tag with the container's local name. After skipElement the loop
		// treats the reader as already on the next node, so bMustRead set to false skips the
		// readNext call for one pass unless the input has ended.
		for (boolean bMustRead = true; ((!bMustRead && !reader.isEOF()) || reader.readNext())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
				|| !StringUtil.areEqual(reader.getLocalName(), containerTagLocalName)); ) {
			bMustRead = true;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// A child that repeats in the input overwrites the earlier one, since each case
			// assigns a single field.
			switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
				case 0: {
					anchor = new Point3D(reader);
					break;
				}

				case 1: {
					norm = new Translation3D(reader);
					break;
				}

				case 2: {
					up = new Translation3D(reader);
					break;
				}

				case 3: {
					extLst = new ExtensionList2(reader);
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

		// anchor, norm and up are dereferenced without null checks, so each must be set by parsing
		// or onConstructed before writing; children always use the "a" prefix whatever prefix was
		// passed in.
		anchor.writeContent("a", writer, "anchor");
		norm.writeContent("a", writer, "norm");
		up.writeContent("a", writer, "up");

		if (extLst != null) {
			extLst.writeContent("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		anchor = new Point3D();
		norm = new Translation3D();
		up = new Translation3D();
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackdropElementData.AddExtLstInternal()";
			}
		};

		setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection extLst) {
				setExtLst(extLst);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackdropElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public abstract static class SetExtLstDelegate extends Delegate {
	}

	public abstract static class AddExtLstDelegate extends Delegate {
		public abstract BackdropElementData invoke();
	}

	public final Point3D getAnchor() {
		return anchor;
	}

	public final Translation3D getNorm() {
		return norm;
	}

	public final Translation3D getUp() {
		return up;
	}
}
