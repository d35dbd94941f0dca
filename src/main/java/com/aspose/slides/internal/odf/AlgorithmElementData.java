/*
 * Reads and writes a diagram algorithm element: its type and rev attributes, an ordered list of
 * param children and one extLst child. parseContent reads the attributes with parseAttributes,
 * then walks the child nodes until the element's own end tag, building Param and ExtensionList2
 * objects and skipping anything else. writeContent emits the same shape with the "dgm" prefix on
 * children: type always, rev only when nonzero, then each param in list order, then extLst if
 * present. resetFields gives the defaults (type 0, rev 0, an empty params list). params must be
 * non-null before parseContent or writeContent runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AlgorithmElementData extends ElementBase {
    /**
     * Child element names and attribute names share one index: entries 0 and 1 are matched against
     * child local names in parseContent, and entries 2 and 3 against attribute names in
     * parseAttributes.
     */
    private static final NameIndex ATTR_NAMES = new NameIndex("param", "extLst", "type", "rev");

    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * Integer form produced by AlgorithmTypeConverter; writeContent always writes it, even when it
     * is the reset value 0.
     */
    private int type;
    private List<Param> params;
    /**
     * Held in a long so the unsigned 32-bit range 0..4294967295 fits; 0 means the attribute is
     * left out on write.
     */
    private long rev;
    private ExtensionList2 extLst;
    private Param.ParamFactory paramAdder;
    private Param.ParamSetter paramAppender;

    public final int getType() {
        return type;
    }

    public final Param[] getParams() {
        return params.toArray(new Param[0]);
    }

    /**
     * Backs extLstSetter. Because of the cast, any collection other than an ExtensionList2 fails
     * with ClassCastException, while null clears the field.
     */
    private void setExtLst(ExtensionCollection collection) {
        extLst = (ExtensionList2)collection;
    }

    /**
     * Namespace declarations with the xmlns prefix are passed over. A name that is not type or rev
     * gets one more lookup after resolveName; this includes param and extLst, at indices 0 and 1.
     * Names that are still unknown are dropped, and a repeated attribute keeps its last value.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                int attrIndex = ATTR_NAMES.indexOf(reader.getName());
                boolean matched = true;
                switch (attrIndex) {
                    case 2:
                        type = AlgorithmTypeConverter.parse(reader.getValue());
                        break;
                    case 3:
                        // The mask keeps rev unsigned: a parsed value that arrives as the signed
                        // int -1 becomes 4294967295.
                        rev = (long)NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    default:
                        matched = false;
                        break;
                }
                // Retry with the resolved name when the raw name is not known.
                if (!matched) {
                    attrIndex = ATTR_NAMES.indexOf(resolveName(reader));
                    switch (attrIndex) {
                        case 2:
                            type = AlgorithmTypeConverter.parse(reader.getValue());
                            break;
                        case 3:
                            rev = (long)NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
                            break;
                    }
                }
            }
        }

        // Moves the reader from the attribute list back to the element node, so parseContent can
        // test isEmptyElement and read children from there.
        reader.moveToElement();
    }

    /**
     * Lets extLstFactory create at most one extension list; a second call throws and leaves the
     * first list in place.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        return extLst = new ExtensionList2();
    }

    /**
     * Defaults in force before any attribute is read. The fresh params list is the one
     * parseContent appends to.
     */
    @Override
    protected void resetFields() {
        type = 0;
        rev = 0;
        params = new List<Param>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved so the loop stops at this element's own end tag and steps over end tags of nested
        // elements with other names.
        String parentName = reader.getLocalName();
        boolean isEmpty = false;
        parseAttributes(reader);

        // A self-closing element has no children, so only its attributes count.
        if (reader.isEmptyElement())
            return;

        do {
            // After skip() the reader already stands on the next node.
            if (!isEmpty || reader.isEof()) {
                if (!reader.read())
                    break;
            }
            isEmpty = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.areEqual(reader.getLocalName(), parentName))
                    break;
                else
                    continue;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // Index 0 is param, appended in document order. Index 1 is extLst, where a later one
            // replaces an earlier one without the check done in addExtLst. After either of these,
            // isEmpty stays false, so the next pass reads again.
            int qnameIndex = ATTR_NAMES.indexOf(reader.getLocalName());
            switch (qnameIndex) {
                case 0:
                    Param param = new Param(reader);
                    params.addItem(param);
                    break;
                case 1:
                    extLst = new ExtensionList2(reader);
                    break;
                default:
                    isEmpty = true;
                    // Any other child is skipped whole. isEmpty tells the next pass not to read
                    // again, because skip() has already moved the reader on.
                    reader.skip();
                    break;
            }
        }
        while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String qName) {
        w.writeStartElement(prefix, qName, null);
        w.writeUriAttribute("type", AlgorithmTypeConverter.format(type));
        // A rev of 0 is the reset default and is left out; for example, rev 5 writes rev="5".
        if ((0xFFFFFFFFL & rev) != 0) {
            w.writeUriAttribute("rev", NameValidator.formatUInt32(rev));
        }
        {
            // Params are written in insertion order. The finally block disposes the enumerator
            // when it is IDisposable, even if writing a param throws.
            List.Enumerator<Param> e = params.iterator();
            try {
                while (e.hasNext()) {
                    e.next().writeContent("dgm", w, "param");
                }
            } finally {
                if (TypeHelper.isInstanceOf(e, IDisposable.class)) {
                    e.dispose();
                }
            }
        }

        if (extLst != null) {
            extLst.writeContent("dgm", w, "extLst");
        }

        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // These two delegates carry only string ids. extLstFactory and extLstSetter below also
        // route to addExtLst and setExtLst.
        this.paramAdder = new Param.ParamFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AddParamInternal()";
            }
        };
        this.paramAppender = new Param.ParamSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ParameterElementData)";
            }
        };
        this.extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection collection) {
                setExtLst(collection);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public AlgorithmElementData() {
        init();
    }

    /**
     * Builds the element from the reader's current node through the base class parseElement,
     * instead of the init() path used by the no-argument constructor.
     */
    public AlgorithmElementData(XmlReader reader) {
        parseElement(reader);
    }

}
