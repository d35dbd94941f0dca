/*
 * Reads and writes a diagram element-property-set XML element, holding its 28 known attributes as
 * fields and its two optional child elements, presLayoutVars and style, as child objects. On
 * input, parseContent first copies the attributes through parseAttributes, then walks the child
 * nodes until the element's own end tag. On output, writeContent emits the attributes in a fixed
 * order and then the children. Each attribute has an "absent" marker that is never written: null
 * for strings, 0 for ints and -1 for the byte flags. The attribute parser and the writer share
 * these markers, so a missing attribute stays missing when the element is saved again.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
*            Class to transform dgm:CT_ElemPropSetElementData element
*/
public class PresLayoutVarsElement extends ElementBase
{
	/**
	 * One name table serves both element and attribute lookups: indexOf positions 0 and 1 are the
	 * child element names matched in parseContent, and positions 2 to 29 are the attribute names
	 * matched in parseAttributes. Every switch case is tied to these positions, so inserting or
	 * reordering a name shifts every later case.
	 */
	private static final NameIndex attributeNames;
	static
	{
		attributeNames = new NameIndex("presLayoutVars", "style", "presAssocID", "presName", "presStyleLbl", "presStyleIdx", "presStyleCnt", "loTypeId", "loCatId", "qsTypeId", "qsCatId", "csTypeId", "csCatId", "coherent3DOff", "phldrT", "phldr", "custAng", "custFlipVert", "custFlipHor", "custSzX", "custSzY", "custScaleX", "custScaleY", "custT", "custLinFactX", "custLinFactY", "custLinFactNeighborX", "custLinFactNeighborY", "custRadScaleRad", "custRadScaleInc");
	}

	/**
	 * Creates the presLayoutVars child through addPresLayoutVars, so a second creation through
	 * this factory throws instead of replacing the first child.
	 */
	private LayoutVariablePropertySetData.AdderBase layoutVarsFactory;
	public final LayoutVariablePropertySetData.AdderBase getLayoutVarsFactory()
	{
		return layoutVarsFactory;
	}

	/**
	 * Returns only an identifier string; it holds no reference to a child object.
	 */
	private LayoutVariablePropertySetData.SetterBase layoutVarsSetter;
	private StyleReferences.Factory styleFactory;

	/**
	 * Optional style child; stays null unless a style element was parsed or created through
	 * styleFactory, and writeContent skips it when null.
	 */
	private StyleReferences style;
	public final StyleReferences getStyle()
	{
		return style;
	}

	/**
	 * Optional presLayoutVars child; null means no such element is written.
	 */
	private LayoutVariablePropertySetData presLayoutVars;
	/**
	Gets the CT_LayoutVariablePropertySet
	*/
	public final LayoutVariablePropertySetData getPresLayoutVars()
	{
		return presLayoutVars;
	}

	private String presStyleLabel;
	/**
	Gets the presStyleLblAttribute
	*/
	public final String getPresStyleLabel()
	{
		return presStyleLabel;
	}
	/**
	Sets the presStyleLblAttribute
	*/
	public final void setPresStyleLabel(String value)
	{
		presStyleLabel = value;
	}

	private int presStyleIdx;
	public final int getPresStyleIdx()
	{
		return presStyleIdx;
	}
	public final void setPresStyleIdx(int value)
	{
		presStyleIdx = value;
	}

	private int presStyleCount;
	public final int getPresStyleCount()
	{
		return presStyleCount;
	}
	public final void setPresStyleCount(int value)
	{
		presStyleCount = value;
	}

	private String loTypeId;
	public final String getLoTypeId()
	{
		return loTypeId;
	}
	public final void setLoTypeId(String value)
	{
		loTypeId = value;
	}

	private String loCategoryId;
	public final void setLoCategoryId(String value)
	{
		loCategoryId = value;
	}

	private String qsTypeId;
	public final String getQsTypeId()
	{
		return qsTypeId;
	}
	public final void setQsTypeId(String value)
	{
		qsTypeId = value;
	}

	private String qsCategoryId;
	public final void setQsCategoryId(String value)
	{
		qsCategoryId = value;
	}

	private String csTypeId;
	public final String getCsTypeId()
	{
		return csTypeId;
	}
	public final void setCsTypeId(String value)
	{
		csTypeId = value;
	}

