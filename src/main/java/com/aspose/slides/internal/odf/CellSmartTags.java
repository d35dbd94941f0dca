/*
 * Reads and writes an element whose children named cellSmartTags are each parsed into a
 * CellSmartTags2 and kept in one list in document order. The list is created in resetFields.
 * parseContent appends to it and writeContent walks it, so entries are written in the order they
 * were read. Unknown children are skipped, and no attributes are read or written. Each stored
 * child is written back under the ssml prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellSmartTags extends ElementBase
{
    /**
     * Only one name is matched, so index 0 is the only child element that is kept; every other
     * name takes the skip branch.
     */
    private static final NameIndex tagNames = new NameIndex(
        "cellSmartTags"
    );

    private List<CellSmartTags2> smartTags;

    private CellSmartTags2.CellSmartTagsAppender smartTagsAppender;

    private CellSmartTags2.CellSmartTagsAdder smartTagsAdder;

    public CellSmartTags()
    {
        init();
    }

    public CellSmartTags(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * This method has an empty body because the element carries no attributes to keep, but
     * parseContent still calls it at the same point as its sibling element classes do.
     */
    private void readAttributes(XmlReader reader)
    {

    }

    @Override
    protected void resetFields()
    {
        smartTags = new List<CellSmartTags2>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String startElName = reader.getName();

        readAttributes(reader);
        // A self-closing element has no children, so the list stays empty and no reads are done.
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipReadNext = false;

        // after a skip the reader already stands on the next node; 15 is an end element
        while (((skipReadNext && !reader.isEof()) || reader.readNext())
            && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil
                .equals(reader.getName(), startElName)))
        {
            // The flag is cleared on each pass, so only a skip made in the current pass bypasses
            // the next readNext.
            skipReadNext = false;

            switch (reader.getNodeType())
            {
                case 1: //element
                    switch (tagNames.indexOf(reader.getLocalName()))
                    {
                        case 0: //cellSmartTags
                            {
                                // The child's constructor takes the reader at this start tag and
                                // parses the child element from there.
                                CellSmartTags2 currSmartTag = new CellSmartTags2(
                                    reader
                                );
                                smartTags.addItem(currSmartTag);
                                break;
                            }

                        default:
                            // An unrecognised element is skipped along with its whole subtree. The
                            // skip already moves the reader to the following node, so the flag
                            // stops the loop from reading past it.
                            reader.skip();
                            skipReadNext = true;
                            break;
                    }

                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer,
        String name
    )
    {
        writer.writeStartElement(namespace, name, null);

        List.Enumerator<CellSmartTags2> enumerator = smartTags.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("ssml", writer, "cellSmartTags");
            }
        }
        finally
        {
            // The enumerator is disposed in finally, and only when it implements IDisposable, so
            // it is released even if writing a child throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates()
    {
        // Both delegates built here only report an identifier string; neither has an apply body in
        // this class.
        smartTagsAdder = new CellSmartTags2.CellSmartTagsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagsElementData.AddCellSmartTagsInternal()";
            }
        };

        smartTagsAppender = new CellSmartTags2.CellSmartTagsAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagsElementData.AppendCellSmartTagsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagsElementData)";
            }
        };
    }

    public abstract static class SmartTagsAdder
        extends com.aspose.slides.ms.System.Delegate
    {

    }

    public abstract static class SmartTagsAppender
        extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void apply(CellSmartTags smartTag);
    }
}
