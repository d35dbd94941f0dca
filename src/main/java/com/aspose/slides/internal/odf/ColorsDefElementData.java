/*
 * Models a diagram color-definition element: optional uniqueId and minVer attributes, repeated
 * title, desc and styleLbl children, and at most one catLst and one extLst. Parsing reads the two
 * attributes, then walks the child nodes until the matching end tag, handing each known child to
 * its own parser and skipping the rest. Writing emits the element in the diagram namespace with
 * its children in a fixed order, and leaves out any attribute that still holds the default set by
 * resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorsDefElementData extends ElementBase
{
    /**
     * Index positions drive every switch in this class: 0..4 are child element names and 5..6 are
     * attribute names, so reordering this list changes what each case matches.
     */
    private static final NameIndex elementNames = new NameIndex("title", "desc", "catLst", "styleLbl",
            "extLst", "uniqueId", "minVer");

    public ColorsDefElementData()
    {
        init();
    }

    public ColorsDefElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void resetFields()
    {
        // An empty uniqueId and the diagram namespace as minVer are the values writeContent treats
        // as absent, so reading and writing a file that lacks these attributes adds none.
        uniqueId = "";
        minVer = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
        // Lists start empty, not null, so the write loops need no null checks.
        titles = new List<>();
        descs = new List<>();
        styleLbls = new List<>();
    }

    private void readAttributes(XmlReader reader)
    {
        // moveToNextAttribute returns false after the last attribute, which ends the loop.
        while (reader.moveToNextAttribute())
        {
            // Prefixed namespace declarations are skipped; an unprefixed xmlns has local name
            // xmlns, which matches no case in the first switch.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = false;
            // Only indices 5 and 6 are handled here, so an attribute that happens to share a child
            // name, such as title at index 0, is not taken.
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 5:
                {
                    uniqueId = reader.getValue();
                    handled = true;
                }
                break;

                case 6:
                {
                    minVer = reader.getValue();
                    handled = true;
                }
                break;
            }

            // When the local name did not match, the name returned by resolveName is tried against
            // the same two attributes.
            if (!handled)
            {
                switch (elementNames.indexOf(resolveName(reader)))
                {
                    case 5:
                    {
                        uniqueId = reader.getValue();
                    }
                    break;

                    case 6:
                    {
                        minVer = reader.getValue();
                    }
                    break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // the read loop below depend on.
        reader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Saved before the attributes are read so the loop can stop at the end tag of this same
        // element.
        String elemName = reader.getName();

        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would run into
        // the sibling nodes.
        if (reader.isEmptyElement())
        {
            return;
        }

        // needRead is set after skip(), which already moved the reader on
        boolean needRead = false;
        // With children <dgm:x/><dgm:title/>, the default branch skips x and leaves the reader on
        // title with needRead true; the condition then short-circuits past read(), so title is
        // handled, and needRead is cleared again.
        while ((needRead && !reader.isEof()) || reader.read())
        {
            // node type 15: end element
            if (15 == reader.getNodeType() && StringUtil.equals(reader.getName(), elemName))
            {
                break;
            }
            // node type 1: element
            if (1 != reader.getNodeType())
            {
                // Text, whitespace and comment nodes are passed over.
                needRead = false;
                continue;
            }

            needRead = false;
            // Known children parse themselves from the reader, and needRead stays false, so the
            // next pass calls read() to move on from where the child stopped.
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // title, desc and styleLbl repeat and are kept in document order, while catLst
                    // and extLst keep only their last occurrence.
                    titles.addItem(new LanguageStringElement(reader));
                }
                break;

                case 1:
                {
                    descs.addItem(new LanguageValueElement(reader));
                }
                break;

                case 2:
                {
                    catLst = new CategoriesElementData2(reader);
                }
                break;

                case 3:
                {
                    styleLbls.addItem(new StyleLabelElementData(reader));
                }
                break;

                case 4:
                {
                    extLst = new ExtensionList2(reader);
                }
                break;

                default:
                {
                    // An unknown child is skipped together with its whole subtree.
                    reader.skip();
                    needRead = true;
                }
                break;
            }
        }
    }

    @Override
    public void writeContent(String s, OoxmlRelationshipWriter writer, String elemName)
    {
        // The element always gets prefix dgm in the diagram namespace, under the name the caller
        // passes.
        writer.writeStartElement("dgm", elemName, "http://schemas.openxmlformats.org/drawingml/2006/diagram");

        // Declares prefix a for the DrawingML main namespace only when no enclosing element has
        // already bound it, so that namespace is in scope for the children written below.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        // Attributes that equal their resetFields defaults are omitted.
        if (!"".equals(uniqueId))
        {
            writer.writeUriAttribute("uniqueId", uniqueId);
        }
        if (!"http://schemas.openxmlformats.org/drawingml/2006/diagram".equals(minVer))
        {
            writer.writeUriAttribute("minVer", minVer);
        }

        // Children are written in the fixed order title, desc, catLst, styleLbl, extLst, whatever
        // order they were parsed in.
        for (LanguageStringElement elem : titles)
        {
            elem.writeContent("dgm", writer, "title");
        }

        for (LanguageValueElement elem : descs)
        {
            elem.writeContent("dgm", writer, "desc");
        }

        if (!(catLst == null))
        {
            catLst.writeContent("dgm", writer, "catLst");
        }

        for (StyleLabelElementData elem : styleLbls)
        {
            elem.writeContent("dgm", writer, "styleLbl");
        }

        if (!(extLst == null))
        {
            extLst.writeContent("dgm", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Private delegate handles built in initDelegates; only the extLst pair overrides more than
     * getDelegateId, forwarding to addExtLst and setExtLst.
     */
    private LanguageStringElement.ValueGetter titleAdder;

    private LanguageValueElement.ValueGetter descAdder;

    private CategoriesElementData2.CategoryAdder catLstAdder;

    private StyleLabelElementData.Adder styleLblAdder;

    private ExtensionCollection.ExtensionFactory extLstAdder;

    private LanguageStringElement.ValueSetter titleSetter;

    private LanguageValueElement.ValueSetter descSetter;

    private CategoriesElementData2.CategoryAppender catLstSetter;

    private StyleLabelElementData.Setter styleLblSetter;

    private ExtensionCollection.ExtensionSetter extLstSetter;

    @Override
    protected void initDelegates()
    {
        titleAdder = new LanguageStringElement.ValueGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddTitleInternal()";
            }
        };

        titleSetter = new LanguageStringElement.ValueSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AppendTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTNameElementData)";
            }
        };

        descAdder = new LanguageValueElement.ValueGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddDescInternal()";
            }
        };

        descSetter = new LanguageValueElement.ValueSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AppendDescInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTDescriptionElementData)";
            }
        };

        catLstAdder = new CategoriesElementData2.CategoryAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddCatLstInternal()";
            }
        };

        catLstSetter = new CategoriesElementData2.CategoryAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.SetCatLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoriesElementData)";
            }
        };

        styleLblAdder = new StyleLabelElementData.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddStyleLblInternal()";
            }
        };

        styleLblSetter = new StyleLabelElementData.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AppendStyleLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData)";
            }
        };

        extLstAdder = new ExtensionCollection.ExtensionFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create()
            {
                return addExtLst();
            }
        };

        extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection val)
            {
                setExtLst(val);
            }
        };
    }

    /**
     * Creates the extension list only once, and a second call throws; setExtLst, by contrast,
     * replaces the list without any check.
     */
    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
        {
            throw new Exception("Only one <extLst> element can be added.");
        }
        return extLst = new ExtensionList2();
    }

    /**
     * val must be an ExtensionList2 or null, because any other ExtensionCollection makes the cast
     * throw ClassCastException.
     */
    private void setExtLst(ExtensionCollection val)
    {
        extLst = (ExtensionList2) val;
    }

    /**
     * Empty string when the attribute was absent.
     */
    public final String getUniqueId()
    {
        return uniqueId;
    }

    /**
     * Null when no catLst was parsed or set.
     */
    public final CategoriesElementData2 getCatLst()
    {
        return catLst;
    }

    /**
     * Returns the style labels in the order they were read.
     */
    public final StyleLabelElementData[] getStyleLbls()
    {
        return styleLbls.toArray(new StyleLabelElementData[0]);
    }

    private ExtensionList2 extLst;

    private String uniqueId;

    private String minVer;

    private List<LanguageStringElement> titles;

    private List<LanguageValueElement> descs;

    private CategoriesElementData2 catLst;

    private List<StyleLabelElementData> styleLbls;
}
