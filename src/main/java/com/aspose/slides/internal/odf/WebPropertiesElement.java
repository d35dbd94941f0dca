/*
 * Models an element with nine optional attributes, each with a default, and an optional extLst
 * child kept as an ExtensionList. resetFields sets the defaults, readAttributes overwrites the
 * attributes present, and parseContent reads only the extLst child. writeContent writes each
 * attribute only when it differs from its default, then the extLst child if one is set. The extLst
 * child can also be supplied through the factory or setter delegates from initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class WebPropertiesElement extends ElementBase
{
	/**
	 * Kept in the converter's int form so writeContent can compare imgSz with a plain !=.
	 */
	public final static int defaultImgSize = ImageSizeConverter.parse("800x600");
	public final static int defaultClr = ColorModeConverter.parse("whiteTextOnBlack");
	/**
	 * Index 0 is the child element and indexes 1 to 9 are attributes; these positions must match
	 * the case numbers in parseContent and readAttributes.
	 */
	private final static NameIndex attrNames = new NameIndex("extLst", "showAnimation", "resizeGraphics", "allowPng", "relyOnVml", "organizeInFolders", "useLongFilenames", "imgSz", "encoding", "clr");
	private ExtensionCollection.ExtensionFactory extLstFactory;
	private ExtensionCollection.ExtensionSetter extLstSetter;
	private boolean showAnimation;
	private boolean resizeGraphics;
	private boolean allowPng;
	private boolean relyOnVml;
	private boolean organizeInFolders;
	private boolean useLongFilenames;
	private int imgSz;
	private String encoding;
	private int clr;
	/**
	 * Null unless parsed, created by createExtLst or set through the setter delegate; when null,
	 * no child is written.
	 */
	private ExtensionList extLst;

	public WebPropertiesElement()
	{
		init();
	}

	public WebPropertiesElement(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		showAnimation = false;
		// These values must stay in step with the tests in writeContent. For example,
		// resizeGraphics defaults to true and is written only when false, as "0"; changing one
		// side alone either writes a default or drops a real value.
		resizeGraphics = true;
		allowPng = false;
		relyOnVml = false;
		organizeInFolders = true;
		useLongFilenames = true;
		imgSz = defaultImgSize;
		encoding = "";
		clr = defaultClr;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		boolean bNeedsRead = false;
		readAttributes(reader);
		if (!reader.isEmptyElement())
		{
			for (;;)
			{
				if ((bNeedsRead && !reader.moveToNextSibling()) || reader.read())
				{
					// only a skipped element leaves the reader on a node that is not read yet
					bNeedsRead = false;
					if (reader.getNodeType() != XmlNodeKind.EndElement)
					{
						if (reader.getNodeType() == XmlNodeKind.Element)
						{
							// Only extLst is taken as a child; an element named like an attribute,
							// for example imgSz, gets index 7, falls to default and is skipped.
							switch (attrNames.indexOf(reader.getLocalName()))
							{
								case 0:
									extLst = new ExtensionList(reader);
									break;
								default:
									reader.skip();
									bNeedsRead = true;
							}
						}
					}
					else if (StringUtil.equals(reader.getName(), elementName))
					{
						break;
					}
					continue;
				}
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// Each flag is written only when it differs from its reset default, so the value written
		// is fixed: "1" for showAnimation, allowPng and relyOnVml, and "0" for resizeGraphics,
		// organizeInFolders and useLongFilenames.
		if (this.showAnimation)
		{
			writer.writeUriAttribute("showAnimation", showAnimation ? "1" : "0");
		}
		if (!this.resizeGraphics)
		{
			writer.writeUriAttribute("resizeGraphics", resizeGraphics ? "1" : "0");
		}
		if (this.allowPng)
		{
			writer.writeUriAttribute("allowPng", allowPng ? "1" : "0");
		}
		if (this.relyOnVml)
		{
			writer.writeUriAttribute("relyOnVml", relyOnVml ? "1" : "0");
		}
		if (!this.organizeInFolders)
		{
			writer.writeUriAttribute("organizeInFolders", organizeInFolders ? "1" : "0");
		}
		if (!this.useLongFilenames)
		{
			writer.writeUriAttribute("useLongFilenames", useLongFilenames ? "1" : "0");
		}
		if (imgSz != defaultImgSize)
		{
			// The int is turned back into attribute text by the converter that parsed it.
			writer.writeUriAttribute("imgSz", ImageSizeConverter.format(imgSz));
		}
		// An empty encoding counts as the default and is left out; writing "".equals this way also
		// covers a null encoding.
		if (!"".equals(encoding))
		{
			writer.writeUriAttribute("encoding", encoding);
		}
		if (clr != defaultClr)
		{
			writer.writeUriAttribute("clr", ColorModeConverter.format(clr));
		}
		if (extLst != null)
		{
			// The child comes after every attribute, as attributes must be written before any
			// content of the start element.
			extLst.writeContent("p", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		extLstFactory = new ExtensionCollection.ExtensionFactory() {
			public ExtensionCollection create()
			{
				return createExtLst();
			}

			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_WebPropertiesElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter() {
			public void setExtension(ExtensionCollection data)
			{
				setExtLst(data);
			}

			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_WebPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	private void setExtLst(ExtensionCollection value)
	{
		// The cast throws if the value is not an ExtensionList; unlike createExtLst, this replaces
		// an existing list without a check.
		extLst = ((ExtensionList)value);
	}

	private ExtensionCollection createExtLst()
	{
		// Only one list may be created: the first call stores and returns a new ExtensionList, and
		// a second call throws.
		if (extLst == null)
		{
			return extLst = new ExtensionList();
		}
		throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean bParsed = true;
				// Index 0 names the child element, so an attribute called extLst matches no case
				// and is ignored in both lookups.
				switch (attrNames.indexOf(reader.getLocalName()))
				{
					case 1:
						showAnimation = NameValidator.parseBoolean(reader.getValue());
						break;
					case 2:
						resizeGraphics = NameValidator.parseBoolean(reader.getValue());
						break;
					case 3:
						allowPng = NameValidator.parseBoolean(reader.getValue());
						break;
					case 4:
						relyOnVml = NameValidator.parseBoolean(reader.getValue());
						break;
					case 5:
						organizeInFolders = NameValidator.parseBoolean(reader.getValue());
						break;
					case 6:
						useLongFilenames = NameValidator.parseBoolean(reader.getValue());
						break;
					case 7:
						imgSz = ImageSizeConverter.parse(reader.getValue());
						break;
					case 8:
						encoding = reader.getValue();
						break;
					case 9:
						clr = ColorModeConverter.parse(reader.getValue());
						break;
					default:
						bParsed = false;
				}
				if (!bParsed)
				{
					// Reached only when the local name matched no attribute; the name from
					// resolveName gets a second lookup with the same cases.
					switch (attrNames.indexOf(resolveName(reader)))
					{
						case 1:
							showAnimation = NameValidator.parseBoolean(reader.getValue());
							break;
						case 2:
							resizeGraphics = NameValidator.parseBoolean(reader.getValue());
							break;
						case 3:
							allowPng = NameValidator.parseBoolean(reader.getValue());
							break;
						case 4:
							relyOnVml = NameValidator.parseBoolean(reader.getValue());
							break;
						case 5:
							organizeInFolders = NameValidator.parseBoolean(reader.getValue());
							break;
						case 6:
							useLongFilenames = NameValidator.parseBoolean(reader.getValue());
							break;
						case 7:
							imgSz = ImageSizeConverter.parse(reader.getValue());
							break;
						case 8:
							encoding = reader.getValue();
							break;
						case 9:
							clr = ColorModeConverter.parse(reader.getValue());
							break;
					}
				}
			}
		}
		// Puts the reader back on the element so parseContent's isEmptyElement check reads the
		// element, not the last attribute.
		reader.moveToElement();
	}

	public static abstract class Setter extends Delegate
	{
	}

	public static abstract class Factory extends Delegate
	{
	}
}
