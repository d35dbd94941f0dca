/*
 * Models an OLE object element: attributes for shape id, name, icon display, relationship id,
 * image size and program id, plus one embed-or-link child and an optional pic child.
 * readAttributes converts imgW and imgH from EMU to points. parseContent builds an OleEmbed or
 * OleLink from the reader, wraps it in an AnimationChildNode named after its element, and builds
 * an AlternateContentPictureElementData for pic. The factories made in initDelegates let other
 * code create the choice or the picture, and each refuses to create a second one. writeContent
 * writes the element in the presentationml namespace with prefix p, declares the r and a prefixes
 * when none is in scope, leaves out values still at their reset or null state, then writes the
 * choice and pic children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;

/**
 ///  OLE-объект
 
*/
public class OleObject extends ElementBase
{
	/**
	 ///  Делегат, создающий элемент embed или link
	 
	*/
	private AnimationChildNode.NamedValueFactory oleChoiceFactory;
	/**
	 * Indices 0 to 2 (embed, link, pic) are child element names used by parseContent,
	 * createOleChoice and writeContent. Indices 3 to 9 are attribute names used by readAttributes.
	 * Every case label depends on this order.
	 */
	private static final NameIndex knownAttributes = new NameIndex("embed", "link", "pic", "spid", "name", "showAsIcon", "r:id", "imgW", "imgH", "progId");

	/**
	 ///  Параметры изображения
	 
	*/
	private AlternateContentPictureElementData picElement;

	/**
	 ///  Параметры изображения
	 
	*/
	public final AlternateContentPictureElementData getPicElement()
	{
		return picElement;
	}

	/**
	 ///  Создать элемент pic
	 
	 @return Расширенный элемент для работы с изображением
	*/
	private AlternateContentPictureElementData createPic()
	{
		if (picElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <pic> element can be added.");
		}
		return picElement = new AlternateContentPictureElementData();
	}
	/**
	 ///  Делегат, создающий элемент pic
	 
	*/
	private AlternateContentPictureElementData.PictureCreator picFactory;

	/**
	 ///  Делегат, создающий элемент pic
	 
	*/
	public final AlternateContentPictureElementData.PictureCreator getPicFactory()
	{
		return picFactory;
	}
	/** 
	 ///  Shape id
	*/
	private String shapeId;
	/** 
	 ///  Shape id
	*/
	public final String getShapeId()
	{
		return shapeId;
	}
	/** 
	 ///  Shape id
	*/
	public final void setShapeId(String value)
	{
			shapeId = value;
	}
	/**
	 ///  Делегат, устанавливающий параметры изображения
	 
	*/
	private AlternateContentPictureElementData.FallbackBase picSetter;
	/**
	 ///  Название
	 
	*/
	private String name;
	/** 
	 ///  Идентификатор программы (progId)
	*/
	private String progId;
	/** 
	 ///  Идентификатор программы (progId)
	*/
	public final String getProgId()
	{
		return progId;
	}
	/** 
	 ///  Идентификатор программы (progId)
	*/
	public final void setProgId(String value)
	{
			progId = value;
	}
	/**
	 ///  Элемент embed или link
	 
	*/
	private AnimationChildNode oleChoice;

	/** 
	 ///  Элемент embed или link
	*/
	public final AnimationChildNode getOleChoice()
	{
		return oleChoice;
	}

	/**
	 ///  Делегат, создающий элемент embed или link
	 
	*/
	public final AnimationChildNode.NamedValueFactory getOleChoiceFactory()
	{
		return oleChoiceFactory;
	}

