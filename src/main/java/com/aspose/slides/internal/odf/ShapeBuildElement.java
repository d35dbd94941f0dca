/*
 * Holds a shape build entry, a Guid id and a build step code, parsed from an XmlReader and written
 * back through OoxmlRelationshipWriter. readAttributes sets id from the attribute string with new
 * Guid(...) and sets the step with BuildStepType.parse, and child elements are skipped. The two
 * public defaults double as omit-on-write markers: writeContent emits each attribute only when its
 * field differs from defaultId or defaultBuildStep.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeBuildElement extends ElementBase
{
    /**
     * Serves both as the reset value of id and as the marker for leaving id out on write.
     */
    public static final Guid defaultId = Guid.EMPTY.copy();
    public static final byte defaultBuildStep = BuildStepType.parse("sp");
    private static final NameIndex attributeNames = new NameIndex("id", "bldStep");

    public ShapeBuildElement()
    {
        init();
    }

    public ShapeBuildElement(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * resetFields hands this instance to defaultId.copyTo rather than assigning id, so id needs an
     * object from the start.
     */
    private Guid id = new Guid();
    private byte buildStep;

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

            // A local-name match wins, and otherwise resolveName is tried. A later duplicate
            // overwrites an earlier value, and unknown attributes are ignored.
            int index = attributeNames.indexOf(reader.getLocalName());
            boolean matched = true;
            switch (index)
            {
                case 0: // id
                    id = new Guid(reader.getValue());
                    break;
                case 1: // bldStep
                    buildStep = BuildStepType.parse(reader.getValue());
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
                case 0: // id
                    id = new Guid(reader.getValue());
                    break;
                case 1: // bldStep
                    buildStep = BuildStepType.parse(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        defaultId.copyTo(id);
        buildStep = defaultBuildStep;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        boolean toContinue = false;
        String elementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After reader.skip() the current node is already the next one, so toContinue stops read()
        // from passing over it. Non-element nodes clear the flag.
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
        if (Guid.notEquals(id, defaultId))
        {
            // The id is formatted by NameValidator.formatGuid, upper-cased and wrapped in braces,
            // so a parsed id is written back in that form whatever case it arrived in.
            writer.writeUriAttribute("id", StringUtil.concat("{", StringUtil.toUpper(NameValidator.formatGuid(id.copy())), "}"));
        }
        if (buildStep != defaultBuildStep)
        {
            // Only a step other than defaultBuildStep, the code BuildStepType.parse gives for
            // "sp", is written.
            writer.writeUriAttribute("bldStep", BuildStepType.format(buildStep));
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }
}
