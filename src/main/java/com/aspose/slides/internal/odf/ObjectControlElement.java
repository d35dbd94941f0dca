/*
 * Reads and writes an element with two optional unsigned 32-bit sizes, w:dxaOrig and w:dyaOrig,
 * plus child content. Unlike the other element parsers here, parseContent does not skip children:
 * it builds a PictureReference for a child whose local name is control and a ChildElement for any
 * other child element, each from the same reader, and keeps only the last of each kind.
 * writeContent writes the sizes unless they hold the unset marker, then the generic child, then
 * the control child. initDelegates fills four fields with objects that only report fixed
 * identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ObjectControlElement extends ElementBase
{
    /**
     * One table has two roles: indices 1 and 2 match attribute names, while index 0, the
     * unprefixed name control, is matched against child local names in parseContent.
     */
    private static final NameIndex attributeNames = new NameIndex("control",
                                                                  "w:dxaOrig",
                                                                  "w:dyaOrig");

    public ObjectControlElement()
    {
        init();
    }

    public ObjectControlElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Held in a long so the full unsigned 32-bit range, 0 to 4294967295, fits without a sign.
     */
    private long dxaOrig;

    private long dyaOrig;

    /**
     * Holds the most recent child element other than control; a later one replaces an earlier one.
     */
    private ChildElement anyElement;

    /**
     * The most recent control child, or null when none was read.
     */
    private PictureReference control;

    /**
     * These four delegate fields are assigned only in initDelegates, and the shown methods never
     * call them.
     */
    private PictureReference.AddControlDelegate addControlDelegate;

    private PictureReference.SetControlDelegate setControlDelegate;

    private AnyElement.AnyElementAdder addAnyElementDelegate;

    private ChildElement.ChildNode setAnyElementDelegate;

    @Override
    protected void resetFields()
    {
        // 4294967295 marks an unset value and is not written
        dxaOrig = 4294967295L;
        dyaOrig = 4294967295L;
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }
            boolean handled = false;
            // Exact-name lookup; control at index 0 has no attribute case, so an attribute named
            // control is ignored.
            int index = attributeNames.indexOf(xmlReader.getName());
            switch (index)
            {
                case 1:
                    {
                        handled = true;
                        // The mask keeps only the low 32 bits as a non-negative long. For example,
                        // a converted value of -1 becomes 4294967295, which equals the unset
                        // marker and is therefore not written.
                        dxaOrig = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }

                case 2:
                    {
                        handled = true;
                        dyaOrig = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }

            }

            if (!handled)
            {
                // Fallback on the resolved name, taken only when the name as written matched
                // neither size attribute.
                index = attributeNames.indexOf(resolveName(xmlReader));
                switch (index)
                {
                    case 1:
                        {
                            dxaOrig = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                            break;
                        }

                    case 2:
                        {
                            dyaOrig = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                            break;
                        }

                }

            }

        }
        // Returns to the element before the empty check and the child loop.
        xmlReader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        // Recorded before the attributes are read, for the end-tag comparison below.
        String startName = xmlReader.getLocalName();

        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        do
        {
            // There is no skip flag: each child is handed to a constructor that reads from the
            // reader, and this read continues from wherever that constructor left it.
            if (!(xmlReader.read()))
            {
                break;
            }
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement)
            {
                if (StringUtil.equals(xmlReader.getLocalName(), startName))
                {
                    break;
                }
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            String childName = xmlReader.getLocalName();

            // Example: a child w:control has local name control, so it gets index 0 and becomes a
            // PictureReference; a child w:foo matches nothing and takes the default branch.
            int childIndex = attributeNames.indexOf(childName);
            switch (childIndex)
            {
                case 0:
                    {
                        control = new PictureReference(xmlReader);
                        break;
                    }

                default:
                    {
                        // Every non-control child, from any namespace, ends up here, and only the
                        // last one is kept.
                        anyElement = new ChildElement(xmlReader);
                        break;
                    }

            }

        }
        while (true);
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(nsUri, elementName, null);

        // The mask keeps the comparison on 32 bits; a read value of 1440 is written, while the
        // reset 4294967295 is not.
        if ((dxaOrig & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeUriAttribute("w:dxaOrig", NameValidator.fromUInt32(dxaOrig));
        }

        if ((dyaOrig & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeUriAttribute("w:dyaOrig", NameValidator.fromUInt32(dyaOrig));
        }

        if (anyElement != null)
        {
            // Written before control, whatever their order in the input, with empty strings as
            // namespace and element-name arguments.
            anyElement.writeContent("", writer, "");
        }

        if (control != null)
        {
            // Written with w as the namespace argument and control as the name, so on a later read
            // its local name again matches table index 0.
            control.writeContent("w", writer, "control");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Each anonymous delegate overrides only getDelegateId and returns a constant identifier
        // joined from string literals.
        addAnyElementDelegate = new AnyElement.AnyElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ObjectElementData" +
                ".AddAnyElementInternal()";
            }

        };
        setAnyElementDelegate = new ChildElement.ChildNode()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_Object" +
                "ElementData.SetAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                ".AnyElementData)";
            }

        };
        addControlDelegate = new PictureReference.AddControlDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ObjectE" +
                "lementData.AddControlInternal()";
            }

        };
        setControlDelegate = new PictureReference.SetControlDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_Obje" +
                "ctElementData.SetControlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                "w_CT_ControlElementData)";
            }

        };
    }

}
