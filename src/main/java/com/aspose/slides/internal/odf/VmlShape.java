/*
 * Holds one VML shape element as it is read from and written back to XML. parseContent copies
 * recognised attributes into typed fields and turns each recognised child element into a named
 * AnimationChildNode in the children list. writeContent emits the element again: first every
 * attribute field that holds a value, then the children in list order. One name table,
 * attributeNames, drives dispatch by position in all three passes, so its order, the switch cases
 * and the child types must stay in step. Children can also be added one at a time through the
 * factory returned by getFactory, which appends to the same list.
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
 * Besides the element's own attributes, the class keeps an ordered child list whose node names
 * decide how each child is written back.
 */
public class VmlShape extends LineDataBase
{

	/**
	 * Positions 0 to 23 are child element names and 24 to 80 are attribute names, 81 entries in
	 * all. Every switch in this class uses these positions as case labels, so inserting or
	 * reordering an entry moves every case after it. For example, "fill" is at 3 and "o:spid" at
	 * 35.
	 */
	private static final NameIndex attributeNames = new NameIndex
		(
			"path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew",
			"extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop",
			"borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "id", "style",
			"href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid",
			"o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd",
			"o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor",
			"o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind",
			"o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor",
			"strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash",
			"o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "from", "control1", "control2", "to"
		);

	public VmlShape()
	{
		// Builds a shape without a reader through the inherited init(), so values come only from
		// the setters below or from children added through the factory.
		init();
	}

	public VmlShape(XmlReader reader)
	{
		// Hands the reader to the inherited parseElement, which this class extends by overriding
		// parseContent.
		parseElement(reader);
	}


