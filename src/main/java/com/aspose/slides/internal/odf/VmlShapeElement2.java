/*
 * Reads and writes one VML shape-like element. Attributes become typed fields, and nested elements
 * become an ordered list of named child nodes. A single name table serves both jobs: entries 0 to
 * 23 name child elements and entries 24 to 76 name attributes, so every switch here depends on
 * those positions. Parsing runs parseContent, which first calls readAttributes and then walks
 * child elements until the matching end tag; createChild, reached through the factory built in
 * initDelegates, adds empty children by name. writeContent emits only attributes that differ from
 * the unset markers set in resetFields, then writes each child in list order under a namespace
 * prefix picked by its table index.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * State lives in private fields, and one children list is shared by parseContent, createChild,
 * getChildren and writeContent, so a child added by any path is written by writeContent.
 */
public class VmlShapeElement2 extends LineDataBase
{
	/**
	 * The no-argument form does not read XML; the element is then filled through setters or
	 * through createChild.
	 */
	public VmlShapeElement2()
	{
		init();
	}
	
	public VmlShapeElement2(XmlReader reader)
	{
		parseElement(reader);
	}
	
	/**
	 * Positions matter here: indexOf results are the case labels in every switch below, so
	 * inserting or reordering an entry shifts every later case. Indices 0–23 are child element
	 * names and 24–76 attribute names. Example: indexOf("stroke") is 4, the stroke child, while
	 * "strokecolor" is 63, an attribute.
	 */
	private static final NameIndex attributeTable = new NameIndex(
			"path",
			"formulas",
			"handles",
			"fill",
			"stroke",
			"shadow",
			"textbox",
			"textpath",
			"imagedata",
			"skew",
			"extrusion",
			"callout",
			"lock",
			"clippath",
			"signatureline",
			"wrap",
			"anchorlock",
			"bordertop",
			"borderbottom",
			"borderleft",
			"borderright",
			"ClientData",
			"textdata",
			"recolorinfo",
			"id",
			"style",
			"href",
			"target",
			"class",
			"title",
			"alt",
			"coordsize",
			"coordorigin",
			"wrapcoords",
			"print",
			"o:spid",
			"o:oned",
			"o:regroupid",
			"o:doubleclicknotify",
			"o:button",
			"o:userhidden",
			"o:bullet",
			"o:hr",
			"o:hrstd",
			"o:hrnoshade",
			"o:hrpct",
			"o:hralign",
			"o:allowincell",
			"o:allowoverlap",
			"o:userdrawn",
			"o:bordertopcolor",
			"o:borderleftcolor",
			"o:borderbottomcolor",
			"o:borderrightcolor",
			"o:dgmlayout",
			"o:dgmnodekind",
			"o:dgmlayoutmru",
			"o:insetmode",
			"chromakey",
			"filled",
			"fillcolor",
			"opacity",
			"stroked",
			"strokecolor",
			"strokeweight",
			"insetpen",
			"o:spt",
			"o:connectortype",
			"o:bwmode",
			"o:bwpure",
			"o:bwnormal",
			"o:forcedash",
			"o:oleicon",
			"o:ole",
			"o:preferrelative",
			"o:cliptowrap",
			"o:clip");
	
	/**
	 * Creates an empty child of the type bound to name, appends it to children and returns it, so
	 * the caller fills the same instance that will later be written. Only names at indices 0–23
	 * are accepted; an attribute name such as "style" (25) or an unknown name falls to default and
	 * throws with the name in the message. The four border names all build BorderElement but keep
	 * distinct names, which writeContent later uses as the tag.
	 */
	private AnimationChildNode createChild(String name)
	{
		AnimationChildNode child;
		switch (attributeTable.indexOf(name))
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
		// Appended at the end, so a child created this way is written after any children already
		// in the list.
		children.addItem(child);
		return child;
	}
	
