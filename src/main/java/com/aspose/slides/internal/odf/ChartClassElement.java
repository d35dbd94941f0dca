/*
 * Reads and writes one chart element that carries a class value and a style name. parseContent
 * first collects the attributes through readAttributes, then walks the element's content until its
 * own end tag, skipping every child element. writeContent rebuilds the element from the two
 * fields, turning the class number back to text with MajorMinorType.formatVersion.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class ChartClassElement extends ElementBase {
    /**
     * Positions in this table are the case labels used below: 0 is chart:class and 1 is
     * chart:style-name.
     */
    private static final NameIndex classAndStyleNames = new NameIndex("chart:class", "chart:style-name");
    /**
     * Holds what MajorMinorType.parseVersion returns for chart:class; resetFields sets it to 0,
     * and writeContent writes it even when no attribute was read.
     */
    private int chartClass;
    private String styleName;

    /**
     * The no-argument form goes through the base init(), while the XmlReader form hands the reader
     * to parseElement instead.
     */
    public ChartClassElement()
    {
        init();
    }

    public ChartClassElement(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override protected void onConstructed()
    {
    }

    @Override protected void initDelegates()
    {
    }

    @Override protected void resetFields()
    {
        chartClass = 0;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped so they never reach the name lookups.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // the qualified name is tried first, then the namespace-resolved one
            switch (classAndStyleNames.indexOf(reader.getName()))
            {
                case 0:
                    this.chartClass = MajorMinorType.parseVersion(reader.getValue());
                    continue;
                case 1:
                    this.styleName = reader.getValue();
                    continue;

            }

            // Reached only when the qualified name hit no case above; an attribute unknown under
            // both names is dropped.
            switch (classAndStyleNames.indexOf(resolveName(reader)))
            {
                case 0:
                    this.chartClass = MajorMinorType.parseVersion(reader.getValue());
                    continue;
                case 1:
                    this.styleName = reader.getValue();
                    continue;
            }
        }

        // Returns the reader from the last attribute to the element node, which the isEmptyElement
        // test in parseContent needs.
        reader.moveToElement();
    }

    @Override protected void parseContent(XmlReader reader)
    {
        // The local name is taken before the attributes are read, so the end-tag test below can
        // recognise this element.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so the loop would otherwise read on into the parent's
        // content.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // If skip() reached the end of input, the first half is false and read() alone decides
        // whether the loop goes on.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            // 1 = element, 15 = end element
            switch (reader.getNodeType())
            {
                case 1:
                    // No child element matches a case, so each one is consumed whole by skip().
                    switch (classAndStyleNames.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
                case 15:
                    // Since children are skipped whole, the first end tag with this local name is
                    // this element's own.
                    if (StringUtil.areEqual(reader.getLocalName(), elementName))
                    {
                        return;
                    }

                    break;
            }
        }
    }

    @Override public void writeContent(String elementNamespace, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(elementNamespace, elementName, null);
        // Written unconditionally, so a fresh element outputs the formatted form of 0.
        writer.writeUriAttribute("chart:class", MajorMinorType.formatVersion(this.chartClass));
        String style = this.styleName;

        if (style != null)
        {
            writer.writeUriAttribute("chart:style-name", style);
        }

        writer.writeEndElement();
    }

    public static abstract class ElementWriter extends Delegate
    {
    }

    public static abstract class ElementReader extends Delegate
    {
    }
}
