/*
 * Reads and writes one VML image-style shape element, keeping each attribute in a typed field and
 * each recognised child element as a named node in an ordered list. ATTRIBUTE_NAMES is the one
 * lookup table that every switch uses: positions 0–23 name child elements and positions 24–86 name
 * attributes. parseContent hands the start tag to parseAttributes and then walks the children up
 * to the matching end tag; createChild, reached through the factory built in initDelegates, adds
 * children by name. resetFields sets the absent markers and allocates the child list that parsing,
 * createChild and writeContent all use.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Single;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Implements the LineDataBase hooks resetFields, parseContent, onConstructed and initDelegates,
 * plus writeContent and a set of accessors that read and write the same fields the parser fills.
 */
public class VmlImage extends LineDataBase
{
	/**
	 * The switch cases pair each index with the name at that position. For example, 0 is "path",
	 * 17 is "bordertop", 23 is "recolorinfo", 24 is "id" and 86 is "bilevel". Inserting or
	 * reordering a name shifts every later index and breaks all four switches in this class, so
	 * any new name has to go at the end and get matching cases.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("path", "formulas", "handles", "fill", "stroke",
		"shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath",
		"signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright",
		"ClientData", "textdata", "recolorinfo", "id", "style", "href", "target", "class", "title", "alt",
		"coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid",
		"o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade",
		"o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor",
		"o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind",
		"o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor",
		"strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal",
		"o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "src", "cropleft",
		"croptop", "cropright", "cropbottom", "gain", "blacklevel", "gamma", "grayscale", "bilevel");
	/**
	 * Every int field holds a code from a parse helper such as BooleanFlag2.parse, ZoomMode.parse
	 * or XmlConvert.toInt32. writeContent treats 0 as absent and leaves the attribute out, so a
	 * value that parses to 0 is not written back.
	 */
	private int oleIcon;
	private int stroked;
	private int ole;
	private int dgmLayoutMru;
	private int doubleClickNotify;
	/**
	 * String fields keep the attribute text exactly as read, with no validation. null means
	 * absent, and writeContent skips the attribute in that case.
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
	private String id;
	private int allowOverlap;
	private int clip;
	private String wrapCoords;
	private String chromaKey;
	private String src;
	private int hr;
	private int filled;
	private int hrStd;
	private String href;
	private String cropLeft;
	private int print;
	private String cropTop;
	private String cropRight;
	private String style;
	private int bwPure;
	private int userDrawn;
	private int bwNormal;
	private String target;
	/**
	 * spt and hrPct use NaN rather than 0 as their absent marker, so 0.0 is a value that gets
	 * written. These are the only two fields that resetFields sets to NaN.
	 */
	private float spt;
	private String cropBottom;
	private String gain;
	private String blackLevel;
	private String spid;
	private String gamma;
	private int grayscale;
	private String borderTopColor;
	private String cssClass;
	private int bilevel;
	/**
	 * Holds children in the order they were parsed or created, and writeContent emits them in that
	 * same order. The list is allocated only in resetFields.
	 */
	private List<AnimationChildNode> children;
	private String fillColor;
	private String opacity;
	private int connectorType;
	private String borderLeftColor;
	/**
	 * Built by initDelegates and handed out by getFactory. Its create method forwards to
	 * createChild.
	 */
	private AnimationChildNode.NamedValueFactory factory;
	private String borderBottomColor;
	private int hrNoShade;
	private String borderRightColor;
	private String strokeWeight;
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
	 * Calls the inherited init(). No reader is involved, so fields and children hold only what
	 * that path sets.
	 */
	public VmlImage()
	{
		init();
	}

