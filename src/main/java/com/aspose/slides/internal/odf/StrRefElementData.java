package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * <p>
 * String reference: a formula (the f element), an optional string cache and an
 * optional extension list.
 * </p>
 */

public class StrRefElementData extends ElementBase  {
	/**
	 * <p>
	 * Names of the child elements.
	 * </p>
	 */
	private static final NameIndex childTags = new NameIndex("f", "strCache", "extLst");

    /**
     * <p>
     * Text of the f element.
     * </p>
     */
    private String formula;
    /**
     * <p>
     * Delegate that adds the strCache element.
     * </p>
     */
    private StrDataElementData.StrDataFactory strCacheFactory;
    /**
     * <p>
     * Delegate that sets the strCache element.
     * </p>
     */
    private StrDataElementData.StrDataSetter strCacheSetter;
    /**
     * <p>
     * The strCache element.
     * </p>
     */
    private StrDataElementData strCache;
    /**
     * <p>
     * Delegate that adds the extLst element.
     * </p>
     */
    private ExtensionCollection.ExtensionFactory extLstFactory;
    /**
     * <p>
     * Delegate that sets the extLst element.
     * </p>
     */
    private ExtensionCollection.ExtensionSetter extLstSetter;
    /**
     * <p>
     * The extLst element.
     * </p>
     */
    private ExtensionListElement extLst;

    /**
     * <p>
     * Default initialization.
     * </p>
     */
    public StrRefElementData() {
        // Builds an empty element for writing. formula, strCache and extLst stay null until set or
        // added.
        init();
    }

    /**
     * Reads the element at the reader's current position.
     */
    public StrRefElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * <p>
     * Adds the string cache.
     * </p>
     * 
     * @return the new string cache to assign some values to its properties.
     */
    private StrDataElementData addStrCache() {
        // A second call throws and keeps the first cache. During parsing a repeated strCache
        // replaces the earlier one instead.
        if (strCache != null) {
            throw new Exception("Only one <strCache> element can be added.");
        }
        StrDataElementData _strCache = new StrDataElementData();
        this.strCache = _strCache;
        return _strCache;
    }

    /**
     * <p>
     * Adds an extension list.
     * </p>
     * 
     * @return the new extension list to assign some values to its properties.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        ExtensionListElement _extLst = new ExtensionListElement();
        this.extLst = _extLst;
        return _extLst;
    }

    /**
     * <p>
     * Sets the extension list.
     * </p>
     * 
     * @param _extLst The list of extensions.
     */
    private void setExtLst(ExtensionCollection _extLst) {
        // Replaces an existing list without throwing. A collection that is not an
        // ExtensionListElement fails the cast. Null clears extLst.
        this.extLst = (ExtensionListElement) _extLst;
    }

    /**
     * <p>
     * Reads the attributes of the element; it has none.
     * </p>
     * 
     * @param reader Stream with data.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * <p>
     * Gets the extLst element.
     * </p>
     */
    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    /**
     * <p>
     * Initializes all fields of the object; there is nothing to initialize.
     * </p>
     */
    @Override
    protected void resetFields() {
    }

    /**
     * <p>
     * Reads and parses data provided by stream.
     * </p>
     * 
     * @param reader Stream with data.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        // The name is kept so the loop stops only at this element's own end tag.
        final String localName = reader.readName();

        // read attributes
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        nextNode:
        while (true) {
            // after a skipped element the current node is checked without reading
            boolean skipped = false;
            while ((skipped && !reader.isAtEnd() || reader.readNextNode())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.readName(), localName))) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue nextNode;
                }
                switch (childTags.indexOf(reader.readName())) {
                    case 0: {
                        this.formula = reader.readValue();
                        // A self-closing f has no end element, so reading on would run past it
                        // into the following nodes.
                        if (reader.isEmptyElement()) {
                            continue nextNode;
                        }
                        // The text of f may arrive as several nodes. Each node's value is appended
                        // until the end element of f (type 15). For example, "Sheet1!" followed by
                        // "$A$1" gives "Sheet1!$A$1".
                        while (reader.getNodeType() != XmlNodeKind.EndElement) {
                            reader.readNextNode();
                            formula = StringUtil.concat(formula, reader.readValue());
                        }
                        continue nextNode;
                    }
                    case 1: {
                        // A repeated strCache or extLst replaces the earlier one. A repeated f
                        // overwrites the formula.
                        this.strCache = new StrDataElementData(reader);
                        continue nextNode;
                    }
                    case 2: {
                        this.extLst = new ExtensionListElement(reader);
                        continue nextNode;
                    }
                    default: {
                        // Unknown children are skipped whole. skipped keeps the loop from reading
                        // past the node skipElement leaves the reader on.
                        reader.skipElement();
                        skipped = true;
                        continue;
                    }
                }
            }
            return;
        }
    }

    /**
     * <p>
     * Sets <see>formula</see>.
     * </p>
     * 
     * @param _formula Formula value that should be set.
     */
    public final void setFormula(String _formula) {
        formula = _formula;
    }

    /**
     * <p>
     * Writes the element and its children.
     * </p>
     * 
     * @param namespace Namespace used for element.
     * @param writer Writer for element.
     * @param elementName Name of the element to serialize.
     */
    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);
        // f is always written, in front of strCache and extLst, even when no formula was read or
        // set. strCache and extLst are written only when present.
        writeTextNode("c", writer, "f", formula, false);

        if (this.strCache != null) {
            this.strCache.writeContent("c", writer, "strCache");
        }

        if (this.extLst != null) {
            this.extLst.writeContent("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // The factories call addStrCache and addExtLst, so creating through them keeps the
        // single-instance checks. getDelegateId returns a fixed name string.
        this.strCacheFactory = new StrDataElementData.StrDataFactory() {
            @Override
            public StrDataElementData create() {
                return addStrCache();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.AddStrCacheInternal()";
            }
        };
        this.strCacheSetter = new StrDataElementData.StrDataSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.SetStrCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData)";
            }
        };

        this.extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection item) {
                setExtLst(item);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final StrDataElementData.StrDataFactory getStrCacheFactory() {
        return this.strCacheFactory;
    }

    public final String getFormula() {
        return this.formula;
    }

    public final StrDataElementData getStrCache() {
        return this.strCache;
    }

}
