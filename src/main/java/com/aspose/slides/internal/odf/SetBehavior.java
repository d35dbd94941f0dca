/*
 * Holds a set behavior element: a required cBhvr child with the shared behavior data and an
 * optional to child holding the value to set. The element has no attributes, so parseAttributes
 * does nothing and the reader stays on the element. parseContent builds the children from the
 * reader and skips any other child. writeContent emits cBhvr, then to when it is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SetBehavior extends ElementBase {
    private CommonBehavior commonBehavior;
    private AnimVariantElement.Factory toProvider;
    private AnimVariantElement to;
    private AnimVariantElement.Builder toSetter;

    /**
     * Lists only child element names: index 0 is cBhvr and 1 is to.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "cBhvr", "to"
    );

    public SetBehavior() {
        init();
    }

    /**
     * Backs toProvider: creates an empty to value on the first call and throws on a second.
     * Parsing assigns to directly, so a repeated <to> child replaces the earlier one.
     */
    private AnimVariantElement addTo()
    {
        if (to != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <to> element can be added.");

        return to = new AnimVariantElement();
    }

    private void parseAttributes(XmlReader reader)
    {
    }

    public SetBehavior(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Reads children up to the end tag with this element's local name; unknown children are
        // skipped, and a repeated child replaces the earlier one.
        String primaryElementName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean readNextElement = false;

        while (true)
        {
            // after a skip the reader already stands on the next node
            if (!(readNextElement && !reader.isEof()) && !reader.read())
                break;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), primaryElementName))
                break;

            readNextElement = false;

            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        commonBehavior = new CommonBehavior(reader);
                        break;
                    case 1:
                        to = new AnimVariantElement(reader);
                        break;
                    default:
                        reader.skip();
                        readNextElement = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // cBhvr is written unconditionally, so commonBehavior must be non-null; onConstructed
        // creates an empty one for objects built in code.
        commonBehavior.writeContent("p", writer, "cBhvr");
        if (to != null) {
            to.writeContent("p", writer, "to");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
        commonBehavior = new CommonBehavior();
    }

    /**
     * toProvider routes creation of the optional to child through addTo, while toSetter only
     * carries its identifier string.
     */
    @Override
    protected void initDelegates()
    {
        toProvider = new AnimVariantElement.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLSetBehaviorElementData.AddToInternal()";
            }

            @Override
            public AnimVariantElement create() {
                return SetBehavior.this.addTo();
            }
        };

        toSetter = new AnimVariantElement.Builder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLSetBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData)";
            }
        };
    }

    public final AnimVariantElement.Factory getToProvider()
    {
        return toProvider;
    }

    public final CommonBehavior getCommonBehavior()
    {
        return commonBehavior;
    }

    public final AnimVariantElement getTo()
    {
        return to;
    }
}
