/*
 * Reads and writes an element with two children, DigestMethod and DigestValue. parseContent builds
 * digestMethod from a DigestMethod child, gathers the DigestValue text into digestValue and skips
 * any other child. writeContent always emits DigestMethod first and DigestValue second, both with
 * an empty prefix. onConstructed sets a default DigestMethod, and writeContent calls writeContent
 * on that field without a null test.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DigestInfo extends ElementBase
{
    public DigestInfo() {init();}

    public DigestInfo(XmlReader source)
    {
        parseElement(source);

    }

    /**
     * Both entries are child element names matched against local names: index 0 is DigestMethod
     * and index 1 is DigestValue.
     */
    private static final NameIndex digestAttrs = new NameIndex("DigestMethod", "DigestValue");

    private void readAttributes(XmlReader source)
    {
        // the element has no attributes to read
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void onConstructed()
    {
        digestMethod = new DigestMethod();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader source)
    {
        String endTagName = source.getLocalName();
        readAttributes(source);
        if (source.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !source.isEof() || source.read()) &&
               (source.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(source.getLocalName(), endTagName)))
        {
            skipped = false;
            switch (source.getNodeType())
            {
                case 1:
                    switch (digestAttrs.indexOf(source.getLocalName()))
                    {
                        case 0:
                            // A later DigestMethod child replaces an earlier one, or replaces the
                            // default set in onConstructed.
                            digestMethod = new DigestMethod(source);
                            break;
                        case 1:
                            // The value starts as the current node's text. For a non-empty element
                            // the reader then moves node by node, appending each node's text,
                            // until it stands on an end element, so text split over several nodes
                            // is joined in order.
                            digestValue = source.getText();
                            if (source.isEmptyElement())
                                continue;
                            while (source.getNodeType() != XmlNodeKind.EndElement)
                            {
                                source.read();
                                digestValue = StringUtil.concat(digestValue, source.getText());
                            }
                            // Leaving with skipped still false makes the next loop test call
                            // read(), which moves past the node where gathering stopped.
                            break;
                        default:
                            // skip() leaves the reader on the next node, and setting skipped stops
                            // the loop test from reading past that node.
                            source.skip(); // unknown element
                            skipped = true;
                    }
                    break;
                default:
                    continue;
            }
        }
    }

    private String digestValue;

    public final void setDigestValue(String value)
    {
        digestValue = value;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        DigestMethod subElement = digestMethod;
        subElement.writeContent("", writer, "DigestMethod");
        writeTextNode("", writer, "DigestValue", digestValue, false);
        writer.writeEndElement();
    }

    private DigestMethod digestMethod;

    public final DigestMethod getDigestMethod()
    {
        return digestMethod;
    }
}
