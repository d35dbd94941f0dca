/*
 * Reads and writes a calculation-settings element. Its table attributes go into six fields, and
 * its null-date and iteration children become nested elements. parseContent first calls
 * readAttributes, then walks the children until the matching end tag, building the two known
 * children and skipping any other. writeContent does the reverse: it always writes case-sensitive,
 * writes each other attribute only when it differs from its resetFields default, and then writes
 * any child that was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CalculationSettings 
	extends ElementBase 
{
	/**
	 * Positions 0 and 1 hold child element names and positions 2 to 7 hold attribute names. The
	 * case numbers in readAttributes and parseContent are these positions, so reordering the list
	 * in the static block means renumbering every case.
	 */
	private static final NameIndex attributeNames;

	private NullDateElement nullDate;
	private IterationSettingsElement iteration;

	private boolean caseSensitive;
	private boolean precisionAsShown;
	private boolean searchMustApplyWholeCell;
	private boolean automaticFindLabels;
	private boolean useRegularExpressions;
	private long nullYear;

    public CalculationSettings()
    {
		init();
	}

	public CalculationSettings(XmlReader reader)
	{ 
		parseElement(reader);
	}

	/**
	 * Reads every attribute of the current element, then moves the reader back to the element node
	 * so parseContent can call isEmptyElement and read its children.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Only the default namespace declaration has the local name xmlns. Prefixed
			// declarations such as xmlns:table go on to the lookups and are ignored when nothing
			// matches.
			if ("xmlns".equals(reader.getAttributeLocalName())) continue;

			boolean parsed = true;
			// The raw name is tried first. Any result outside 2 to 7, including the element names
			// at 0 and 1, falls through to a second try.
			switch (attributeNames.lookup(reader.getAttributeName()))
			{
				case 2: //'table:case-sensitive'
					this.caseSensitive = NameValidator.toBoolean(reader.getAttributeValue());
					break;
				case 3: //'table:precision-as-shown'
					this.precisionAsShown = NameValidator.toBoolean(reader.getAttributeValue());
					break;
				case 4: //'table:search-criteria-must-apply-to-whole-cell'
					this.searchMustApplyWholeCell = NameValidator.toBoolean(reader.getAttributeValue());
					break;
				case 5: //'table:automatic-find-labels'
					this.automaticFindLabels = NameValidator.toBoolean(reader.getAttributeValue());
					break;
				case 6: //'table:use-regular-expressions'
					this.useRegularExpressions = NameValidator.toBoolean(reader.getAttributeValue());
					break;
				case 7: //'table:null-year'
					// The mask keeps only the low 32 bits, so nullYear lies between 0 and
					// 4294967295. An int result of -1, for example, becomes 4294967295.
					this.nullYear = ((long)NameValidator.parseUnsignedInt(reader.getAttributeValue())) & 0xffffffffL;
					break;
				default:
					parsed = false;
					break;
			}

			if (!parsed)
			{
				// Second try, with the name that resolveName gives. If this also misses, the
				// attribute is dropped without error.
				switch (attributeNames.lookup(resolveName(reader)))
				{
					case 2: //'table:case-sensitive'
						this.caseSensitive = NameValidator.toBoolean(reader.getAttributeValue());
						break;
					case 3: //'table:precision-as-shown'
						this.precisionAsShown = NameValidator.toBoolean(reader.getAttributeValue());
						break;
					case 4: //'table:search-criteria-must-apply-to-whole-cell'
						this.searchMustApplyWholeCell = NameValidator.toBoolean(reader.getAttributeValue());
						break;
					case 5: //'table:automatic-find-labels'
						this.automaticFindLabels = NameValidator.toBoolean(reader.getAttributeValue());			
						break;
					case 6: //'table:use-regular-expressions'
						this.useRegularExpressions = NameValidator.toBoolean(reader.getAttributeValue());
						break;
					case 7: //'table:null-year'
						this.nullYear = ((long)NameValidator.parseUnsignedInt(reader.getAttributeValue())) & 0xffffffffL;
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}

	/**
	 * writeContent compares against these defaults: an attribute equal to its default is left out
	 * of the output, so changing a default changes what gets written.
	 */
	@Override
	protected void resetFields()
	{
		this.caseSensitive = true;
		this.precisionAsShown = false;
		this.searchMustApplyWholeCell = true;
		this.automaticFindLabels = true;
		this.useRegularExpressions = true;
		this.nullYear = 1930;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading on would run into the
		// parent's content.
		if (reader.isEmptyElement())  return;
		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), elementName)) break;

			switch (reader.getNodeType())
			{
				case 1:	// element
					// Drops everything up to the first colon, so the prefix doesn't matter:
					// "table:null-date" becomes "null-date" and hits index 0. A name without a
					// colon keeps its whole text, because indexOf returns -1 and substring(0) is
					// the full string.
					switch (attributeNames.lookup(reader.getName().substring(reader.getName().indexOf(':') + 1)))
					{
						case 0: //'null-date'
							nullDate = new NullDateElement(reader);
							break;
						case 1: //'iteration'
							iteration = new IterationSettingsElement(reader);
							break;
						default:
							reader.skip();
							skipped = true;
							break;
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		writer.writeUriAttribute("table:case-sensitive", !this.caseSensitive ? "false" : "true");
		// Each remaining flag is written only when it differs from its default, so the written
		// value is fixed: precision-as-shown can only appear as "true" and the other three only as
		// "false".
		if (this.precisionAsShown) 
			writer.writeUriAttribute("table:precision-as-shown", !this.precisionAsShown ? "false" : "true");

		if (!this.searchMustApplyWholeCell)
			writer.writeUriAttribute("table:search-criteria-must-apply-to-whole-cell", !this.searchMustApplyWholeCell ? "false" : "true");

		if (!this.automaticFindLabels)
			writer.writeUriAttribute("table:automatic-find-labels", !this.automaticFindLabels ? "false" : "true");

		if (!this.useRegularExpressions)
			writer.writeUriAttribute("table:use-regular-expressions", !this.useRegularExpressions ? "false" : "true");

		// Both sides are masked the same way. A year equal to the default 1930 produces no
		// attribute.
		if ((this.nullYear & 0xffffffffL) != (1930 & 0xffffffffL))
			writer.writeUriAttribute("table:null-year", NameValidator.formatLong(this.nullYear));

		// Children come after all attributes, because an XML writer accepts attributes only before
		// an element's content. They always use the table prefix, whatever prefix the parent was
		// given.
		if (nullDate != null)
			nullDate.writeContent("table", writer, "null-date");

		if (iteration != null)
			iteration.writeContent("table", writer, "iteration");

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Creates four delegate objects. In this code their only behaviour is returning a fixed
	 * identifier string that names the matching add or set operation.
	 */
	@Override
	protected void initDelegates()
	{
		addNullDateDelegate = new NullDateElement.AddNullDateDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData.AddNullDateInternal()";
			}
		};
		setNullDateDelegate = new NullDateElement.SetNullDateDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData.SetNullDateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NullDateElementData)";
			}
		};
		addIterationDelegate = new IterationSettingsElement.ElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData.AddIterationInternal()";
			}
		};
		setIterationDelegate = new IterationSettingsElement.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData.SetIterationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_IterationElementData)";
			}
		};
	}

	public abstract static class SetCalculationSettingsDelegate extends Delegate 
	{ 
	}
	private NullDateElement.SetNullDateDelegate setNullDateDelegate;


	public abstract static class AddCalculationSettingsDelegate extends Delegate
	{
	}
	private NullDateElement.AddNullDateDelegate addNullDateDelegate;

	private IterationSettingsElement.ElementAdder addIterationDelegate;

	private IterationSettingsElement.ElementSetter setIterationDelegate;

	static
	{
		attributeNames = new NameIndex("null-date", "iteration", "table:case-sensitive", "table:precision-as-shown",
			"table:search-criteria-must-apply-to-whole-cell", "table:automatic-find-labels",
			"table:use-regular-expressions", "table:null-year");
	}
}
