/*
 * Represents the document-part settings of a content control: up to three child elements and no
 * attributes. docPartGallery and docPartCategory are ValElement2, and docPartUnique is
 * EnumValueElement. parseContent assigns each recognized child by local name and skips everything
 * else. writeContent writes back only the children that were present, in a fixed order under the w
 * prefix. initDelegates creates identifier-only adder and setter objects for the three children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// w:CT_SdtDocPartElementData
/// </summary>
public class SdtDocPartData extends ElementBase {
    /**
     * Adder and setter pairs for the three children; each anonymous subclass only reports an
     * identifier string.
     */
    private ValElement2.ContentDelegate docPartGalleryAdder;
    private ValElement2.AddDelegate docPartGallerySetter;
    private ValElement2.ContentDelegate docPartCategoryAdder;
    private ValElement2.AddDelegate docPartCategorySetter;
    private EnumValueElement.RemoveHandler docPartUniqueAdder;
    private EnumValueElement.AddHandler docPartUniqueSetter;
    /**
     * Positions 0, 1 and 2 select the field in the switch in parseContent, so the order must match
     * those cases.
     */
    private static final NameIndex docPartNames = new NameIndex(
        "docPartGallery", "docPartCategory", "docPartUnique");
    private ValElement2 docPartGalleryElement; // w:docPartGallery Field
    private ValElement2 docPartCategoryElement; // w:docPartCategory Field
    private EnumValueElement docPartUniqueElement; // w:docPartUnique Field

    /// <summary>
    /// Constructor
    /// </summary>
    public SdtDocPartData() {
        init();
    }

    /// <summary>
    /// Constructor
    /// </summary>
    public SdtDocPartData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * The element carries no attributes, so nothing is read and the reader stays on the element.
     */
    private void readAttributes(XmlReader r) {
    }

    /// <summary>
    /// Reset Field
    /// </summary>
    @Override
    protected void resetFields() {
    }

    /// <summary>
    /// Parse Content
    /// </summary>
    @Override
    protected void parseContent(XmlReader r) {
        // Local name of this element; the loop stops at the end tag with this name.
        String tag0 = r.getLocalName();
        readAttributes(r);
        // An empty element leaves all three fields null, so writeContent emits only the bare start
        // and end.
        if (r.isEmptyElement()) {
            return;
        }
        boolean skipReading = false;
        // skipReading avoids a second advance after skip(), which has already moved to the next
        // node. After a child constructor returns, read() moves past that child.
        while ((skipReading && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(r.getLocalName(), tag0))) {
            skipReading = false;

            switch (r.getNodeType()) {
            case 1:
                // A repeated child overwrites the earlier field, so only the last occurrence is
                // kept.
                switch (docPartNames.indexOf(r.getLocalName())) {
                case 0:
                    docPartGalleryElement = new ValElement2(r);
                    continue;
                case 1:
                    docPartCategoryElement = new ValElement2(r);
                    continue;
                case 2:
                    docPartUniqueElement = new EnumValueElement(r);
                    continue;
                }
                // Unrecognized children are discarded with their subtrees and are not written
                // back.
                r.skip();
                skipReading = true;
                continue;
            default:
                continue;
            }
        }
    }


    /// <summary>
    /// write Content with param
    /// </summary>
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter s, String tag0) {
        // Output order is gallery, category, unique, whatever the input order, and each child gets
        // the w prefix.
        s.writeStartElement(prefix, tag0, null);
        if (docPartGalleryElement != null) {
            docPartGalleryElement.writeContent("w", s, "docPartGallery");
        }
        if (docPartCategoryElement != null) {
            docPartCategoryElement.writeContent("w", s, "docPartCategory");
        }
        if (docPartUniqueElement != null) {
            docPartUniqueElement.writeContent("w", s, "docPartUnique");
        }
        s.writeEndElement();
    }

    /// <summary>
    /// Constructed Event
    /// </summary>
    @Override
    protected void onConstructed() {
    }

    /// <summary>
    /// Initialize the delegates to methods
    /// </summary>
    @Override
    protected void initDelegates() {
        // Gallery and category share the ValElement2 delegate types. docPartUnique uses
        // RemoveHandler from EnumValueElement as its adder and AddHandler as its setter.
        docPartGalleryAdder = new ValElement2.ContentDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDocPartElementData.AddDocPartGalleryInternal()";
            }
        };
        docPartGallerySetter = new ValElement2.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDocPartElementData.SetDocPartGalleryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
            }
        };
        docPartCategoryAdder = new ValElement2.ContentDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDocPartElementData.AddDocPartCategoryInternal()";
            }
        };
        docPartCategorySetter = new ValElement2.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDocPartElementData.SetDocPartCategoryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
            }
        };
        docPartUniqueAdder = new EnumValueElement.RemoveHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDocPartElementData.AddDocPartUniqueInternal()";
            }
        };
        docPartUniqueSetter = new EnumValueElement.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDocPartElementData.SetDocPartUniqueInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
            }
        };
    }
}
