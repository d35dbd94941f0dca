package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Wraps exactly one "cTn" child. The element has no attributes, and other children are skipped.
 */
public class TimeNodeWrapper extends ElementBase
{
    private static final NameIndex timeNodeKeys = new NameIndex("cTn");

    private CommonTimeNodeData timeNode;

    public TimeNodeWrapper()
    {
        init();
    }

    public TimeNodeWrapper(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        /*No attrs*/
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elemName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no children to read, so timeNode keeps whatever it already
        // held.
        if (reader.isEmptyElement())
            return;

        // a skipped element leaves the reader on the next node, so no read is needed then
        reader_loop:
        for (boolean additionalReaderCheck = false;
             (additionalReaderCheck && !reader.isEndElement()) || reader.read();
             )
        {
            additionalReaderCheck = false;
            switch (reader.getNodeType())
            {
                case 1: // element
                {
                    String nodeName = reader.getName();
                    // If several "cTn" children appear, each replaces the previous one, so only
                    // the last is kept.
                    if (0 == timeNodeKeys.indexOf(nodeName))
                        timeNode = new CommonTimeNodeData(reader);
                    else
                    {
                        reader.skip();
                        additionalReaderCheck = true;
                    }

                    break;
                }
                case 15: // end element
                {
                    if (StringUtil.equals(reader.getName(), elemName))
                        break reader_loop;
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);

        // Always writes one "cTn" child, even if none was parsed. This needs timeNode to be
        // non-null.
        timeNode.writeContent("p", writer, "cTn");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
        // The default empty node lets writeContent run without a parsed "cTn".
        timeNode = new CommonTimeNodeData();
    }

    @Override
    protected void initDelegates()
    {
    }

    public final CommonTimeNodeData getCommonTimeNode()
    {
        return timeNode;
    }
}