	private String csCategoryId;
	public final void setCsCategoryId(String value)
	{
		csCategoryId = value;
	}

	private String presAssociationId;
	public final void setPresAssociationId(String value)
	{
		presAssociationId = value;
	}

	private String presName;
	public final void setPresName(String value)
	{
		presName = value;
	}

	/**
	 * Tri-state flag: -1 means the attribute is absent, 1 means true, and any other value is
	 * written as "0". There is no accessor, so only parsing sets it.
	 */
	private byte coherent3DOff;
	/**
	 * Set only by parsing the phldrT attribute and written back unchanged when it is not null.
	 */
	private String phldrT;
	/**
	Gets the presAssociationId
	*/
	public final String getPresAssociationId()
	{
		return presAssociationId;
	}
	/**
	Gets the presName
	*/
	public final String getPresName()
	{
		return presName;
	}
	/**
	 * Same tri-state encoding as coherent3DOff; no getter exists, so it is read only by
	 * writeContent.
	 */
	private byte phldr;
	public final void setPhldr(byte value)
	{
		phldr = value;
	}

	/**
	 * Ints use 0 as "absent", so an explicit custAng="0" in the input is dropped on output.
	 */
	private int custAngle;
	public final int getCustomAngle()
	{
		return custAngle;
	}
	public final void setCustomAngle(int value)
	{
		custAngle = value;
	}

	private byte custFlipVertical;
	public final byte getCustomFlipVertical()
	{
		return custFlipVertical;
	}
	public final void setCustomFlipVertical(byte value)
	{
		custFlipVertical = value;
	}

	private byte custFlipHorizontal;
	public final byte getCustomFlipHorizontal()
	{
		return custFlipHorizontal;
	}
	public final void setCustomFlipHorizontal(byte value)
	{
		custFlipHorizontal = value;
	}

	/**
	 * custSizeX and custSizeY have no accessors and are filled only from the custSzX and custSzY
	 * attributes.
	 */
	private int custSizeX;
	private int custSizeY;
	private int custScaleX;
	public final int getCustomScaleX()
	{
		return custScaleX;
	}
	public final void setCustomScaleX(int value)
	{
		custScaleX = value;
	}

	private int custScaleY;
	public final int getCustomScaleY()
	{
		return custScaleY;
	}
	public final void setCustomScaleY(int value)
	{
		custScaleY = value;
	}

	/**
	 * Tri-state like the flip flags; there is a setter but no getter.
	 */
	private byte custT;
	public final void setCustomT(byte value)
	{
		custT = value;
	}

	private int custLinFactX;
	public final int getCustomLinFactX()
	{
		return custLinFactX;
	}
	public final void setCustomLinFactX(int value)
	{
		custLinFactX = value;
	}

	private int custLinFactY;
	public final int getCustomLinFactY()
	{
		return custLinFactY;
	}
	public final void setCustomLinFactY(int value)
	{
		custLinFactY = value;
	}

	private int custLinFactNeighborX;
	public final int getCustomLinFactNeighborX()
	{
		return custLinFactNeighborX;
	}
	public final void setCustomLinFactNeighborX(int value)
	{
		custLinFactNeighborX = value;
	}

	private int custLinFactNeighborY;
	public final int getCustomLinFactNeighborY()
	{
		return custLinFactNeighborY;
	}
	public final void setCustomLinFactNeighborY(int value)
	{
		custLinFactNeighborY = value;
	}

	/**
	Gets custom radial scaling
	*/
	private int custRadScaleRad;
	public final int getCustomRadScaleRad()
	{
		return custRadScaleRad;
	}
	public final void setCustomRadScaleRad(int value)
	{
		custRadScaleRad = value;
	}

	/**
	Gets custom radial scaling increment
	*/
	private int custRadScaleInc;
	public final int getCustomRadScaleInc()
	{
		return custRadScaleInc;
	}
	public final void setCustomRadScaleInc(int value)
	{
		custRadScaleInc = value;
	}

	private StyleReferences.Setter styleSetter;

	/**
	 * Builds an empty element through the base class's init(), with every child still null.
	 */
	public PresLayoutVarsElement()
	{
		init();
	}

