/*
 * Holds custom shape geometry made of six child parts: adjust values, guides, adjust handles,
 * connection sites, a text rectangle and a path list. parseContent builds each part from the
 * reader by matching child local names, and skips any other element. writeContent emits the parts
 * in a fixed order, writing the first five only when present and pathLst always, so onConstructed
 * supplies an empty path list. The factory delegates made in initDelegates call the create
 * methods, each of which allows only one instance of its part. The setter delegates made there
 * carry only an id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

/**
 * Custom Geometry
 */
public class CustGeometry extends ElementBase
{
    /**
     * Each position here is a case in parseContent: avLst 0, gdLst 1, ahLst 2, cxnLst 3, rect 4,
     * pathLst 5.
     */
    private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex(
        new String [] {"avLst", "gdLst", "ahLst", "cxnLst", "rect", "pathLst"});

    /**
     * Both avLst and gdLst use the same GeomGuideListElement type and differ only in the tag they
     * are read from and written to.
     */
    private GeomGuideListElement avLst;

    private GeomGuideListElement.GuideListFactory avLstFactory;

    /**
     * Like the other setter objects in this class, its only override is getDelegateId; nothing
     * here assigns a part through it.
     */
    private GeomGuideListElement.GuideListDelegate avLstSetter;

    private GeomGuideListElement gdLst;

    private GeomGuideListElement.GuideListFactory gdLstFactory;

    private GeomGuideListElement.GuideListDelegate gdLstSetter;

    private AdjustHandleListElement ahLst;

    /**
     The <b>constructor</b> initializes a new instance of the class CustGeometry.
    */
    public CustGeometry()
    {
        init();
    }

