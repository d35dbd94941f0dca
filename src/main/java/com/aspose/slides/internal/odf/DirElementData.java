/*
 * Carries a single dir attribute, parsed into an int with DiagonalCorner.parseDiagonalCorner and
 * formatted back with formatDiagonalCorner. resetFields sets dir to defaultDir, and writeContent
 * leaves the attribute out while dir equals that default, so an element read without dir is
 * written back without it. Child elements are not kept: all are skipped on read and none are
 * written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>Class represents an element with a dir attribute.</summary>
public class DirElementData
    extends ElementBase
{
    /**
     * The int that parseDiagonalCorner returns for "lu". It serves both as the reset value and as
     * the test for omitting dir on write.
     */
    public static final int defaultDir = DiagonalCorner.parseDiagonalCorner("lu");

	private static final NameIndex dirTable = new NameIndex("dir");
    private int dir;

    public DirElementData()
    {
        init();
    }

    public DirElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean handled = false;

            // Tries the local name first; an attribute that does not match gets a second lookup
            // through resolveName below.
            int localNameIdx = dirTable.indexOf(reader.getLocalName());

            switch (localNameIdx)
            {
                case 0: // dir
                    dir = DiagonalCorner.parseDiagonalCorner(reader.getValue());
                    handled = true;
                    break;
            }

            if (!handled)
            {
                int name = dirTable.indexOf(resolveName(reader));

                switch (name)
                {
                    case 0: // dir
                        dir = DiagonalCorner.parseDiagonalCorner(reader.getValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    /// <summary>Gets the value that represents the dir property.</summary>
    /// <value>The dir property value.</value>

	public final int getDir()
    {
        return dir;
    }

    /// <summary>Sets the value that represents the dir property.</summary>
    /// <value>The dir property value.</value>

	public final void setDir(final int value)
    {
        dir = value;
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void resetFields()
    {
        dir = defaultDir;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The name is kept so the loop can stop at this element's own end tag.
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // set after skip(), which already leaves the reader on the next node
        boolean readerExtentionFlag = false;

        while ((readerExtentionFlag && !reader.isEof() || reader.read()) &&
            (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equalsName(reader.getName(), elementName)))
        {
            readerExtentionFlag = false;

            switch (reader.getNodeType())
            {
                case 1: // Element

                    // The switch below has no case for the table entry, so every child element
                    // reaches default and is skipped together with its contents.
                    int elementNameIdx = dirTable.indexOf(reader.getName());

                    switch (elementNameIdx)
                    {
                        default:
                            reader.skip();
                            readerExtentionFlag = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String pfx, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(pfx, elementName, null);

        // Omission depends on equality with defaultDir alone, so an explicit dir="lu" in the input
        // does not appear in the output.
        if (dir != defaultDir)
        {
            writer.writeUriAttribute("dir", DiagonalCorner.formatDiagonalCorner(dir));
        }

        writer.writeEndElement();
    }
}