	/**
	 ///  Создать элемент
	 
	 @param name_ Имя узла
	 @return Расширенный элемент для работы с OLE-объектом
	*/
	private AnimationChildNode createOleChoice(String name_)
	{
		// Refuses a second choice. name_ must be embed or link; for example,
		// createOleChoice("link") finds index 1 and creates an OleLink node, while any other name
		// throws "Wrong element".
		if (oleChoice != null)
		{
			throw new com.aspose.slides.exceptions.Exception("OleObject already is initialized.");
		}

		switch (knownAttributes.indexOf(name_))
		{
			case 0:
				// The node keeps the element name, and writeContent looks that name up again to
				// decide which type to cast the value to.
				oleChoice = new AnimationChildNode("embed", new OleEmbed());
				break;
			case 1:
				oleChoice = new AnimationChildNode("link", new OleLink());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name_));

		}
		return oleChoice;
	}
	/** 
	 ///  Показывать значком
	*/
	private boolean showAsIcon;
	/** 
	 ///  Название
	  
	 <returns>имя</returns>
	*/
	public final String getName()
	{
		return name;
	}
	/** 
	 ///  Название
	  
	 <param name='value'>имя</param>
	*/
	public final void setName(String value)
	{
			name = value;
	}
	/** 
	 ///  Показывать значком
	*/
	public final boolean getShowAsIcon()
	{
		return showAsIcon;
	}
	/** 
	 ///  Показывать значком
	*/
	public final void setShowAsIcon(boolean value)
	{
			showAsIcon = value;
	}
	/** 
	 ///  Идентификатор связи (r:id)
	*/
	private String relId;
	/** 
	 ///  Идентификатор связи (r:id)
	*/
	public final String getRelId()
	{
		return relId;
	}
	/** 
	 ///  Идентификатор связи (r:id)
	*/
	public final void setRelId(String value)
	{
			relId = value;
	}
	/** 
	 ///  Ширина изображения
	*/
	private double imageWidth;
	/** 
	 ///  Ширина изображения
	*/
	public final double getImageWidth()
	{
		return imageWidth;
	}
	/** 
	 ///  Ширина изображения
	*/
	public final void setImageWidth(double value)
	{
			imageWidth = value;
	}
	/** 
	 ///  Высота изображения
	*/
	private double imageHeight;
	/** 
	 ///  Высота изображения
	*/
	public final double getImageHeight()
	{
		return imageHeight;
	}
	/** 
	 ///  Высота изображения
	*/
	public final void setImageHeight(double value)
	{
			imageHeight = value;
	}

	public OleObject()
	{
		init();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
		showAsIcon = false;
		// NaN marks a size as absent; writeContent checks for NaN and then leaves out imgW and
		// imgH.
		imageWidth = Double.NaN;
		imageHeight = Double.NaN;
		// name is reset to an empty string, not null, and writeContent omits it when empty.
		// shapeId, relId and progId are not reset here, and writeContent omits each of them while
		// it is null.
		name = "";
	}

	@Override
	protected void initDelegates()
	{
		oleChoiceFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name_)
			{
				return OleObject.this.createOleChoice(name_);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.AddOleObjectInternal(System.String)";
			}
		}
;
		picFactory = new AlternateContentPictureElementData.PictureCreator()
		{
			@Override
			public AlternateContentPictureElementData create()
			{
				return OleObject.this.createPic();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.AddPicInternal()";
			}
		}
;
		picSetter = new AlternateContentPictureElementData.FallbackBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.SetPicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData)";
			}
		}
