/*
 * Holds the ext entries of an extension list element in the order they arrive. parseContent
 * appends an ExtElementData for each ext child and skips any other child, and writeContent writes
 * the entries back in list order, each as an ssml ext element. addExt, reached through the factory
 * delegate built in initDelegates, is a second way to append a new empty entry to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtensionListElementData extends ElementBase
{
    public ExtensionListElementData()
    {
        this.init();
    }

    public ExtensionListElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    public static abstract class ExtensionListAdder extends Delegate
    {
    }

    /**
     * Delegate whose invoke receives a whole list; DxfElementData uses one to set its extLst
     * field.
     */
    public static abstract class ExtensionListSetter extends Delegate
    {
        public abstract void invoke(ExtensionListElementData element);
    }

    /**
     * Only ext is recognised as a child; its index 0 is the single parsed case in parseContent.
     */
    private static final NameIndex extNames = new NameIndex("ext");

    private List<ExtElementData> extensions;

    private ExtensionItem.ExtensionItemFactory addExtDelegate;

    /**
     * Creates an empty entry, appends it to extensions and returns it for the caller to fill; it
     * relies on extensions already existing.
     */
    private ExtensionItem addExt()
    {
        ExtElementData ext = new ExtElementData();
        this.extensions.addItem(ext);
        return ext;
    }

    @Override
    protected void initDelegates()
    {
        // create() forwards to addExt, so entries made through this factory land in the same list
        // as parsed ones.
        addExtDelegate = new ExtensionItem.ExtensionItemFactory()
        {
            @Override
            public ExtensionItem create()
            {
                return addExt();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData.AddExtInternal()";
            }
        };
    }

    /**
     * Parses only attributes of the element.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Resets properties of this class to their initial values.
     */
    @Override
    protected void resetFields()
    {
        // Fresh empty list; parseContent and addExt both append to it without creating it.
        this.extensions = new List<ExtElementData>();
    }

    /**
     * Parses only the element's contents.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        for (boolean skipReading = false; skipReading && !reader.isEof() || reader.moveNext(); )
        {
            skipReading = false;
            int qname = -1;
            switch (reader.getNodeType())
            {
                case 1: // element
                    qname = extNames.indexOf(reader.getName());
                    switch (qname)
                    {
                        case 0:
                            // the reader is already past the parsed extension, so the next read is skipped
                            ExtElementData ext = new ExtElementData(reader);
                            this.extensions.addItem(ext);
                            skipReading = true;
                            break;
                        default:
                            // reader.skip() leaves the reader on the following node, so
                            // skipReading stops the loop from calling moveNext and passing over
                            // that node.
                            reader.skip();
                            skipReading = true;
                            break;
                    }

                    break;
                case 15: // end element
                    if (StringUtil.equals(reader.getName(), elementName))
                    {
                        return;
                    }

                    break;
            }
        }
    }

    /**
     * Writes element's contents to the OOXML document.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ooxmlName)
    {
        writer.writeStartElement(prefix, ooxmlName, null);

        // Entries are written in the order they were appended, whether they came from parsing or
        // from addExt.
        List.Enumerator<ExtElementData> enumerator = this.extensions.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("ssml", writer, "ext");
            }
        }
        finally
        {
            if (Operators.is(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }
}
