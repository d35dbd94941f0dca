/*
 * Holds one table cell: the rowSpan, gridSpan, hMerge and vMerge attributes and optional txBody,
 * tcPr and extLst children, read from an XmlReader and written back through an
 * OoxmlRelationshipWriter. When reading, parseContent takes the attributes first, then walks the
 * child nodes up to the cell's own end tag, builds an object for each known child and skips the
 * rest. The adder delegates built in initDelegates let outside code create each child at most
 * once. writeContent leaves out any attribute still equal to the value resetFields assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 type a:CT_TableCellElementData
*/
public class TableCellElementData extends ElementBase {
    /**
     * Built in initDelegates; its create calls addExtLst, so it throws once an extLst already
     * exists.
     */
    private ExtensionCollection.ExtensionFactory extLstAdder;
    
    /**
     * Setter delegate that passes its argument to setExtLst and so replaces the current extension
     * list.
     */
    private ExtensionCollection.ExtensionSetter extLstSetter;
    
    public final ExtensionCollection.ExtensionSetter getExtLstSetter(){
        return extLstSetter;
    }
    
    private void setExtLst(ExtensionCollection extensionList)
    {
        // The cast needs an ExtensionList2; any other ExtensionCollection subtype fails with a
        // ClassCastException, while null clears the list.
        extLst = (ExtensionList2)extensionList;
    }
    
    /**
     type CT_TextBodyElementData
    */
    private TextBodyData txBody;
    
    public final TextBodyData getTxBody(){
        return txBody;
    }
    
    private TextBodyData.TextBodyFactory txBodyAdder;
    
    /**
     * Exposes the delegate whose create calls addTxBody, so a second call throws.
     */
    public final TextBodyData.TextBodyFactory getTxBodyAdder(){
        return txBodyAdder;
    }
    
    private TextBodyData.TextBodyVisitor txBodySetter;
    
    private void setTxBody(TextBodyData txBody)
    {
        this.txBody = txBody;
    }
    
    /**
     a:gridSpan attribute
    */
    private int gridSpan;
    
    public final int getGridSpan(){
        return gridSpan;
    }
    
    public final void setGridSpan(int value){
        gridSpan = value;
    }
    
    /**
     a:rowSpan attribute
    */
    private int rowSpan;
    
    public final int getRowSpan(){
        return rowSpan;
    }
    
    public final void setRowSpan(int value){
        rowSpan = value;
    }
    
    /**
     a:hMerge attribute
    */
    private boolean hMerge;
    
    public final void setHMerge(boolean value){
        hMerge = value;
    }
    
    /**
     a:vMerge attribute
    */
    private boolean vMerge;
    
    public final void setVMerge(boolean value){
        vMerge = value;
    }
    
    /**
     type CT_TableCellPropertiesElementData
    */
    private TableCellPropertiesElementData tcPr;
    
    public final TableCellPropertiesElementData getTcPr(){
        return tcPr;
    }
    
    private TableCellPropertiesElementData.TableCellPropertiesFactory tcPrAdder;
    
    /**
     * Exposes the delegate whose create calls addTcPr; like the other adders it allows one tcPr
     * per cell.
     */
    public final TableCellPropertiesElementData.TableCellPropertiesFactory getTcPrAdder(){
        return tcPrAdder;
    }
    
    private TableCellPropertiesElementData.TableCellPropertiesSetter tcPrSetter;
    
    /**
     type BaseCT_ExtensionListElementData
    */
    private ExtensionList2 extLst;
    
    public final ExtensionCollection getExtLst(){
        return extLst;
    }
    
    /**
     * Indices 0 to 2 are child element names matched in parseContent, and indices 3 to 6 are
     * attribute names matched in readAttributes, so reordering the names breaks both switches.
     */
    private static final NameIndex childElementNames = new NameIndex("txBody", "tcPr", "extLst", "rowSpan", "gridSpan", "hMerge", "vMerge");
    
    private void readAttributes(XmlReader xmlReader)
    {
        for ( ; xmlReader.moveToNextAttribute(); ) {
            // namespace declarations are not attributes of the cell
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            boolean isUnknownAttr = false;
            // The first lookup uses the attribute's full name, so an unprefixed rowSpan maps to
            // index 3.
            switch (childElementNames.indexOf(xmlReader.getName())) {
            case 3:
                rowSpan = NameValidator.toInt32(xmlReader.getValue());
                break;
            case 4:
                gridSpan = NameValidator.toInt32(xmlReader.getValue());
                break;
            case 5:
                hMerge = NameValidator.toBoolean(xmlReader.getValue());
                break;
            case 6:
                vMerge = NameValidator.toBoolean(xmlReader.getValue());
                break;
            default:
                isUnknownAttr = true;
            }
            // When the full name matches nothing, the lookup is retried with the name resolveName
            // gives; an attribute that still matches nothing is ignored.
            if (isUnknownAttr)
                switch (childElementNames.indexOf(resolveName(xmlReader))) {
                case 3:
                    rowSpan = NameValidator.toInt32(xmlReader.getValue());
                    break;
                case 4:
                    gridSpan = NameValidator.toInt32(xmlReader.getValue());
                    break;
                case 5:
                    hMerge = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 6:
                    vMerge = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                }
        }
        // Moves the reader back from the last attribute to the element itself, so that
        // parseContent's isEmptyElement check and later reads start from the element node.
        xmlReader.moveToElement();
    }
    
