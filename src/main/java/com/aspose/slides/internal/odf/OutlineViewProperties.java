/*
 * Models outline view properties: a view scale (cViewPr), an optional slide list (sldLst) and an
 * optional extension list (extLst). Parsing replaces fields from recognised children and skips the
 * others. Writing always emits cViewPr and emits the other two only when they are set.
 * initDelegates also creates public delegate objects that let other code create or assign the
 * slide list and the extension list. The extension-list factory refuses to create a second list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OutlineViewProperties extends ElementBase
{
    private static final NameIndex ELEMENT_NAMES;

    static
    {
        // Child names map to indexes: cViewPr is 0, sldLst 1 and extLst 2. These must line up with
        // the cases in parseContent.
        ELEMENT_NAMES = new NameIndex("cViewPr", "sldLst", "extLst");
    }

    private OutlineViewSlideList slideList;
    private ExtensionList extList;

    /**
     * This field is written without a check, so it must not be null when writeContent runs.
     * onConstructed gives it a default.
     */
    private ViewScaleProperties viewScale;

    public OutlineViewProperties()
    {
        init();
    }

    public OutlineViewProperties(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    public final OutlineViewSlideList getSlideList()
    {
        return this.slideList;
    }

    private void setSlideList(OutlineViewSlideList value)
    {
        this.slideList = value;
    }

    /**
     * The cast requires the value to be an ExtensionList. Any other ExtensionCollection type
     * throws ClassCastException. A null value is stored as it is, and writeContent then leaves out
     * extLst.
     */
    private void setExtList(ExtensionCollection value)
    {
        this.extList = (ExtensionList)value;
    }

    @Override
    protected void resetFields() { }

    private void parseAttributes(XmlReader reader)
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The name is kept so that the loop stops at this element's own closing node and not at
        // one with a different name from a nested child.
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
                    switch(ELEMENT_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            viewScale = new ViewScaleProperties(reader);
                            // Here continue and the later break both return to the loop head, so
                            // the next read happens either way. Only the skip branch sets
                            // readCurrentNode.
                            continue;
                        case 1:
                            slideList = new OutlineViewSlideList(reader);
                            continue;
                        case 2:
                            extList = new ExtensionList(reader);
                            continue;
                        default:
                            reader.skip();
                            readCurrentNode = true;
                            break;
                    }

                    break;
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
        writer.writeStartElement(parentPrefix, nodeName, null);
        // Unlike the two optional children, viewScale is dereferenced directly. The output
        // therefore always contains a cViewPr element.
        viewScale.writeContent("p", writer, "cViewPr");
        if (slideList != null) slideList.writeContent("p", writer, "sldLst");
        if (extList != null) extList.writeContent("p", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
        this.viewScale = new ViewScaleProperties();
    }

    public abstract static class Setter extends Delegate
    {
        public Setter() { }
    }

    public abstract static class Factory extends Delegate
    {
        public Factory() { }
    }

    /**
     * These four delegate fields are public and are filled by initDelegates. Until that runs they
     * are null.
     */
    public ExtensionCollection.ExtensionFactory addExtLstDelegate;
    public ExtensionCollection.ExtensionSetter setExtLstDelegate;
    public OutlineViewSlideList.Factory addSldListDelegate;
    public OutlineViewSlideList.Setter setSldListDelegate;

    @Override
    protected void initDelegates()
    {
        this.addSldListDelegate = new OutlineViewSlideList.Factory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.AddSldLstInternal()";
            }
        };
        // Routes to the private setSlideList, so code outside the class can replace the slide
        // list. Passing null drops sldLst from the written output.
        this.setSldListDelegate = new OutlineViewSlideList.Setter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.SetSldLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideListElementData)";
            }

            @Override
            public void setSlideList(OutlineViewSlideList value)
            {
                OutlineViewProperties.this.setSlideList(value);
            }
        };
        // create() goes through addExtLst. A request made while an extension list is already
        // present therefore throws instead of replacing it.
        this.addExtLstDelegate = new ExtensionCollection.ExtensionFactory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create()
            {
                return addExtLst();
            }
        };
        // The setter goes through setExtList, so its argument must be an ExtensionList or null.
        this.setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection value)
            {
                setExtList(value);
            }
        };
    }

    /**
     * Example: with extList null, the first call stores and returns a new empty ExtensionList. A
     * second call throws, and so does a call after parsing has already read an extLst.
     */
    private ExtensionCollection addExtLst()
    {
        if (extList != null)
            throw new Exception("Only one <extLst> element can be added.");

        this.extList = new ExtensionList();
        return extList;
    }
}
