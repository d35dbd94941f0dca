/*
 * Models a notes master element with five possible children: common slide data, colour map,
 * header/footer, notes style and extension list. Parsing walks the children once and builds each
 * one from the reader. Writing emits them in a fixed order under the p prefix and declares further
 * namespace prefixes only when they are not already in scope. onConstructed supplies empty common
 * slide data and colour map, which writeContent requires, while the other three stay null until
 * parsed or added. The delegates built in initDelegates route to private add and set methods, and
 * each add method permits only one instance of its child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NotesMasterElementData extends ElementBase
{
    /**
     * The index order fixes the switch cases in parseContent: cSld 0, clrMap 1, hf 2, notesStyle
     * 3, extLst 4. Reordering the names without changing the cases would store children in the
     * wrong fields.
     */
    private static final com.aspose.slides.internal.util.NameIndex childNameTable = new com.aspose.slides.internal.util.NameIndex("cSld",
        "clrMap", "hf", "notesStyle", "extLst");

    public NotesMasterElementData()
    {
        init();
    }

    public NotesMasterElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    private void setHeaderFooter(HeaderFooter value)
    {
        headerFooter = value;
    }

    /**
     * The cast requires an ExtensionListModify; any other ExtensionCollection passed in throws
     * ClassCastException.
     */
    private void setExtList(ExtensionCollection value)
    {
        extList = (ExtensionListModify)value;
    }

    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Throws when an hf child already exists, so a second add fails instead of replacing the
     * first. The new empty object is stored and then returned for the caller to fill.
     */
    private HeaderFooter addHeaderFooter()
    {
        if (headerFooter != null)
            throw new Exception("Only one <hf> element can be added.");
        headerFooter = new HeaderFooter();
        return headerFooter;
    }

    /**
     * Same one-only rule as addHeaderFooter, applied to notesStyle.
     */
    private NotesStyleElementData addNotesStyle()
    {
        if (notesStyle != null)
            throw new Exception("Only one <notesStyle> element can be added.");
        notesStyle = new NotesStyleElementData();
        return notesStyle;
    }

    /**
     * Same one-only rule, applied to extLst; the stored object is an ExtensionListModify, so the
     * extList field type holds.
     */
    private ExtensionCollection addExtList()
    {
        if (extList != null)
            throw new Exception("Only one <extLst> element can be added.");
        extList = new ExtensionListModify();
        return extList;
    }

    public final CommonSlideData getCommonSlideData()
    {
        return commonSlideData;
    }

    private CommonSlideData commonSlideData;

    public final ClrMapElementData getClrMap()
    {
        return clrMap;
    }

    private ClrMapElementData clrMap;

    public final HeaderFooter getHeaderFooter()
    {
        return headerFooter;
    }

    private HeaderFooter headerFooter;

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Remembered so the loop below stops at this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is read only when not at the end
        boolean lazy = false;
        for (; ; )
        {
            boolean lazyCheck = lazy;
            lazy = false;
            if (!(lazyCheck && !reader.isEof() || reader.read()))
                break;

            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                StringUtil.areEqual(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // Each known child is built by its own reader constructor, which consumes that child's
            // subtree. A repeated child simply replaces the earlier field, because this path does
            // not go through the add methods; for example, a second clrMap overwrites the first.
            switch (childNameTable.indexOf(reader.getLocalName()))
            {
                case 0:
                    commonSlideData = new CommonSlideData(reader);
                    break;
                case 1:
                    clrMap = new ClrMapElementData(reader);
                    break;
                case 2:
                    headerFooter = new HeaderFooter(reader);
                    break;
                case 3:
                    notesStyle = new NotesStyleElementData(reader);
                    break;
                case 4:
                    extList = new ExtensionListModify(reader);
                    break;
                default:
                    reader.skip();
                    lazy = true;
                    continue;
            }
        }
    }

    @Override
    public void writeContent(String parentNs, OoxmlRelationshipWriter writer, String elementName)
    {
        // The parentNs argument is ignored, and the element is always written with the p prefix
        // and the presentation main namespace.
        String pNs = "p";
        writer.writeStartElement(pNs, elementName,
            "http://schemas.openxmlformats.org/presentationml/2006/main");

        // Each check declares a prefix only when the writer has no prefix for that namespace yet,
        // so nested output does not repeat declarations an ancestor already made. Eight namespaces
        // are handled this way: a, r, m, w, wp, a14, mc and p14.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") ==
            null)
        {
            writer.writeQualifiedAttribute("xmlns", "a", null,
                "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") ==
            null)
        {
            writer.writeQualifiedAttribute("xmlns", "r", null,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") ==
            null)
        {
            writer.writeQualifiedAttribute("xmlns", "m", null,
                "http://schemas.openxmlformats.org/officeDocument/2006/math");
        }


        if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") ==
            null)
        {
            writer.writeQualifiedAttribute("xmlns", "w", null,
                "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") ==
            null)
        {
            writer.writeQualifiedAttribute("xmlns", "wp", null,
                "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        }

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") ==
            null)
        {
            writer.writeQualifiedAttribute("xmlns", "a14", null,
                "http://schemas.microsoft.com/office/drawing/2010/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") ==
            null)
        {
            writer.writeQualifiedAttribute("xmlns", "mc", null,
                "http://schemas.openxmlformats.org/markup-compatibility/2006");
        }

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") ==
            null)
        {
            writer.writeQualifiedAttribute("xmlns", "p14", null,
                "http://schemas.microsoft.com/office/powerpoint/2010/main");
        }

        // cSld and clrMap are written without a null check, so both must be set. onConstructed
        // creates them, and parsing replaces them when those children are present.
        commonSlideData.writeContent(pNs, writer, "cSld");
        clrMap.writeContent(pNs, writer, "clrMap");

        // The last three children are optional and written only when present, in the order hf,
        // notesStyle, extLst.
        if (headerFooter != null)
            headerFooter.writeContent(pNs, writer, "hf");

        if (notesStyle != null)
            notesStyle.writeContent(pNs, writer, "notesStyle");

        if (extList != null)
            extList.writeContent(pNs, writer, "extLst");
        writer.writeEndElement();
    }


    /**
     * Null until a notesStyle child is parsed or added.
     */
    public final NotesStyleElementData getNotesStyle()
    {
        return notesStyle;
    }

    private NotesStyleElementData notesStyle;

    @Override
    protected void onConstructed()
    {
        // Empty defaults for the two children that writeContent emits unconditionally.
        commonSlideData = new CommonSlideData();
        clrMap = new ClrMapElementData();
    }

    /**
     * Returns the stored list typed as the base ExtensionCollection, or null when no extLst was
     * parsed or added.
     */
    public final ExtensionCollection getExtList()
    {
        return extList;
    }

    private ExtensionListModify extList;

    @Override
    protected void initDelegates()
    {
        // Each factory calls the matching add method, so the one-only rule applies to callers that
        // use the factories. Each setter calls a private set method, which overwrites without that
        // check. Every delegate also reports a fixed identifier through getDelegateId.
        headerFooterFactory = new HeaderFooter.ExtLstAdder()
        {
            @Override
            public HeaderFooter create()
            {
                return addHeaderFooter();
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.AddHfInternal()";
            }
        };
        headerFooterSetter = new HeaderFooter.ExtLstSetter()
        {
            @Override
            public void setExtLst(HeaderFooter value)
            {
                setHeaderFooter(value);
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)";
            }
        };
        notesStyleFactory = new NotesStyleElementData.NotesStyleFactory()
        {
            @Override
            public NotesStyleElementData create()
            {
                return addNotesStyle();
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.AddNotesStyleInternal()";
            }
        };
        notesStyleSetter = new NotesStyleElementData.NotesStyleSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.SetNotesStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
            }
        };
        extListFactory = new ExtensionCollection.ExtensionFactory()
        {
            @Override
            public ExtensionCollection create()
            {
                return addExtList();
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.AddExtLstInternal()";
            }
        };
        extListSetter = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public void setExtension(ExtensionCollection value)
            {
                setExtList(value);
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Exposes the header/footer setter, which replaces headerFooter without the one-only check.
     */
    public final HeaderFooter.ExtLstSetter getHeaderFooterSetter()
    {
        return headerFooterSetter;
    }

    private HeaderFooter.ExtLstSetter headerFooterSetter;

    public final NotesStyleElementData.NotesStyleFactory getNotesStyleFactory()
    {
        return notesStyleFactory;
    }

    private NotesStyleElementData.NotesStyleFactory notesStyleFactory;

    private NotesStyleElementData.NotesStyleSetter notesStyleSetter;

    /**
     * The extension-list setter goes through setExtList, so its argument must be an
     * ExtensionListModify.
     */
    public final ExtensionCollection.ExtensionSetter getExtListSetter()
    {
        return extListSetter;
    }

    private ExtensionCollection.ExtensionSetter extListSetter;

    private ExtensionCollection.ExtensionFactory extListFactory;

    private HeaderFooter.ExtLstAdder headerFooterFactory;
}