	/**
	 * Visits each attribute once, tries its local name first, and falls back to resolveName when
	 * the local name finds no attribute entry. Values go through per-field parse helpers, while
	 * string fields keep the raw text. Attributes that match nothing, including names of child
	 * elements, are dropped without error. The method ends by moving back to the element so later
	 * checks such as isEmptyElement apply to the element, not to its last attribute.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Only a declaration named exactly xmlns is skipped here; prefixed declarations do not
			// pass this test and go on to the lookups.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			// Cleared only by the default branch, which signals that the local-name lookup found
			// no attribute entry.
			boolean used = true;
			// Matching on the local name lets an unprefixed entry such as style match whatever
			// prefix the input gives it; prefixed entries such as o:spid never match here, because
			// the local name of o:spid is spid.
			switch (attributeTable.indexOf(reader.getAttributeLocalName()))
			{
			case 24:
				elementId = reader.getAttributeValue();
				break;
				
			case 25:
				style = reader.getAttributeValue();
				break;

			case 26:
				href = reader.getAttributeValue();
				break;

			case 27:
				target = reader.getAttributeValue();
				break;

			case 28:
				cssClass = reader.getAttributeValue();
				break;

			case 29:
				title = reader.getAttributeValue();
				break;

			case 30:
				alt = reader.getAttributeValue();
				break;

			case 31:
				coordSize = reader.getAttributeValue();
				break;

			case 32:
				coordOrigin = reader.getAttributeValue();
				break;

			case 33:
				wrapCoords = reader.getAttributeValue();
				break;

			case 34:
				print = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 35:
				spid = reader.getAttributeValue();
				break;

			case 36:
				oned = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 37:
				// Parsed as an integer; a value of 0 is indistinguishable from absent, since
				// writeContent skips zero.
				regroupId = NameValidator.parseInteger(reader.getAttributeValue());
				break;

			case 38:
				doubleClickNotify = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 39:
				button = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 40:
				userHidden = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 41:
				bullet = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 42:
				hr = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 43:
				hrStd = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 44:
				hrNoShade = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 45:
				// Parsed as double and narrowed to float. Because the unset marker is NaN, a
				// parsed 0 is still written back.
				hrPct = (float) parseDouble(reader.getAttributeValue());
				break;

			case 46:
				hrAlign = AlignmentType3.parse(reader.getAttributeValue());
				break;

			case 47:
				allowInCell = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 48:
				allowOverlap = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 49:
				userDrawn = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 50:
				borderTopColor = reader.getAttributeValue();
				break;

			case 51:
				borderLeftColor = reader.getAttributeValue();
				break;

			case 52:
				borderBottomColor = reader.getAttributeValue();
				break;

			case 53:
				borderRightColor = reader.getAttributeValue();
				break;

			case 54:
				dgmLayout = NameValidator.parseInteger(reader.getAttributeValue());
				break;

			case 55:
				dgmNodeKind = NameValidator.parseInteger(reader.getAttributeValue());
				break;

			case 56:
				dgmLayoutMru = NameValidator.parseInteger(reader.getAttributeValue());
				break;

			case 57:
				insetMode = ZoomMode.parse(reader.getAttributeValue());
				break;

			case 58:
				chromaKey = reader.getAttributeValue();
				break;

			case 59:
				filled = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 60:
				fillColor = reader.getAttributeValue();
				break;

			case 61:
				opacity = reader.getAttributeValue();
				break;

			case 62:
				stroked = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 63:
				strokeColor = reader.getAttributeValue();
				break;

			case 64:
				strokeWeight = reader.getAttributeValue();
				break;

			case 65:
				insetPen = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 66:
				// Same NaN convention as hrPct, so any parsed number, 0 included, survives a round
				// trip.
				spt = (float) parseDouble(reader.getAttributeValue());
				break;

			case 67:
				connectorType = ConnectorType2.parse(reader.getAttributeValue());
				break;

			case 68:
				bwMode = BwModeConverter.parse(reader.getAttributeValue());
				break;

			case 69:
				bwPure = BwModeConverter.parse(reader.getAttributeValue());
				break;

			case 70:
				bwNormal = BwModeConverter.parse(reader.getAttributeValue());
				break;

			case 71:
				forceDash = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 72:
				oleIcon = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 73:
				ole = OptionalBoolean.parse(reader.getAttributeValue());
				break;

			case 74:
				preferRelative = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 75:
				clipToWrap = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			case 76:
				clip = BooleanFlag2.parse(reader.getAttributeValue());
				break;

			default:
				used = false;
				break;
			}
			// not matched by local name: try the qualified name
			if (!used)
			{
				// Second attempt, using the name resolveName returns. This is the only path by
				// which the o:-prefixed entries, 35 to 57 and 66 to 76, can be filled. There is no
				// default, so an attribute that fails both lookups is ignored.
				switch (attributeTable.indexOf(resolveName(reader)))
				{
				case 24:
					elementId = reader.getAttributeValue();
					break;
					
				case 25:
					style = reader.getAttributeValue();
					break;

				case 26:
					href = reader.getAttributeValue();
					break;

				case 27:
					target = reader.getAttributeValue();
					break;

				case 28:
					cssClass = reader.getAttributeValue();
					break;

				case 29:
					title = reader.getAttributeValue();
					break;

				case 30:
					alt = reader.getAttributeValue();
					break;

				case 31:
					coordSize = reader.getAttributeValue();
					break;

				case 32:
					coordOrigin = reader.getAttributeValue();
					break;

				case 33:
					wrapCoords = reader.getAttributeValue();
					break;

				case 34:
					print = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 35:
					spid = reader.getAttributeValue();
					break;

				case 36:
					oned = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 37:
					regroupId = NameValidator.parseInteger(reader.getAttributeValue());
					break;

				case 38:
					doubleClickNotify = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 39:
					button = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 40:
					userHidden = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 41:
					bullet = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 42:
					hr = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 43:
					hrStd = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 44:
					hrNoShade = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 45:
					hrPct = (float) parseDouble(reader.getAttributeValue());
					break;

				case 46:
					hrAlign = AlignmentType3.parse(reader.getAttributeValue());
					break;

				case 47:
					allowInCell = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 48:
					allowOverlap = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 49:
					userDrawn = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 50:
					borderTopColor = reader.getAttributeValue();
					break;

				case 51:
					borderLeftColor = reader.getAttributeValue();
					break;

				case 52:
					borderBottomColor = reader.getAttributeValue();
					break;

				case 53:
					borderRightColor = reader.getAttributeValue();
					break;

				case 54:
					dgmLayout = NameValidator.parseInteger(reader.getAttributeValue());
					break;

				case 55:
					dgmNodeKind = NameValidator.parseInteger(reader.getAttributeValue());
					break;

				case 56:
					dgmLayoutMru = NameValidator.parseInteger(reader.getAttributeValue());
					break;

				case 57:
					insetMode = ZoomMode.parse(reader.getAttributeValue());
					break;

				case 58:
					chromaKey = reader.getAttributeValue();
					break;

				case 59:
					filled = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 60:
					fillColor = reader.getAttributeValue();
					break;

				case 61:
					opacity = reader.getAttributeValue();
					break;

				case 62:
					stroked = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 63:
					strokeColor = reader.getAttributeValue();
					break;

				case 64:
					strokeWeight = reader.getAttributeValue();
					break;

				case 65:
					insetPen = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 66:
					spt = (float) parseDouble(reader.getAttributeValue());
					break;

				case 67:
					connectorType = ConnectorType2.parse(reader.getAttributeValue());
					break;

				case 68:
					bwMode = BwModeConverter.parse(reader.getAttributeValue());
					break;

				case 69:
					bwPure = BwModeConverter.parse(reader.getAttributeValue());
					break;

				case 70:
					bwNormal = BwModeConverter.parse(reader.getAttributeValue());
					break;

				case 71:
					forceDash = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 72:
					oleIcon = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 73:
					ole = OptionalBoolean.parse(reader.getAttributeValue());
					break;

				case 74:
					preferRelative = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 75:
					clipToWrap = BooleanFlag2.parse(reader.getAttributeValue());
					break;

				case 76:
					clip = BooleanFlag2.parse(reader.getAttributeValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}
	
	/**
	 * These overrides alias attribute fields. stroked is set by setStroked and read here. filled
	 * pairs setFilled with getFilled. dgmLayout pairs setDgmLayout with getDgmLayout.
	 * strokeWeight pairs setStrokeWeight with getStrokeWeight. spt pairs setSpt with
	 * getSpt. Values set through them are written under those attribute names.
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
		// preferRelative is written as o:preferrelative only when nonzero, so setting 0 removes it
		// from output.
		preferRelative = value;
	}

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
		return spt;
	}
	
	/**
	 * Puts every numeric field back to its unset marker: 0 for the int codes and NaN for the two
	 * floats, which are the same markers writeContent tests before writing. NaN is used for hrPct
	 * and spt because 0 is a legal number for them. The children list is replaced by a new empty
	 * one, so children from an earlier parse are not carried over.
	 */
	@Override
	protected void resetFields()
	{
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
		children = new List<AnimationChildNode>();
	}
	
