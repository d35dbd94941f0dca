package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * <p>
 * String data of a cache: an optional point count, the pt elements holding the
 * string values and an optional extension list.
 * </p>
 */

public class StrDataElementData extends ElementBase  {
	/**
	 * 
	 * <p>
	 * <see>StrDataSetter</see> delegate. Used to set
	 * <see>StrDataElementData</see> content.
	 * </p>
	 * 
	 */
	public abstract static class StrDataSetter extends Delegate {

	}

	/**
	 * 
	 * <p>
	 * <see>StrDataFactory</see> delegate. Used to create
	 * <see>StrDataElementData</see> content.
	 * </p>
	 * 
	 */
	public abstract static class StrDataFactory extends Delegate {

		/**
		 * <p>
		 * Factory method, which return a reference to the object.
		 * </p>
		 * 
		 * @return <see>StrDataElementData</see>.
		 */
		public abstract StrDataElementData create();
	}

	/**
	 * <p>
	 * Names of the child elements.
	 * </p>
	 */
	private static final NameIndex childTags = new NameIndex("ptCount", "pt", "extLst");

    /**
     * <p>
     * The ptCount element.
     * </p>
     */
    private LongValue ptCount;

    /**
     * <p>
     * The pt elements.
     * </p>
     */
    private List<StrValElementData> points;
    /**
     * <p>
     * Delegate that adds the ptCount element.
     * </p>
     */
    private LongValue.Factory ptCountFactory;
    /**
     * <p>
     * Delegate that sets the ptCount element.
     * </p>
     */
    private LongValue.Getter ptCountSetter;
    /**
     * <p>
     * <see>StrValElementData</see> factory.
     * </p>
     */
    private StrValElementData.StrValFactory ptFactory;

    /**
     * <p>
     * Delegate that appends a pt element.
     * </p>
     */
    private StrValElementData.StrValSetter ptSetter;
    /**
     * <p>
     * The extLst element.
     * </p>
     */
    private ExtensionListElement extLst;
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
     * Default initialization.
     * </p>
     */
    public StrDataElementData() {
        // Builds an empty element for writing. ptCount and extLst stay null until added.
        init();
    }

    /**
     * Reads the element at the reader's current position. Points are kept in document order.
     */
    public StrDataElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * <p>
     * Adds the number of points of the string cache.
     * </p>
     * 
     * @return the new point count to assign some values to its properties.
     */
    private LongValue addPtCount() {
        // A second call throws and keeps the first count. During parsing a repeated ptCount
        // replaces the earlier one instead.
        if (ptCount != null) {
            throw new Exception("Only one <ptCount> element can be added.");
        }
        LongValue _ptCount = new LongValue();
        this.ptCount = _ptCount;
        return _ptCount;
    }

    /**
     * <p>
     * Adds a string cache point.
     * </p>
     * 
     * @return <see>StrValElementData</see> to assign some values to its
     *         properties.
     */
    private StrValElementData addPt() {
        // Appends at the end and leaves ptCount as it is. Nothing here keeps the count equal to
        // the number of points.
        StrValElementData _pt = new StrValElementData();
        this.points.addItem(_pt);
        return _pt;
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
     * Sets the extLst element.
     * </p>
     * 
     * @param _extLst The extension list.
     */
    private void setExtLst(ExtensionCollection _extLst) {
        // Unlike addExtLst, this replaces an existing list without throwing. A collection that is
        // not an ExtensionListElement fails the cast. Null clears extLst.
        this.extLst = (ExtensionListElement) _extLst;
    }

    /**
     * <p>
     * Gets the pt elements as an array.
     * </p>
     */
    public final StrValElementData[] getPts() {
        // Returns the points in the order they were read or added, which is also the order they
        // are written.
        return points.toArray(new StrValElementData[0]);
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
     * Initializes the list of the object.
     * </p>
     */
    @Override
    protected void resetFields() {
        // The list must exist before parsing or addPt appends to it.
        this.points = new List<StrValElementData>();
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
        // A self-closing element has no children and no end element to wait for.
        if (reader.isEmptyElement()) {
            return;
        }
        nextNode:
        while (true) {
            // after a skipped element the current node is checked without reading
            boolean skipped = false;
            while ((skipped && !reader.isAtEnd() || reader.readNextNode())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.readName(), localName))) {
                // Non-element nodes are passed over. continue nextNode clears skipped, so the next
                // node is read.
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue nextNode;
                }
                switch (childTags.indexOf(reader.readName())) {
                    case 0: {
                        // A repeated ptCount or extLst replaces the earlier one. Repeated pt
                        // children are all appended.
                        this.ptCount = new LongValue(reader);
                        continue nextNode;
                    }
                    case 1: {
                        StrValElementData value = new StrValElementData(reader);
                        this.points.addItem(value);
                        continue nextNode;
                    }
                    case 2: {
                        this.extLst = new ExtensionListElement(reader);
                        continue nextNode;
                    }
                    default: {
                        // Unknown children are skipped whole. The reader is then already on the
                        // next node, so skipped prevents reading past it.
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
     * Writes the element and its children.
     * </p>
     * 
     * @param namespace Namespace used for element.
     * @param writer Writer for element.
     * @param elementName Name of the element to serialize.
     */
    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName) {
        // Order is ptCount, the points, then extLst. ptCount and extLst are omitted when null.
        // With neither of them and no points, only an empty element is written.
        writer.writeStartElement(namespace, elementName, null);

        if (this.ptCount != null) {
            this.ptCount.writeContent("c", writer, "ptCount");
        }

        {
            List.Enumerator<StrValElementData> _ptEnumerator = this.points.iterator();
            try {
                while (_ptEnumerator.hasNext()) {
                    StrValElementData item = _ptEnumerator.next();
                    item.writeContent("c", writer, "pt");
                }
            } finally {
                // The enumerator is disposed only when it implements IDisposable, also when
                // writing a point throws.
                if (TypeHelper.isInstance(_ptEnumerator, IDisposable.class)) {
                    _ptEnumerator.dispose();
                }
            }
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
        // The factories call addPtCount, addPt and addExtLst, so the single-instance checks apply
        // to them too. getDelegateId returns a fixed name string.
        this.ptCountFactory = new LongValue.Factory() {
            @Override
            public LongValue create() {
                return addPtCount();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AddPtCountInternal()";
            }
        };
        this.ptCountSetter = new LongValue.Getter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.SetPtCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
            }
        };
        this.ptFactory = new StrValElementData.StrValFactory() {
            @Override
            public StrValElementData create() {
                return addPt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AddPtInternal()";
            }
        };
        this.ptSetter = new StrValElementData.StrValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrValElementData)";
            }
        };

        this.extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection item) {
                setExtLst(item);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final LongValue.Factory getPtCountFactory() {
        return this.ptCountFactory;
    }

    public final StrValElementData.StrValFactory getPtFactory() {
        return this.ptFactory;
    }

    public final LongValue getPtCount() {
        return this.ptCount;
    }
}
