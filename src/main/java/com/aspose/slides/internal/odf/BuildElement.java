/*
 * Holds one element with two attributes, a build type string and a reverse flag, read from an
 * XmlReader and written back through OoxmlRelationshipWriter. Parsing runs from parseContent into
 * readAttributes, which fills the two fields, and then every child element is skipped, so the
 * object keeps only attribute data. Writing emits only values that differ from the ones set in
 * resetFields, so a reset object writes a bare element with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BuildElement extends ElementBase
{
    /**
     * Position matters: index 0 is "bld" and index 1 is "rev", matching the case labels in
     * readAttributes.
     */
    private static final NameIndex attributeNames = new NameIndex("bld", "rev");

    public BuildElement()
    {
        init();
    }

    public BuildElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private String buildType;
    private boolean reverse;

    @Override
    protected void initDelegates()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations are passed over. Each other attribute is matched by its local
        // name first and, failing that, by resolveName. A later duplicate overwrites an earlier
        // value, and unknown names are ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            int index = attributeNames.indexOf(reader.getLocalName());
            boolean matched = true;
            switch (index)
            {
                case 0: // bld
                    buildType = reader.getValue();
                    break;
                case 1: // rev
                    reverse = NameValidator.parseBoolean(reader.getValue());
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
                case 0: // bld
                    buildType = reader.getValue();
                    break;
                case 1: // rev
                    reverse = NameValidator.parseBoolean(reader.getValue());
                    break;
            }
        }
        // Moves back from the last attribute to the element node, so the isEmptyElement check in
        // parseContent tests the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        buildType = "allAtOnce";
        reverse = false;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        boolean toContinue = false;
        String elementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After reader.skip() the reader already sits on the next node, so toContinue makes the
        // loop examine that node without calling read(), which would pass over it. Non-element
        // nodes clear the flag so that the next pass reads ahead.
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
        // "allAtOnce" is the reset value, so it is left out. Any other string, including one read
        // from input, is written as it is.
        if (!"allAtOnce".equals(buildType))
        {
            writer.writeUriAttribute("bld", buildType);
        }
        if (reverse)
        {
            writer.writeUriAttribute("rev", reverse ? "1" : "0");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }
}
