/*
 * Wraps a single common time node. parseContent builds a CommonTimeNodeData from a cTn child, and
 * writeContent writes that node back as p:cTn inside an element opened with the caller's prefix
 * and namespace. onConstructed creates an empty node, and parsing assigns one only when a cTn
 * child is present. Any other child is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeNodeHolder extends ElementBase
{
    /**
     * Looked up with reader.getName(), the child's qualified name.
     */
    private static final NameIndex timeNodeKeys = new NameIndex("cTn");

    private CommonTimeNodeData commonTimeNode;

    public TimeNodeHolder()
    {
        init();
    }

    public TimeNodeHolder(XmlReader reader)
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
                    // Each cTn child replaces the previous one, so when several appear the last
                    // one read is kept.
                    if (0 == timeNodeKeys.indexOf(nodeName))
                        commonTimeNode = new CommonTimeNodeData(reader);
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

        // There is no null check: commonTimeNode must already have been set, by onConstructed or
        // by a parsed cTn child, before this is called.
        commonTimeNode.writeContent("p", writer, "cTn");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
        // Gives a default empty node so that writeContent has something to write.
        commonTimeNode = new CommonTimeNodeData();
    }

    @Override
    protected void initDelegates()
    {
    }

    public final CommonTimeNodeData getCommonTimeNode()
    {
        return commonTimeNode;
    }
}