;
	}
	public OleObject(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (;reader.moveToNextAttribute();)
		{
			String attribute = reader.getPrefix();
			// Namespace declarations such as xmlns:r are skipped, not treated as data attributes.
			if ("xmlns".equals(attribute))
			{
				continue;
			}
			// Sizes are stored in EMU, 12700 EMU per point
			switch (knownAttributes.indexOf(reader.getName()))
			{
				case 4:
					setName(reader.getValue());
					break;
				case 3:
					setShapeId(reader.getValue());
					break;
				case 6:
					setRelId(reader.getValue());
					break;
				case 7:
					// Dividing by a double keeps fractions. For example, imgW="25400" gives 2.0
					// points and imgW="6350" gives 0.5.
					setImageWidth(NameValidator.toLong(reader.getValue()) / 12700.0);
					break;
				case 8:
					setImageHeight(NameValidator.toLong(reader.getValue()) / 12700.0);
					break;
				case 5:
					setShowAsIcon(NameValidator.toBoolean(reader.getValue()));
					break;
				case 9:
					setProgId(reader.getValue());
					break;
				default:
				{
					// Try to resolve attribute as qualified name.
					switch(knownAttributes.indexOf(resolveName(reader)))
					{
						case 4:
							setName(reader.getValue());
							break;
						case 3:
							setShapeId(reader.getValue());
							break;
						case 6:
							setRelId(reader.getValue());
							break;
						case 7:
							setImageWidth(NameValidator.toLong(reader.getValue()) / 12700.0);
							break;
						case 8:
							setImageHeight(NameValidator.toLong(reader.getValue()) / 12700.0);
							break;
						case 5:
							setShowAsIcon(NameValidator.toBoolean(reader.getValue()));
							break;
						case 9:
							setProgId(reader.getValue());
							break;
						default:
							break;
					}
				}
				break;
			}
		}
		// Returns the reader to the element node, which isEmptyElement and the child loop in
		// parseContent need.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String tagName = reader.getLocalName();
		boolean deep = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node
		while ((deep && !reader.isEof()) || reader.read())
		{
			// Only a skip in the current pass sets deep again, so the next loop test reads a new
			// node unless skip has already moved to one.
			deep = false;
			switch (reader.getNodeType())
			{
				case 15: // end element
					if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName))
					{
						return;
					}
					break;
				case 1: // element
				{
					String elementName = reader.getLocalName();
					boolean elementParsed = false;
					switch (knownAttributes.indexOf(elementName))
					{
						case 0:

							// A later embed or link child replaces an earlier one. This path does
							// not call createOleChoice, so its already-initialized check does not
							// apply.
							oleChoice = new AnimationChildNode("embed", new OleEmbed(reader));
							elementParsed = true;
							break;
						case 1:

							oleChoice = new AnimationChildNode("link", new OleLink(reader));
							elementParsed = true;
							break;
						case 2:

							// A repeated pic child likewise replaces the earlier one without
							// createPic's only-one check.
							picElement = new AlternateContentPictureElementData(reader);
							elementParsed = true;
							break;
						default:
							break;
					}

					if (!elementParsed)
					{
						reader.skip();
						deep = true;
					}
				}
				break;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String tagName)
	{
		// The ns argument is ignored: the element is always written with prefix p in this
		// namespace.
		final String stdNamespace = "http://schemas.openxmlformats.org/presentationml/2006/main";

		writer.writeStartElement("p", tagName, stdNamespace);
		// The prefix declarations are written right after the start tag, before any data
		// attribute, and only when the writer has no prefix for the namespace in scope.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		if (shapeId != null)
		{
			writer.writeUriAttribute("spid", shapeId);
		}
		if (!"".equals(name))
		{
			writer.writeUriAttribute("name", name);
		}
		if (showAsIcon)
		{
			writer.writeUriAttribute("showAsIcon", showAsIcon?"1":"0");
		}
		if (relId != null)
		{
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			{
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			writer.writeUriAttribute("r:id", relId);
		}
		if (!DoubleUtil.isNaN(imageWidth))
		{
			// Converts points back to EMU with half-even rounding. For example, 2.0 points gives
			// 25400; a value that yields 12700.5 EMU rounds to 12700, and one that yields 12701.5
			// rounds to 12702.
			writer.writeUriAttribute("imgW", NameValidator.toXmlString(TypeHelper.convert(MathUtil.roundHalfEven(imageWidth * 12700), 14)));
		}
		if (!DoubleUtil.isNaN(imageHeight))
		{
			writer.writeUriAttribute("imgH", NameValidator.toXmlString(TypeHelper.convert(MathUtil.roundHalfEven(imageHeight * 12700), 14)));
		}
		if (progId != null)
		{
			writer.writeUriAttribute("progId", progId);
		}

		if (oleChoice != null)
		{
			// Both parseContent and createOleChoice create nodes named only embed or link, so the
			// name picks the matching cast. A node with any other name would have nothing written.
			switch (knownAttributes.indexOf(oleChoice.getName()))
			{
				case 0:
					((OleEmbed)oleChoice.getValue()).writeContent("p", writer, oleChoice.getName());
					break;
				case 1:
					((OleLink)oleChoice.getValue()).writeContent("p", writer, oleChoice.getName());
					break;
			}
		}
		if (picElement != null)
		{
			// pic is always written after the choice, whatever order the two had in the input.
			picElement.writeContent("p", writer, "pic");
		}

		writer.writeEndElement();
	}

	/**
	 * Delegate type whose create method returns an OleObject.
	 */
	public static abstract class OleChoiceFactory extends Delegate
	{
		public abstract OleObject create();
	}

	public abstract static class PicSetterBase extends com.aspose.slides.ms.System.Delegate
	{
	}
}
