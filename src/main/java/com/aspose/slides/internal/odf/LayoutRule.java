package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 <summary>
 Class LayoutRule.
 Fields:
 extType
 position
 selection
 grouping
 ungrouping
 rotation
 cropping
 verticies
 adjustHandles
 text
 aspectRatio
 shapeType
 </summary>
 */
public class LayoutRule extends ElementBase
{
	/** <summary>The names</summary> */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("v:ext", "position", "selection", "grouping", "ungrouping", "rotation", "cropping", "verticies", "adjusthandles", "text", "aspectratio", "shapetype");

	/** <summary>Gets or sets the cropping.</summary> */
	private int cropping;

	/** <summary>Gets or sets the verticies.</summary> */
	private int verticies;

	/** <summary>Gets or sets the adjust handles.</summary> */
	private int adjustHandles;

	/** <summary>Gets or sets the type of the extension.</summary> */
	private int extType;

	/** <summary>Gets or sets the text.</summary> */
	private int text;

	/** <summary>Gets or sets the selection.</summary> */
	private int selection;

	/** <summary>Gets or sets the aspect ratio.</summary> */
	private int aspectRatio;

	/** <summary>Gets or sets the position.</summary> */
	private int position;

	/** <summary>Gets or sets the grouping.</summary> */
	private int grouping;

	/** <summary>Gets or sets the type of the shape.</summary> */
	private int shapeType;

	/** <summary>Gets or sets the ungrouping.</summary> */
	private int ungrouping;

	/** <summary>Gets or sets the rotation.</summary> */
	private int rotation;

	/** <summary>Initializes a new instance of the <see cref="LayoutRule"/> class.</summary> */
	public LayoutRule()
	{
		// The no-argument constructor starts from defaults, where every field is zero and no
		// attribute would be written.
		this.init();
	}

	/**
	 <summary>Initializes a new instance of the <see cref="LayoutRule" /> class.</summary>
	 <param name="reader">The reader.</param>
	 */
	public LayoutRule(XmlReader reader)
	{
		// Builds the instance from the element the reader is on. Attributes are kept, but child
		// elements are never stored.
		this.parseElement(reader);
	}