	/**
	 * This element needs no work after construction.
	 */
	@Override
	protected void onConstructed()
	{
	}
	/**
	 * These values mean "absent" to writeContent: an int of 0 and a float of NaN are skipped on
	 * output. String fields are not assigned here. The children list is replaced with a new empty
	 * one, so any earlier children are dropped.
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
		children = new List<>();
	}
	@Override
	protected void initDelegates()
	{

		// The factory only forwards to createChild, so code that builds a shape through getFactory
		// gets the same name-to-type mapping and appends to the same children list as parsing
		// does.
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
				// Returns a fixed identifier string for this delegate; nothing in this class reads
				// it.
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser."
						+ "v_CT_CurveElementData.AddShapeElementsInternal(System.String)";
			}
		};
	}


	/**
	 * Builds an empty child of the type matching name, appends it to children and returns it so
	 * the caller can fill it in. Only the 24 child names at positions 0 to 23 are accepted.
	 */
	private AnimationChildNode createChild(String name)
	{
		AnimationChildNode child;
		// A name gives its table position: "bordertop" gives 17, so the child is a BorderElement
		// stored under the name "bordertop". The four border names share one type, and the name
		// kept in the node is what tells them apart on write.
		switch (attributeNames.indexOf(name))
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
				// Attribute names (positions 24 and up) and unknown names end here, because only
				// child element names are valid for this factory.
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
			}
		}

		// The child is appended before it is returned, so its position in the output is fixed by
		// the order of create calls.
		children.addItem(child);
		return child;
	}

	/**
	 * Walks every attribute of the current element and stores the ones it recognises. If an
	 * attribute appears twice, the later value overwrites the earlier one because each case is a
	 * plain assignment.
	 */
	private void parseAttributes(XmlReader reader)
	{
		// moveToNextAttribute leaves the reader on an attribute node, which is why parseContent
		// reads the element name before calling this method.
		while (reader.moveToNextAttribute())
		{
			boolean skip;
		 /*
			 Skip namespace declaration attributes
		 */
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// true means the name matched in the first switch; only the default branch clears it.
			skip = true;				
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 24:
				{
					// For example, an attribute named "id" looks up to 24 and is kept as a raw
					// string. Attributes that hold text are stored unparsed.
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
					className = reader.getValue();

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
					// Flag-like attributes are converted to ints by BooleanFlag2.parse.
					// writeContent writes them back only when the stored int is not 0.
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
					// Integer attributes use NameValidator.parseInt. A parsed value of 0 is later
					// treated as absent and is not written out.
					regroupId = NameValidator.parseInt(reader.getValue());

					break;
				}
				case 38:
				{
					doubleClickNotify = BooleanFlag2
						.parse(reader.getValue());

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
					// The parsed double is narrowed to float. NaN is kept for "unset", so only a
					// parsed value that is not NaN is written back.
					hrPct = ((float)parseDouble(reader.getValue()));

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
					dgmLayout = NameValidator.parseInt(reader.getValue());

					break;
				}
				case 55:
				{
					dgmNodeKind = NameValidator.parseInt(reader.getValue());

					break;
				}
				case 56:
				{
					dgmLayoutMru = NameValidator.parseInt(reader.getValue());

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
					spt = ((float)parseDouble(reader.getValue()));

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
					ole = OptionalBoolean.parse(reader.getValue());

					break;
				}
				case 74:
				{
					preferRelative = BooleanFlag2
						.parse(reader.getValue());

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
					from = reader.getValue();

					break;
				}
				case 78:
				{
					control1 = reader.getValue();

					break;
				}
				case 79:
				{
					control2 = reader.getValue();

					break;
				}
				case 80:
				{
					to = reader.getValue();

					break;
				}
				default:
				{
					// Clears skip so the lookup by resolved name below runs. Names found directly
					// never reach this branch.
					skip = false;

					break;
				}
			}

			// Unknown qualified name: retry with the resolved attribute name
			if (!skip)
			switch (attributeNames.indexOf(resolveName(reader)))
			{
				// These cases copy the first switch. There is no default, so an attribute missing
				// from the table under both names is dropped without error.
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
					className = reader.getValue();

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
					regroupId = NameValidator.parseInt(reader.getValue());

					break;
				}
				case 38:
				{
					doubleClickNotify = BooleanFlag2
						.parse(reader.getValue());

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
					hrPct = ((float)parseDouble(reader.getValue()));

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
					dgmLayout = NameValidator.parseInt(reader.getValue());

					break;
				}
				case 55:
				{
					dgmNodeKind = NameValidator.parseInt(reader.getValue());

					break;
				}
				case 56:
				{
					dgmLayoutMru = NameValidator.parseInt(reader.getValue());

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
					spt = ((float)parseDouble(reader.getValue()));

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
					ole = OptionalBoolean.parse(reader.getValue());

					break;
				}
				case 74:
				{
					preferRelative = BooleanFlag2
						.parse(reader.getValue());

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
					from = reader.getValue();

					break;
				}
				case 78:
				{
					control1 = reader.getValue();

					break;
				}
				case 79:
				{
					control2 = reader.getValue();

					break;
				}
				case 80:
				{
					to = reader.getValue();

					break;
				}
			}
		}

		// Returns the reader from the last attribute to the element itself, so the isEmptyElement
		// check and the reads in parseContent start from the element node.
		reader.moveToElement();
	}


	@Override
	protected void parseContent(XmlReader reader)
	{
		// The name is captured before parseAttributes moves the reader onto attribute nodes. It is
		// needed to recognise this element's own closing tag.
		String startName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has no children and no end tag, so reading further would consume
		// the following sibling's nodes.
		if (reader.isEmptyElement())
		{
			return;
		}

		// set when a child reader has already advanced past its element
		boolean read = false;
		// When read is set and the stream is not at EOF, the reader already sits on the next node,
		// so read() is not called again. Otherwise read() advances one node, and the loop also
		// ends when read() returns false.
		while (read && !reader.isEOF()
			|| reader.read())
		{
			// Only an end tag whose local name equals this element's ends the loop. Other end tags
			// fail the Element check below and are passed over.
			if (reader.getNodeType() == XmlNodeKind.EndElement
				&& StringUtil.equals(reader.getLocalName(), startName))
			{
				break;
			}

			// Cleared before dispatch so that only the cases that set it again stop the next
			// read() call.
			read = false;
			// Text, whitespace, comments and non-matching end tags are ignored.
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			// Same table positions as createChild, but each child type is constructed from the
			// reader so it parses its own subtree. Unlike createChild, an unknown name here is
			// skipped instead of rejected.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					children.addItem(
						new AnimationChildNode("path", new VmlShape2(reader)));

					break;
				}
				case 1:
				{
					children.addItem(
						new AnimationChildNode("formulas", new FormulasElement(reader)));

					break;
				}
				case 2:
				{
					children.addItem(
						new AnimationChildNode("handles", new HandlesElement(reader)));

					break;
				}
				case 3:
				{
					children.addItem(
						new AnimationChildNode("fill", new FillElement(reader)));

					break;
				}
				case 4:
				{
					children.addItem(
						new AnimationChildNode("stroke", new VmlStroke(reader)));

					break;
				}
				case 5:
				{
					children.addItem(new AnimationChildNode("shadow",
						new VmlFill(reader)));

					break;
				}
				case 6:
				{
					children.addItem(
						new AnimationChildNode("textbox", new VmlElementData(reader)));

					// The textbox child leaves the reader already on the next node, so the loop
					// must not call read() again.
					read = true;

					break;
				}
				case 7:
				{
					children.addItem(
						new AnimationChildNode("textpath", new VmlShapeData2(reader)));

					break;
				}
				case 8:
				{
					children.addItem(
						new AnimationChildNode("imagedata", new VmlImageData(reader)));

					break;
				}
				case 9:
				{
					children.addItem(
						new AnimationChildNode("skew", new Skew(reader)));

					break;
				}
				case 10:
				{
					children.addItem(new AnimationChildNode("extrusion",
						new Shape3DOptions(reader)));

					break;
				}
				case 11:
				{
					children.addItem(new AnimationChildNode("callout",
						new VmlExtension(reader)));

					break;
				}
				case 12:
				{
					children.addItem(
						new AnimationChildNode("lock", new ShapeProperties2(reader)));

					break;
				}
				case 13:
				{
					children.addItem(new AnimationChildNode("clippath",
						new OfficeVmlElement(reader)));

					break;
				}
				case 14:
				{
					children.addItem(new AnimationChildNode("signatureline",
						new SignatureLine(reader)));

					break;
				}
				case 15:
				{
					children.addItem(
						new AnimationChildNode("wrap", new FrameElement(reader)));

					break;
				}
				case 16:
				{
					children.addItem(
						new AnimationChildNode("anchorlock", new WrapNone(reader)));

					break;
				}
				case 17:
				{
					children.addItem(new AnimationChildNode("bordertop",
						new BorderElement(reader)));

					break;
				}
				case 18:
				{
					children.addItem(new AnimationChildNode("borderbottom",
						new BorderElement(reader)));

					break;
				}
				case 19:
				{
					children.addItem(new AnimationChildNode("borderleft",
						new BorderElement(reader)));

					break;
				}
				case 20:
				{
					children.addItem(new AnimationChildNode("borderright",
						new BorderElement(reader)));

					break;
				}
				case 21:
				{
					children.addItem(
						new AnimationChildNode("ClientData", new SimpleElement(reader)));

					// Like textbox, ClientData leaves the reader positioned past its element, so
					// read is set to avoid skipping a node.
					read = true;

					break;
				}
				case 22:
				{
					children.addItem(
						new AnimationChildNode("textdata", new IdElement2(reader)));

					break;
				}
				case 23:
				{
					children.addItem(new AnimationChildNode("recolorinfo",
						new RecolorInfoElement(reader)));

					break;
				}
				default:
				{
					// skip() moves past the whole unknown element, including its subtree. That
					// already positions the reader on the next node, hence read is set.
					reader.skip();

					read = true;

					break;
				}
			}
		}
	}


	/**
	 * Writes the start tag, then each attribute that holds a value in a fixed order, then the
	 * children, then the end tag. The attribute order here sets the order in the output, not the
	 * order in which attributes were parsed.
	 */
	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer,
		String name)
	{
		// The element's own prefix and name come from the caller. Children, by contrast, get
		// prefixes chosen by their table position below.
		writer.writeStartElement(ns, name, null);

		{
			// Rule for every string attribute in this block: null means absent and nothing is
			// written, while an empty string is written out.
			String value = id;
			if (value != null)
			{
				writer.writeUriAttribute("id", value);
			}
			value = style;
			if (value != null)
			{
				writer.writeUriAttribute("style", value);
			}
			value = href;
			if (value != null)
			{
				writer.writeUriAttribute("href", value);
			}
			value = target;
			if (value != null)
			{
				writer.writeUriAttribute("target", value);
			}
			value = className;
			if (value != null)
			{
				writer.writeUriAttribute("class", value);
			}
			value = title;
			if (value != null)
			{
				writer.writeUriAttribute("title", value);
			}
			value = alt;
			if (value != null)
			{
				writer.writeUriAttribute("alt", value);
			}
			value = coordSize;
			if (value != null)
			{
				writer.writeUriAttribute("coordsize", value);
			}
			value = coordOrigin;
			if (value != null)
			{
				writer.writeUriAttribute("coordorigin", value);
			}
			value = wrapCoords;
			if (value != null)
			{
				writer.writeUriAttribute("wrapcoords", value);
			}

			// Rule for every int attribute below: 0 means absent. A flag whose parsed value is 0
			// is therefore dropped on write.
			int intValue = print;
			if (intValue != 0)
			{
				writer.writeUriAttribute("print", BooleanFlag2.format(intValue));

			}
			value = spid;
			if (value != null)
			{
				writer.writeUriAttribute("o:spid", value);
			}

			intValue = oned;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:oned", BooleanFlag2.format(intValue));

			}

			intValue = regroupId;
			if (intValue != 0)
			{
				// regroupId, like the three dgm values further down, is formatted with
				// NameValidator.formatInt, mirroring the parseInt used when reading.
				writer.writeUriAttribute("o:regroupid", NameValidator.formatInt(intValue));

			}

			intValue = doubleClickNotify;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:doubleclicknotify", BooleanFlag2
					.format(intValue));

			}

			intValue = button;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:button", BooleanFlag2.format(intValue));

			}

			intValue = userHidden;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:userhidden", BooleanFlag2.format(intValue));

			}

			intValue = bullet;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:bullet", BooleanFlag2.format(intValue));

			}

			intValue = hr;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:hr", BooleanFlag2.format(intValue));

			}

			intValue = hrStd;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:hrstd", BooleanFlag2.format(intValue));

			}

			intValue = hrNoShade;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:hrnoshade", BooleanFlag2.format(intValue));

			}

			// Float attributes use NaN for "unset", the value resetFields assigns, so 0.0 is still
			// written.
			float floatValue = hrPct;
			if (!SingleUtil.isNaN(floatValue))
			{
				writer.writeUriAttribute("o:hrpct", NameValidator.formatFloat(floatValue));

			}

			intValue = hrAlign;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:hralign", AlignmentType3.format(intValue));

			}

			intValue = allowInCell;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:allowincell", BooleanFlag2
					.format(intValue));

			}

			intValue = allowOverlap;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:allowoverlap", BooleanFlag2
					.format(intValue));

			}

			intValue = userDrawn;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:userdrawn", BooleanFlag2.format(intValue));

			}
			value = borderTopColor;
			if (value != null)
			{
				writer.writeUriAttribute("o:bordertopcolor", value);
			}
			value = borderLeftColor;
			if (value != null)
			{
				writer.writeUriAttribute("o:borderleftcolor", value);
			}
			value = borderBottomColor;
			if (value != null)
			{
				writer.writeUriAttribute("o:borderbottomcolor", value);
			}
			value = borderRightColor;
			if (value != null)
			{
				writer.writeUriAttribute("o:borderrightcolor", value);
			}

			intValue = dgmLayout;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:dgmlayout", NameValidator.formatInt(intValue));

			}

			intValue = dgmNodeKind;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:dgmnodekind", NameValidator.formatInt(intValue));

			}

			intValue = dgmLayoutMru;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:dgmlayoutmru", NameValidator.formatInt(intValue));

			}

			intValue = insetMode;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:insetmode", ZoomMode.format(intValue));

			}
			value = chromaKey;
			if (value != null)
			{
				writer.writeUriAttribute("chromakey", value);
			}

			intValue = filled;
			if (intValue != 0)
			{
				writer.writeUriAttribute("filled", BooleanFlag2.format(intValue));

			}
			value = fillColor;
			if (value != null)
			{
				writer.writeUriAttribute("fillcolor", value);
			}
			value = opacity;
			if (value != null)
			{
				writer.writeUriAttribute("opacity", value);
			}

			intValue = stroked;
			if (intValue != 0)
			{
				writer.writeUriAttribute("stroked", BooleanFlag2.format(intValue));

			}
			value = strokeColor;
			if (value != null)
			{
				writer.writeUriAttribute("strokecolor", value);
			}
			value = strokeWeight;
			if (value != null)
			{
				writer.writeUriAttribute("strokeweight", value);
			}

			intValue = insetPen;
			if (intValue != 0)
			{
				writer.writeUriAttribute("insetpen", BooleanFlag2.format(intValue));

			}

			floatValue = spt;
			if (!SingleUtil.isNaN(floatValue))
			{
				writer.writeUriAttribute("o:spt", NameValidator.formatFloat(floatValue));

			}

			intValue = connectorType;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:connectortype", ConnectorType2
					.format(intValue));

			}

			intValue = bwMode;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:bwmode", BwModeConverter.format(intValue));

			}

			intValue = bwPure;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:bwpure", BwModeConverter.format(intValue));

			}

			intValue = bwNormal;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:bwnormal", BwModeConverter.format(intValue));

			}

			intValue = forceDash;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:forcedash", BooleanFlag2.format(intValue));

			}

			intValue = oleIcon;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:oleicon", BooleanFlag2.format(intValue));

			}

			intValue = ole;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:ole", OptionalBoolean.format(intValue));

			}

			intValue = preferRelative;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:preferrelative", BooleanFlag2
					.format(intValue));

			}

			intValue = clipToWrap;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:cliptowrap", BooleanFlag2.format(intValue));

			}

			intValue = clip;
			if (intValue != 0)
			{
				writer.writeUriAttribute("o:clip", BooleanFlag2.format(intValue));

			}
			value = from;
			if (value != null)
			{
				writer.writeUriAttribute("from", value);
			}
			value = control1;
			if (value != null)
			{
				writer.writeUriAttribute("control1", value);
			}
			value = control2;
			if (value != null)
			{
				writer.writeUriAttribute("control2", value);
			}
			value = to;
			if (value != null)
			{
				writer.writeUriAttribute("to", value);
			}
		}

		// Children are written in list order, which is parse order or factory call order.
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode item = enumerator.next();
				// A node whose name falls outside positions 0 to 23 matches no case and produces
				// no output.
				switch (attributeNames.indexOf(item.getName()))
				{
					// Positions 0 to 8 are written with prefix "v", 9 to 14 with "o", 15 to 20
					// with "wvml", 21 with "x", and 22 and 23 with "ppt". Each cast must match the
					// type createChild and parseContent use for the same position.
					case 0:
					{
						((VmlShape2)item.getValue()).writeContent(
							"v", writer, item.getName());

						break;
					}
					case 1:
					{
						((FormulasElement)item.getValue()).writeContent(
							"v", writer, item.getName());

						break;
					}
					case 2:
					{
						((HandlesElement)item.getValue()).writeContent(
							"v", writer, item.getName());

						break;
					}
					case 3:
					{
						((FillElement)item.getValue()).writeContent(
							"v", writer, item.getName());

						break;
					}
					case 4:
					{
						((VmlStroke)item.getValue()).writeContent("v",
							writer, item.getName());

						break;
					}
					case 5:
					{
						((VmlFill)item.getValue()).writeContent("v",
							writer, item.getName());

						break;
					}
					case 6:
					{
						((VmlElementData)item.getValue()).writeContent(
							"v", writer, item.getName());

						break;
					}
					case 7:
					{
						((VmlShapeData2)item.getValue())
							.writeContent("v",
							writer, item.getName());

						break;
					}
					case 8:
					{
						((VmlImageData)item.getValue())
							.writeContent("v",
							writer, item.getName());

						break;
					}
					case 9:
					{
						((Skew)item.getValue()).writeContent("o",
							writer, item.getName());

						break;
					}
					case 10:
					{
						((Shape3DOptions)item.getValue())
							.writeContent("o",
							writer, item.getName());

						break;
					}
					case 11:
					{
						((VmlExtension)item.getValue())
							.writeContent("o",
							writer, item.getName());

						break;
					}
					case 12:
					{
						((ShapeProperties2)item.getValue())
							.writeContent("o",
							writer, item.getName());

						break;
					}
					case 13:
					{
						((OfficeVmlElement)item.getValue())
							.writeContent("o",
							writer, item.getName());

						break;
					}
					case 14:
					{
						((SignatureLine)item.getValue())
							.writeContent("o",
							writer, item.getName());

						break;
					}
					case 15:
					{
						((FrameElement)item.getValue())
							.writeContent("wvml", writer, item
							.getName());

						break;
					}
					case 16:
					{
						((WrapNone)item.getValue())
							.writeContent("wvml",
							writer, item.getName());

						break;
					}
					case 17:
					{
						((BorderElement)item.getValue())
							.writeContent("wvml", writer, item
							.getName());

						break;
					}
					case 18:
					{
						((BorderElement)item.getValue())
							.writeContent("wvml", writer, item
							.getName());

						break;
					}
					case 19:
					{
						((BorderElement)item.getValue())
							.writeContent("wvml", writer, item
							.getName());

						break;
					}
					case 20:
					{
						((BorderElement)item.getValue())
							.writeContent("wvml", writer, item
							.getName());

						break;
					}
					case 21:
					{
						((SimpleElement)item.getValue()).writeContent(
							"x", writer, item.getName());

						break;
					}
					case 22:
					{
						((IdElement2)item.getValue()).writeContent(
							"ppt", writer, item.getName());

						break;
					}
					case 23:
					{
						((RecolorInfoElement)item.getValue())
							.writeContent("ppt",
							writer, item.getName());

						break;
					}
				}
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable. The finally block
			// ensures this happens even if a child write throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}

		}

		// Closes the element started at the top of this method, after all children, so that
		// children nest inside it.
		writer.writeEndElement();
	}


	@Override
	public int getStroked()
	{
		// Returns the stroked field; setStroked writes the same field.
		return stroked;
	}

	@Override
	public String getCoordOrigin()
	{
		// Returns the raw coordorigin string as parsed or set; it is null when the attribute is
		// absent.
		return coordOrigin;
	}

	@Override
	public void setPreferRelative(int value)
	{
		// 0 leaves o:preferrelative out of the output. Other values are formatted by
		// BooleanFlag2.format.
		preferRelative = value;
	}

	@Override
	public void setStrokeWeight(String value)
	{
		// Writes strokeWeight; getStrokeWeight reads the same field.
		strokeWeight = value;
	}

	@Override
	public int getDgmLayout()
	{
		// Returns dgmLayout; setDgmLayout writes the same field.
		return dgmLayout;
	}

	@Override
	public void setFrom(String name)
	{
		// Writes from; getFrom reads the same field.
		from = name;
	}

	@Override
	public String getStrokeColor()
	{
		// Returns strokeColor; setStrokeColor writes the same field.
		return strokeColor;
	}

	@Override
	public int getDgmNodeKind()
	{
		// Returns dgmNodeKind; setDgmNodeKind writes the same field.
		return dgmNodeKind;
	}

	@Override
	public void setTo(String name)
	{
		// Writes to; getTo reads the same field.
		to = name;
	}

	@Override
	public String getStrokeWeight()
	{
		// Raw string, not converted to a number. Null means strokeweight is not written.
		return strokeWeight;
	}

	@Override
	public float getSpt()
	{
		// NaN means the o:spt attribute was absent and will not be written.
		return spt;
	}

	@Override
	public void setSpt(float value)
	{
		// Passing Float.NaN leaves o:spt out of writeContent's output.
		spt = value;
	}

	@Override
	public void setDgmLayout(int index)
	{
		// 0 omits o:dgmlayout on write.
		dgmLayout = index;
	}

	@Override
	public int getFilled()
	{
		// Returns filled; setFilled writes the same field.
		return filled;
	}

	@Override
	public String getFrom()
	{
		// Raw value of the from attribute; null when absent.
		return from;
	}

	@Override
	public String getTo()
	{
		// Raw value of the to attribute; null when absent.
		return to;
	}

	@Override
	public void setFilled(int position)
	{
		// 0 leaves the filled attribute out. Other values go through BooleanFlag2.format.
		filled = position;
	}

	@Override
	public void setStyle(String label)
	{
		// Writes style; getStyle reads the same field.
		style = label;
	}

	@Override
	public String getFillColor()
	{
		// Returns fillColor; setFillColor writes the same field.
		return fillColor;
	}

	@Override
	public void setDgmNodeKind(int mode)
	{
		// 0 omits o:dgmnodekind on write.
		dgmNodeKind = mode;
	}

	@Override
	public void setId(String value)
	{
		// Writes id, which is also read by getId.
		id = value;
	}

	@Override
	public String getId()
	{
		// Null means no id attribute is written.
		return id;
	}

	@Override
	public void setSpid(String value)
	{
		// Writes spid, which is written out as o:spid.
		spid = value;
	}

	@Override
	public AnimationChildNode[] getChildren()
	{
		// Children come back in list order, the same order writeContent uses.
		return children.toArray(new AnimationChildNode[0]);
	}

	@Override
	public String getStyle()
	{
		// Raw style string as read or set, written back unchanged.
		return style;
	}

	@Override
	public void setStroked(int value)
	{
		// 0 omits the stroked attribute. Other values are formatted by BooleanFlag2.format.
		stroked = value;
	}

	@Override
	public void setFillColor(String key)
	{
		// Null omits fillcolor on write.
		fillColor = key;
	}

	@Override
	public AnimationChildNode.NamedValueFactory getFactory()
	{
		// Holds the factory built by initDelegates, which forwards to createChild.
		return childFactory;
	}

	@Override
	public String getCoordSize()
	{
		// Raw coordsize string; null when absent.
		return coordSize;
	}

	@Override
	public void setConnectorType(int flag)
	{
		// 0 omits o:connectortype. Other values are formatted by ConnectorType2.format.
		connectorType = flag;
	}

	@Override
	public void setStrokeColor(String uri)
	{
		// Null omits strokecolor on write.
		strokeColor = uri;
	}


	/**
	 * Flag value in BooleanFlag2 form; 0 means absent.
	 */
	private int stroked;
	/**
	 * Ordered child nodes, both parsed and factory-made. Each node's name selects the cast and
	 * prefix used in writeContent.
	 */
	private List<AnimationChildNode> children;

	/**
	 * Shared entry point for creating children from outside. It appends to children through
	 * createChild.
	 */
	private AnimationChildNode.NamedValueFactory childFactory;


	/**
	 * String attribute fields hold raw text, and null marks them absent.
	 */
	private String style;
	private String href;
	private String target;
	private String className;

	private String coordSize;
	private String coordOrigin;
	private String wrapCoords;
	/**
	 * BooleanFlag2 value for the unprefixed print attribute; 0 means absent.
	 */
	private int print;

	private String spid;

	private int regroupId;
	private int doubleClickNotify;
	private int button;
	private int userHidden;
	private int bullet;
	private int hr;
	private int hrStd;
	private int hrNoShade;
	/**
	 * Float read from o:hrpct. NaN, assigned by resetFields, means unset.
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

	private String opacity;
	private int forceDash;
	private int oleIcon;
	private int ole;
	private int preferRelative;
	private int clipToWrap;
	private int clip;

	private int oned;



	private String fillColor;

	private String strokeColor;
	private String strokeWeight;
	private int insetPen;
	/**
	 * Float read from o:spt. NaN means unset, so 0.0 is a real value and is written.
	 */
	private float spt;
	private int connectorType;

	/**
	 * Values produced by BwModeConverter.parse; 0 omits the matching attribute.
	 */
	private int bwMode;
	private int bwPure;
	private int bwNormal;

	private String title;
	private String alt;
	private String id;

	/**
	 * Raw from, control1, control2 and to strings, written back unchanged in that order.
	 */
	private String from;
	private String control1;
	private String control2;
	private String to;
}
