/*
 * Reads a collection of fonts, made of an optional count attribute and any number of font
 * children, each parsed by its own FontElementParser. writeContent writes them back in the order
 * read. count is an unsigned 32-bit number held in a long, and 0xFFFFFFFF is reserved to mean that
 * no count was given.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FontsElementParser extends ElementBase
{
    /**
     * Only the low 32 bits are used. Because 4294967295 is the not-set marker, an explicit count
     * of that value reads the same as no count and is not written back.
     */
    private long count;
    private List<FontElementParser> fonts;
    private FontElementParser.FontPropertyFactory fontFactory;
    public FontsElementParser() {
        init();
    }
    
    public FontsElementParser(XmlReader reader) {
        parseElement(reader);
    }
    /**
     * Index 0 is the font child element and index 1 the count attribute. readAttributes tests for
     * 1 and parseContent for 0, so a child element named count is skipped.
     */
    private static final NameIndex fontKeys = new NameIndex("font", "count");
    private FontElementParser.ElementDelegateB appendFontDelegate;
    @Override
    protected void initDelegates()
    {
        // Both delegates supply only identifying strings. No member of either is called from this
        // class.
        fontFactory = new FontElementParser.FontPropertyFactory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontsElementData.AddFontInternal()";
            }

        };
        appendFontDelegate = new FontElementParser.ElementDelegateB() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontsElementData.AppendFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontElementData)";
            }

        };
    }
    
    @Override
    protected void resetFields()
    {
        // The start state has no count and no fonts.
        count = 0xFFFFFFFFl;
        fonts = new List<FontElementParser>();
    }
    
    private void readAttributes(XmlReader reader)
    {
        boolean parsedInput = false;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            parsedInput = false;
            if (fontKeys.indexOf(reader.getName()) == 1)
            {
                // Masking with 0xFFFFFFFF keeps count within 0 to 4294967295, whatever width
                // parseUnsignedInt returns. For count="3" the field becomes 3 and is written back
                // as "3".
                count = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFl;
                parsedInput = true;
            }
            if (!parsedInput)
            {
                String name = resolveName(reader);
                if (fontKeys.indexOf(name) == 1)
                {
                    count = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFl;
                }
            }
        }
        // The reader must return from the attributes to the element node before isEmptyElement and
        // read are used.
        reader.moveToElement();
    }
    
    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        outer:
        while (true)
        {
            boolean parsingCompleted = false;
            while (((parsingCompleted && !reader.isEof()) || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                switch (fontKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // Each font child is parsed at once by its own parser and appended in
                        // document order. The restart of outer then issues a fresh read().
                        FontElementParser val = new FontElementParser(reader);
                        fonts.addItem(val);
                        continue outer;
                    }
                    default:
                    {
                        // Any other child is skipped along with its subtree. The flag stops the
                        // loop condition from reading past the node that skip already reached.
                        reader.skip();
                        parsingCompleted = true;
                        break;
                    }
                }
            }
            return;
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The count attribute is written only when it differs from the not-set marker.
        if ((count & 0xFFFFFFFFl) != 0xFFFFFFFFl)
        {
            writer.writeUriAttribute("count", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsigned(count));
        }
        List.Enumerator<FontElementParser> enumerator = fonts.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Each font is written as an element named font with the prefix ssml, regardless
                // of the prefix passed in.
                enumerator.next().writeContent("ssml", writer, "font");
            }
        }
        finally
        {
            // The enumerator is disposed only if it implements IDisposable, and even if a font
            // write throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
    public static abstract class FontFactoryDelegate extends com.aspose.slides.internal.threading.DelegateBase
    {
    }

    public static abstract class FontAppenderDelegate extends com.aspose.slides.internal.threading.DelegateBase
    {
        public abstract void appendFont(FontsElementParser param);
    }

}
