/*
 * Reads and writes the attributes of a table data pilot element: function, source ranges, target
 * address, label use and the link-to-source flag. parseContent takes only these attributes and
 * skips every child element, so writeContent emits an element that carries attributes alone.
 * resetFields sets label use and the link flag, and writeContent leaves them out while they keep
 * those values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPilotTableElement extends ElementBase {
	/**
	 * Indices 0 to 4 are the prefixed attribute names matched in both switches of readAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"table:function",
		"table:source-cell-range-addresses",
		"table:target-cell-address",
		"table:use-labels",
		"table:link-to-source-data"
		);

    public abstract static class AppendDelegate extends Delegate
    {
    }

    public abstract static class AddDelegate extends Delegate
    {
    }


    /**
     * The label-use value that resetFields restores; writeContent compares against it to leave
     * table:use-labels out.
     */
    public static final int defaultUseLabels = RepeatModeMapper.parse("none");

	private String sourceRanges;
	private String function;
	private String targetAddress;
    private int useLabels;
    private boolean linkToSourceData;

	public DataPilotTableElement() {
		this.init();
	}

	public DataPilotTableElement(XmlReader xmlReader) {
		this.parseElement(xmlReader);
	}

	/**
	 * Copies each recognised attribute into its field, skipping xmlns declarations. When the
	 * qualified name is unknown, the name from resolveName is tried against the same indices;
	 * finally the reader moves back to the element.
	 */
	private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }

            boolean isBase = true;
            switch (attributeNames.indexOf(xmlReader.getName()))
            {
                case 0:
                    this.function = xmlReader.getValue();
                    break;
                case 1:
                    this.sourceRanges = xmlReader.getValue();
                    break;
                case 2:
                    this.targetAddress = xmlReader.getValue();
                    break;
                case 3:
                    this.useLabels = RepeatModeMapper.parse(xmlReader.getValue());
                    break;
                case 4:
                    this.linkToSourceData = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                default:
                    isBase = false;
                    break;
            }

            if (!isBase)
            {
                switch (attributeNames.indexOf(resolveName(xmlReader)))
                {
                    case 0:
                        function = xmlReader.getValue();
                        break;
                    case 1:
                        sourceRanges = xmlReader.getValue();
                        break;
                    case 2:
                        targetAddress = xmlReader.getValue();
                        break;
                    case 3:
                        useLabels = RepeatModeMapper.parse(xmlReader.getValue());
                        break;
                    case 4:
                        linkToSourceData = NameValidator.toBoolean(xmlReader.getValue());
                        break;
                }
            }
        }
        xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// linkToSourceData starts false and only true is written, so a parsed false and a missing
		// attribute read back the same.
		this.useLabels = DataPilotTableElement.defaultUseLabels;
        this.linkToSourceData = false;
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String thisTag = xmlReader.getLocalName();
		this.readAttributes(xmlReader);

        // A self-closing element has no child nodes to walk.
        if (xmlReader.isEmptyElement())
        {
            return;
        }

		// after skip() the reader already stands on the next node
		boolean skipped = false;
		// skipped prevents a read() right after skip(), which already left the reader on the next
		// node; the loop ends at the end element sharing this element's local name.
		while ((skipped && !xmlReader.isEof() || xmlReader.read())
			&& (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getLocalName(), thisTag)))
        {
			skipped = false;
			if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
				continue;
			}

			attributeNames.indexOf(xmlReader.getLocalName());
			// Every child element is skipped with its whole subtree, whatever its name.
			xmlReader.skip();
			skipped = true;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
        // These three attributes are written even when never set; only use-labels and
        // link-to-source-data depend on their values.
        writer.writeUriAttribute("table:function", this.function);
        writer.writeUriAttribute("table:source-cell-range-addresses", this.sourceRanges);
        writer.writeUriAttribute("table:target-cell-address", this.targetAddress);
        if (this.useLabels != DataPilotTableElement.defaultUseLabels)
        {
            // RepeatModeMapper.format turns the stored int back into attribute text, mirroring
            // parse in readAttributes.
            writer.writeUriAttribute("table:use-labels", RepeatModeMapper.format(useLabels));
        }

        if (this.linkToSourceData)
        {
            writer.writeUriAttribute("table:link-to-source-data", linkToSourceData ? "true" : "false");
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
    }
}
