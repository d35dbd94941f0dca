/*
 * Models an XML element that holds an optional ptCount value, a list of pt string values in
 * document order, and an optional extLst. Parsing from a reader fills these fields in
 * parseContent, which appends each pt and skips unknown children. The pts list is created in
 * resetFields, so that must run before any pt is added, parsed or written. addPtCount and
 * addExtLst create their child once and refuse a second, while addPt appends without limit.
 * writeContent writes ptCount, then every pt in list order, then extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DlblRange extends ElementBase {
    
    private LongValue ptCount;
    private List<StrValElementData> pts;
    private ExtensionListElement extLst;
    /**
     * Index 0 is ptCount, 1 is pt and 2 is extLst, matching the cases in parseContent.
     */
    private static final NameIndex childNames = new NameIndex("ptCount", "pt", "extLst");
    
    /**
     * Wraps the private add and set methods as delegates with fixed string ids, bound to this
     * instance through DlblRange.this. Only the ptCount add delegate has a public getter.
     */
    @Override
    protected void initDelegates() {
        addPtCountDelegate = new LongValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AddPtCountInternal()";
            }
            
            @Override
            public LongValue create() {
                return DlblRange.this.addPtCount();
            }
        };
        setPtCountDelegate = new LongValue.Getter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.SetPtCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
            }
        };
        addPtDelegate = new StrValElementData.StrValFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AddPtInternal()";
            }
            
            @Override
            public StrValElementData create() {
                return DlblRange.this.addPt();
            }
        };
        appendPtDelegate = new StrValElementData.StrValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrValElementData)";
            }
        };
        addExtLstDelegate = new ExtensionCollection.ExtensionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AddExtLstInternal()";
            }
            
            @Override
            public ExtensionCollection create() {
                return DlblRange.this.addExtLst();
            }
        };
        setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            
            @Override
            public void setExtension(ExtensionCollection value) {
                DlblRange.this.setExtLst(value);
            }
        };
    }
    
    public DlblRange() {
        super();
        init();
    }
    
    public DlblRange(XmlReader reader) {
        super();
        parseElement(reader);
    }
    
    /**
     * Creates and stores the extension list once; a second call throws rather than dropping the
     * existing one.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        return extLst = new ExtensionListElement();
    }
    
    /**
     * Accepts any ExtensionCollection but casts it, so a value that is not an ExtensionListElement
     * throws ClassCastException.
     */
    private void setExtLst(ExtensionCollection value) {
        extLst = (ExtensionListElement) value;
    }
    
    private void parseAttributes(XmlReader reader) {
    }
    
    private LongValue addPtCount() {
        if (ptCount != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ptCount> element can be added.");
        }
        return ptCount = new LongValue();
    }
    
    /**
     * Unlike ptCount and extLst, points have no limit: each call appends a new empty point to the
     * end of pts and returns it for filling.
     */
    private StrValElementData addPt() {
        StrValElementData v = new StrValElementData();
        pts.addItem(v);
        return v;
    }
    
    public static abstract class DlblRangeFactory extends Delegate {
    }
    
    public static abstract class DlblRangeHandler extends Delegate {
    }
    
    public final LongValue.Factory getAddPtCountDelegate() {
        return addPtCountDelegate;
    }
    
    /**
     * Returns the points as an array in list order, which is document order for parsed points.
     */
    public final StrValElementData[] getPts() {
        return pts.toArray(new StrValElementData[0]);
    }
    
    private LongValue.Factory addPtCountDelegate;
    private LongValue.Getter setPtCountDelegate;
    private StrValElementData.StrValFactory addPtDelegate;
    private StrValElementData.StrValSetter appendPtDelegate;
    
    private ExtensionCollection.ExtensionFactory addExtLstDelegate;
    private ExtensionCollection.ExtensionSetter setExtLstDelegate;
    
    /**
     * Creates the empty pts list. addPt, getPts, parseContent and writeContent all use pts without
     * a null check.
     */
    @Override
    protected void resetFields() {
        pts = new List<StrValElementData>();
    }
    
    @Override
    protected void parseContent(XmlReader reader) {
        // Saved before the attributes are read so the loop can stop at the end tag with this local
        // name.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // true right after a skip, which already moved the reader to the next node
        boolean elementContentWhitespace = false;
        // After a skip the reader already sits on the next node, so read is not called again. The
        // loop ends at EOF or at the matching end tag.
        while ((elementContentWhitespace && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), elementName))) {
            elementContentWhitespace = false;
            switch (reader.getNodeType()) {
                case 1: {
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            // A second ptCount overwrites the first here, while addPtCount would
                            // throw.
                            ptCount = new LongValue(reader);
                            break;
                        }
                        case 1: {
                            // Each pt is appended in document order. Three pt children give pts a
                            // size of three in that order, and duplicates are kept.
                            pts.addItem(new StrValElementData(reader));
                            break;
                        }
                        case 2: {
                            extLst = new ExtensionListElement(reader);
                            break;
                        }
                        default: {
                            // Unknown children are skipped and dropped. The flag stops the next
                            // pass from reading past the node that skip landed on.
                            reader.skip();
                            elementContentWhitespace = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }
    
    @Override
    protected void onConstructed() {
    }
    
    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // ptCount is written as stored; it is not recomputed from the number of pts.
        if (ptCount != null) {
            ptCount.writeContent("c", writer, "ptCount");
        }
        
        List.Enumerator<StrValElementData> ptEnum = pts.iterator();
        try {
            while (ptEnum.hasNext()) {
                ptEnum.next().writeContent("c", writer, "pt");
            }
        } finally {
            // The enumerator is disposed in finally, only when it implements IDisposable, even if
            // writing a point throws.
            if (TypeHelper.isInstanceOf(ptEnum, IDisposable.class)) {
                ptEnum.dispose();
            }
        }
        
        if (extLst != null) {
            extLst.writeContent("c", writer, "extLst");
        }
        writer.writeEndElement();
    }
}
