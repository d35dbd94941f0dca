/*
 * Holds sheet properties: nine attributes covering sync settings, transitions, publishing, code
 * name, filter mode and conditional-format calculation, plus up to three child elements for tab
 * color, outline settings and page setup. One name list serves both. Attribute parsing uses its
 * later positions and child parsing its first three, handing each recognised child to that type's
 * reader constructor and skipping the rest. writeContent writes non-default attributes first and
 * then whichever children are present, each child under the fixed ssml namespace name rather than
 * the namespace passed in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SheetPr extends ElementBase
{
	public  static abstract class SheetPrHandler extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void invoke(SheetPr receiver);
	}
	
	public  static abstract class SheetPrDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
	
	/**
	 * Positions 0 to 2 are child element names and 3 to 11 are attribute names. The attribute
	 * switches have only cases 3 to 11 and the child switch only 0 to 2, so an attribute named
	 * like a child is ignored and a child named like an attribute is skipped. Reordering the list
	 * shifts every case.
	 */
	private static final NameIndex childNames = new NameIndex("tabColor", "outlinePr", "pageSetUpPr", "syncHorizontal", "syncVertical", "syncRef", "transitionEvaluation", "transitionEntry", "published", "codeName", "filterMode", "enableFormatConditionsCalculation");
	
	@Override
	protected void resetFields()
	{
		// published and enableFormatConditionsCalculation default to true and the other flags to
		// false; writeContent writes a flag only when it differs from these defaults. syncRef,
		// codeName and the three children are not reset here.
		syncHorizontal = false;
		syncVertical = false;
		transitionEvaluation = false;
		transitionEntry = false;
		published = true;
		filterMode = false;
		enableFormatConditionsCalculation = true;
	}
	
	@Override
	protected void onConstructed()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		// Each of the six objects built here overrides only getDelegateId, returning a fixed
		// identifier string, and is stored in the matching adder or setter field.
		tabColorAdder = new ColorElement2.ColorAddCallback() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.AddTabColorInternal()";
			}
		};
		tabColorSetter = new ColorElement2.ColorValueBase() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.SetTabColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
			}
		};
		outlinePrAdder = new OutlineProperties.AddDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.AddOutlinePrInternal()";
			}
		};
		outlinePrSetter = new OutlineProperties.SetDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.SetOutlinePrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OutlinePrElementData)";
			}
		};
		pageSetUpPrAdder = new PageSetupProperties.SetupPropertiesDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.AddPageSetUpPrInternal()";
			}
		};
		pageSetUpPrSetter = new PageSetupProperties.ApplySetupPropertiesDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.SetPageSetUpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageSetUpPrElementData)";
			}
		};
	}
	
	public SheetPr()
	{
		init();
	}
	
	public SheetPr(XmlReader reader)
	{
		parseElement(reader);
	}
	
	private boolean syncHorizontal;
	
	private boolean syncVertical;
	
	/**
	 * Null means the attribute is absent; writeContent emits it only when non-null.
	 */
	private String syncRef;
	
	private boolean transitionEvaluation;
	
	private boolean transitionEntry;
	
	private boolean published;
	
	private boolean filterMode;
	
	/**
	 * Null means the attribute is absent; writeContent emits it only when non-null.
	 */
	private String codeName;
	
	private boolean enableFormatConditionsCalculation;
	
	/**
	 * Null until a tabColor child is parsed; a second tabColor child replaces the first, as
	 * outlinePr and pageSetUpPr also do.
	 */
	private ColorElement2 tabColor;
	
	private ColorElement2.ColorAddCallback tabColorAdder;
	
	private ColorElement2.ColorValueBase tabColorSetter;
	
	private OutlineProperties outlinePr;
	
	private OutlineProperties.AddDelegate outlinePrAdder;
	
	private OutlineProperties.SetDelegate outlinePrSetter;
	
	private PageSetupProperties pageSetUpPr;
	
	private PageSetupProperties.SetupPropertiesDelegate pageSetUpPrAdder;
	
	private PageSetupProperties.ApplySetupPropertiesDelegate pageSetUpPrSetter;
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			boolean processed = false;
			{
				String prefix = reader.getPrefix();
				if ("xmlns".equals(prefix)) continue;
			}
			
			{
				String prefixedName = reader.getName();
				// Only cases 3 to 11 exist here, so names at positions 0 to 2 leave processed
				// false and go on to the resolved-name pass, where they also match nothing.
				switch (childNames.indexOf(prefixedName))
				{
					case 3: // syncHorizontal
						syncHorizontal = NameValidator.parseBoolean(reader.getValue());
						processed = true;
						break;
					case 4: // syncVertical
						syncVertical = NameValidator.parseBoolean(reader.getValue());
						processed = true;
						break;
					case 5: // syncRef
						syncRef = reader.getValue();
						processed = true;
						break;
					case 6: // transitionEvaluation
						transitionEvaluation = NameValidator.parseBoolean(reader.getValue());
						processed = true;
						break;
					case 7: // transitionEntry
						transitionEntry = NameValidator.parseBoolean(reader.getValue());
						processed = true;
						break;
					case 8: // published
						published = NameValidator.parseBoolean(reader.getValue());
						processed = true;
						break;
					case 9: // codeName
						codeName = reader.getValue();
						processed = true;
						break;
					case 10: // filterMode
						filterMode = NameValidator.parseBoolean(reader.getValue());
						processed = true;
						break;
					case 11: // enableFormatConditionsCalculation
						enableFormatConditionsCalculation = NameValidator.parseBoolean(reader.getValue());
						processed = true;
						break;
				}
			}
			
			// not matched by its qualified name: try the resolved name
			if (!processed)
			{
				// Second pass on the resolved name, with the same case set as the first pass;
				// attributes matching neither pass are ignored.
				String name = resolveName(reader);
				switch (childNames.indexOf(name))
				{
					case 3: // syncHorizontal
						syncHorizontal = NameValidator.parseBoolean(reader.getValue());
						break;
					case 4: // syncVertical
						syncVertical = NameValidator.parseBoolean(reader.getValue());
						break;
					case 5: // syncRef
						syncRef = reader.getValue();
						break;
					case 6: // transitionEvaluation
						transitionEvaluation = NameValidator.parseBoolean(reader.getValue());
						break;
					case 7: // transitionEntry
						transitionEntry = NameValidator.parseBoolean(reader.getValue());
						break;
					case 8: // published
						published = NameValidator.parseBoolean(reader.getValue());
						break;
					case 9: // codeName
						codeName = reader.getValue();
						break;
					case 10: // filterMode
						filterMode = NameValidator.parseBoolean(reader.getValue());
						break;
					case 11: // enableFormatConditionsCalculation
						enableFormatConditionsCalculation = NameValidator.parseBoolean(reader.getValue());
						break;
				}
			}
		}
		// Puts the reader back on the element node so parseContent can test isEmptyElement and
		// read the children from there.
		reader.moveToElement();
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		String rootTag = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		
		boolean moved = false;
		// after a skip the reader already stands on the next node
		while ((moved && !reader.isEOF()) || reader.read())
		{
			moved = false;
			int nodeType;
			if ((nodeType = reader.getNodeType()) == 1) // element
			{
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0: // tabColor
						// The child's constructor parses from the current reader position. Because
						// moved stays false, the next read() steps past wherever that parse leaves
						// the reader, so the loop relies on it stopping on the child's last node
						// to reach the next sibling.
						tabColor = new ColorElement2(reader);
						break;
					case 1: // outlinePr
						outlinePr = new OutlineProperties(reader);
						break;
					case 2: // pageSetUpPr
						pageSetUpPr = new PageSetupProperties(reader);
						break;
					default:
						// SKIP
						reader.skip();
						moved = true;
						break;
				}
			}
			else if (nodeType == 15 && StringUtil.equals(reader.getLocalName(), rootTag)) // end element
			{
				// Only an end tag with the root's local name ends the loop; end tags inside
				// skipped children are consumed by skip.
				break;
			}
		}
	}
	
	@Override
	public void writeContent(String namespaceName, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(namespaceName, name, null);
		
		// Flags that default to false are written only when true, so their value text is always 1.
		if (syncHorizontal)
			writer.writeUriAttribute("syncHorizontal", (syncHorizontal) ? "1":"0");
		
		if (syncVertical)
			writer.writeUriAttribute("syncVertical", (syncVertical) ? "1":"0");
		
		if (syncRef != null)
			writer.writeUriAttribute("syncRef", syncRef);
		
		if (transitionEvaluation)
			writer.writeUriAttribute("transitionEvaluation", (transitionEvaluation) ? "1":"0");
		
		if (transitionEntry)
			writer.writeUriAttribute("transitionEntry", (transitionEntry) ? "1":"0");
		
		// published defaults to true and is written only when false, so its value text is always
		// 0; enableFormatConditionsCalculation below follows the same rule.
		if (!published)
			writer.writeUriAttribute("published", (published) ? "1":"0");
		
		if (codeName != null)
			writer.writeUriAttribute("codeName", codeName);
		
		if (filterMode)
			writer.writeUriAttribute("filterMode", (filterMode) ? "1":"0");
		
		if (!enableFormatConditionsCalculation)
			writer.writeUriAttribute("enableFormatConditionsCalculation", (enableFormatConditionsCalculation) ? "1":"0");
		
		// Children come after every attribute, since XML attributes belong in the start tag. They
		// are written in tabColor, outlinePr, pageSetUpPr order whatever order they were read in.
		if (tabColor != null)
			tabColor.writeContent("ssml", writer, "tabColor");
		
		if (outlinePr != null)
			outlinePr.writeContent("ssml", writer, "outlinePr");
		
		if (pageSetUpPr != null)
			pageSetUpPr.writeContent("ssml", writer, "pageSetUpPr");
		
		writer.writeEndElement();
	}
}