    /**
     The <b>constructor</b> initializes a new instance of the class CustGeometry.
    
     @param reader XML element reader.
    */
    public CustGeometry(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    private GeomGuideListElement createAvLst()
    {
        // Each create method follows this pattern: it throws when the part already exists,
        // otherwise it stores and returns a new empty part.
        if (avLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <avLst> element can be added.");
        avLst = new GeomGuideListElement();
        return avLst;
    }

    private GeomGuideListElement createGdLst()
    {
        if (gdLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <gdLst> element can be added.");
        gdLst = new GeomGuideListElement();
        return gdLst;
    }

    private AdjustHandleListElement createAhLst()
    {
        if (ahLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <ahLst> element can be added.");
        ahLst = new AdjustHandleListElement();
        return ahLst;
    }

    private ConnectionSiteList cxnLst;

    private ConnectionSiteList createCxnLst()
    {
        if (cxnLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <cxnLst> element can be added.");
        cxnLst = new ConnectionSiteList();
        return cxnLst;
    }

    private RectElement rect;

    private RectElement createRect()
    {
        if (rect != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <rect> element can be added.");
        rect = new RectElement();
        return rect;
    }

    /**
     * pathLst is the one part writeContent writes without a null check; onConstructed creates it.
     */
    private PathListElement pathLst;

    private RectElement.RectFactory rectFactory;

    private RectElement.RectDelegate rectSetter;

    private AdjustHandleListElement.AdjustHandleFactoryDelegate ahLstFactory;

    private ConnectionSiteList.CreateConnectionSiteListDelegate cxnLstFactory;

    private AdjustHandleListElement.AdjustHandleSetterDelegate ahLstSetter;

    private ConnectionSiteList.AppendConnectionSiteListDelegate cxnLstSetter;

    /**
     Reads the element arguments (attributes: xmlns, xmlns:xxx and other) of the <see cref="CustGeometry"/> element.
    
     @param reader XML element reader.
    */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    /**
     Returns a reference to the <see cref="ConnectionSiteList.CreateConnectionSiteListDelegate" /> object.
    */
    public final ConnectionSiteList.CreateConnectionSiteListDelegate getCxnLstFactory()
    {
        return cxnLstFactory;
    }

    /**
     Returns a reference to the <see cref="RectElement.RectFactory" /> object.
    */
    public final RectElement.RectFactory getRectFactory()
    {
        return rectFactory;
    }

    /**
     Returns a reference to the <see cref="AvLst" /> object.
    */
    public final GeomGuideListElement getAvLst()
    {
        return avLst;
    }

    /**
     Resets local properties.
    */
    @Override
    protected void resetFields()
    {
    }

    /**
     Reads and parses the element content (inner xml).
    
     @param reader XML element reader.
    */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The element's own local name is kept so that the loop below can find this element's
        // closing tag.
        String tagName = reader.getLocalName();

        int nodeType;

        int nameHash;

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean skip = false;

        // After a skip the reader already stands on the next node, so it is not read again.
        while ((skip && !reader.isEof()) || reader.read())
        {
            skip = false;

            nodeType = reader.getNodeType();

            if ((nodeType == 15 /*EndElement*/) && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName))
                    break;

            switch (nodeType)
            {
                case 1: /*Element*/
                    nameHash = childNames.indexOf(reader.getLocalName());

                    switch (nameHash)
                    {
                        case 0: /*avLst*/
                            // A repeated child silently replaces the earlier one here, whereas the
                            // create methods throw on a second instance.
                            avLst = new GeomGuideListElement(reader);
                            break;
                        case 1: /*gdLst*/
                            gdLst = new GeomGuideListElement(reader);
                            break;
                        case 2: /*ahLst*/
                            ahLst = new AdjustHandleListElement(reader);
                            break;
                        case 3: /*cxnLst*/
                            cxnLst = new ConnectionSiteList(reader);
                            break;
                        case 4: /*rect*/
                            rect = new RectElement(reader);
                            break;
                        case 5: /*pathLst*/
                            pathLst = new PathListElement(reader);
                            break;
                        default:
                            // Skipping an unknown element moves past its whole subtree and leaves
                            // the reader on the following node.
                            reader.skip();
                            skip = true;
                            break;
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     Writes the element content (inner xml) to the XmlWriter.
    
     @param prefix The prefix to use for the element namespace.
     @param writer XML element writer.
     @param tagName The element name.
    */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName)
    {
        // A null namespace is passed when "a" is already bound to the DrawingML namespace; with
        // any other binding, or none, the URI is passed so the element is emitted in that
        // namespace.
        writer.writeStartElement(prefix, tagName, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");

        // 1
        if (avLst != null)
            avLst.writeContent("a", writer, "avLst");

        // 2
        if (gdLst != null)
            gdLst.writeContent("a", writer, "gdLst");

        // 3
        if (ahLst != null)
            ahLst.writeContent("a", writer, "ahLst");

        // 4
        if (cxnLst != null)
            cxnLst.writeContent("a", writer, "cxnLst");

        // 5
        if (rect != null)
            rect.writeContent("a", writer, "rect");

        // 6
        pathLst.writeContent("a", writer, "pathLst");

        writer.writeEndElement();
    }

    /**
     Creates the required child elements.
    */
    @Override
    protected void onConstructed()
    {
        // Gives writeContent a path list to write when none was parsed.
        pathLst = new PathListElement();
    }

    /**
     Initializes the delegates used as callbacks when nested elements are parsed.
    */
    @Override
    protected void initDelegates()
    {
        /* Delegate instances */
        avLstFactory = new GeomGuideListElement.GuideListFactory()
        {
            @Override
            public GeomGuideListElement create()
            {
                return createAvLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAvLstInternal()";
            }
        };
        // This setter object supplies only an id, and so do the other setter objects below.
        avLstSetter = new GeomGuideListElement.GuideListDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.SetAvLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData)";
            }
        };
        gdLstFactory = new GeomGuideListElement.GuideListFactory()
        {
            @Override
            public GeomGuideListElement create()
            {
                return createGdLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddGdLstInternal()";
            }
        };
        gdLstSetter = new GeomGuideListElement.GuideListDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.SetGdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData)";
            }
        };
        // The factory routes to createAhLst, so a second adjust-handle list requested through it
        // throws.
        ahLstFactory = new AdjustHandleListElement.AdjustHandleFactoryDelegate()
        {
            @Override
            public AdjustHandleListElement create()
            {
                return createAhLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAhLstInternal()";
            }
        };
        ahLstSetter = new AdjustHandleListElement.AdjustHandleSetterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.SetAhLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AdjustHandleListElementData)";
            }
        };
        cxnLstFactory = new ConnectionSiteList.CreateConnectionSiteListDelegate()
        {
            @Override
            public ConnectionSiteList create()
            {
                return createCxnLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddCxnLstInternal()";
            }
        };
        cxnLstSetter = new ConnectionSiteList.AppendConnectionSiteListDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.SetCxnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteListElementData)";
            }
        };
        // The rect factory shares createRect's one-instance guard.
        rectFactory = new RectElement.RectFactory()
        {
            @Override
            public RectElement create()
            {
                return createRect();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddRectInternal()";
            }
        };
        rectSetter = new RectElement.RectDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.SetRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomRectElementData)";
            }
        };
    }

    /**
     Returns a reference to the <see cref="PathListElement" /> object.
    */
    public final PathListElement getPathLst()
    {
        return pathLst;
    }

    /**
     Returns a reference to the <see cref="GuideListFactory" /> object.
    */
    public final GeomGuideListElement.GuideListFactory getAvLstFactory()
    {
        return avLstFactory;
    }

    /**
     Returns a reference to the <see cref="GuideListFactory" /> object.
    */
    public final GeomGuideListElement.GuideListFactory getGdLstFactory()
    {
        return gdLstFactory;
    }

    /**
     Returns a reference to the <see cref="AdjustHandleFactoryDelegate" /> object.
    */
    public final AdjustHandleListElement.AdjustHandleFactoryDelegate getAhLstFactory()
    {
        return ahLstFactory;
    }

    /**
     Returns a reference to the <see cref="AdjustHandleListElement" /> object.
    */
    public final AdjustHandleListElement getAhLst()
    {
        return ahLst;
    }

    /**
     Returns a reference to the <see cref="ConnectionSiteList" /> object.
    */
    public final ConnectionSiteList getCxnLst()
    {
        return cxnLst;
    }

    /**
     Returns a reference to the <see cref="RectElement" /> object.
    */
    public final RectElement getRect()
    {
        return rect;
    }

    /**
     Returns a reference to the <see cref="GeomGuideListElement" /> object.
    */
    public final GeomGuideListElement getGdLst()
    {
        return gdLst;
    }
}