    public TableCellElementData()
    {
        init();
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tag)
    {
        writer.writeStartElement(prefix, tag, null);
        // 1 is the default, so a cell with gridSpan 2 writes gridSpan="2" and a plain cell writes
        // neither span.
        if (rowSpan != 1)
            writer.writeUriAttribute("rowSpan", NameValidator.fromInt32(rowSpan));
        if (gridSpan != 1)
            writer.writeUriAttribute("gridSpan", NameValidator.fromInt32(gridSpan));
        // The flag is written only when true, so the value that is actually written is always "1".
        if (hMerge)
            writer.writeUriAttribute("hMerge", hMerge?"1":"0");
        if (vMerge)
            writer.writeUriAttribute("vMerge", vMerge?"1":"0");
        // Children are always written in the order txBody, tcPr, extLst, whatever order they were
        // read in.
        if (txBody != null) {
            txBody.writeContent("a", writer, "txBody");
        }
        if (tcPr != null) {
            tcPr.writeContent("a", writer, "tcPr");
        }
        if (extLst != null) {
            extLst.writeContent("a", writer, "extLst");
        }
        writer.writeEndElement();
    }
    
    public TableCellElementData(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }
    
    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        // The name is saved before the reader moves on, because it is needed later to recognise
        // this cell's end tag.
        String xmlElementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // An empty element has no children and no end tag, so reading on would consume the nodes
        // that follow the cell.
        if (xmlReader.isEmptyElement())
            return;
        boolean hasRead = false;
        // after skip() the reader already stands on the next node, so no read is needed
        for ( ; hasRead && !xmlReader.isEof() || xmlReader.read(); ) {
            hasRead = false;
            switch (xmlReader.getNodeType()) {
            // Node type 1 is an element start and 15 is an end element in the System.Xml node type
            // numbering.
            case 1:
                switch (childElementNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // Each known child is built straight from the reader; if the same child
                    // appears again, the later one replaces the earlier one.
                    txBody = new TextBodyData(xmlReader);
                    break;
                case 1:
                    tcPr = new TableCellPropertiesElementData(xmlReader);
                    break;
                case 2:
                    extLst = new ExtensionList2(xmlReader);
                    break;
                default:
                    // Unknown children are skipped together with their whole subtree.
                    xmlReader.skip();
                    hasRead = true;
                }
                break;
            case 15:
                // Only an end tag with this cell's local name ends parsing; other end tags are
                // passed over.
                if (StringUtil.areEqual(xmlReader.getLocalName(), xmlElementName))
                    return;
                break;
            }
        }
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    @Override
    protected void resetFields()
    {
        // These defaults are the values writeContent leaves out, so changing them also changes
        // what gets written.
        rowSpan = 1;
        gridSpan = 1;
        hMerge = false;
        vMerge = false;
    }
    
    @Override
    protected void initDelegates()
    {
        extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return TableCellElementData.this.addExtLst();
            }
            @Override
            public String getDelegateId() {
                // Each delegate carries a fixed id string, which its getDelegateId returns.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extLst) {
                TableCellElementData.this.setExtLst(extLst);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
        txBodyAdder = new TextBodyData.TextBodyFactory() {
            @Override
            public TextBodyData create() {
                return TableCellElementData.this.addTxBody();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.AddTxBodyInternal()";
            }
        };
        txBodySetter = new TextBodyData.TextBodyVisitor() {
            @Override
            public void apply(TextBodyData txBody) {
                TableCellElementData.this.setTxBody(txBody);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
        tcPrAdder = new TableCellPropertiesElementData.TableCellPropertiesFactory() {
            @Override
            public TableCellPropertiesElementData create() {
                return TableCellElementData.this.addTcPr();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.AddTcPrInternal()";
            }
        };
        tcPrSetter = new TableCellPropertiesElementData.TableCellPropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.SetTcPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData)";
            }
        };
    }
    
    private TableCellPropertiesElementData addTcPr()
    {
        // Calling the adder a second time fails rather than silently discarding the existing cell
        // properties.
        if (tcPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <tcPr> element can be added.");
        tcPr = new TableCellPropertiesElementData();
        return tcPr;
    }
    
    private TextBodyData addTxBody()
    {
        // Keeps one text body per cell; use the txBody setter path if you need to replace it.
        if (txBody != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
        txBody = new TextBodyData();
        return txBody;
    }
    
    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        // The new list is stored before it is returned, so the caller fills the same instance that
        // writeContent will later emit.
        extLst = new ExtensionList2();
        return extLst;
    }
    
    /**
     * A delegate type whose create returns a TableCellElementData, letting a parent hand out cell
     * creation the same way this class hands out its own children.
     */
    public static abstract class Adder extends Delegate {
        
        public abstract TableCellElementData create();
    }
    
    public static abstract class Setter extends Delegate {
    }
}