	/**
	 * Parsing goes through the inherited parseElement. parseContent in this class takes the
	 * reader's current name as the tag to stop at, so the reader should stand on this element's
	 * start tag.
	 */
	public VmlImage(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Makes an empty child for a given element name, so a caller can build a child without an XML
	 * source. The name must be one of the 24 element names at indexes 0–23. The child is wrapped
	 * in an AnimationChildNode under the canonical name from the table and appended, and the same
	 * node is returned so the caller can fill in its value.
	 */
	private AnimationChildNode createChild(String name)
	{
		AnimationChildNode child;

		// For example, "bordertop" gives index 17 and a BorderElement named "bordertop". An
		// attribute name such as "style" gives index 25, which has no case here.
		switch (ATTRIBUTE_NAMES.getIndex(name))
		{
			case 0:
			{
				child = new AnimationChildNode("path", new VmlShape2());
				break;
			}

			case 1:
			{
				child = new AnimationChildNode("formulas", new FormulasElement());
				break;
			}

			case 2:
			{
				child = new AnimationChildNode("handles", new HandlesElement());
				break;
			}

			case 3:
			{
				child = new AnimationChildNode("fill", new FillElement());
				break;
			}

			case 4:
			{
				child = new AnimationChildNode("stroke", new VmlStroke());
				break;
			}

			case 5:
			{
				child = new AnimationChildNode("shadow", new VmlFill());
				break;
			}

			case 6:
			{
				child = new AnimationChildNode("textbox", new VmlElementData());
				break;
			}

			case 7:
			{
				child = new AnimationChildNode("textpath", new VmlShapeData2());
				break;
			}

			case 8:
			{
				child = new AnimationChildNode("imagedata", new VmlImageData());
				break;
			}

			case 9:
			{
				child = new AnimationChildNode("skew", new Skew());
				break;
			}

			case 10:
			{
				child = new AnimationChildNode("extrusion", new Shape3DOptions());
				break;
			}

			case 11:
			{
				child = new AnimationChildNode("callout", new VmlExtension());
				break;
			}

			case 12:
			{
				child = new AnimationChildNode("lock", new ShapeProperties2());
				break;
			}

			case 13:
			{
				child = new AnimationChildNode("clippath", new OfficeVmlElement());
				break;
			}

			case 14:
			{
				child = new AnimationChildNode("signatureline", new SignatureLine());
				break;
			}

			case 15:
			{
				child = new AnimationChildNode("wrap", new FrameElement());
				break;
			}

			case 16:
			{
				child = new AnimationChildNode("anchorlock", new WrapNone());
				break;
			}

			case 17:
			{
				child = new AnimationChildNode("bordertop", new BorderElement());
				break;
			}

			case 18:
			{
				child = new AnimationChildNode("borderbottom", new BorderElement());
				break;
			}

			case 19:
			{
				child = new AnimationChildNode("borderleft", new BorderElement());
				break;
			}

			case 20:
			{
				child = new AnimationChildNode("borderright", new BorderElement());
				break;
			}

			case 21:
			{
				child = new AnimationChildNode("ClientData", new SimpleElement());
				break;
			}

			case 22:
			{
				child = new AnimationChildNode("textdata", new IdElement2());
				break;
			}

			case 23:
			{
				child = new AnimationChildNode("recolorinfo", new RecolorInfoElement());
				break;
			}

			default:
			{
				// Any name that is not an element name ends up here, including attribute names
				// from the same table and unknown names, and it fails with "Wrong element: "
				// followed by the name.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
			}
		}

		// Appended at the end, so a later writeContent puts this child after every child that
		// already exists.
		children.addItem(child);
		return child;
	}

	/**
	 * Walks every attribute of the current element and stores each recognised value in its field.
	 * An unrecognised attribute is ignored. If an attribute appears twice under names that map to
	 * the same index, the later one overwrites the earlier.
	 */
	private void parseAttributes(XmlReader reader)
	{
		boolean skipRead;

		while (reader.moveToNextAttribute())
		{
			// Namespace declarations such as xmlns:o are not data of this element and are left out
			// of the lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// skipRead here means the attribute was matched by the first lookup. The default case
			// clears it so that the second lookup runs.
			skipRead = true;

			// Table entries such as "o:spid" contain a colon, and a local name never does, so
			// those entries can only match through the second lookup below. Unprefixed names such
			// as "style" match here.
			switch (ATTRIBUTE_NAMES.getIndex(reader.getLocalName()))
			{
				case 24:
				{
					id = reader.getValue();
					break;
				}
				case 25:
				{
					style = reader.getValue();
					break;
				}
				case 26:
				{
					href = reader.getValue();
					break;
				}
				case 27:
				{
					target = reader.getValue();
					break;
				}
				case 28:
				{
					cssClass = reader.getValue();
					break;
				}
				case 29:
				{
					title = reader.getValue();
					break;
				}
				case 30:
				{
					alt = reader.getValue();
					break;
				}
				case 31:
				{
					coordSize = reader.getValue();
					break;
				}
				case 32:
				{
					coordOrigin = reader.getValue();
					break;
				}
				case 33:
				{
					wrapCoords = reader.getValue();
					break;
				}
				case 34:
				{
					// BooleanFlag2.parse turns the text into an int code. Both the bad-input
					// behaviour and the codes belong to that helper.
					print = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 35:
				{
					spid = reader.getValue();
					break;
				}
				case 36:
				{
					oned = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 37:
				{
					// A non-integer value makes XmlConvert.toInt32 throw, which ends the parse. A
					// value of "0" is stored as 0 and is therefore dropped on write.
					regroupId = XmlConvert.toInt32(reader.getValue());
					break;
				}
				case 38:
				{
					doubleClickNotify = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 39:
				{
					button = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 40:
				{
					userHidden = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 41:
				{
					bullet = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 42:
				{
					hr = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 43:
				{
					hrStd = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 44:
				{
					hrNoShade = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 45:
				{
					// parseDouble returns a double that is narrowed to float. Precision beyond
					// float is lost, so a written value can differ in its last digits from the one
					// read.
					hrPct = (float) parseDouble(reader.getValue());
					break;
				}
				case 46:
				{
					hrAlign = AlignmentType3.parse(reader.getValue());
					break;
				}
				case 47:
				{
					allowInCell = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 48:
				{
					allowOverlap = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 49:
				{
					userDrawn = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 50:
				{
					borderTopColor = reader.getValue();
					break;
				}
				case 51:
				{
					borderLeftColor = reader.getValue();
					break;
				}
				case 52:
				{
					borderBottomColor = reader.getValue();
					break;
				}
				case 53:
				{
					borderRightColor = reader.getValue();
					break;
				}
				case 54:
				{
					dgmLayout = XmlConvert.toInt32(reader.getValue());
					break;
				}
				case 55:
				{
					dgmNodeKind = XmlConvert.toInt32(reader.getValue());
					break;
				}
				case 56:
				{
					dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
					break;
				}
				case 57:
				{
					insetMode = ZoomMode.parse(reader.getValue());
					break;
				}
				case 58:
				{
					chromaKey = reader.getValue();
					break;
				}
				case 59:
				{
					filled = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 60:
				{
					fillColor = reader.getValue();
					break;
				}
				case 61:
				{
					opacity = reader.getValue();
					break;
				}
				case 62:
				{
					stroked = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 63:
				{
					strokeColor = reader.getValue();
					break;
				}
				case 64:
				{
					strokeWeight = reader.getValue();
					break;
				}
				case 65:
				{
					insetPen = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 66:
				{
					spt = (float) parseDouble(reader.getValue());
					break;
				}
				case 67:
				{
					connectorType = ConnectorType2.parse(reader.getValue());
					break;
				}
				case 68:
				{
					bwMode = BwModeConverter.parse(reader.getValue());
					break;
				}
				case 69:
				{
					bwPure = BwModeConverter.parse(reader.getValue());
					break;
				}
				case 70:
				{
					bwNormal = BwModeConverter.parse(reader.getValue());
					break;
				}
				case 71:
				{
					forceDash = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 72:
				{
					oleIcon = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 73:
				{
					ole = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 74:
				{
					preferRelative = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 75:
				{
					clipToWrap = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 76:
				{
					clip = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 77:
				{
					src = reader.getValue();
					break;
				}
				case 78:
				{
					cropLeft = reader.getValue();
					break;
				}
				case 79:
				{
					cropTop = reader.getValue();
					break;
				}
				case 80:
				{
					cropRight = reader.getValue();
					break;
				}
				case 81:
				{
					cropBottom = reader.getValue();
					break;
				}
				case 82:
				{
					gain = reader.getValue();
					break;
				}
				case 83:
				{
					blackLevel = reader.getValue();
					break;
				}
				case 84:
				{
					gamma = reader.getValue();
					break;
				}
				case 85:
				{
					grayscale = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 86:
				{
					bilevel = BooleanFlag2.parse(reader.getValue());
					break;
				}
				default:
				{
					// An unmatched local name, for example the "spid" of o:spid, gets a second try
					// by resolved name.
					skipRead = false;
					break;
				}
			}

			// Not matched by local name: retry with the prefix-resolved name
			if (!skipRead)
			{
				// This switch has no default case, so an attribute that neither lookup knows is
				// ignored silently instead of causing an error.
				switch (ATTRIBUTE_NAMES.getIndex(resolveName(reader)))
				{
					case 24:
					{
						id = reader.getValue();
						break;
					}
					case 25:
					{
						style = reader.getValue();
						break;
					}
					case 26:
					{
						href = reader.getValue();
						break;
					}
					case 27:
					{
						target = reader.getValue();
						break;
					}
					case 28:
					{
						cssClass = reader.getValue();
						break;
					}
					case 29:
					{
						title = reader.getValue();
						break;
					}
					case 30:
					{
						alt = reader.getValue();
						break;
					}
					case 31:
					{
						coordSize = reader.getValue();
						break;
					}
					case 32:
					{
						coordOrigin = reader.getValue();
						break;
					}
					case 33:
					{
						wrapCoords = reader.getValue();
						break;
					}
					case 34:
					{
						print = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 35:
					{
						spid = reader.getValue();
						break;
					}
					case 36:
					{
						oned = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 37:
					{
						regroupId = XmlConvert.toInt32(reader.getValue());
						break;
					}
					case 38:
					{
						doubleClickNotify = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 39:
					{
						button = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 40:
					{
						userHidden = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 41:
					{
						bullet = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 42:
					{
						hr = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 43:
					{
						hrStd = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 44:
					{
						hrNoShade = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 45:
					{
						hrPct = (float) parseDouble(reader.getValue());
						break;
					}
					case 46:
					{
						hrAlign = AlignmentType3.parse(reader.getValue());
						break;
					}
					case 47:
					{
						allowInCell = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 48:
					{
						allowOverlap = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 49:
					{
						userDrawn = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 50:
					{
						borderTopColor = reader.getValue();
						break;
					}
					case 51:
					{
						borderLeftColor = reader.getValue();
						break;
					}
					case 52:
					{
						borderBottomColor = reader.getValue();
						break;
					}
					case 53:
					{
						borderRightColor = reader.getValue();
						break;
					}
					case 54:
					{
						dgmLayout = XmlConvert.toInt32(reader.getValue());
						break;
					}
					case 55:
					{
						dgmNodeKind = XmlConvert.toInt32(reader.getValue());
						break;
					}
					case 56:
					{
						dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
						break;
					}
					case 57:
					{
						insetMode = ZoomMode.parse(reader.getValue());
						break;
					}
					case 58:
					{
						chromaKey = reader.getValue();
						break;
					}
					case 59:
					{
						filled = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 60:
					{
						fillColor = reader.getValue();
						break;
					}
					case 61:
					{
						opacity = reader.getValue();
						break;
					}
					case 62:
					{
						stroked = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 63:
					{
						strokeColor = reader.getValue();
						break;
					}
					case 64:
					{
						strokeWeight = reader.getValue();
						break;
					}
					case 65:
					{
						insetPen = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 66:
					{
						spt = (float) parseDouble(reader.getValue());
						break;
					}
					case 67:
					{
						connectorType = ConnectorType2.parse(reader.getValue());
						break;
					}
					case 68:
					{
						bwMode = BwModeConverter.parse(reader.getValue());
						break;
					}
					case 69:
					{
						bwPure = BwModeConverter.parse(reader.getValue());
						break;
					}
					case 70:
					{
						bwNormal = BwModeConverter.parse(reader.getValue());
						break;
					}
					case 71:
					{
						forceDash = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 72:
					{
						oleIcon = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 73:
					{
						ole = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 74:
					{
						preferRelative = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 75:
					{
						clipToWrap = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 76:
					{
						clip = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 77:
					{
						src = reader.getValue();
						break;
					}
					case 78:
					{
						cropLeft = reader.getValue();
						break;
					}
					case 79:
					{
						cropTop = reader.getValue();
						break;
					}
					case 80:
					{
						cropRight = reader.getValue();
						break;
					}
					case 81:
					{
						cropBottom = reader.getValue();
						break;
					}
					case 82:
					{
						gain = reader.getValue();
						break;
					}
					case 83:
					{
						blackLevel = reader.getValue();
						break;
					}
					case 84:
					{
						gamma = reader.getValue();
						break;
					}
					case 85:
					{
						grayscale = BooleanFlag2.parse(reader.getValue());
						break;
					}
					case 86:
					{
						bilevel = BooleanFlag2.parse(reader.getValue());
						break;
					}
				}
			}
		}

		// Moves the reader back from the last attribute to the element node. parseContent then
		// calls isEmptyElement and read from there, and would otherwise start from an attribute
		// node.
		reader.moveToElement();
	}

	/**
	 * Shares stroked with setStroked. The value is the raw code, not passed through OnOffConverter.
	 */
	@Override
	public int getStroked()
	{
		return stroked;
	}

	@Override
	public String getCoordOrigin()
	{
		return coordOrigin;
	}

	@Override
	public void setPreferRelative(int value)
	{
		// 0 leaves o:preferrelative out of writeContent's output.
		preferRelative = value;
	}

	/**
	 * Shares strokeWeight with getStrokeWeight. A null value keeps strokeweight from being
	 * written.
	 */
	@Override
	public void setStrokeWeight(String value)
	{
		strokeWeight = value;
	}

	@Override
	public int getDgmLayout()
	{
		return dgmLayout;
	}

	@Override
	public String getStrokeColor()
	{
		return strokeColor;
	}

	@Override
	public int getDgmNodeKind()
	{
		return dgmNodeKind;
	}

	@Override
	public String getStrokeWeight()
	{
		return strokeWeight;
	}

	@Override
	public float getSpt()
	{
		// Returns NaN when no o:spt was read or set, as long as resetFields has run.
		return spt;
	}

	@Override
	protected void resetFields()
	{
		// These values are the absent markers that writeContent tests: 0 for int codes and NaN for
		// the two floats. String fields are not set here, and their absent marker is null.
		print = 0;
		oned = 0;
		regroupId = 0;
		doubleClickNotify = 0;
		button = 0;
		userHidden = 0;
		bullet = 0;
		hr = 0;
		hrStd = 0;
		hrNoShade = 0;
		// NaN rather than 0 lets a real o:hrpct of 0 still round-trip.
		hrPct = Float.NaN;
		hrAlign = 0;
		allowInCell = 0;
		allowOverlap = 0;
		userDrawn = 0;
		dgmLayout = 0;
		dgmNodeKind = 0;
		dgmLayoutMru = 0;
		insetMode = 0;
		filled = 0;
		stroked = 0;
		insetPen = 0;
		spt = Float.NaN;
		connectorType = 0;
		bwMode = 0;
		bwPure = 0;
		bwNormal = 0;
		forceDash = 0;
		oleIcon = 0;
		ole = 0;
		preferRelative = 0;
		clipToWrap = 0;
		clip = 0;
		grayscale = 0;
		bilevel = 0;
		// A fresh list drops any children from before. createChild, parseContent, writeContent and
		// getChildren all use this list, so this has to have run before any of them.
		children = new List<AnimationChildNode>();
	}

	@Override
	public void setSpt(float value)
	{
		// Passing NaN removes o:spt from the output. Any other value, including 0, is written.
		spt = value;
	}

	/**
	 * dgmLayout is also read by getDgmLayout. A value of 0 drops o:dgmlayout on write.
	 */
	@Override
	public void setDgmLayout(int value)
	{
		dgmLayout = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The qualified name is captured before parseAttributes moves the reader onto attributes.
		// The loop later uses it to recognise this element's own end tag.
		String elementName = reader.getName();
		parseAttributes(reader);

		// A self-closing tag has no children and no end tag, so reading on would step into the
		// parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set when a child parser has already moved the reader to the next node
		boolean skipRead = false;

		while (true)
		{
			// A pending skip is dropped only at the end of input (isEndOfElement reports isEof);
			// otherwise the node the reader stands on is examined without reading on.
			skipRead = skipRead && !reader.isEndOfElement();

			if (!skipRead)
			{
				// read returning false means the input is exhausted, which ends the loop even if
				// no end tag was seen.
				if (!reader.read())
				{
					break;
				}
			}

			// Compared by qualified name, so an end tag such as </v:image> closes the loop only
			// when the start tag had the same prefix and name.
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(), elementName))
			{
				break;
			}

			// Cleared before dispatch so that only the branches that set it again skip the next
			// read.
			skipRead = false;

			// Text, whitespace and comment nodes between children are passed over without being
			// stored.
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			// Child elements are looked up by their local name, so any prefix is accepted. Only
			// indexes 0–23 have cases, so an attribute name such as "style" appearing as an
			// element falls to the default.
			switch (ATTRIBUTE_NAMES.getIndex(reader.getLocalName()))
			{
				case 0:
				{
					// The child constructor parses the element from the reader. In cases that do
					// not set skipRead, the next pass reads past wherever that constructor left
					// the reader.
					VmlShape2 path = new VmlShape2(reader);
					children.addItem(new AnimationChildNode("path", path));
					break;
				}

				case 1:
				{
					FormulasElement formulas = new FormulasElement(reader);
					children.addItem(new AnimationChildNode("formulas", formulas));
					break;
				}

				case 2:
				{
					HandlesElement handles = new HandlesElement(reader);
					children.addItem(new AnimationChildNode("handles", handles));
					break;
				}

				case 3:
				{
					FillElement fill = new FillElement(reader);
					children.addItem(new AnimationChildNode("fill", fill));
					break;
				}

				case 4:
				{
					VmlStroke stroke = new VmlStroke(reader);
					children.addItem(new AnimationChildNode("stroke", stroke));
					break;
				}

				case 5:
				{
					VmlFill shadow = new VmlFill(reader);
					children.addItem(new AnimationChildNode("shadow", shadow));
					break;
				}

				case 6:
				{
					VmlElementData textbox = new VmlElementData(reader);
					children.addItem(new AnimationChildNode("textbox", textbox));
					// The textbox parser is treated as already standing on the next node. Reading
					// again would skip a sibling.
					skipRead = true;
					break;
				}

				case 7:
				{
					VmlShapeData2 textpath = new VmlShapeData2(reader);
					children.addItem(new AnimationChildNode("textpath", textpath));
					break;
				}

				case 8:
				{
					VmlImageData imagedata = new VmlImageData(reader);
					children.addItem(new AnimationChildNode("imagedata", imagedata));
					break;
				}

				case 9:
				{
					Skew skew = new Skew(reader);
					children.addItem(new AnimationChildNode("skew", skew));
					break;
				}

				case 10:
				{
					Shape3DOptions extrusion = new Shape3DOptions(reader);
					children.addItem(new AnimationChildNode("extrusion", extrusion));
					break;
				}

				case 11:
				{
					VmlExtension callout = new VmlExtension(reader);
					children.addItem(new AnimationChildNode("callout", callout));
					break;
				}

				case 12:
				{
					ShapeProperties2 lock = new ShapeProperties2(reader);
					children.addItem(new AnimationChildNode("lock", lock));
					break;
				}

				case 13:
				{
					OfficeVmlElement clippath = new OfficeVmlElement(reader);
					children.addItem(new AnimationChildNode("clippath", clippath));
					break;
				}

				case 14:
				{
					SignatureLine signatureline = new SignatureLine(reader);
					children.addItem(new AnimationChildNode("signatureline", signatureline));
					break;
				}

				case 15:
				{
					FrameElement wrap = new FrameElement(reader);
					children.addItem(new AnimationChildNode("wrap", wrap));
					break;
				}

				case 16:
				{
					WrapNone anchorlock = new WrapNone(reader);
					children.addItem(new AnimationChildNode("anchorlock", anchorlock));
					break;
				}

				case 17:
				{
					// Cases 17–20 all build a BorderElement and differ only in the name they
					// store. writeContent depends on that name to find the right index again.
					BorderElement border = new BorderElement(reader);
					children.addItem(new AnimationChildNode("bordertop", border));
					break;
				}

				case 18:
				{
					BorderElement border = new BorderElement(reader);
					children.addItem(new AnimationChildNode("borderbottom", border));
					break;
				}

				case 19:
				{
					BorderElement border = new BorderElement(reader);
					children.addItem(new AnimationChildNode("borderleft", border));
					break;
				}

				case 20:
				{
					BorderElement border = new BorderElement(reader);
					children.addItem(new AnimationChildNode("borderright", border));
					break;
				}

				case 21:
				{
					SimpleElement clientData = new SimpleElement(reader);
					children.addItem(new AnimationChildNode("ClientData", clientData));
					// Like textbox, ClientData parsing is treated as having already moved to the
					// next node, so no extra read is done.
					skipRead = true;
					break;
				}

				case 22:
				{
					IdElement2 textdata = new IdElement2(reader);
					children.addItem(new AnimationChildNode("textdata", textdata));
					break;
				}

				case 23:
				{
					RecolorInfoElement recolorinfo = new RecolorInfoElement(reader);
					children.addItem(new AnimationChildNode("recolorinfo", recolorinfo));
					break;
				}

				default:
				{
					// skip passes over the unknown element together with its whole subtree and
					// leaves the reader on the following node, so the next pass must not read
					// again.
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		// Attributes are written right after the start tag and before any child, because XML
		// writers accept attributes only until content starts.
		writer.writeStartElement(prefix, localName, null);

		// Attributes come out in a fixed order that follows the table order from index 24 on, not
		// the order in which they were read.
		if ((id != null))
		{
			writer.writeUriAttribute("id", id);
		}

		if ((style != null))
		{
			writer.writeUriAttribute("style", style);
		}

		if ((href != null))
		{
			writer.writeUriAttribute("href", href);
		}

		if ((target != null))
		{
			writer.writeUriAttribute("target", target);
		}

		if ((cssClass != null))
		{
			writer.writeUriAttribute("class", cssClass);
		}

		if ((title != null))
		{
			writer.writeUriAttribute("title", title);
		}

		if ((alt != null))
		{
			writer.writeUriAttribute("alt", alt);
		}

		if ((coordSize != null))
		{
			writer.writeUriAttribute("coordsize", coordSize);
		}

		if ((coordOrigin != null))
		{
			writer.writeUriAttribute("coordorigin", coordOrigin);
		}

		if ((wrapCoords != null))
		{
			writer.writeUriAttribute("wrapcoords", wrapCoords);
		}

		// An int code of 0 is treated as unset. Any other code is turned back to text by the same
		// helper that parsed it.
		if ((print != 0))
		{
			writer.writeUriAttribute("print", BooleanFlag2.format(print));
		}

		if ((spid != null))
		{
			writer.writeUriAttribute("o:spid", spid);
		}

		if ((oned != 0))
		{
			writer.writeUriAttribute("o:oned", BooleanFlag2.format(oned));
		}

		// XmlConvert.toString writes the integer in invariant form. For example, 12 becomes "12",
		// while 0 is never written.
		if ((regroupId != 0))
		{
			writer.writeUriAttribute("o:regroupid", XmlConvert.toString(regroupId));
		}

		if ((doubleClickNotify != 0))
		{
			writer.writeUriAttribute("o:doubleclicknotify", BooleanFlag2.format(doubleClickNotify));
		}

		if ((button != 0))
		{
			writer.writeUriAttribute("o:button", BooleanFlag2.format(button));
		}

		if ((userHidden != 0))
		{
			writer.writeUriAttribute("o:userhidden", BooleanFlag2.format(userHidden));
		}

		if ((bullet != 0))
		{
			writer.writeUriAttribute("o:bullet", BooleanFlag2.format(bullet));
		}

		if ((hr != 0))
		{
			writer.writeUriAttribute("o:hr", BooleanFlag2.format(hr));
		}

		if ((hrStd != 0))
		{
			writer.writeUriAttribute("o:hrstd", BooleanFlag2.format(hrStd));
		}

		if ((hrNoShade != 0))
		{
			writer.writeUriAttribute("o:hrnoshade", BooleanFlag2.format(hrNoShade));
		}

		// Single.isNaN is the absent test for the two float fields. A parsed value of 0 passes it
		// and is written as "0".
		if (!Single.isNaN(hrPct))
		{
			writer.writeUriAttribute("o:hrpct", XmlConvert.toString(hrPct));
		}

		if ((hrAlign != 0))
		{
			writer.writeUriAttribute("o:hralign", AlignmentType3.format(hrAlign));
		}

		if ((allowInCell != 0))
		{
			writer.writeUriAttribute("o:allowincell", BooleanFlag2.format(allowInCell));
		}

		if ((allowOverlap != 0))
		{
			writer.writeUriAttribute("o:allowoverlap", BooleanFlag2.format(allowOverlap));
		}

		if ((userDrawn != 0))
		{
			writer.writeUriAttribute("o:userdrawn", BooleanFlag2.format(userDrawn));
		}

		if ((borderTopColor != null))
		{
			writer.writeUriAttribute("o:bordertopcolor", borderTopColor);
		}

		if ((borderLeftColor != null))
		{
			writer.writeUriAttribute("o:borderleftcolor", borderLeftColor);
		}

		if ((borderBottomColor != null))
		{
			writer.writeUriAttribute("o:borderbottomcolor", borderBottomColor);
		}

		if ((borderRightColor != null))
		{
			writer.writeUriAttribute("o:borderrightcolor", borderRightColor);
		}

		if ((dgmLayout != 0))
		{
			writer.writeUriAttribute("o:dgmlayout", XmlConvert.toString(dgmLayout));
		}

		if ((dgmNodeKind != 0))
		{
			writer.writeUriAttribute("o:dgmnodekind", XmlConvert.toString(dgmNodeKind));
		}

		if ((dgmLayoutMru != 0))
		{
			writer.writeUriAttribute("o:dgmlayoutmru", XmlConvert.toString(dgmLayoutMru));
		}

		if ((insetMode != 0))
		{
			writer.writeUriAttribute("o:insetmode", ZoomMode.format(insetMode));
		}

		if ((chromaKey != null))
		{
			writer.writeUriAttribute("chromakey", chromaKey);
		}

		if ((filled != 0))
		{
			writer.writeUriAttribute("filled", BooleanFlag2.format(filled));
		}

		if ((fillColor != null))
		{
			writer.writeUriAttribute("fillcolor", fillColor);
		}

		if ((opacity != null))
		{
			writer.writeUriAttribute("opacity", opacity);
		}

		if ((stroked != 0))
		{
			writer.writeUriAttribute("stroked", BooleanFlag2.format(stroked));
		}

		if ((strokeColor != null))
		{
			writer.writeUriAttribute("strokecolor", strokeColor);
		}

		if ((strokeWeight != null))
		{
			writer.writeUriAttribute("strokeweight", strokeWeight);
		}

		if ((insetPen != 0))
		{
			writer.writeUriAttribute("insetpen", BooleanFlag2.format(insetPen));
		}

		if (!Single.isNaN(spt))
		{
			writer.writeUriAttribute("o:spt", XmlConvert.toString(spt));
		}

		if ((connectorType != 0))
		{
			writer.writeUriAttribute("o:connectortype", ConnectorType2.format(connectorType));
		}

		if ((bwMode != 0))
		{
			writer.writeUriAttribute("o:bwmode", BwModeConverter.format(bwMode));
		}

		if ((bwPure != 0))
		{
			writer.writeUriAttribute("o:bwpure", BwModeConverter.format(bwPure));
		}

		if ((bwNormal != 0))
		{
			writer.writeUriAttribute("o:bwnormal", BwModeConverter.format(bwNormal));
		}

		if ((forceDash != 0))
		{
			writer.writeUriAttribute("o:forcedash", BooleanFlag2.format(forceDash));
		}

		if ((oleIcon != 0))
		{
			writer.writeUriAttribute("o:oleicon", BooleanFlag2.format(oleIcon));
		}

		if ((ole != 0))
		{
			writer.writeUriAttribute("o:ole", BooleanFlag2.format(ole));
		}

		if ((preferRelative != 0))
		{
			writer.writeUriAttribute("o:preferrelative", BooleanFlag2.format(preferRelative));
		}

		if ((clipToWrap != 0))
		{
			writer.writeUriAttribute("o:cliptowrap", BooleanFlag2.format(clipToWrap));
		}

		if ((clip != 0))
		{
			writer.writeUriAttribute("o:clip", BooleanFlag2.format(clip));
		}

		if ((src != null))
		{
			writer.writeUriAttribute("src", src);
		}

		if ((cropLeft != null))
		{
			writer.writeUriAttribute("cropleft", cropLeft);
		}

		if ((cropTop != null))
		{
			writer.writeUriAttribute("croptop", cropTop);
		}

		if ((cropRight != null))
		{
			writer.writeUriAttribute("cropright", cropRight);
		}

		if ((cropBottom != null))
		{
			writer.writeUriAttribute("cropbottom", cropBottom);
		}

		if ((gain != null))
		{
			writer.writeUriAttribute("gain", gain);
		}

		if ((blackLevel != null))
		{
			writer.writeUriAttribute("blacklevel", blackLevel);
		}

		if ((gamma != null))
		{
			writer.writeUriAttribute("gamma", gamma);
		}

		if ((grayscale != 0))
		{
			writer.writeUriAttribute("grayscale", BooleanFlag2.format(grayscale));
		}

		if ((bilevel != 0))
		{
			writer.writeUriAttribute("bilevel", BooleanFlag2.format(bilevel));
		}

		// Children are written after all attributes and in list order. Each one's stored name is
		// used as its element name.
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode child = enumerator.next();

				// The stored name picks both the cast type and the output prefix: indexes 0–8 use
				// "v", 9–14 use "o", 15–20 use "wvml", 21 uses "x", and 22–23 use "ppt". There is
				// no default case, so a child whose name is not among these is not written.
				switch (ATTRIBUTE_NAMES.getIndex(child.getName()))
				{
					case 0:
					{
						((VmlShape2)child.getValue()).writeContent("v", writer, child.getName());
						break;
					}

					case 1:
					{
						((FormulasElement)child.getValue()).writeContent("v", writer, child.getName());
						break;
					}

					case 2:
					{
						((HandlesElement)child.getValue()).writeContent("v", writer, child.getName());
						break;
					}

					case 3:
					{
						((FillElement)child.getValue()).writeContent("v", writer, child.getName());
						break;
					}

					case 4:
					{
						((VmlStroke)child.getValue()).writeContent("v", writer, child.getName());
						break;
					}

					case 5:
					{
						((VmlFill)child.getValue()).writeContent("v", writer, child.getName());
						break;
					}

					case 6:
					{
						((VmlElementData)child.getValue()).writeContent("v", writer, child.getName());
						break;
					}

					case 7:
					{
						((VmlShapeData2)child.getValue()).writeContent("v", writer, child.getName());
						break;
					}

					case 8:
					{
						((VmlImageData)child.getValue()).writeContent("v", writer, child.getName());
						break;
					}

					// Index 9 starts the "o" group, which runs through signatureline at 14.
					case 9:
					{
						((Skew)child.getValue()).writeContent("o", writer, child.getName());
						break;
					}

					case 10:
					{
						((Shape3DOptions)child.getValue()).writeContent("o", writer, child.getName());
						break;
					}

					case 11:
					{
						((VmlExtension)child.getValue()).writeContent("o", writer, child.getName());
						break;
					}

					case 12:
					{
						((ShapeProperties2)child.getValue()).writeContent("o", writer, child.getName());
						break;
					}

					case 13:
					{
						((OfficeVmlElement)child.getValue()).writeContent("o", writer, child.getName());
						break;
					}

					case 14:
					{
						((SignatureLine)child.getValue()).writeContent("o", writer, child.getName());
						break;
					}

					// Indexes 15–20, wrap, anchorlock and the four borders, are written with the
					// "wvml" prefix.
					case 15:
					{
						((FrameElement)child.getValue()).writeContent("wvml", writer, child.getName());
						break;
					}

					case 16:
					{
						((WrapNone)child.getValue()).writeContent("wvml", writer, child.getName());
						break;
					}

					case 17:
					{
						((BorderElement)child.getValue()).writeContent("wvml", writer, child.getName());
						break;
					}

					case 18:
					{
						((BorderElement)child.getValue()).writeContent("wvml", writer, child.getName());
						break;
					}

					case 19:
					{
						((BorderElement)child.getValue()).writeContent("wvml", writer, child.getName());
						break;
					}

					case 20:
					{
						((BorderElement)child.getValue()).writeContent("wvml", writer, child.getName());
						break;
					}

					// ClientData is the only child written with the "x" prefix.
					case 21:
					{
						((SimpleElement)child.getValue()).writeContent("x", writer, child.getName());
						break;
					}

					// textdata and recolorinfo, at indexes 22 and 23, are written with the "ppt"
					// prefix.
					case 22:
					{
						((IdElement2)child.getValue()).writeContent("ppt", writer, child.getName());
						break;
					}

					case 23:
					{
						((RecolorInfoElement)child.getValue()).writeContent("ppt", writer, child.getName());
						break;
					}
				}
			}
		}
		finally
		{
			// The enumerator is released in finally, so it is disposed even when a child's
			// writeContent throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		// Closes the element only after every child has been written, so the children nest inside
		// it.
		writer.writeEndElement();
	}

	@Override
	public int getFilled()
	{
		return filled;
	}

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Writes filled, which getFilled reads. A value of 0 means the filled attribute is omitted.
	 */
	@Override
	public void setFilled(int value)
	{
		filled = value;
	}

	@Override
	public void setStyle(String value)
	{
		// null leaves the style attribute out of the output.
		style = value;
	}

	@Override
	public String getFillColor()
	{
		return fillColor;
	}

	@Override
	protected void initDelegates()
	{
		// The anonymous factory refers to this instance's createChild, so every child it creates
		// ends up in this object's list.
		factory = new AnimationChildNode.NamedValueFactory()
		{

			@Override
			public AnimationChildNode create(String name)
			{
				return createChild(name);
			}

			@Override
			public String getDelegateId()
			{
				// Returns a fixed identifier string for this delegate. It does not depend on the
				// instance.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ImageElementData.AddShapeElementsInternal(System.String)";
			}
		};
	}

	@Override
	public void setDgmNodeKind(int value)
	{
		// 0 removes o:dgmnodekind from the written attributes.
		dgmNodeKind = value;
	}

	/**
	 * id is also returned by getId and is written as the id attribute when non-null.
	 */
	@Override
	public void setId(String value)
	{
		id = value;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public void setSpid(String value)
	{
		// null leaves o:spid unwritten.
		spid = value;
	}

	@Override
	public AnimationChildNode[] getChildren()
	{
		// Builds an array from children in parse or creation order. If no children exist, the
		// array is empty.
		return children.toArray(new AnimationChildNode[0]);
	}

	@Override
	public String getStyle()
	{
		return style;
	}

	@Override
	public void setStroked(int value)
	{
		// A code of 0 drops the stroked attribute on write.
		stroked = value;
	}

	@Override
	public void setFillColor(String value)
	{
		fillColor = value;
	}

	@Override
	public AnimationChildNode.NamedValueFactory getFactory()
	{
		// This stays null until initDelegates has assigned the factory.
		return factory;
	}

	@Override
	public String getCoordSize()
	{
		return coordSize;
	}

	@Override
	public void setConnectorType(int value)
	{
		// 0 means o:connectortype is not written. Other codes are formatted by
		// ConnectorType2.format.
		connectorType = value;
	}

	@Override
	public void setStrokeColor(String value)
	{
		strokeColor = value;
	}
}
