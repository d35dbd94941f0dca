/*
 * Holds one VML shape-type element. It reads the element's attributes and child elements from an
 * XmlReader into fields and a child list, and writes them back through an OoxmlRelationshipWriter.
 * A single name table, attributeNames, drives the lookups: positions 0 to 23 name the child
 * elements, 24 names the complex child, and 25 to 79 name the attributes, while position 0, path,
 * serves as both an attribute and a child. parseContent calls readAttributes first and then walks
 * the children up to the matching end tag. writeContent emits the set attributes in a fixed order,
 * then the children in list order, then complex. resetFields sets the absent markers and creates
 * the child list that createChild and parseContent append to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShapeTypeElement extends LineDataBase
{
	/**
	 * A name's index in this table selects the case in every switch here that uses it. Inserting
	 * or reordering an entry therefore shifts all later case numbers in createChild,
	 * readAttributes, parseContent and writeContent at once. For example, "o:spt" sits at 67 and
	 * "o:master" at 79. Entries with a namespace prefix are stored with the prefix text included,
	 * as in "o:spid".
	 */
	private static final NameIndex attributeNames =
		new NameIndex("path", "formulas", "handles", "fill",
				"stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath",
				"signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright",
				"ClientData", "textdata", "recolorinfo", "complex", "id", "style", "href", "target", "class", "title", "alt",
				"coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid",
				"o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade",
				"o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor",
				"o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind",
				"o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked",
				"strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure",
				"o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip",
				"adj", "o:master");

	/**
	 * The int fields below hold codes returned by parsers such as BooleanFlag2.parse,
	 * ZoomMode.parse, BwModeConverter.parse and NameValidator.parseInt. writeContent treats 0 as
	 * absent for every int field and omits the attribute, so a value that parses to 0 is not
	 * written back out.
	 */
	private int oleIcon;
	private int stroked;
	private int ole;
	private int dgmLayoutMru;
	private int doubleClickNotify;
	/**
	 * The String fields keep the raw attribute text with no parsing. writeContent writes each one
	 * only when it is non-null, so an empty string is still written as an empty attribute.
	 */
	private String alt;
	private int preferRelative;
	private String coordSize;
	private int button;
	private String coordOrigin;
	private int userHidden;
	private int bullet;
	private String strokeColor;
	private int clipToWrap;
	private int insetMode;
	private String elementId;
	private int allowOverlap;
	private int clip;
	private String wrapCoords;
	private String chromaKey;
	private String adj;
	private int hr;
	private int filled;
	private int hrStd;
	private String href;
	private String path;
	private int print;
	private String master;
	/**
	 * Ordered list of parsed or created children, each tagged with its element name. writeContent
	 * uses that name both to pick the cast and to pick the namespace prefix, so the name must be
	 * one of the first 24 table entries. resetFields creates the list.
	 */
	private List<AnimationChildNode> childElements;
	private String style;
	private int bwPure;
	private int userDrawn;
	private int bwNormal;
	private String target;
	/**
	 * NaN is the unset marker here. resetFields stores NaN, and writeContent omits o:spt only
	 * while the value is NaN, so 0.0 is still written.
	 */
	private float spt;
	/**
	 * Holds the complex child apart from childElements. parseContent keeps only the last complex
	 * element it meets, and writeContent writes it after all other children.
	 */
	private VmlExtElement complexElement;
	/**
	 * Assigned in initDelegates. It hands creation by name to createChild and is what getFactory
	 * returns.
	 */
	private AnimationChildNode.NamedValueFactory childFactory;
	/**
	 * Assigned in initDelegates. Like complexSetter, it only supplies a delegate identifier
	 * string.
	 */
	private VmlExtElement.ExtensionGetter complexAdder;
	private String shapeId;
	private VmlExtElement.ExtensionSetter complexSetter;
	private String borderTopColor;
	private String cssClass;
	private String fillColor;
	private String opacity;
	private int connectorType;
	private String borderLeftColor;
	private String borderBottomColor;
	private int hrNoShade;
	private String borderRightColor;
	private String strokeWeight;
	/**
	 * Uses the same NaN-means-unset rule as spt: o:hrpct is written unless the value is NaN.
	 */
	private float hrPct;
	private int dgmLayout;
	private int forceDash;
	private int oned;
	private int hrAlign;
	private int dgmNodeKind;
	private int bwMode;
	private String title;
	private int regroupId;
	private int insetPen;
	private int allowInCell;

	/**
	 * Builds an element in code with no reader, leaving setup to the inherited init().
	 */
	public ShapeTypeElement()
	{
		init();
	}

	/**
	 * Builds the element from the reader, leaving the parsing to the inherited parseElement.
	 */
	public ShapeTypeElement(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Creates an empty child of the type matching name, appends it to childElements and returns
	 * it. Only the 24 child names at positions 0 to 23 are accepted. complex (position 24), any
	 * attribute name or an unknown name throws an Exception that carries the name. The four border
	 * names all map to BorderElement and differ only in the stored name, which writeContent relies
	 * on later.
	 */
	private AnimationChildNode createChild(String name)
	{
		AnimationChildNode child;
		switch (attributeNames.indexOf(name))
		{
			case 0:
				child = new AnimationChildNode("path", new VmlShape2());
				break;
			case 1:
				child = new AnimationChildNode("formulas", new FormulasElement());
				break;
			case 2:
				child = new AnimationChildNode("handles", new HandlesElement());
				break;
			case 3:
				child = new AnimationChildNode("fill", new FillElement());
				break;
			case 4:
				child = new AnimationChildNode("stroke", new VmlStroke());
				break;
			case 5:
				child = new AnimationChildNode("shadow", new VmlFill());
				break;
			case 6:
				child = new AnimationChildNode("textbox", new VmlElementData());
				break;
			case 7:
				child = new AnimationChildNode("textpath", new VmlShapeData2());
				break;
			case 8:
				child = new AnimationChildNode("imagedata", new VmlImageData());
				break;
			case 9:
				child = new AnimationChildNode("skew", new Skew());
				break;
			case 10:
				child = new AnimationChildNode("extrusion", new Shape3DOptions());
				break;
			case 11:
				child = new AnimationChildNode("callout", new VmlExtension());
				break;
			case 12:
				child = new AnimationChildNode("lock", new ShapeProperties2());
				break;
			case 13:
				child = new AnimationChildNode("clippath", new OfficeVmlElement());
				break;
			case 14:
				child = new AnimationChildNode("signatureline", new SignatureLine());
				break;
			case 15:
				child = new AnimationChildNode("wrap", new FrameElement());
				break;
			case 16:
				child = new AnimationChildNode("anchorlock", new WrapNone());
				break;
			case 17:
				child = new AnimationChildNode("bordertop", new BorderElement());
				break;
			case 18:
				child = new AnimationChildNode("borderbottom", new BorderElement());
				break;
			case 19:
				child = new AnimationChildNode("borderleft", new BorderElement());
				break;
			case 20:
				child = new AnimationChildNode("borderright", new BorderElement());
				break;
			case 21:
				child = new AnimationChildNode("ClientData", new SimpleElement());
				break;
			case 22:
				child = new AnimationChildNode("textdata", new IdElement2());
				break;
			case 23:
				child = new AnimationChildNode("recolorinfo", new RecolorInfoElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		// childElements must already exist at this point, so resetFields has to have run before
		// any child is created.
		this.childElements.addItem(child);
		return child;
	}

	/**
	 * Copies each attribute of the current element into its field, converting flags, numbers and
	 * enum codes on the way. Child-element positions 1 to 24 have no case here and count as
	 * unknown. Each attribute is tried first by its local name and, failing that, by
	 * resolveName(reader), so the two switches must stay identical. An attribute matched by
	 * neither lookup is ignored. The reader is moved back to the element at the end so that
	 * parseContent can call isEmptyElement on it.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not shape attributes, so they
			// are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// Cleared only by the default case, which is what triggers the second lookup below.
			boolean known = true;
			switch (this.attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					this.path = reader.getAttributeValue();
					break;
				case 25:
					this.elementId = reader.getAttributeValue();
					break;
				case 26:
					this.style = reader.getAttributeValue();
					break;
				case 27:
					this.href = reader.getAttributeValue();
					break;
				case 28:
					this.target = reader.getAttributeValue();
					break;
				case 29:
					this.cssClass = reader.getAttributeValue();
					break;
				case 30:
					this.title = reader.getAttributeValue();
					break;
				case 31:
					this.alt = reader.getAttributeValue();
					break;
				case 32:
					this.coordSize = reader.getAttributeValue();
					break;
				case 33:
					this.coordOrigin = reader.getAttributeValue();
					break;
				case 34:
					this.wrapCoords = reader.getAttributeValue();
					break;
				case 35:
					// Flag attributes go through BooleanFlag2.parse and come back out through
					// BooleanFlag2.format in writeContent.
					this.print = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 36:
					this.shapeId = reader.getAttributeValue();
					break;
				case 37:
					this.oned = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 38:
					// Whole-number attributes use NameValidator.parseInt here and
					// NameValidator.formatInt on output.
					this.regroupId = NameValidator.parseInt(reader.getAttributeValue());
					break;
				case 39:
					this.doubleClickNotify = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 40:
					this.button = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 41:
					this.userHidden = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 42:
					this.bullet = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 43:
					this.hr = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 44:
					this.hrStd = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 45:
					this.hrNoShade = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 46:
					// parseDouble is inherited. Its double result is narrowed to float, so
					// precision beyond float is lost before the value is stored.
					this.hrPct = (float) parseDouble(reader.getAttributeValue());
					break;
				case 47:
					this.hrAlign = AlignmentType3.parse(reader.getAttributeValue());
					break;
				case 48:
					this.allowInCell = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 49:
					this.allowOverlap = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 50:
					this.userDrawn = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 51:
					this.borderTopColor = reader.getAttributeValue();
					break;
				case 52:
					this.borderLeftColor = reader.getAttributeValue();
					break;
				case 53:
					this.borderBottomColor = reader.getAttributeValue();
					break;
				case 54:
					this.borderRightColor = reader.getAttributeValue();
					break;
				case 55:
					this.dgmLayout = NameValidator.parseInt(reader.getAttributeValue());
					break;
				case 56:
					this.dgmNodeKind = NameValidator.parseInt(reader.getAttributeValue());
					break;
				case 57:
					this.dgmLayoutMru = NameValidator.parseInt(reader.getAttributeValue());
					break;
				case 58:
					// insetMode is parsed with ZoomMode and written back with ZoomMode.format, so
					// both sides must use the same converter.
					this.insetMode = ZoomMode.parse(reader.getAttributeValue());
					break;
				case 59:
					this.chromaKey = reader.getAttributeValue();
					break;
				case 60:
					this.filled = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 61:
					this.fillColor = reader.getAttributeValue();
					break;
				case 62:
					this.opacity = reader.getAttributeValue();
					break;
				case 63:
					this.stroked = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 64:
					this.strokeColor = reader.getAttributeValue();
					break;
				case 65:
					this.strokeWeight = reader.getAttributeValue();
					break;
				case 66:
					this.insetPen = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 67:
					this.spt = (float) parseDouble(reader.getAttributeValue());
					break;
				case 68:
					this.connectorType = ConnectorType2.parse(reader.getAttributeValue());
					break;
				case 69:
					// The three black-and-white attributes o:bwmode, o:bwpure and o:bwnormal all
					// share BwModeConverter for parsing and formatting.
					this.bwMode = BwModeConverter.parse(reader.getAttributeValue());
					break;
				case 70:
					this.bwPure = BwModeConverter.parse(reader.getAttributeValue());
					break;
				case 71:
					this.bwNormal = BwModeConverter.parse(reader.getAttributeValue());
					break;
				case 72:
					this.forceDash = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 73:
					this.oleIcon = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 74:
					// o:ole alone uses OptionalBoolean rather than BooleanFlag2, both here and in
					// writeContent.
					this.ole = OptionalBoolean.parse(reader.getAttributeValue());
					break;
				case 75:
					this.preferRelative = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 76:
					this.clipToWrap = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 77:
					this.clip = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				case 78:
					this.adj = reader.getAttributeValue();
					break;
				case 79:
					this.master = reader.getAttributeValue();
					break;
				default:
					known = false;
					break;
			}
			if (!known)
			{
				// retry the lookup with the resolved attribute name
				switch (this.attributeNames.indexOf(resolveName(reader)))
				{
					// These cases mirror the first switch one for one. Any change made to one
					// switch must also be made to the other, or an attribute found only through
					// resolveName will be lost or stored in the wrong field.
					case 0:
						this.path = reader.getAttributeValue();
						break;
					case 25:
						this.elementId = reader.getAttributeValue();
						break;
					case 26:
						this.style = reader.getAttributeValue();
						break;
					case 27:
						this.href = reader.getAttributeValue();
						break;
					case 28:
						this.target = reader.getAttributeValue();
						break;
					case 29:
						this.cssClass = reader.getAttributeValue();
						break;
					case 30:
						this.title = reader.getAttributeValue();
						break;
					case 31:
						this.alt = reader.getAttributeValue();
						break;
					case 32:
						this.coordSize = reader.getAttributeValue();
						break;
					case 33:
						this.coordOrigin = reader.getAttributeValue();
						break;
					case 34:
						this.wrapCoords = reader.getAttributeValue();
						break;
					case 35:
						this.print = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 36:
						this.shapeId = reader.getAttributeValue();
						break;
					case 37:
						this.oned = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 38:
						this.regroupId = NameValidator.parseInt(reader.getAttributeValue());
						break;
					case 39:
						this.doubleClickNotify = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 40:
						this.button = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 41:
						this.userHidden = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 42:
						this.bullet = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 43:
						this.hr = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 44:
						this.hrStd = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 45:
						this.hrNoShade = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 46:
						this.hrPct = (float) parseDouble(reader.getAttributeValue());
						break;
					case 47:
						this.hrAlign = AlignmentType3.parse(reader.getAttributeValue());
						break;
					case 48:
						this.allowInCell = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 49:
						this.allowOverlap = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 50:
						this.userDrawn = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 51:
						this.borderTopColor = reader.getAttributeValue();
						break;
					case 52:
						this.borderLeftColor = reader.getAttributeValue();
						break;
					case 53:
						this.borderBottomColor = reader.getAttributeValue();
						break;
					case 54:
						this.borderRightColor = reader.getAttributeValue();
						break;
					case 55:
						this.dgmLayout = NameValidator.parseInt(reader.getAttributeValue());
						break;
					case 56:
						this.dgmNodeKind = NameValidator.parseInt(reader.getAttributeValue());
						break;
					case 57:
						this.dgmLayoutMru = NameValidator.parseInt(reader.getAttributeValue());
						break;
					case 58:
						this.insetMode = ZoomMode.parse(reader.getAttributeValue());
						break;
					case 59:
						this.chromaKey = reader.getAttributeValue();
						break;
					case 60:
						this.filled = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 61:
						this.fillColor = reader.getAttributeValue();
						break;
					case 62:
						this.opacity = reader.getAttributeValue();
						break;
					case 63:
						this.stroked = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 64:
						this.strokeColor = reader.getAttributeValue();
						break;
					case 65:
						this.strokeWeight = reader.getAttributeValue();
						break;
					case 66:
						this.insetPen = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 67:
						this.spt = (float) parseDouble(reader.getAttributeValue());
						break;
					case 68:
						this.connectorType = ConnectorType2.parse(reader.getAttributeValue());
						break;
					case 69:
						this.bwMode = BwModeConverter.parse(reader.getAttributeValue());
						break;
					case 70:
						this.bwPure = BwModeConverter.parse(reader.getAttributeValue());
						break;
					case 71:
						this.bwNormal = BwModeConverter.parse(reader.getAttributeValue());
						break;
					case 72:
						this.forceDash = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 73:
						this.oleIcon = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 74:
						this.ole = OptionalBoolean.parse(reader.getAttributeValue());
						break;
					case 75:
						this.preferRelative = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 76:
						this.clipToWrap = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 77:
						this.clip = BooleanFlag2.parse(reader.getAttributeValue());
						break;
					case 78:
						this.adj = reader.getAttributeValue();
						break;
					case 79:
						this.master = reader.getAttributeValue();
						break;
					// A name unknown under both lookups is dropped and is not written back by
					// writeContent.
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}

	/**
	 * These overrides map base-class accessors onto fields, and each pair shares one field:
	 * getStroked/setStroked use stroked, getFilled/setFilled filled, getFillColor/setFillColor fillColor,
	 * getAdj/setAdj adj, getStyle/setStyle style, getPath/setPath path,
	 * getStrokeColor/setStrokeColor strokeColor, getStrokeWeight/setStrokeWeight strokeWeight,
	 * getDgmLayout/setDgmLayout dgmLayout, getDgmNodeKind/setDgmNodeKind dgmNodeKind,
	 * getSpt/setSpt spt, getId/setId elementId, and getCoordSize/setCoordSize
	 * coordSize.
	 */
	@Override
	public int getStroked()
	{
		return this.stroked;
	}

	/**
	 * Returns the unparsed coordorigin text as read. This class has no setter for it.
	 */
	@Override
	public String getCoordOrigin()
	{
		return this.coordOrigin;
	}

	/**
	 * Stores the code as given. writeContent emits o:preferrelative only when the code is not 0,
	 * so passing 0 leaves the attribute out of the output.
	 */
	@Override
	public void setPreferRelative(int preferRelative)
	{
		this.preferRelative = preferRelative;
	}

	@Override
	public void setStrokeWeight(String strokeWeight)
	{
		this.strokeWeight = strokeWeight;
	}

	@Override
	public int getDgmLayout()
	{
		return this.dgmLayout;
	}

	/**
	 * Unlike most setters here, this is not an override. A value of 0 again means o:oned is left
	 * out on write.
	 */
	public void setOned(int oned)
	{
		this.oned = oned;
	}

	@Override
	public String getStrokeColor()
	{
		return this.strokeColor;
	}

	@Override
	public int getDgmNodeKind()
	{
		return this.dgmNodeKind;
	}

	@Override
	public String getStrokeWeight()
	{
		return this.strokeWeight;
	}

	public void setCoordSize(String coordSize)
	{
		this.coordSize = coordSize;
	}

	/**
	 * Returns NaN when no o:spt value has been read or set since resetFields.
	 */
	@Override
	public float getSpt()
	{
		return this.spt;
	}

	/**
	 * Puts every int code back to 0 and both float fields to NaN, which are the markers
	 * writeContent reads as absent. It also replaces childElements with a new empty list, so
	 * earlier children are dropped. String fields and complexElement are not touched here, so they
	 * keep any earlier values.
	 */
	@Override
	protected void resetFields()
	{
		this.print = 0;
		this.oned = 0;
		this.regroupId = 0;
		this.doubleClickNotify = 0;
		this.button = 0;
		this.userHidden = 0;
		this.bullet = 0;
		this.hr = 0;
		this.hrStd = 0;
		this.hrNoShade = 0;
		// NaN, not 0, is the absent marker for the float fields. writeContent tests isNaN, so a
		// stored 0.0 would still be written.
		this.hrPct = Float.NaN;
		this.hrAlign = 0;
		this.allowInCell = 0;
		this.allowOverlap = 0;
		this.userDrawn = 0;
		this.dgmLayout = 0;
		this.dgmNodeKind = 0;
		this.dgmLayoutMru = 0;
		this.insetMode = 0;
		this.filled = 0;
		this.stroked = 0;
		this.insetPen = 0;
		this.spt = Float.NaN;
		this.connectorType = 0;
		this.bwMode = 0;
		this.bwPure = 0;
		this.bwNormal = 0;
		this.forceDash = 0;
		this.oleIcon = 0;
		this.ole = 0;
		this.preferRelative = 0;
		this.clipToWrap = 0;
		this.clip = 0;
		// This is the only place in this class where the child list is created. createChild and
		// parseContent both append to it.
		this.childElements = new List<>();
	}

	@Override
	public void setSpt(float spt)
	{
		this.spt = spt;
	}

	@Override
	public void setDgmLayout(int dgmLayout)
	{
		this.dgmLayout = dgmLayout;
	}

	/**
	 * Reads the attributes, then consumes child elements until the end tag whose name equals the
	 * start tag's name. Each known child is built from the reader by its own constructor and
	 * appended to childElements under its element name, in document order. complex goes to
	 * complexElement, and unknown elements are skipped. For a self-closing element, only the
	 * attributes are read and the child list stays as it was.
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		// Taken before readAttributes, while the reader still stands on the element itself. The
		// exit check compares full names against it, so a nested element with the same local name
		// but a different prefix does not end the loop.
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// set when the reader already stands on the next node and must not be advanced
		boolean flag = false;
		// While flag is set, the reader already sits on the node to handle next, so read() is not
		// called, since calling it would pass over that node. isEndOfElement() reports the end of
		// input, and only there is read() called anyway.
		while ((flag && !reader.isEndOfElement()) || reader.read())
		{
			// Stops at this element's own closing tag. Closing tags of nested elements with other
			// names fall through to the non-element check below.
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), startName))
			{
				break;
			}
			// Text, whitespace and other non-element nodes are passed over. Clearing flag makes
			// the next turn call read() so the reader advances.
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				flag = false;
				continue;
			}
			// Children are matched by local name alone, so the prefix on a child tag does not
			// affect which case runs. A child named like an attribute entry, such as style, has no
			// case and is skipped by default.
			switch (this.attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					VmlShape2 partOneShape = new VmlShape2(reader);
					this.childElements.addItem(new AnimationChildNode("path", partOneShape));
					flag = false;
					break;
				case 1:
					FormulasElement formulas = new FormulasElement(reader);
					this.childElements.addItem(new AnimationChildNode("formulas", formulas));
					flag = false;
					break;
				case 2:
					HandlesElement handles = new HandlesElement(reader);
					this.childElements.addItem(new AnimationChildNode("handles", handles));
					flag = false;
					break;
				case 3:
					FillElement fillData = new FillElement(reader);
					this.childElements.addItem(new AnimationChildNode("fill", fillData));
					flag = false;
					break;
				case 4:
					VmlStroke strokeData = new VmlStroke(reader);
					this.childElements.addItem(new AnimationChildNode("stroke", strokeData));
					flag = false;
					break;
				case 5:
					VmlFill shadowData = new VmlFill(reader);
					this.childElements.addItem(new AnimationChildNode("shadow", shadowData));
					flag = false;
					break;
				case 6:
					VmlElementData textboxData = new VmlElementData(reader);
					this.childElements.addItem(new AnimationChildNode("textbox", textboxData));
					// After textbox, the reader is treated as already standing on the next node.
					// As with ClientData and skip(), the loop examines that node without calling
					// read() first.
					flag = true;
					break;
				case 7:
					VmlShapeData2 textpathData = new VmlShapeData2(reader);
					this.childElements.addItem(new AnimationChildNode("textpath", textpathData));
					flag = false;
					break;
				case 8:
					VmlImageData imageData = new VmlImageData(reader);
					this.childElements.addItem(new AnimationChildNode("imagedata", imageData));
					flag = false;
					break;
				case 9:
					Skew skew = new Skew(reader);
					this.childElements.addItem(new AnimationChildNode("skew", skew));
					flag = false;
					break;
				case 10:
					Shape3DOptions extrusion = new Shape3DOptions(reader);
					this.childElements.addItem(new AnimationChildNode("extrusion", extrusion));
					flag = false;
					break;
				case 11:
					VmlExtension callout = new VmlExtension(reader);
					this.childElements.addItem(new AnimationChildNode("callout", callout));
					flag = false;
					break;
				case 12:
					ShapeProperties2 lockData = new ShapeProperties2(reader);
					this.childElements.addItem(new AnimationChildNode("lock", lockData));
					flag = false;
					break;
				case 13:
					OfficeVmlElement clippathData = new OfficeVmlElement(reader);
					this.childElements.addItem(new AnimationChildNode("clippath", clippathData));
					flag = false;
					break;
				case 14:
					SignatureLine sigData = new SignatureLine(reader);
					this.childElements.addItem(new AnimationChildNode("signatureline", sigData));
					flag = false;
					break;
				case 15:
					FrameElement wrap = new FrameElement(reader);
					this.childElements.addItem(new AnimationChildNode("wrap", wrap));
					flag = false;
					break;
				case 16:
					WrapNone noWrap = new WrapNone(reader);
					this.childElements.addItem(new AnimationChildNode("anchorlock", noWrap));
					flag = false;
					break;
				case 17:
					BorderElement topBorder = new BorderElement(reader);
					this.childElements.addItem(new AnimationChildNode("bordertop", topBorder));
					flag = false;
					break;
				case 18:
					BorderElement bottomBorder = new BorderElement(reader);
					this.childElements.addItem(new AnimationChildNode("borderbottom", bottomBorder));
					flag = false;
					break;
				case 19:
					BorderElement leftBorder = new BorderElement(reader);
					this.childElements.addItem(new AnimationChildNode("borderleft", leftBorder));
					flag = false;
					break;
				case 20:
					BorderElement rightBorder = new BorderElement(reader);
					this.childElements.addItem(new AnimationChildNode("borderright", rightBorder));
					flag = false;
					break;
				case 21:
					SimpleElement clientData = new SimpleElement(reader);
					this.childElements.addItem(new AnimationChildNode("ClientData", clientData));
					// Same positioning rule as textbox: the node after ClientData is examined
					// without another read().
					flag = true;
					break;
				case 22:
					IdElement2 textData = new IdElement2(reader);
					this.childElements.addItem(new AnimationChildNode("textdata", textData));
					flag = false;
					break;
				case 23:
					RecolorInfoElement recolorData = new RecolorInfoElement(reader);
					this.childElements.addItem(new AnimationChildNode("recolorinfo", recolorData));
					flag = false;
					break;
				case 24:
					// Not added to childElements. A second complex element replaces the first.
					this.complexElement = new VmlExtElement(reader);
					flag = false;
					break;
				default:
					// XmlReader.skip() moves past the unknown element and its whole subtree onto
					// the following node, which is why flag is set.
					reader.skip();
					flag = true;
					break;
			}
		}
	}

	/**
	 * Writes the start tag under prefix and localName, then the attributes, then the children,
	 * then complex, and closes the element. Attributes come out in this fixed order whatever the
	 * input order was, and each is written only when set: strings when non-null, int codes when
	 * not 0, floats when not NaN. Coded values go back through the same helpers that parsed them,
	 * such as BooleanFlag2.format, AlignmentType3.format and ConnectorType2.format. Namespaced
	 * attribute names are passed as whole strings such as o:spid.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (this.elementId != null)
		{
			writer.writeUriAttribute("id", this.elementId);
		}
		if (this.style != null)
		{
			writer.writeUriAttribute("style", this.style);
		}
		if (this.href != null)
		{
			writer.writeUriAttribute("href", this.href);
		}
		if (this.target != null)
		{
			writer.writeUriAttribute("target", this.target);
		}
		if (this.cssClass != null)
		{
			writer.writeUriAttribute("class", this.cssClass);
		}
		if (this.title != null)
		{
			writer.writeUriAttribute("title", this.title);
		}
		if (this.alt != null)
		{
			writer.writeUriAttribute("alt", this.alt);
		}
		if (this.coordSize != null)
		{
			writer.writeUriAttribute("coordsize", this.coordSize);
		}
		if (this.coordOrigin != null)
		{
			writer.writeUriAttribute("coordorigin", this.coordOrigin);
		}
		if (this.wrapCoords != null)
		{
			writer.writeUriAttribute("wrapcoords", this.wrapCoords);
		}
		if (this.print != 0)
		{
			writer.writeUriAttribute("print", BooleanFlag2.format(this.print));
		}
		if (this.shapeId != null)
		{
			writer.writeUriAttribute("o:spid", this.shapeId);
		}
		if (this.oned != 0)
			writer.writeUriAttribute("o:oned", BooleanFlag2.format(this.oned));
		if (this.regroupId != 0)
			writer.writeUriAttribute("o:regroupid", NameValidator.formatInt(this.regroupId));
		if (this.doubleClickNotify != 0)
			writer.writeUriAttribute("o:doubleclicknotify", BooleanFlag2.format(this.doubleClickNotify));
		if (this.button != 0)
			writer.writeUriAttribute("o:button", BooleanFlag2.format(this.button));
		if (this.userHidden != 0)
			writer.writeUriAttribute("o:userhidden", BooleanFlag2.format(this.userHidden));
		if (this.bullet != 0)
			writer.writeUriAttribute("o:bullet", BooleanFlag2.format(this.bullet));
		if (this.hr != 0)
			writer.writeUriAttribute("o:hr", BooleanFlag2.format(this.hr));
		if (this.hrStd != 0)
			writer.writeUriAttribute("o:hrstd", BooleanFlag2.format(this.hrStd));
		if (this.hrNoShade != 0)
			writer.writeUriAttribute("o:hrnoshade", BooleanFlag2.format(this.hrNoShade));
		// hrPct is written whenever it is not NaN, so a parsed 0 survives here, unlike the int
		// fields.
		if (!SingleUtil.isNaN(this.hrPct))
			writer.writeUriAttribute("o:hrpct", NameValidator.formatFloat(this.hrPct));
		if (this.hrAlign != 0)
			writer.writeUriAttribute("o:hralign", AlignmentType3.format(this.hrAlign));
		if (this.allowInCell != 0)
			writer.writeUriAttribute("o:allowincell", BooleanFlag2.format(this.allowInCell));
		if (this.allowOverlap != 0)
			writer.writeUriAttribute("o:allowoverlap", BooleanFlag2.format(this.allowOverlap));
		if (this.userDrawn != 0)
			writer.writeUriAttribute("o:userdrawn", BooleanFlag2.format(this.userDrawn));
		if (this.borderTopColor != null)
		{
			writer.writeUriAttribute("o:bordertopcolor", this.borderTopColor);
		}
		if (this.borderLeftColor != null)
		{
			writer.writeUriAttribute("o:borderleftcolor", this.borderLeftColor);
		}
		if (this.borderBottomColor != null)
		{
			writer.writeUriAttribute("o:borderbottomcolor", this.borderBottomColor);
		}
		if (this.borderRightColor != null)
		{
			writer.writeUriAttribute("o:borderrightcolor", this.borderRightColor);
		}
		if (this.dgmLayout != 0)
		{
			writer.writeUriAttribute("o:dgmlayout", NameValidator.formatInt(this.dgmLayout));
		}
		if (this.dgmNodeKind != 0)
		{
			writer.writeUriAttribute("o:dgmnodekind", NameValidator.formatInt(this.dgmNodeKind));
		}
		if (this.dgmLayoutMru != 0)
		{
			writer.writeUriAttribute("o:dgmlayoutmru", NameValidator.formatInt(this.dgmLayoutMru));
		}
		if (this.insetMode != 0)
			writer.writeUriAttribute("o:insetmode", ZoomMode.format(this.insetMode));
		if (this.chromaKey != null)
		{
			writer.writeUriAttribute("chromakey", this.chromaKey);
		}
		if (this.filled != 0)
			writer.writeUriAttribute("filled", BooleanFlag2.format(this.filled));
		if (this.fillColor != null)
		{
			writer.writeUriAttribute("fillcolor", this.fillColor);
		}
		if (this.opacity != null)
		{
			writer.writeUriAttribute("opacity", this.opacity);
		}
		if (this.stroked != 0)
			writer.writeUriAttribute("stroked", BooleanFlag2.format(this.stroked));
		if (this.strokeColor != null)
		{
			writer.writeUriAttribute("strokecolor", this.strokeColor);
		}
		if (this.strokeWeight != null)
		{
			writer.writeUriAttribute("strokeweight", this.strokeWeight);
		}
		if (this.insetPen != 0)
			writer.writeUriAttribute("insetpen", BooleanFlag2.format(this.insetPen));
		if (!SingleUtil.isNaN(this.spt))
			writer.writeUriAttribute("o:spt", NameValidator.formatFloat(this.spt));
		if (this.connectorType != 0)
			writer.writeUriAttribute("o:connectortype",
					ConnectorType2.format(this.connectorType));
		if (this.bwMode != 0)
			writer.writeUriAttribute("o:bwmode", BwModeConverter.format(this.bwMode));
		if (this.bwPure != 0)
			writer.writeUriAttribute("o:bwpure", BwModeConverter.format(this.bwPure));
		if (this.bwNormal != 0)
			writer.writeUriAttribute("o:bwnormal", BwModeConverter.format(this.bwNormal));
		if (this.forceDash != 0)
			writer.writeUriAttribute("o:forcedash", BooleanFlag2.format(this.forceDash));
		if (this.oleIcon != 0)
			writer.writeUriAttribute("o:oleicon", BooleanFlag2.format(this.oleIcon));
		if (this.ole != 0)
		{
			writer.writeUriAttribute("o:ole", OptionalBoolean.format(this.ole));
		}
		if (this.preferRelative != 0)
			writer.writeUriAttribute("o:preferrelative",
					BooleanFlag2.format(this.preferRelative));
		if (this.clipToWrap != 0)
			writer.writeUriAttribute("o:cliptowrap", BooleanFlag2.format(this.clipToWrap));
		if (this.clip != 0)
			writer.writeUriAttribute("o:clip", BooleanFlag2.format(this.clip));
		if (this.adj != null)
		{
			writer.writeUriAttribute("adj", this.adj);
		}
		// path is written as an attribute here. A path child element, if present, is written
		// separately from childElements below.
		if (this.path != null)
		{
			writer.writeUriAttribute("path", this.path);
		}
		if (this.master != null)
		{
			writer.writeUriAttribute("o:master", this.master);
		}
		// Children are written in list order, and each one's stored name picks both its cast and
		// its prefix. Positions 0 to 8 use v, 9 to 14 use o, 15 to 20 use wvml, ClientData uses x,
		// and textdata and recolorinfo use ppt. A node whose name is not among the first 24
		// entries is not written at all.
		List.Enumerator<AnimationChildNode> enumerator = this.childElements.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode child = enumerator.next();
				switch (this.attributeNames.indexOf(child.getName()))
				{
					case 0:
						((VmlShape2) child.getValue()).writeContent("v", writer,
								child.getName());
						break;
					case 1:
						((FormulasElement) child.getValue()).writeContent("v", writer,
								child.getName());
						break;
					case 2:
						((HandlesElement) child.getValue()).writeContent("v", writer,
								child.getName());
						break;
					case 3:
						((FillElement) child.getValue()).writeContent("v", writer,
								child.getName());
						break;
					case 4:
						((VmlStroke) child.getValue()).writeContent("v", writer,
								child.getName());
						break;
					case 5:
						((VmlFill) child.getValue()).writeContent("v", writer,
								child.getName());
						break;
					case 6:
						((VmlElementData) child.getValue()).writeContent("v", writer,
								child.getName());
						break;
					case 7:
						((VmlShapeData2) child.getValue()).writeContent("v", writer,
								child.getName());
						break;
					case 8:
						((VmlImageData) child.getValue()).writeContent("v", writer,
								child.getName());
						break;
					case 9:
						((Skew) child.getValue()).writeContent("o", writer,
								child.getName());
						break;
					case 10:
						((Shape3DOptions) child.getValue()).writeContent("o", writer,
								child.getName());
						break;
					case 11:
						((VmlExtension) child.getValue()).writeContent("o", writer,
								child.getName());
						break;
					case 12:
						((ShapeProperties2) child.getValue()).writeContent("o",
								writer, child.getName());
						break;
					case 13:
						((OfficeVmlElement) child.getValue()).writeContent("o", writer,
								child.getName());
						break;
					case 14:
						((SignatureLine) child.getValue()).writeContent("o", writer,
								child.getName());
						break;
					case 15:
						((FrameElement) child.getValue()).writeContent("wvml", writer,
								child.getName());
						break;
					case 16:
						((WrapNone) child.getValue()).writeContent("wvml", writer,
								child.getName());
						break;
					// The four borders share BorderElement, so only the element name stored in
					// each node keeps them apart on output.
					case 17:
						((BorderElement) child.getValue()).writeContent("wvml", writer,
								child.getName());
						break;
					case 18:
						((BorderElement) child.getValue()).writeContent("wvml", writer,
								child.getName());
						break;
					case 19:
						((BorderElement) child.getValue()).writeContent("wvml", writer,
								child.getName());
						break;
					case 20:
						((BorderElement) child.getValue()).writeContent("wvml", writer,
								child.getName());
						break;
					case 21:
						((SimpleElement) child.getValue()).writeContent("x", writer,
								child.getName());
						break;
					case 22:
						((IdElement2) child.getValue()).writeContent("ppt", writer,
								child.getName());
						break;
					case 23:
						((RecolorInfoElement) child.getValue()).writeContent("ppt",
								writer, child.getName());
						break;
					default:
						break;
				}
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable. The finally block
			// does this even if a child's writeContent throws.
			if (TypeUtils.is(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		// Written after all other children, always with the fixed name complex and the prefix o.
		if (this.complexElement != null)
			this.complexElement.writeContent("o", writer, "complex");
		writer.writeEndElement();
	}

	@Override
	public int getFilled()
	{
		return this.filled;
	}

	/**
	 * Does nothing for this type.
	 */
	@Override
	protected void onConstructed()
	{
	}

	@Override
	public void setFilled(int filled)
	{
		this.filled = filled;
	}

	@Override
	public void setStyle(String label)
	{
		this.style = label;
	}

	@Override
	public String getFillColor()
	{
		return this.fillColor;
	}

	@Override
	public void setAdj(String adj)
	{
		this.adj = adj;
	}

	/**
	 * Builds the three delegate objects. Only childFactory does work: it forwards create(name) to
	 * createChild, so it throws for the same names createChild rejects. The other two carry
	 * nothing but the identifier string returned by getDelegateId.
	 */
	@Override
	protected void initDelegates()
	{
		this.childFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return ShapeTypeElement.this.createChild(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapetypeElementData.AddShapeElementsInternal(System.String)";
			}
		};
		this.complexAdder = new VmlExtElement.ExtensionGetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapetypeElementData.AddComplexInternal()";
			}
		};
		this.complexSetter = new VmlExtElement.ExtensionSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapetypeElementData.SetComplexInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_ComplexElementData)";
			}
		};
	}

	@Override
	public void setDgmNodeKind(int dgmNodeKind)
	{
		this.dgmNodeKind = dgmNodeKind;
	}

	@Override
	public void setId(String elementId)
	{
		this.elementId = elementId;
	}

	@Override
	public String getId()
	{
		return this.elementId;
	}

	/**
	 * Backs the o:spid attribute. This class has no matching getter.
	 */
	@Override
	public void setSpid(String shapeId)
	{
		this.shapeId = shapeId;
	}

	@Override
	public void setPath(String path)
	{
		this.path = path;
	}

	/**
	 * Returns the child nodes as an array in the order they were appended. complexElement is not
	 * included.
	 */
	@Override
	public AnimationChildNode[] getChildren()
	{
		return this.childElements.toArray(new AnimationChildNode[0]);
	}

	@Override
	public String getStyle()
	{
		return this.style;
	}

	@Override
	public void setStroked(int stroked)
	{
		this.stroked = stroked;
	}

	@Override
	public void setFillColor(String fillColor)
	{
		this.fillColor = fillColor;
	}

	@Override
	public String getAdj()
	{
		return this.adj;
	}

	/**
	 * Returns null until initDelegates has run, since childFactory is assigned only there.
	 */
	@Override
	public AnimationChildNode.NamedValueFactory getFactory()
	{
		return this.childFactory;
	}

	@Override
	public String getPath()
	{
		return this.path;
	}

	@Override
	public String getCoordSize()
	{
		return this.coordSize;
	}

	/**
	 * Stores the ConnectorType2 code. A value of 0 leaves o:connectortype out on write.
	 */
	@Override
	public void setConnectorType(int connectorType)
	{
		this.connectorType = connectorType;
	}

	@Override
	public void setStrokeColor(String strokeColor)
	{
		this.strokeColor = strokeColor;
	}

}
