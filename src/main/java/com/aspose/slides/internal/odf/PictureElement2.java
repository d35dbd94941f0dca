/*
 * Models a picture element made of non-visual properties, a blip fill and shape properties, plus
 * an optional style and an optional extension list. onConstructed supplies defaults for the three
 * required parts. parseContent replaces any of the five parts from recognised children, and
 * writeContent emits them in a fixed order, leaving out style and extLst when absent.
 * initDelegates builds factory and setter objects. The two factories add a style or an extension
 * list only when none exists and throw otherwise.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PictureElement2 extends XmlTokenTypeBase
{
    private final static NameIndex ELEMENT_NAMES;

    static
    {
        // Child names map to indexes: nvPicPr 0, blipFill 1, spPr 2, style 3 and extLst 4. For
        // example, a spPr child gives 2 and is parsed as ShapeProperties.
        ELEMENT_NAMES = new NameIndex("nvPicPr", "blipFill", "spPr", "style", "extLst");
    }

    private StyleReferences.Setter styleSetter;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    private NvPicPr nvPicPr;
    private ShapeProperties spPr;
    private BlipFillProperties blipFill;
    /**
     * This field is optional. While it is null, no style element is written and addStyle can still
     * create one.
     */
    private StyleReferences style;
    private ExtensionListModify extList;
    private StyleReferences.Factory styleFactory;

    public PictureElement2()
    {
        init();
    }

    public PictureElement2(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    @Override
    public StyleReferences getStyle()
    {
        return this.style;
    }

    /**
     * Example: with style null, the first call stores and returns a new StyleReferences. Any later
     * call throws, and so does a call after a style child has been parsed.
     */
    private StyleReferences addStyle()
    {
        if (this.style != null)
            throw new Exception("Only one <style> element can be added.");

        this.style = new StyleReferences();
        return style;
    }

    private void setExtLst(ExtensionCollection value)
    {
        // The cast requires an ExtensionListModify. Null is stored as it is, and writeContent then
        // omits extLst.
        this.extList = (ExtensionListModify)value;
    }

    /**
     * This works the same way as addStyle: a new list is created only while extList is null. A
     * parsed or earlier-added list makes the call throw.
     */
    private ExtensionCollection addExtLst()
    {
        if (this.extList != null)
            throw new Exception("Only one <extLst> element can be added.");

        this.extList = new ExtensionListModify();
        return extList;
    }

    private void parseAttributes(XmlReader reader)
    {
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String initialName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node, so no read is needed then
        boolean readCurrentNode = false;
        while ((readCurrentNode && !reader.isEof()) || reader.read())
        {
            readCurrentNode = false;
            switch (reader.getNodeType())
            {
                case 1:
                    // A repeated child replaces the earlier object, so the last occurrence of each
                    // name is the one kept.
                    switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            nvPicPr = new NvPicPr(reader);
                            break;
                        case 1:
                            blipFill = new BlipFillProperties(reader);
                            break;
                        case 2:
                            spPr = new ShapeProperties(reader);
                            break;
                        case 3:
                            style = new StyleReferences(reader);
                            break;
                        case 4:
                            extList = new ExtensionListModify(reader);
                            break;
                        default:
                            reader.skip();
                            readCurrentNode = true;
                            break;
                    }

                    // continue returns straight to the loop head, whether a child was parsed or
                    // skipped. readCurrentNode then decides whether read() runs.
                    continue;
                case 15:
                    if (StringExtensions.areEqual(reader.getLocalName(), initialName))
                        return;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String parentPrefix, OoxmlRelationshipWriter writer, String nodeName)
    {
        // The namespace URI is passed only when the writer does not already map it to the prefix
        // p. For example, a picture written inside a tree where p is already bound gets null. One
        // written with the namespace unbound, or bound under another prefix, gets the full URI.
        writer.writeStartElement(parentPrefix, nodeName, "p".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main")) ? null : "http://schemas.openxmlformats.org/presentationml/2006/main");
        // The three required parts are written without null checks, in the order nvPicPr,
        // blipFill, spPr, regardless of the order in which they were read.
        nvPicPr.writeContent("p", writer, "nvPicPr");
        blipFill.writeContent("p", writer, "blipFill");
        spPr.writeContent("p", writer, "spPr");
        if (style != null)
            style.writeContent("p", writer, "style");
        if (extList != null)
            extList.writeContent("p", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * The return type is the wider NvPicBase, but the field itself is declared as NvPicPr, so
     * callers receive that type or null.
     */
    @Override
    public NvPicBase getNvPicPr()
    {
        return this.nvPicPr;
    }

    @Override
    public BlipFillProperties getBlipFill()
    {
        return this.blipFill;
    }

    @Override
    public ShapeProperties getSpPr()
    {
        return this.spPr;
    }

    /**
     * styleFactory is null until initDelegates runs, and this getter returns whatever that method
     * stored.
     */
    @Override
    public StyleReferences.Factory getStyleFactory()
    {
        return this.styleFactory;
    }

    @Override
    protected void onConstructed()
    {
        this.nvPicPr = new NvPicPr();
        this.blipFill = new BlipFillProperties();
        this.spPr = new ShapeProperties();
    }

    @Override
    protected void initDelegates()
    {
        // create() delegates to addStyle, so at most one style can be added through this factory.
        // A second call throws.
        this.styleFactory = new StyleReferences.Factory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.AddStyleInternal()";
            }

            @Override
            public StyleReferences create()
            {
                return addStyle();
            }
        };
        this.styleSetter = new StyleReferences.Setter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
        // This factory pairs with addExtLst and the setter below pairs with setExtLst. Together
        // they keep at most one extension list, and the setter's cast requires an
        // ExtensionListModify.
        this.extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create()
            {
                return addExtLst();
            }
        };
        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection value)
            {
                setExtLst(value);
            }
        };
    }
}
