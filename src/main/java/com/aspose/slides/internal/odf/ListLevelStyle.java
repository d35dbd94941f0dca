/*
 * Reads and writes one list or outline level style element: its numbering attributes, an optional
 * list-level-properties child and an optional text-properties child. parseContent first pulls the
 * attributes through readAttributes, then walks the child elements until the element's own end
 * tag. writeContent emits the same data again and leaves out any attribute that still holds its
 * default. The defaults set in resetFields (-1 for the letter-sync flag, 1 for display levels and
 * start value) are what writeContent compares against to decide whether an attribute is written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ListLevelStyle extends ElementBase
{
	/**
	 * One table serves both parsing passes: indexes 0 and 1 are child element names matched in
	 * parseContent, and indexes 2 to 9 are attribute names matched in readAttributes. Reordering
	 * the entries would break both switch statements.
	 */
	private static final NameIndex attributeNames = new NameIndex
	(
		"list-level-properties",
		"text-properties",
		"text:level",
		"text:style-name",
		"style:num-format",
		"style:num-letter-sync",
		"style:num-prefix",
		"style:num-suffix",
		"text:display-levels",
		"text:start-value"
	);
	
	/**
	 * Display levels, start value and level hold unsigned 32-bit numbers widened into long; 1 is
	 * the default for display levels and start value.
	 */
	private long displayLevels;
	private long startValue;
	private StyleListLevelProperties listLevelProperties;
	private long level;
	private TextProperties textProperties;
	private String numFormat;
	/**
	 * The four delegate fields are created in initDelegates. The two add factories route to the
	 * one-child-only add methods, and the two setters carry only an identifier.
	 */
	private StyleListLevelProperties.ListLevelFactory addListLevelPropertiesDelegate;
	private String styleName;
	/**
	 * Three states: -1 means the attribute was not read, 1 is written as true and any other value
	 * is written as false.
	 */
	private byte numLetterSync;
	private StyleListLevelProperties.ElementDelegateBase setListLevelPropertiesDelegate;
	private String numPrefix;
	private TextProperties.TextPropertiesFactory addTextPropertiesDelegate;
	private String numSuffix;
	private TextProperties.TextPropertiesSetter setTextPropertiesDelegate;

	public ListLevelStyle()
	{
		init();
	}
  
	public ListLevelStyle(XmlReader r)
	{
		parseElement(r);
	}
  
	/**
	 * Creates the single list-level-properties child. A second call throws instead of replacing
	 * the existing child, unlike parseContent, which assigns the field directly.
	 */
	private StyleListLevelProperties addListLevelProperties()
	{
		if (listLevelProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");

		return listLevelProperties = new StyleListLevelProperties();
	}	
	
	private void readAttributes(XmlReader reader)
	{
		// Walks every attribute; namespace declarations (prefix xmlns) hold no data and are passed
		// over.
		while (reader.moveToNextAttribute()) 
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;
			
			boolean skip = true;
			
			// The first lookup uses the bare local name. A hit on index 2 to 9 stores the value
			// and leaves skip true, so the second lookup is not tried.
			switch (attributeNames.indexOf(reader.getLocalName())) 
			{
				case 2:
					// Masking keeps only the low 32 bits, so the stored value always lies between
					// 0 and 4294967295.
					level = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
					break;
				case 3:
					styleName = reader.getValue();
					break;
				case 4:
					numFormat = reader.getValue();
					break;
				case 5:
					numLetterSync = parseBoolean(reader.getValue());
					break;
				case 6:
					numPrefix = reader.getValue();
					break;
				case 7:
					numSuffix = reader.getValue();
					break;
				case 8:
					displayLevels = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
					break;
				case 9:
					startValue = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
					break;
				default:
					skip = false;
			}
			
			// Runs when the local name matched none of indexes 2 to 9 (indexes 0 and 1 included).
			// The name from resolveName is then looked up in the same table and gets the same
			// assignments; a name that still matches nothing is ignored.
			if (!skip) 
			{
				switch (attributeNames.indexOf(resolveName(reader))) 
				{
					case 2:
						level = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
						break;
					case 3:
						styleName = reader.getValue();
						break;
					case 4:
						numFormat = reader.getValue();
						break;
					case 5:
						numLetterSync = parseBoolean(reader.getValue());
						break;
					case 6:
						numPrefix = reader.getValue();
						break;
					case 7:
						numSuffix = reader.getValue();
						break;
					case 8:
						displayLevels = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
						break;
					case 9:
						startValue = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
						break;
				}
			} 
		}
	
		// Moves the reader back from the last attribute to the element, so parseContent can test
		// isEmptyElement and read the children.
		reader.moveToElement();
	}	

	private TextProperties addTextProperties()
	{
		if (textProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");

		return textProperties = new TextProperties();
	}

	@Override
	protected void resetFields()
	{
		numLetterSync = -1;
		displayLevels = 1;
		startValue = 1;
	}	

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The name captured here marks the end tag that stops the loop below.
		String endTag = reader.getName();
		readAttributes(reader);

		// A self-closing element has no children and no end tag, so reading on would run into the
		// following siblings.
		if (reader.isEmptyElement()) return;

		boolean readNext = false;

		// After reader.skip() the reader already sits on the next node. readNext lets the loop
		// examine that node instead of calling read() again and losing it.
		while ((readNext && !reader.isEndElement()) || reader.read()) 
		{
			readNext = false;

			if (reader.getNodeType() == XmlNodeKind.Element) 
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					// Each child found here replaces any earlier child of the same kind, without
					// the one-only check of the add methods.
					case 0:
						listLevelProperties = new StyleListLevelProperties(reader);
						break;
					case 1:
						textProperties = new TextProperties(reader);
						break;
					default:
						reader.skip();
						readNext = true;
						break;
				}
			}
			else 
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getName(), endTag)) 
			{
				break;
			}
		}
	}
  
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String tag)
	{
		w.writeStartElement(prefix, tag, null);
		// Level is always written, even when no text:level attribute was read.
		w.writeUriAttribute("text:level", NameValidator.formatUnsignedInt(level));
		if (styleName != null) w.writeUriAttribute("text:style-name", styleName);
		if (numFormat != null) w.writeUriAttribute("style:num-format", numFormat);
		if (numLetterSync != -1) w.writeUriAttribute("style:num-letter-sync", (numLetterSync == 1) ? "true" : "false");
		if (numPrefix != null) w.writeUriAttribute("style:num-prefix", numPrefix);
		if (numSuffix != null) w.writeUriAttribute("style:num-suffix", numSuffix);
		// An attribute read with the value 1 is left out as well, since here it cannot be told
		// apart from the default.
		if (displayLevels != 1) w.writeUriAttribute("text:display-levels", NameValidator.formatUnsignedInt(displayLevels));
		if (startValue != 1) w.writeUriAttribute("text:start-value", NameValidator.formatUnsignedInt(startValue));	  

		// Children are written after all attributes, because attributes belong to the open start
		// tag. They always use the style prefix, whatever prefix is passed in.
		if (listLevelProperties != null) listLevelProperties.writeContent("style", w, "list-level-properties");
		if (textProperties != null) textProperties.writeContent("style", w, "text-properties");

		w.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{		
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate returns a fixed identifier from getDelegateId. Only the two add delegates
		// do any work, by calling the add methods above.
		addListLevelPropertiesDelegate = new StyleListLevelProperties.ListLevelFactory()
		{
			@Override
			public StyleListLevelProperties create()
			{
				return addListLevelProperties();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.AddListLevelPropertiesInternal()";
			}
		};

		setListLevelPropertiesDelegate = new StyleListLevelProperties.ElementDelegateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)";
			}
		};
	  
		addTextPropertiesDelegate = new TextProperties.TextPropertiesFactory()
		{
			@Override
			public TextProperties create()
			{
				return addTextProperties();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.AddTextPropertiesInternal()";
			}
		};
		
		setTextPropertiesDelegate = new TextProperties.TextPropertiesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
			}
		};
	}

	/**
	 * Empty delegate types that OutlineStyle uses for its add and append delegate fields.
	 */
	public static abstract class ListLevelStyleFactory extends Delegate
    {
    }

    public static abstract class ListLevelStyleAppender extends Delegate
    {
    }}
