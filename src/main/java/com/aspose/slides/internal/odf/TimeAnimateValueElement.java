/*
 * Models a time-animate value element: a tm attribute kept in type, an fmla attribute kept in
 * formula, and at most one val child holding an AnimVariantElement. readAttributes and
 * parseContent fill these from an XmlReader. Alternatively, code fills them through the setters
 * and the factory made in initDelegates, which calls addVal. writeContent writes back only the
 * values that differ from the defaults set in resetFields, so an element read with no attributes
 * is written with none. The nested delegate types are used by the list element that holds many of
 * these.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TimeAnimateValueElement
    extends ElementBase
{
    /**
     * Index 0 is the val child element; indexes 1 and 2 are the tm and fmla attributes.
     */
    private static final NameIndex names = new NameIndex("val", "tm", "fmla");

    /**
     * Text of the tm attribute. The value "indefinite" is both the reset default and the value
     * writeContent treats as absent.
     */
    private String type;
    private AnimVariantElement value;
    private String formula;
    private AnimVariantElement.Factory addValDelegate;
    private AnimVariantElement.Builder setValDelegate;

    public TimeAnimateValueElement()
    {
        this.init();
    }

    public TimeAnimateValueElement(XmlReader reader)
    {
        this.parseElement(reader);
    }

    /**
     * Creates the single val payload for code that builds the element. A second call throws.
     * parseContent assigns the value directly, so a repeated val in the input replaces the first
     * one instead of throwing.
     */
    private AnimVariantElement addVal()
    {
        if (value != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <val> element can be added.");

        value = new AnimVariantElement();
        return value;
    }

    private void readAttributes(XmlReader reader)
    {
        // Visits each attribute once, matching the qualified name first and then the name from
        // resolveName. Only indexes 1 and 2 are handled, so a "val" attribute is ignored.
        while (reader.moveToNextAttribute() != false)
        {
            // Namespace declarations are not data and must not be matched against the name index.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = false;
            switch (names.indexOf(reader.getName()))
            {
                case 1:
                    type = reader.getValue();
                    handled = true;
                    break;
                case 2:
                    formula = reader.getValue();
                    handled = true;
                    break;
                default: break;
            }

            // fall back to the resolved attribute name
            if (handled == false)
            {
                switch (names.indexOf(resolveName(reader)))
                {
                    case 1:
                        type = reader.getValue();
                        break;
                    case 2:
                        formula = reader.getValue();
                        break;
                    default: break;
                }

            }
        }

        // Returns the reader from the last attribute to the element itself, which isEmptyElement
        // and the child loop in parseContent need.
        reader.moveToElement();
    }

    public final AnimVariantElement getValue()
    {
        return value;
    }

    @Override
    protected void resetFields()
    {
        // These defaults are what writeContent leaves out. A parsed element with no tm or fmla
        // keeps them, and round-trips without those attributes.
        type = "indefinite";
        formula = "";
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

        // skip() already leaves the reader on the next node, so read() is bypassed when nextFound
        // is set. The loop stops at the end tag named like startTag, or when read() finds no more
        // input.
        while (((nextFound && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), startTag)))
        {
            switch (reader.getNodeType())
            {
                case 1:
                    {
                        switch (names.indexOf(reader.getLocalName()))
                        {
                            case 0:
                                nextFound = false;
                                value = new AnimVariantElement(reader);
                                break;
                            default:
                                // Any child other than val is skipped with its whole subtree.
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

    public final void setType(String val)
    {
        type = val;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);

        // Example: tm="500" is written back as tm="500", while tm="indefinite" or no tm at all
        // writes nothing, because both leave type equal to the default.
        if (!"indefinite".equals(type))
            writer.writeUriAttribute("tm", type);

        if (!"".equals(formula))
            writer.writeUriAttribute("fmla", formula);

        // The val child is written with prefix "p" and element name "val".
        if (value != null)
            value.writeContent("p", writer, "val");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates()
    {
        // Exposes addVal as a factory object. Its id string names the operation it stands for.
        this.addValDelegate = new AnimVariantElement.Factory()
        {
            @Override
            public AnimVariantElement create()
            {
                return addVal();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueElementData.AddValInternal()";
            }
        };

        // This builder only supplies an id; it overrides no creation or assignment method.
        this.setValDelegate = new AnimVariantElement.Builder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData)";
            }
        };
    }

    public final void setFormula(String val)
    {
        formula = val;
    }

    public final AnimVariantElement.Factory getAddValDelegate()
    {
        return addValDelegate;
    }

    public final String getType()
    {
        return type;
    }

    public final String getFormula()
    {
        return formula;
    }

    /**
     * invoke returns a TimeAnimateValueElement. The list element builds one of these whose invoke
     * appends a new entry to its list.
     */
    public static abstract class AddValDelegate
        extends Delegate
    {
        public abstract TimeAnimateValueElement invoke();
    }

    public static abstract class SetValDelegate
        extends Delegate
    {
    }

}
