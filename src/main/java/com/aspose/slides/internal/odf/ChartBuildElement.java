/*
 * Holds three chart build attributes, a series index, a category index and a build step code,
 * parsed from an XmlReader and written back through OoxmlRelationshipWriter. readAttributes
 * converts each attribute as it meets it: the indices with NameValidator.parseInt and the step
 * with ChartElementType.parse. Child elements are skipped. The three setters let callers fill an
 * instance without parsing. writeContent emits the indices only when they are not -1, while the
 * step is always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartBuildElement extends ElementBase
{
    /**
     * Positions 0, 1 and 2 are the case labels used in readAttributes, so reordering the names
     * changes which field each attribute sets.
     */
    private static final NameIndex attributeNames = new NameIndex("seriesIdx", "categoryIdx", "bldStep");

    public ChartBuildElement()
    {
        init();
    }

    public ChartBuildElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private int seriesIndex;
    private byte buildStep;
    private int categoryIndex;

    @Override
    protected void initDelegates()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            // A match on the local name wins, and resolveName is tried only for names that miss. A
            // later duplicate overwrites an earlier value.
            int index = attributeNames.indexOf(reader.getLocalName());
            boolean matched = true;
            switch (index)
            {
                case 0: // seriesIdx
                    seriesIndex = NameValidator.parseInt(reader.getValue());
                    break;
                case 1: // categoryIdx
                    categoryIndex = NameValidator.parseInt(reader.getValue());
                    break;
                case 2: // bldStep
                    buildStep = ChartElementType.parse(reader.getValue());
                    break;
                default:
                    matched = false;
                    break;
            }
            if (matched)
                continue;

            index = attributeNames.indexOf(resolveName(reader));
            switch (index)
            {
                case 0: // seriesIdx
                    seriesIndex = NameValidator.parseInt(reader.getValue());
                    break;
                case 1: // categoryIdx
                    categoryIndex = NameValidator.parseInt(reader.getValue());
                    break;
                case 2: // bldStep
                    buildStep = ChartElementType.parse(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // -1 marks an index as unset. writeContent tests for exactly -1, so a parsed value of -1
        // is also left out on write.
        seriesIndex = -1;
        categoryIndex = -1;
        // The step value is a code for ChartElementType.toName. writeContent has no skip test for
        // it, so it is written even when unchanged.
        buildStep = 5;
    }

    public final void setBuildStep(byte value)
    {
        buildStep = value;
    }

    public final void setSeriesIndex(int value)
    {
        seriesIndex = value;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        boolean toContinue = false;
        String elementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // toContinue lets the loop inspect the node left current by reader.skip() instead of
        // reading past it. It is cleared on text and other non-element nodes.
        while (toContinue && !reader.isSkipping() || reader.read())
        {
            int nodeType = reader.getNodeType();
            // 15: end element, 1: element
            if (nodeType == 15 && StringUtil.nameEquals(reader.getName(), elementName))
                return;
            if (nodeType != 1)
            {
                toContinue = false;
                continue;
            }
            int index = attributeNames.indexOf(reader.getName());
            switch (index)
            {
                default:
                    reader.skip();
                    break;
            }
            toContinue = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (seriesIndex != -1)
        {
            writer.writeUriAttribute("seriesIdx", NameValidator.formatInt(seriesIndex));
        }
        if (categoryIndex != -1)
        {
            writer.writeUriAttribute("categoryIdx", NameValidator.formatInt(categoryIndex));
        }
        // Written unconditionally, so the output always carries bldStep, even for a reset object.
        writer.writeUriAttribute("bldStep", ChartElementType.toName(buildStep));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    public final void setCategoryIndex(int value)
    {
        categoryIndex = value;
    }
}