	/**
	 * Fills the element from the reader through the base parseElement; the reader must be
	 * positioned on the element to parse.
	 */
	public PresLayoutVarsElement(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Restores every numeric field to its "absent" marker: 0 for ints and -1 for the byte flags.
	 * String fields and the two children are not touched here.
	 */
	@Override
	protected void resetFields()
	{
		presStyleIdx = 0;
		presStyleCount = 0;
		// -1 is required rather than 0, because 0 is a real parsed value meaning false and would
		// be written as "0".
		coherent3DOff = -1;
		phldr = -1;
		custAngle = 0;
		custFlipVertical = -1;
		custFlipHorizontal = -1;
		custSizeX = 0;
		custSizeY = 0;
		custScaleX = 0;
		custScaleY = 0;
		custT = -1;
		custLinFactX = 0;
		custLinFactY = 0;
		custLinFactNeighborX = 0;
		custLinFactNeighborY = 0;
		custRadScaleRad = 0;
		custRadScaleInc = 0;
	}

	/**
	 * Wires four delegates to this instance. The two factories forward create() to the guarded add
	 * methods. The two setters only report an identifier.
	 */
	@Override
	protected void initDelegates()
	{
		// Anonymous subclass bound to the enclosing instance; each create() call goes to
		// addPresLayoutVars on this element.
		layoutVarsFactory = new LayoutVariablePropertySetData.AdderBase()
		{
			@Override
			public LayoutVariablePropertySetData create()
			{
				return PresLayoutVarsElement.this.addPresLayoutVars();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.AddPresLayoutVarsInternal()";
			}
		};
		layoutVarsSetter = new LayoutVariablePropertySetData.SetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.SetPresLayoutVarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData)";
			}
		};
		// Same pattern as layoutVarsFactory, routing to addStyle so a style child can be created
		// only once through this path.
		styleFactory = new StyleReferences.Factory()
		{
			@Override
			public StyleReferences create()
			{
				return PresLayoutVarsElement.this.addStyle();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.AddStyleInternal()";
			}
		};
		styleSetter = new StyleReferences.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
			}
		};
	}

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Lazily creates the style child and enforces at most one. A first call stores and returns a
	 * new StyleReferences; a second call throws, and the existing child is kept.
	 */
	private StyleReferences addStyle()
	{
		if (style != null)
		{
			throw new Exception("Only one <style> element can be added.");
		}
		style = new StyleReferences();
		return style;
	}

	/**
	 * Same single-instance rule as addStyle. The local variable shadows the field, so the explicit
	 * this. assignment is what stores the new child.
	 */
	private LayoutVariablePropertySetData addPresLayoutVars()
	{
		if (presLayoutVars != null)
		{
			throw new Exception("Only one <presLayoutVars> element can be added.");
		}
		LayoutVariablePropertySetData presLayoutVars = new LayoutVariablePropertySetData();
		this.presLayoutVars = presLayoutVars;
		return presLayoutVars;
	}

	/**
	 Parses element from the specified XmlReader.
	 @param reader XmlReader object from where to load
	*/
	@Override
	protected void parseContent(XmlReader reader)
	{
		// Captured before attributes are read, because the loop uses it to recognise this
		// element's own end tag.
		String elementName = reader.getLocalName();
		// Attributes must be consumed first; parseAttributes returns the reader to the element
		// node so the emptiness check and child reads start from the right place.
		parseAttributes(reader);
		// A self-closing element has no children or end tag, so reading on would consume the
		// parent's following nodes.
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// After reader.skip() the reader already sits on the following node, so read() is called
		// only when the previous step did not skip. The loop stops at EOF or at an end tag whose
		// local name equals elementName. For example, after skipping an unknown child the next
		// sibling is examined directly instead of being passed over.
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName)))
		{
			skipped = false;
			// Text, whitespace, comments and end tags of nested children are ignored; only start
			// tags are dispatched.
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			// Matches by local name only, so any prefix on presLayoutVars or style is accepted.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// Assigns directly rather than through addPresLayoutVars, so a repeated
					// presLayoutVars child replaces the earlier one instead of throwing.
					presLayoutVars = new LayoutVariablePropertySetData(reader);
					break;
				case 1:
					style = new StyleReferences(reader);
					break;
				// Unknown children are skipped as a whole subtree, and skipped tells the loop
				// condition not to read again.
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	/**
	 Outputs child elements of the object using the specified XmlWriter
	 @param prefix Specifies element prefix
	 @param w XmlWriter object to use
	 @param elementName Specifies element name
	*/
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String elementName)
	{
		// Attributes must follow the start tag before any child is written, which is why all
		// attribute checks come before the children.
		w.writeStartElement(prefix, elementName, null);
		String presAssociationId = this.presAssociationId;
		if (presAssociationId != null)
		{
			w.writeUriAttribute("presAssocID", presAssociationId);
		}
		String presName = this.presName;
		if (presName != null)
		{
			w.writeUriAttribute("presName", presName);
		}
		String presStyleLabel = this.presStyleLabel;
		if (presStyleLabel != null)
		{
			w.writeUriAttribute("presStyleLbl", presStyleLabel);
		}
		int presStyleIdx = this.presStyleIdx;
		// 0 doubles as "absent" for this int and the other int attributes, so presStyleIdx="0" is
		// never written.
		if (presStyleIdx != 0)
		{
			w.writeUriAttribute("presStyleIdx", NameValidator.formatInt(presStyleIdx));
		}
		int presStyleCount = this.presStyleCount;
		if (presStyleCount != 0)
		{
			w.writeUriAttribute("presStyleCnt", NameValidator.formatInt(presStyleCount));
		}
		String loTypeId = this.loTypeId;
		if (loTypeId != null)
		{
			w.writeUriAttribute("loTypeId", loTypeId);
		}
		String loCategoryId = this.loCategoryId;
		if (loCategoryId != null)
		{
			w.writeUriAttribute("loCatId", loCategoryId);
		}
		String qsTypeId = this.qsTypeId;
		if (qsTypeId != null)
		{
			w.writeUriAttribute("qsTypeId", qsTypeId);
		}
		String qsCategoryId = this.qsCategoryId;
		if (qsCategoryId != null)
		{
			w.writeUriAttribute("qsCatId", qsCategoryId);
		}
		String csTypeId = this.csTypeId;
		if (csTypeId != null)
		{
			w.writeUriAttribute("csTypeId", csTypeId);
		}
		String csCategoryId = this.csCategoryId;
		if (csCategoryId != null)
		{
			w.writeUriAttribute("csCatId", csCategoryId);
		}
		// For the byte flags, -1 suppresses the attribute. For example, 1 gives coherent3DOff="1"
		// and 0 gives coherent3DOff="0".
		byte coherent3DOff = this.coherent3DOff;
		if (coherent3DOff != -1)
		{
			// Any value other than 1 and -1 is written as "0".
			w.writeUriAttribute("coherent3DOff", coherent3DOff == 1 ? "1" : "0");
		}
		String phldrT = this.phldrT;
		if (phldrT != null)
		{
			w.writeUriAttribute("phldrT", phldrT);
		}
		byte phldr = this.phldr;
		if (phldr != -1)
		{
			w.writeUriAttribute("phldr", phldr == 1 ? "1" : "0");
		}
		int custAngle = this.custAngle;
		if (custAngle != 0)
		{
			w.writeUriAttribute("custAng", NameValidator.formatInt(custAngle));
		}
		byte custFlipVertical = this.custFlipVertical;
		if (custFlipVertical != -1)
		{
			w.writeUriAttribute("custFlipVert", custFlipVertical == 1 ? "1" : "0");
		}
		byte custFlipHorizontal = this.custFlipHorizontal;
		if (custFlipHorizontal != -1)
		{
			w.writeUriAttribute("custFlipHor", custFlipHorizontal == 1 ? "1" : "0");
		}
		int custSizeX = this.custSizeX;
		if (custSizeX != 0)
		{
			w.writeUriAttribute("custSzX", NameValidator.formatInt(custSizeX));
		}
		int custSizeY = this.custSizeY;
		if (custSizeY != 0)
		{
			w.writeUriAttribute("custSzY", NameValidator.formatInt(custSizeY));
		}
		int custScaleX = this.custScaleX;
		if (custScaleX != 0)
		{
			w.writeUriAttribute("custScaleX", NameValidator.formatInt(custScaleX));
		}
		int custScaleY = this.custScaleY;
		if (custScaleY != 0)
		{
			w.writeUriAttribute("custScaleY", NameValidator.formatInt(custScaleY));
		}
		byte custT = this.custT;
		if (custT != -1)
		{
			w.writeUriAttribute("custT", custT == 1 ? "1" : "0");
		}
		int custLinFactX = this.custLinFactX;
		if (custLinFactX != 0)
		{
			w.writeUriAttribute("custLinFactX", NameValidator.formatInt(custLinFactX));
		}
		int custLinFactY = this.custLinFactY;
		if (custLinFactY != 0)
		{
			w.writeUriAttribute("custLinFactY", NameValidator.formatInt(custLinFactY));
		}
		int custLinFactNeighborX = this.custLinFactNeighborX;
		if (custLinFactNeighborX != 0)
		{
			w.writeUriAttribute("custLinFactNeighborX", NameValidator.formatInt(custLinFactNeighborX));
		}
		int custLinFactNeighborY = this.custLinFactNeighborY;
		if (custLinFactNeighborY != 0)
		{
			w.writeUriAttribute("custLinFactNeighborY", NameValidator.formatInt(custLinFactNeighborY));
		}
		int custRadScaleRad = this.custRadScaleRad;
		if (custRadScaleRad != 0)
		{
			w.writeUriAttribute("custRadScaleRad", NameValidator.formatInt(custRadScaleRad));
		}
		int custRadScaleInc = this.custRadScaleInc;
		if (custRadScaleInc != 0)
		{
			w.writeUriAttribute("custRadScaleInc", NameValidator.formatInt(custRadScaleInc));
		}
		// Children are always written with the "dgm" prefix regardless of the prefix argument,
		// presLayoutVars first and then style.
		LayoutVariablePropertySetData presLayoutVars = this.presLayoutVars;
		if (presLayoutVars != null)
		{
			presLayoutVars.writeContent("dgm", w, "presLayoutVars");
		}
		StyleReferences style = this.style;
		if (style != null)
		{
			style.writeContent("dgm", w, "style");
		}
		w.writeEndElement();
	}

	/**
	 * Walks every attribute of the current element. An attribute is matched first by its name as
	 * given, and then, if unmatched, by the name returned from the base resolveName. Unmatched
	 * names are ignored. The reader ends back on the element.
	 */
	private void parseAttributes(XmlReader reader)
	{
		String t;
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no data for this element and are skipped before any
			// name lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean found = true;
			// Indices 0 and 1 are element names, so an attribute named presLayoutVars or style
			// falls to default and is treated as not found.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 2:
					presAssociationId = reader.getValue();
					break;
				case 3:
					presName = reader.getValue();
					break;
				case 4:
					presStyleLabel = reader.getValue();
					break;
				case 5:
					// NameValidator.parseInt turns the text into the int field; a later duplicate
					// attribute overwrites the earlier value.
					t = reader.getValue();
					presStyleIdx = NameValidator.parseInt(t);
					break;
				case 6:
					t = reader.getValue();
					presStyleCount = NameValidator.parseInt(t);
					break;
				case 7:
					loTypeId = reader.getValue();
					break;
				case 8:
					loCategoryId = reader.getValue();
					break;
				case 9:
					qsTypeId = reader.getValue();
					break;
				case 10:
					qsCategoryId = reader.getValue();
					break;
				case 11:
					csTypeId = reader.getValue();
					break;
				case 12:
					csCategoryId = reader.getValue();
					break;
				case 13:
					// parseBoolean from the base class supplies the byte stored in the tri-state
					// field, which writeContent later maps back to "1" or "0".
					coherent3DOff = parseBoolean(reader.getValue());
					break;
				case 14:
					phldrT = reader.getValue();
					break;
				case 15:
					phldr = parseBoolean(reader.getValue());
					break;
				case 16:
					t = reader.getValue();
					custAngle = NameValidator.parseInt(t);
					break;
				case 17:
					custFlipVertical = parseBoolean(reader.getValue());
					break;
				case 18:
					custFlipHorizontal = parseBoolean(reader.getValue());
					break;
				case 19:
					t = reader.getValue();
					custSizeX = NameValidator.parseInt(t);
					break;
				case 20:
					t = reader.getValue();
					custSizeY = NameValidator.parseInt(t);
					break;
				case 21:
					t = reader.getValue();
					custScaleX = NameValidator.parseInt(t);
					break;
				case 22:
					t = reader.getValue();
					custScaleY = NameValidator.parseInt(t);
					break;
				case 23:
					custT = parseBoolean(reader.getValue());
					break;
				case 24:
					t = reader.getValue();
					custLinFactX = NameValidator.parseInt(t);
					break;
				case 25:
					t = reader.getValue();
					custLinFactY = NameValidator.parseInt(t);
					break;
				case 26:
					t = reader.getValue();
					custLinFactNeighborX = NameValidator.parseInt(t);
					break;
				case 27:
					t = reader.getValue();
					custLinFactNeighborY = NameValidator.parseInt(t);
					break;
				case 28:
					t = reader.getValue();
					custRadScaleRad = NameValidator.parseInt(t);
					break;
				case 29:
					t = reader.getValue();
					custRadScaleInc = NameValidator.parseInt(t);
					break;
				default:
					found = false;
					break;
			}
			if (found)
			{
				continue;
			}
			// unknown attribute name: retry with the name resolved by the base element
			String ns = resolveName(reader);
			// The cases mirror the first switch exactly, so a change to one mapping has to be made
			// in both switches.
			switch (attributeNames.indexOf(ns))
			{
				case 2:
					presAssociationId = reader.getValue();
					break;
				case 3:
					presName = reader.getValue();
					break;
				case 4:
					presStyleLabel = reader.getValue();
					break;
				case 5:
					t = reader.getValue();
					presStyleIdx = NameValidator.parseInt(t);
					break;
				case 6:
					t = reader.getValue();
					presStyleCount = NameValidator.parseInt(t);
					break;
				case 7:
					loTypeId = reader.getValue();
					break;
				case 8:
					loCategoryId = reader.getValue();
					break;
				case 9:
					qsTypeId = reader.getValue();
					break;
				case 10:
					qsCategoryId = reader.getValue();
					break;
				case 11:
					csTypeId = reader.getValue();
					break;
				case 12:
					csCategoryId = reader.getValue();
					break;
				case 13:
					coherent3DOff = parseBoolean(reader.getValue());
					break;
				case 14:
					phldrT = reader.getValue();
					break;
				case 15:
					phldr = parseBoolean(reader.getValue());
					break;
				case 16:
					t = reader.getValue();
					custAngle = NameValidator.parseInt(t);
					break;
				case 17:
					custFlipVertical = parseBoolean(reader.getValue());
					break;
				case 18:
					custFlipHorizontal = parseBoolean(reader.getValue());
					break;
				case 19:
					t = reader.getValue();
					custSizeX = NameValidator.parseInt(t);
					break;
				case 20:
					t = reader.getValue();
					custSizeY = NameValidator.parseInt(t);
					break;
				case 21:
					t = reader.getValue();
					custScaleX = NameValidator.parseInt(t);
					break;
				case 22:
					t = reader.getValue();
					custScaleY = NameValidator.parseInt(t);
					break;
				case 23:
					custT = parseBoolean(reader.getValue());
					break;
				case 24:
					t = reader.getValue();
					custLinFactX = NameValidator.parseInt(t);
					break;
				case 25:
					t = reader.getValue();
					custLinFactY = NameValidator.parseInt(t);
					break;
				case 26:
					t = reader.getValue();
					custLinFactNeighborX = NameValidator.parseInt(t);
					break;
				case 27:
					t = reader.getValue();
					custLinFactNeighborY = NameValidator.parseInt(t);
					break;
				case 28:
					t = reader.getValue();
					custRadScaleRad = NameValidator.parseInt(t);
					break;
				case 29:
					t = reader.getValue();
					custRadScaleInc = NameValidator.parseInt(t);
					break;
				default:
					break;
			}
		}
		// Moves the reader back from the last attribute to the element node, which parseContent
		// relies on for isEmptyElement and for reading the children.
		reader.moveToElement();
	}

	/**
	 * Delegate type whose implementations supply a new PresLayoutVarsElement on demand.
	 */
	public abstract static class ElementFactory extends Delegate
	{
		public abstract PresLayoutVarsElement create();
	}

	/**
	 * Empty abstract delegate with no members of its own beyond what Delegate provides.
	 */
	public abstract static class DelegateBase extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (ElementSetter).
	 */
	public abstract static class ElementSetter extends com.aspose.slides.ms.System.Delegate
	{
	}
}