	/**
	 <summary>Parses the attributes.</summary>
	 <param name="reader">The reader.</param>
	 */
	private void parseAttributes(XmlReader reader)
	{
		// Visits every attribute of the current element. The reader is moved back to the element
		// at the end, because parseContent then asks isEmptyElement of the element rather than of
		// an attribute.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not data of this element.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean processed = true;

			// The first lookup uses the qualified name as written, such as "v:ext". Case numbers
			// are positions in ATTRIBUTE_NAMES, so the two lists must keep the same order.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
				{
					// v:ext goes through ExtConverter, and every other attribute here is a
					// BooleanFlag2 value.
					this.extType = ExtConverter.parse(reader.getValue());
					break;
				}

				case 1:
				{
					this.position = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 2:
				{
					this.selection = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 3:
				{
					this.grouping = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 4:
				{
					this.ungrouping = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 5:
				{
					this.rotation = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 6:
				{
					this.cropping = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 7:
				{
					this.verticies = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 8:
				{
					this.adjustHandles = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 9:
				{
					this.text = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 10:
				{
					this.aspectRatio = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 11:
				{
					this.shapeType = BooleanFlag2.parse(reader.getValue());
					break;
				}

				default:
				{
					processed = false;
					break;
				}
			}

			if (!processed)
			{
				// The name is resolved with resolveName and looked up again only when the written
				// name found no match. A name unknown both ways is ignored and leaves its field
				// unchanged.
				switch (ATTRIBUTE_NAMES.indexOf(this.resolveName(reader)))
				{
					case 0:
					{
						this.extType = ExtConverter.parse(reader.getValue());
						break;
					}

					case 1:
					{
						this.position = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 2:
					{
						this.selection = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 3:
					{
						this.grouping = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 4:
					{
						this.ungrouping = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 5:
					{
						this.rotation = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 6:
					{
						this.cropping = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 7:
					{
						this.verticies = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 8:
					{
						this.adjustHandles = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 9:
					{
						this.text = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 10:
					{
						this.aspectRatio = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 11:
					{
						this.shapeType = BooleanFlag2.parse(reader.getValue());
						break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	/** <summary>Resets the fields.</summary> */
	@Override
	protected void resetFields()
	{
		// Zero marks a field as absent, since writeContent writes an attribute only when its field
		// is non-zero.
		this.extType = 0;
		this.position = 0;
		this.selection = 0;
		this.grouping = 0;
		this.ungrouping = 0;
		this.rotation = 0;
		this.cropping = 0;
		this.verticies = 0;
		this.adjustHandles = 0;
		this.text = 0;
		this.aspectRatio = 0;
		this.shapeType = 0;
	}

	/**
	 <summary>Sets the type of the extension.</summary>
	 <param name="value">The value.</param>
	 */
	public final void setExtType(int value)
	{
		this.extType = value;
	}

	/**
	 <summary>Parses the content.</summary>
	 <param name="reader">The reader.</param>
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		// This is taken before the attributes are visited, so it is the element's own local name.
		String closingTagName = reader.getLocalName();

		this.parseAttributes(reader);

		// An empty element has no end tag, so the loop below would otherwise read past it into the
		// parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After a skip the reader already stands on the next node, so no read is needed then.
		boolean skipRead = false;
		// If skipRead is set and the input has ended, read() is called, returns false and ends the
		// loop.
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;

			switch (reader.getNodeType())
			{
				// 15 is XmlNodeType.EndElement. Only the local name is compared, and since
				// children are skipped whole, the first match met here is this element's own end
				// tag.
				case 15:
				{
					if (StringUtil.areEqual(reader.getLocalName(), closingTagName))
					{
						return;
					}

					break;
				}

				// 1 is XmlNodeType.Element. Every child takes the default branch and is skipped
				// together with its subtree.
				case 1:
				{
					switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
					{
						default:
						{
							reader.skip();
							skipRead = true;
							break;
						}
					}

					break;
				}
			}
		}
	}

	/**
	 <summary>Writes the content.</summary>
	 <param name="idPrefix">The identifier prefix.</param>
	 <param name="aWriter">A writer.</param>
	 <param name="name">The name.</param>
	 */
	@Override
	public void writeContent(String idPrefix, OoxmlRelationshipWriter aWriter, String name)
	{
		aWriter.writeStartElement(idPrefix, name, null);

		// Attributes are written in a fixed order, and zero fields are left out, so a default
		// instance writes a bare element.
		if (this.extType != 0)
		{
			aWriter.writeUriAttribute("v:ext", ExtConverter.format(this.extType));
		}

		if (this.position != 0)
		{
			aWriter.writeUriAttribute("position", BooleanFlag2.format(this.position));
		}

		if (this.selection != 0)
		{
			aWriter.writeUriAttribute("selection", BooleanFlag2.format(this.selection));
		}

		if (this.grouping != 0)
		{
			aWriter.writeUriAttribute("grouping", BooleanFlag2.format(this.grouping));
		}

		if (this.ungrouping != 0)
		{
			aWriter.writeUriAttribute("ungrouping", BooleanFlag2.format(this.ungrouping));
		}

		if (this.rotation != 0)
		{
			aWriter.writeUriAttribute("rotation", BooleanFlag2.format(this.rotation));
		}

		if (this.cropping != 0)
		{
			aWriter.writeUriAttribute("cropping", BooleanFlag2.format(this.cropping));
		}

		if (this.verticies != 0)
		{
			aWriter.writeUriAttribute("verticies", BooleanFlag2.format(this.verticies));
		}

		if (this.adjustHandles != 0)
		{
			aWriter.writeUriAttribute("adjusthandles", BooleanFlag2.format(this.adjustHandles));
		}

		if (this.text != 0)
		{
			aWriter.writeUriAttribute("text", BooleanFlag2.format(this.text));
		}

		if (this.aspectRatio != 0)
		{
			aWriter.writeUriAttribute("aspectratio", BooleanFlag2.format(this.aspectRatio));
		}

		if (this.shapeType != 0)
		{
			aWriter.writeUriAttribute("shapetype", BooleanFlag2.format(this.shapeType));
		}

		aWriter.writeEndElement();
	}

	/**
	 <summary>Sets the selection.</summary>
	 <param name="value">The value.</param>
	 */
	public final void setSelection(int value)
	{
		this.selection = value;
	}

	/** <summary>Nothing to do for this element.</summary> */
	@Override
	protected void onConstructed()
	{
	}

	/**
	 <summary>Sets the position.</summary>
	 <param name="value">The value.</param>
	 */
	public final void setPosition(int value)
	{
		this.position = value;
	}

	/**
	 <summary>Sets the grouping.</summary>
	 <param name="value">The value.</param>
	 */
	public final void setGrouping(int value)
	{
		this.grouping = value;
	}

	/**
	 <summary>Sets the aspect ratio.</summary>
	 <param name="value">The value.</param>
	 */
	public final void setAspectRatio(int value)
	{
		this.aspectRatio = value;
	}

	/**
	 <summary>Sets the type of the shape.</summary>
	 <param name="value">The value.</param>
	 */
	public final void setShapeType(int value)
	{
		this.shapeType = value;
	}

	/** <summary>Initializes the delegates.</summary> */
	@Override
	protected void initDelegates()
	{
	}
}
