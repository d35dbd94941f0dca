/*
 * Models a DrawingML line-properties element: width, cap, compound type and alignment attributes
 * plus at most one fill choice, one dash choice, one join choice, head and tail line ends and an
 * extension list. parseContent fills the fields from a reader, or callers build the element
 * through the factory delegates from initDelegates, which refuse to fill an occupied slot.
 * writeContent emits the same data back, omitting every attribute whose field still holds its
 * unset marker and every child that is null. Width is held in points and converted to and from
 * EMUs only when reading and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineProperties extends ElementBase
{
	/**
	 * One index serves both child element names (positions 0 to 11) and attribute local names (12
	 * to 15); every case label in this class relies on this order, so inserting or moving a name
	 * shifts them all.
	 */
	private static final com.aspose.slides.internal.util.NameIndex elementIndex = new com.aspose.slides.internal.util.NameIndex("noFill", "solidFill", "gradFill", "pattFill", "prstDash", "custDash", "round", "bevel", "miter", "headEnd", "tailEnd", "extLst", "w", "cap", "cmpd", "algn");

	public abstract static class LinePropertiesVisitor extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void visit(LineProperties lineData);
	}

	/**
	 * LineStyleList hands out an instance of this to create and append a new, empty entry.
	 */
	public abstract static class LinePropertiesFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract LineProperties create();
	}

	public abstract static class LinePropertiesAppender extends com.aspose.slides.ms.System.Delegate
	{
	}

	public LineProperties()
	{
		init();
	}

	public LineProperties(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Sets the unset markers: NaN for width and -1 for the byte fields. writeContent skips any
	 * attribute still at its marker, so a value of -1 set through setCap, setCompound or
	 * setAlignment is indistinguishable from absent.
	 */
	@Override
	protected void resetFields()
	{
		this.width = Double.NaN;
		this.capType = -1;
		this.compoundType = -1;
		this.alignment = -1;
	}

	private byte capType;
	private byte compoundType;
	private byte alignment;
	/**
	 * Holds one of noFill, solidFill, gradFill or pattFill with its parsed value; the stored name
	 * decides which concrete type writeContent casts the value to.
	 */
	private AnimationChildNode fill;

	public final AnimationChildNode getFill()
	{
		return this.fill;
	}

	/**
	 * Holds prstDash or custDash with its value, chosen the same way as fill.
	 */
	private AnimationChildNode dash;

	public final AnimationChildNode getDash()
	{
		return this.dash;
	}

	/**
	 * Holds round, bevel or miter with its value.
	 */
	private AnimationChildNode joinProperties;

	private ShapeSizeElement headEnd;

	public final ShapeSizeElement getHeadEnd()
	{
		return this.headEnd;
	}

	private ShapeSizeElement tailEnd;
	private ExtensionList2 extLst;
	private ShapeSizeElement.Factory headEndFactory;
	public final ShapeSizeElement.Factory getHeadEndFactory()
	{
		return this.headEndFactory;
	}
	private ShapeSizeElement.Handler2 headEndSetter;

	public final ShapeSizeElement getTailEnd()
	{
		return this.tailEnd;
	}

	private ShapeSizeElement.Factory tailEndFactory;
	public final ShapeSizeElement.Factory getTailEndFactory()
	{
		return this.tailEndFactory;
	}
	private ShapeSizeElement.Handler2 tailEndSetter;

	private com.aspose.slides.internal.odf.ExtensionCollection.ExtensionFactory extLstFactory;

	private com.aspose.slides.internal.odf.ExtensionCollection.ExtensionSetter extLstSetter;

	public final com.aspose.slides.internal.odf.ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return this.extLstSetter;
	}

	/**
	 * Builds the factory and setter objects handed to callers that assemble the element without a
	 * reader. Each create call goes to a private method that throws if the slot it fills is
	 * already occupied, so a factory succeeds at most once per slot; getDelegateId only returns an
	 * identifying string.
	 */
	@Override
	protected void initDelegates()
	{
		this.fillFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createFill(name);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineFillPropertiesInternal(System.String)";
			}
		};

		this.dashFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createDash(name);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineDashPropertiesInternal(System.String)";
			}
		};

		this.joinFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createJoin(name);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineJoinPropertiesInternal(System.String)";
			}
		};

		this.headEndFactory = new ShapeSizeElement.Factory()
		{
			@Override
			public ShapeSizeElement create()
			{
				return LineProperties.this.addHeadEnd();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddHeadEndInternal()";
			}
		};
		this.headEndSetter = new ShapeSizeElement.Handler2()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetHeadEndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineEndPropertiesElementData)";
			}
		};

		this.tailEndFactory = new ShapeSizeElement.Factory()
		{
			@Override
			public ShapeSizeElement create()
			{
				return LineProperties.this.addTailEnd();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddTailEndInternal()";
			}
		};
		this.tailEndSetter = new ShapeSizeElement.Handler2()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetTailEndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineEndPropertiesElementData)";
			}
		};

		this.extLstFactory = new com.aspose.slides.internal.odf.ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return LineProperties.this.addExtLst();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddExtLstInternal()";
			}
		};

		this.extLstSetter = new com.aspose.slides.internal.odf.ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection extensionList)
			{
				LineProperties.this.setExtLst(extensionList);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	public void writeContent(String alias, OoxmlRelationshipWriter writer, String elementName)
	{
		String uri = "http://schemas.openxmlformats.org/drawingml/2006/main";

		// Passes null as the namespace when the writer already maps the prefix a to the DrawingML
		// URI; otherwise passes the URI explicitly.
		writer.writeStartElement(alias, elementName, "a".equals(writer.lookupPrefix(uri)) ? null : uri);

		// For example a width of 2.25 points becomes 2.25 * 12700 = 28575 and is written as
		// w="28575"; an unset (NaN) width writes no w attribute.
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(this.width))
		{
			// The width is kept in points and written in EMUs (12700 per point)
			writer.writeUriAttribute("w", com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(com.aspose.slides.internal.runtime.TypeHelper.castToLong(com.aspose.slides.ms.System.MathHelper.round((this.width * 12700)), 14)));
		}

		if (this.capType != -1)
		{
			writer.writeUriAttribute("cap", OoxmlHelperCap.formatLineCap(this.capType));
		}
		if (this.compoundType != -1)
		{
			writer.writeUriAttribute("cmpd", com.aspose.slides.internal.odf.CompoundType.format(this.compoundType));
		}
		if (this.alignment != -1)
		{
			writer.writeUriAttribute("algn", ByteNameCodec.decode(this.alignment));
		}

		// Children are written in the order fill, dash, join, headEnd, tailEnd, extLst, whatever
		// order they were read or created in, and always with the prefix a rather than the alias
		// given for this element.
		if (this.fill != null)
		{
			// Within this class fill is only assigned under the names at positions 0 to 3, each
			// paired with the type its case casts to.
			switch (elementIndex.indexOf(this.fill.getName()))
			{
				case 0:
					((BlipElement)this.fill.getValue()).writeContent("a", writer, this.fill.getName());
					break;
				case 1:
					((SolidColorFillParser)this.fill.getValue()).writeContent("a", writer, this.fill.getName());
					break;
				case 2:
					((GradientFillParser)this.fill.getValue()).writeContent("a", writer, this.fill.getName());
					break;
				case 3:
					((PatternFill3)this.fill.getValue()).writeContent("a", writer, this.fill.getName());
					break;
			}
		}

		if (this.dash != null)
		{
			// Positions 4 and 5 cover the two dash choices, with the same name-to-type pairing as
			// in createDash.
			switch (elementIndex.indexOf(this.dash.getName()))
			{
				case 4:
					((ValElement3)this.dash.getValue()).writeContent("a", writer, this.dash.getName());
					break;
				case 5:
					((DashStopListData)this.dash.getValue()).writeContent("a", writer, this.dash.getName());
					break;
			}
		}

		if (this.joinProperties != null)
		{
			// Positions 6 to 8 cover the join choices, paired with types as in createJoin.
			switch (elementIndex.indexOf(this.joinProperties.getName()))
			{
				case 6:
					((EmptyElement7)this.joinProperties.getValue()).writeContent("a", writer, this.joinProperties.getName());
					break;
				case 7:
					((EmptyTextElement)this.joinProperties.getValue()).writeContent("a", writer, this.joinProperties.getName());
					break;
				case 8:
					((LimitElement)this.joinProperties.getValue()).writeContent("a", writer, this.joinProperties.getName());
					break;
			}
		}

		if (this.headEnd != null)
		{
			this.headEnd.writeContent("a", writer, "headEnd");
		}
		if (this.tailEnd != null)
		{
			this.tailEnd.writeContent("a", writer, "tailEnd");
		}
		if (this.extLst != null)
		{
			this.extLst.writeContent("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The reader must be on this element's start tag; its name is kept so the loop can stop at
		// the matching end tag.
		String elementName = reader.getNodeName();
		parseAttributes(reader);

		// Tested after parseAttributes has returned the reader to the element node; a self-closing
		// element has no children and no end tag, so reading on would consume the parent's nodes.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After a skipped element the current node is processed without another read
		boolean skipRead = false;
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			switch (reader.getNodeType())
			{
				// Node types follow the System.Xml numbering, where 15 is an end element and 1 a
				// start element; other node kinds, such as whitespace or comments, are passed
				// over.
				case 15:
				{
					// An end tag with another name belongs to a nested element and does not end
					// the loop.
					if (com.aspose.slides.ms.System.StringHelper.areEqual(reader.getNodeName(), elementName))
					{
						return;
					}
					break;
				}

				case 1:
					switch (elementIndex.indexOf(reader.getNodeName()))
					{
						case 0:
						{
							// Each known child is parsed by its type's reader constructor, and
							// continue then reads the next node. A later sibling of the same group
							// replaces the earlier one, so solidFill followed by gradFill keeps
							// gradFill.
							this.fill = new AnimationChildNode("noFill", new BlipElement(reader));
							continue;
						}

						case 1:
						{
							this.fill = new AnimationChildNode("solidFill", new SolidColorFillParser(reader));
							continue;
						}

						case 2:
						{
							this.fill = new AnimationChildNode("gradFill", new GradientFillParser(reader));
							continue;
						}

						case 3:
						{
							this.fill = new AnimationChildNode("pattFill", new PatternFill3(reader));
							continue;
						}

						case 4:
						{
							this.dash = new AnimationChildNode("prstDash", new ValElement3(reader));
							continue;
						}

						case 5:
						{
							this.dash = new AnimationChildNode("custDash", new DashStopListData(reader));
							continue;
						}

						case 6:
						{
							this.joinProperties = new AnimationChildNode("round", new EmptyElement7(reader));
							continue;
						}

						case 7:
						{
							this.joinProperties = new AnimationChildNode("bevel", new EmptyTextElement(reader));
							continue;
						}

						case 8:
						{
							this.joinProperties = new AnimationChildNode("miter", new LimitElement(reader));
							continue;
						}

						case 9:
						{
							// headEnd and tailEnd both use ShapeSizeElement; only the element name
							// decides which field receives it.
							this.headEnd = new ShapeSizeElement(reader);
							continue;
						}

						case 10:
						{
							this.tailEnd = new ShapeSizeElement(reader);
							continue;
						}

						case 11:
						{
							this.extLst = new ExtensionList2(reader);
							continue;
						}

						default:
						{
							// skip already moves the reader past the unknown element, so skipRead
							// makes the loop look at that node instead of reading over it.
							skipRead = true;
							reader.skip();
							break;
						}
					}
					continue;
			}
		}
	}

	private double width;

	/**
	 * Each attribute is matched first by local name, and only if that fails by the name returned
	 * by resolveName; both switches apply the same conversions, and names at positions 0 to 11
	 * fall through without effect.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String attributeName = reader.getName();
			// Namespace declarations are not read as properties
			if ("xmlns".equals(attributeName))
			{
				continue;
			}

			boolean skipRead = true;
			switch (elementIndex.indexOf(reader.getLocalName()))
			{

				case 12:
					// w is in EMUs: w="12700" gives a width of 1.0 point and w="19050" gives 1.5.
					this.width = com.aspose.slides.ms.System.Xml.XmlConvert.parseDouble(reader.getValue()) / 12700.0;
					break;
				case 13:
					this.capType = OoxmlHelperCap.parseLineCap(reader.getValue());
					break;
				case 14:
					this.compoundType = com.aspose.slides.internal.odf.CompoundType.parse(reader.getValue());
					break;
				case 15:
					this.alignment = ByteNameCodec.encode(reader.getValue());
					break;
				default:
					skipRead = false;
			}

			if (!skipRead)
			{
				switch (elementIndex.indexOf(resolveName(reader)))
				{
					case 12:
						this.width = com.aspose.slides.ms.System.Xml.XmlConvert.parseDouble(reader.getValue()) / 12700.0;
						break;
					case 13:
						this.capType = OoxmlHelperCap.parseLineCap(reader.getValue());
						break;
					case 14:
						this.compoundType = com.aspose.slides.internal.odf.CompoundType.parse(reader.getValue());
						break;
					case 15:
						this.alignment = ByteNameCodec.encode(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element itself, which parseContent
		// needs before checking isEmptyElement.
		reader.moveToElement();
	}

	private AnimationChildNode.NamedValueFactory fillFactory;

	public final AnimationChildNode.NamedValueFactory getFillFactory()
	{
		return this.fillFactory;
	}

	/**
	 * Creates an empty fill choice for a caller that builds the element by hand. It throws if a
	 * fill is already present, whether parsed or created earlier, and for any name outside
	 * positions 0 to 3, so createFill("prstDash") throws Wrong element and leaves fill null. The
	 * returned node is the one now stored in fill.
	 */
	private AnimationChildNode createFill(String name)
	{
		if (this.fill != null)
		{
			throw new com.aspose.slides.exceptions.Exception("LineFillProperties already is initialized.");
		}

		switch (elementIndex.indexOf(name))
		{
			case 0:
				this.fill = new AnimationChildNode("noFill", new BlipElement());
				break;
			case 1:
				this.fill = new AnimationChildNode("solidFill", new SolidColorFillParser());
				break;
			case 2:
				this.fill = new AnimationChildNode("gradFill", new GradientFillParser());
				break;
			case 3:
				this.fill = new AnimationChildNode("pattFill", new PatternFill3());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));

		}

		return this.fill;
	}

	private AnimationChildNode.NamedValueFactory dashFactory;

	public final AnimationChildNode.NamedValueFactory getDashFactory()
	{
		return this.dashFactory;
	}

	/**
	 * Same rules as createFill for the dash slot: only prstDash and custDash are accepted, and
	 * only while dash is empty.
	 */
	private AnimationChildNode createDash(String name)
	{
		if (this.dash != null)
		{
			throw new com.aspose.slides.exceptions.Exception("LineDashProperties already is initialized.");
		}

		switch (elementIndex.indexOf(name))
		{
			case 4:
				this.dash = new AnimationChildNode("prstDash", new ValElement3());
				break;
			case 5:
				this.dash = new AnimationChildNode("custDash", new DashStopListData());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));
		}

		return this.dash;
	}

	private AnimationChildNode.NamedValueFactory joinFactory;

	public final AnimationChildNode.NamedValueFactory getJoinFactory()
	{
		return this.joinFactory;
	}

	/**
	 * Same rules for the join slot, accepting round, bevel or miter.
	 */
	private AnimationChildNode createJoin(String name)
	{
		if (this.joinProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("LineJoinProperties already is initialized.");
		}

		switch (elementIndex.indexOf(name))
		{
			case 6:
				this.joinProperties = new AnimationChildNode("round", new EmptyElement7());
				break;
			case 7:
				this.joinProperties = new AnimationChildNode("bevel", new EmptyTextElement());
				break;
			case 8:
				this.joinProperties = new AnimationChildNode("miter", new LimitElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));
		}

		return this.joinProperties;
	}

	/**
	 * Creates and stores an empty head end; a second call, or a call after one was parsed, throws.
	 */
	private ShapeSizeElement addHeadEnd()
	{
		if (this.headEnd != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <headEnd> element can be added.");
		}

		this.headEnd = new ShapeSizeElement();
		return this.headEnd;
	}

	private ShapeSizeElement addTailEnd()
	{
		if (this.tailEnd != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tailEnd> element can be added.");
		}

		this.tailEnd = new ShapeSizeElement();
		return this.tailEnd;
	}

	/**
	 * Replaces any current list without the one-only check of addExtLst; the argument must be an
	 * ExtensionList2 or the cast throws ClassCastException, and null clears the field.
	 */
	private void setExtLst(ExtensionCollection extensionList)
	{
		this.extLst = (ExtensionList2)extensionList;
	}

	private ExtensionCollection addExtLst()
	{
		if (this.extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		this.extLst = new ExtensionList2();
		return this.extLst;
	}

	/**
	 * Width in points, NaN when unset.
	 */
	public final double getWidth()
	{
		return this.width;
	}

	public final void setWidth(double value)
	{
		this.width = value;
	}
	/**
	 * Cap, compound and alignment are raw byte codes from their parse helpers, with -1 meaning
	 * unset.
	 */
	public final byte getCap()
	{
		return this.capType;
	}

	public final void setCap(byte value)
	{
		this.capType = value;
	}
	public final byte getCompound()
	{
		return this.compoundType;
	}

	public final void setCompound(byte value)
	{
		this.compoundType = value;
	}
	public final byte getAlignment()
	{
		return this.alignment;
	}

	public final void setAlignment(byte value)
	{
		this.alignment = value;
	}
	public final AnimationChildNode getJoin()
	{
		return this.joinProperties;
	}

	public final ExtensionCollection getExtLst()
	{
		return this.extLst;
	}
}
