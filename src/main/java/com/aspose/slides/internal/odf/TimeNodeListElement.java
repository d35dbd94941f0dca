/*
 * Models a template element: an optional lvl attribute held as an unsigned 32-bit number, plus one
 * tnLst child holding a TimeNodeList. readAttributes fills the level from the start tag.
 * parseContent then replaces the child with the parsed tnLst. writeContent writes lvl only when it
 * is non-zero and always writes the tnLst child. The onConstructed hook supplies an empty
 * TimeNodeList for an element that has not read a tnLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TimeNodeListElement
    extends ElementBase
{
    /**
     * Index 0 is the tnLst child element and index 1 is the lvl attribute.
     */
    private static final NameIndex childNames = new NameIndex("tnLst", "lvl");

    /**
     * Held in a long so the full unsigned 32-bit range fits; 0 is the default and is not written.
     */
    private long level;
    private TimeNodeList childNode;

    public TimeNodeListElement()
    {
        this.init();
    }

    public TimeNodeListElement(XmlReader reader)
    {
        this.parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute() != false)
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = false;
            int index = childNames.indexOf(reader.getName());

            switch (index)
            {
                case 1:
                    // The mask keeps only the low 32 bits, so the stored level is always in 0 to
                    // 4294967295 and never negative.
                    level = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    handled = true;
                    break;
                default: break;
            }

            // fall back to the resolved attribute name
            if (handled == false)
            {
                // Second pass by resolved name, taken only when the qualified name did not match.
                index = childNames.indexOf(resolveName(reader));

                switch (index)
                {
                    case 1:
                        level = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    default: break;
                }

            }

        }

        // Returns to the element node so parseContent sees the element rather than its last
        // attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Zero doubles as "no lvl"; a parsed lvl="0" is also omitted on write.
        level = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String startTag = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // set after skip(), which already moves the reader to the next node
        boolean nextFound = false;

        // skip() leaves the reader on the next node, so read() is bypassed when nextFound is set.
        // The loop stops at the matching end tag or when input ends.
        while (((nextFound && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), startTag)))
        {
            switch (reader.getNodeType())
            {
                case 1:
                    {
                        switch (childNames.indexOf(reader.getLocalName()))
                        {
                            // A later tnLst replaces an earlier one.
                            case 0:
                                nextFound = false;
                                childNode = new TimeNodeList(reader);
                                break;
                            default:
                                nextFound = true;
                                reader.skip();
                                break;
                        }

                        break;
                    }

                default:
                    nextFound = false;
                    break;
            }

        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);

        // Example: lvl="3" is written back as lvl="3", while lvl="0" or no lvl writes nothing.
        if ((0xffffffffL & this.level) != 0)
            writer.writeUriAttribute("lvl", XmlConvert.toString(this.level));

        // The tnLst child is always written with prefix "p", even when it holds nothing.
        childNode.writeContent("p", writer, "tnLst");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
        // Gives the element an empty child list, so writeContent has a tnLst to write when none
        // was parsed.
        childNode = new TimeNodeList();
    }

    @Override
    protected void initDelegates() { }

    public static abstract class AddDelegate
        extends Delegate
    {
    }

    public static abstract class AppendDelegate
        extends Delegate
    {
    }

}