	@Override
	public void setSpt(float value)
	{
		spt = value;
	}

	@Override
	public void setDgmLayout(int value)
	{
		dgmLayout = value;
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		// Captured before readAttributes moves the reader, and compared with the full name of each
		// end tag below.
		String elementName = reader.getName();
		readAttributes(reader);
		// An empty element has no content or end tag, so reading stops after its attributes.
		if (reader.isEmptyElement())
			return;
		// loop is set when the reader already stands on the next node
		boolean loop = false;
		// Operator precedence makes this (loop && !isEof) || hasNextNode. While loop is true and
		// input remains, hasNextNode is not called, so the current node is examined instead of
		// being stepped over.
		while (loop && !reader.isEof() || reader.hasNextNode())
		{
			// Cleared on each pass, so only the cases that set it again skip the next hasNextNode
			// call.
			loop = false;
			// The end tag with the same full name as the start ends this element's content.
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), elementName))
				break;
			// Text, whitespace and other non-element nodes are passed over.
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			// Child elements are matched on local name only. Each known one is parsed by its own
			// reader constructor and appended in document order.
			switch (attributeTable.indexOf(reader.getLocalName()))
			{
			case 0:
				children.addItem(new AnimationChildNode("path", new VmlShape2(reader)));
				break;

			case 1:
				children.addItem(new AnimationChildNode("formulas", new FormulasElement(reader)));
				break;

			case 2:
				children.addItem(new AnimationChildNode("handles", new HandlesElement(reader)));
				break;

			case 3:
				children.addItem(new AnimationChildNode("fill", new FillElement(reader)));
				break;

			case 4:
				children.addItem(new AnimationChildNode("stroke", new VmlStroke(reader)));
				break;

			case 5:
				children.addItem(new AnimationChildNode("shadow", new VmlFill(reader)));
				break;

			case 6:
				children.addItem(new AnimationChildNode("textbox", new VmlElementData(reader)));
				// After textbox, ClientData or a skipped element, the reader is taken to stand on
				// the following node already, so loop is set and continue bypasses the advance.
				loop = true;
				continue;

			case 7:
				children.addItem(new AnimationChildNode("textpath", new VmlShapeData2(reader)));
				break;

			case 8:
				children.addItem(new AnimationChildNode("imagedata", new VmlImageData(reader)));
				break;

			case 9:
				children.addItem(new AnimationChildNode("skew", new Skew(reader)));
				break;

			case 10:
				children.addItem(new AnimationChildNode("extrusion", new Shape3DOptions(reader)));
				break;

			case 11:
				children.addItem(new AnimationChildNode("callout", new VmlExtension(reader)));
				break;

			case 12:
				children.addItem(new AnimationChildNode("lock", new ShapeProperties2(reader)));
				break;

			case 13:
				children.addItem(new AnimationChildNode("clippath", new OfficeVmlElement(reader)));
				break;

			case 14:
				children.addItem(new AnimationChildNode("signatureline", new SignatureLine(reader)));
				break;

			case 15:
				children.addItem(new AnimationChildNode("wrap", new FrameElement(reader)));
				break;

			case 16:
				children.addItem(new AnimationChildNode("anchorlock", new WrapNone(reader)));
				break;

			case 17:
				children.addItem(new AnimationChildNode("bordertop", new BorderElement(reader)));
				break;

			case 18:
				children.addItem(new AnimationChildNode("borderbottom", new BorderElement(reader)));
				break;

			case 19:
				children.addItem(new AnimationChildNode("borderleft", new BorderElement(reader)));
				break;

			case 20:
				children.addItem(new AnimationChildNode("borderright", new BorderElement(reader)));
				break;

			case 21:
				children.addItem(new AnimationChildNode("ClientData", new SimpleElement(reader)));
				loop = true;
				continue;

			case 22:
				children.addItem(new AnimationChildNode("textdata", new IdElement2(reader)));
				break;

			case 23:
				children.addItem(new AnimationChildNode("recolorinfo", new RecolorInfoElement(reader)));
				break;

			
			default:
				// Unrecognised child elements, including any whose local name equals an attribute
				// entry, are skipped whole with their content and are not kept, so they are absent
				// when the element is written.
				reader.skipElement();
				loop = true;
				continue;
			}
		}
	}

	/**
	 * Writes the start tag with the given prefix and name, then attributes in a fixed order, then
	 * children, then the end tag. Each attribute is written only when set: non-null for strings,
	 * nonzero for int codes, non-NaN for the two floats. Example: regroupId read as "5" becomes 5
	 * and is written back through formatInteger, while one read as "0" is dropped.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (elementId != null)
			writer.writeUriAttribute("id", elementId);
		if (style != null)
			writer.writeUriAttribute("style", style);
		if (href != null)
			writer.writeUriAttribute("href", href);
		if (target != null)
			writer.writeUriAttribute("target", target);
		if (cssClass != null)
			writer.writeUriAttribute("class", cssClass);
		if (title != null)
			writer.writeUriAttribute("title", title);
		if (alt != null)
			writer.writeUriAttribute("alt", alt);
		if (coordSize != null)
			writer.writeUriAttribute("coordsize", coordSize);
		if (coordOrigin != null)
			writer.writeUriAttribute("coordorigin", coordOrigin);
		if (wrapCoords != null)
			writer.writeUriAttribute("wrapcoords", wrapCoords);
		if (print != 0)
			writer.writeUriAttribute("print", BooleanFlag2.format(print));
		if (spid != null)
			writer.writeUriAttribute("o:spid", spid);
		if (oned != 0)
			writer.writeUriAttribute("o:oned", BooleanFlag2.format(oned));
		if (regroupId != 0)
			writer.writeUriAttribute("o:regroupid", NameValidator.formatInteger(regroupId));
		if (doubleClickNotify != 0)
			writer.writeUriAttribute("o:doubleclicknotify", BooleanFlag2.format(doubleClickNotify));
		if (button != 0)
			writer.writeUriAttribute("o:button", BooleanFlag2.format(button));
		if (userHidden != 0)
			writer.writeUriAttribute("o:userhidden", BooleanFlag2.format(userHidden));
		if (bullet != 0)
			writer.writeUriAttribute("o:bullet", BooleanFlag2.format(bullet));
		if (hr != 0)
			writer.writeUriAttribute("o:hr", BooleanFlag2.format(hr));
		if (hrStd != 0)
			writer.writeUriAttribute("o:hrstd", BooleanFlag2.format(hrStd));
		if (hrNoShade != 0)
			writer.writeUriAttribute("o:hrnoshade", BooleanFlag2.format(hrNoShade));
		// hrPct and spt use NaN rather than 0 as unset, so a stored 0.0 is written.
		if (!SingleUtil.isNaN(hrPct))
			writer.writeUriAttribute("o:hrpct", NameValidator.formatFloat(hrPct));
		if (hrAlign != 0)
			writer.writeUriAttribute("o:hralign", AlignmentType3.format(hrAlign));
		if (allowInCell != 0)
			writer.writeUriAttribute("o:allowincell", BooleanFlag2.format(allowInCell));
		if (allowOverlap != 0)
			writer.writeUriAttribute("o:allowoverlap", BooleanFlag2.format(allowOverlap));
		if (userDrawn != 0)
			writer.writeUriAttribute("o:userdrawn", BooleanFlag2.format(userDrawn));
		if (borderTopColor != null)
			writer.writeUriAttribute("o:bordertopcolor", borderTopColor);
		if (borderLeftColor != null)
			writer.writeUriAttribute("o:borderleftcolor", borderLeftColor);
		if (borderBottomColor != null)
			writer.writeUriAttribute("o:borderbottomcolor", borderBottomColor);
		if (borderRightColor != null)
			writer.writeUriAttribute("o:borderrightcolor", borderRightColor);
		if (dgmLayout != 0)
			writer.writeUriAttribute("o:dgmlayout", NameValidator.formatInteger(dgmLayout));
		if (dgmNodeKind != 0)
			writer.writeUriAttribute("o:dgmnodekind", NameValidator.formatInteger(dgmNodeKind));
		if (dgmLayoutMru != 0)
			writer.writeUriAttribute("o:dgmlayoutmru", NameValidator.formatInteger(dgmLayoutMru));
		if (insetMode != 0)
			writer.writeUriAttribute("o:insetmode", ZoomMode.format(insetMode));
		if (chromaKey != null)
			writer.writeUriAttribute("chromakey", chromaKey);
		if (filled != 0)
			writer.writeUriAttribute("filled", BooleanFlag2.format(filled));
		if (fillColor != null)
			writer.writeUriAttribute("fillcolor", fillColor);
		if (opacity != null)
			writer.writeUriAttribute("opacity", opacity);
		if (stroked != 0)
			writer.writeUriAttribute("stroked", BooleanFlag2.format(stroked));
		if (strokeColor != null)
			writer.writeUriAttribute("strokecolor", strokeColor);
		if (strokeWeight != null)
			writer.writeUriAttribute("strokeweight", strokeWeight);
		if (insetPen != 0)
			writer.writeUriAttribute("insetpen", BooleanFlag2.format(insetPen));
		if (!SingleUtil.isNaN(spt))
			writer.writeUriAttribute("o:spt", NameValidator.formatFloat(spt));
		if (connectorType != 0)
			writer.writeUriAttribute("o:connectortype", ConnectorType2.format(connectorType));
		if (bwMode != 0)
			writer.writeUriAttribute("o:bwmode", BwModeConverter.format(bwMode));
		if (bwPure != 0)
			writer.writeUriAttribute("o:bwpure", BwModeConverter.format(bwPure));
		if (bwNormal != 0)
			writer.writeUriAttribute("o:bwnormal", BwModeConverter.format(bwNormal));
		if (forceDash != 0)
			writer.writeUriAttribute("o:forcedash", BooleanFlag2.format(forceDash));
		if (oleIcon != 0)
			writer.writeUriAttribute("o:oleicon", BooleanFlag2.format(oleIcon));
		if (ole != 0)
			writer.writeUriAttribute("o:ole", OptionalBoolean.format(ole));
		if (preferRelative != 0)
			writer.writeUriAttribute("o:preferrelative", BooleanFlag2.format(preferRelative));
		if (clipToWrap != 0)
			writer.writeUriAttribute("o:cliptowrap", BooleanFlag2.format(clipToWrap));
		if (clip != 0)
			writer.writeUriAttribute("o:clip", BooleanFlag2.format(clip));
		
		// Children go out in the order they were appended to the list.
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode child = enumerator.next();
				// The child's name picks both the cast and the prefix: 0–8 use v, 9–14 o, 15–20
				// wvml, 21 x, and 22–23 ppt. Each cast matches the type that createChild and
				// parseContent store for that name. A child whose name lies outside 0–23 matches
				// no case and is not written.
				switch (attributeTable.indexOf(child.getName()))
				{
				case 0:
					((VmlShape2)child.getValue()).writeContent("v",writer, child.getName());
					break;

				case 1:
					((FormulasElement)child.getValue()).writeContent("v",writer, child.getName());
					break;

				case 2:
					((HandlesElement)child.getValue()).writeContent("v",writer, child.getName());
					break;

				case 3:
					((FillElement)child.getValue()).writeContent("v",writer, child.getName());
					break;

				case 4:
					((VmlStroke)child.getValue()).writeContent("v",writer, child.getName());
					break;

				case 5:
					((VmlFill)child.getValue()).writeContent("v",writer, child.getName());
					break;

				case 6:
					((VmlElementData)child.getValue()).writeContent("v",writer, child.getName());
					break;

				case 7:
					((VmlShapeData2)child.getValue()).writeContent("v",writer, child.getName());
					break;

				case 8:
					((VmlImageData)child.getValue()).writeContent("v",writer, child.getName());
					break;

				case 9:
					((Skew)child.getValue()).writeContent("o", writer, child.getName());
					break;

				case 10:
					((Shape3DOptions)child.getValue()).writeContent("o", writer, child.getName());
					break;

				case 11:
					((VmlExtension)child.getValue()).writeContent("o", writer, child.getName());
					break;

				case 12:
					((ShapeProperties2)child.getValue()).writeContent("o", writer, child.getName());
					break;

				case 13:
					((OfficeVmlElement)child.getValue()).writeContent("o", writer, child.getName());
					break;

				case 14:
					((SignatureLine)child.getValue()).writeContent("o", writer, child.getName());
					break;

				case 15:
					((FrameElement)child.getValue()).writeContent("wvml",writer, child.getName());
					break;

				case 16:
					((WrapNone)child.getValue()).writeContent("wvml",writer, child.getName());
					break;

				case 17:
					((BorderElement)child.getValue()).writeContent("wvml",writer, child.getName());
					break;

				case 18:
					((BorderElement)child.getValue()).writeContent("wvml",writer, child.getName());
					break;

				case 19:
					((BorderElement)child.getValue()).writeContent("wvml",writer, child.getName());
					break;

				case 20:
					((BorderElement)child.getValue()).writeContent("wvml",writer, child.getName());
					break;

				case 21:
					((SimpleElement)child.getValue()).writeContent("x",writer, child.getName());
					break;

				case 22:
					((IdElement2)child.getValue()).writeContent("ppt",writer, child.getName());
					break;

				case 23:
					((RecolorInfoElement)child.getValue()).writeContent("ppt",writer, child.getName());
					break;

				}
			}
		}
		finally
		{
			// Disposed in finally so the enumerator is released even if writing a child throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		// Closes the start tag opened at the top, after all attributes and children.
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

	@Override
	public void setFilled(int value)
	{
		filled = value;
	}

	/**
	 * style is also returned by getStyle. fillColor is set by setFillColor and read by getFillColor.
	 */
	@Override
	public void setStyle(String value)
	{
		style = value;
	}

	@Override
	public String getFillColor()
	{
		return fillColor;
	}

	/**
	 * Null until initDelegates runs; getFactory hands it out so other code can add children by
	 * name.
	 */
	private AnimationChildNode.NamedValueFactory childFactory;
	
	@Override
	protected void initDelegates()
	{
		// The anonymous factory forwards create to createChild, so children added through it land
		// in this instance's list and must use names 0–23, or createChild throws.
		childFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createChild(name);
			}

			@Override
			public String getDelegateId()
			{
				// A fixed identifier string; nothing in this class reads it.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_OvalElementData.AddShapeElementsInternal(System.String)";
			}
		};
	}

	/**
	 * dgmNodeKind is also returned by getDgmNodeKind and written as "o:dgmnodekind".
	 */
	@Override
	public void setDgmNodeKind(int value)
	{
		dgmNodeKind = value;
	}

	/**
	 * elementId is written as the "id" attribute. setSpid stores into spid, written as "o:spid".
	 */
	@Override
	public void setId(String value)
	{
		elementId = value;
	}
	
	@Override
	public String getId()
	{
		return elementId;
	}

	@Override
	public void setSpid(String value)
	{
		spid = value;
	}

	/**
	 * Returns a new array built from the list, so changing the array does not add or remove
	 * children, though the child objects are the same ones held in the list.
	 */
	@Override
	public AnimationChildNode[] getChildren()
	{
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
		stroked = value;
	}

	@Override
	public void setFillColor(String value)
	{
		fillColor = value;
	}

	/**
	 * Returns null if initDelegates has not run yet.
	 */
	@Override
	public AnimationChildNode.NamedValueFactory getFactory()
	{
		return childFactory;
	}

	@Override
	public String getCoordSize()
	{
		return coordSize;
	}

	/**
	 * The stored code is written as o:connectortype through ConnectorType2.format, and only when
	 * it is nonzero.
	 */
	@Override
	public void setConnectorType(int value)
	{
		connectorType = value;
	}

	/**
	 * strokeColor is also returned by getStrokeColor.
	 */
	@Override
	public void setStrokeColor(String value)
	{
		strokeColor = value;
	}
	
	/**
	 * String attribute fields use null for absent, and writeContent writes them only when
	 * non-null.
	 */
	private String elementId;
	/**
	 * Int code fields such as this one hold values from their parse helpers and use 0 for absent,
	 * which is what resetFields sets.
	 */
	private int print;
	private String style;
	private int oned;
	private String href;
	private int regroupId;
	private String target;
	private int doubleClickNotify;
	private String cssClass;
	private int button;
	private String title;
	private int userHidden;
	private String alt;
	private int bullet;
	private String coordSize;
	private int hr;
	private String coordOrigin;
	private int hrStd;
	private String wrapCoords;
	private int hrNoShade;
	private String spid;
	/**
	 * NaN means absent; see resetFields.
	 */
	private float hrPct;
	private int hrAlign;
	private int allowInCell;
	private int allowOverlap;
	private int userDrawn;
	private String borderTopColor;
	private String borderLeftColor;
	private String borderBottomColor;
	private String borderRightColor;
	private int dgmLayout;
	private int dgmNodeKind;
	private int dgmLayoutMru;
	private int insetMode;
	private String chromaKey;
	private int filled;
	private String fillColor;
	private String opacity;
	private int stroked;
	private String strokeColor;
	private String strokeWeight;
	private int insetPen;
	private float spt;
	private int connectorType;
	private int bwMode;
	private int bwPure;
	private int bwNormal;
	private int forceDash;
	private int oleIcon;
	private int ole;
	private int preferRelative;
	private int clipToWrap;
	private int clip;
	/**
	 * Replaced by a new empty list in resetFields rather than cleared, and appended to by
	 * parseContent and createChild.
	 */
	private List<AnimationChildNode> children;
	
}
