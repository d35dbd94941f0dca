/*
 * Reads and writes a calculation-chain root element that holds an ordered list of cell entries and
 * an optional extension list. It has no attributes. parseContent loops over the children until the
 * end tag, turning each "c" element into a CalcCell appended to cells, turning an "extLst" element
 * into ExtensionListElementData, and skipping anything else. writeContent forces the "ssml" prefix
 * and the SpreadsheetML main namespace on the start element, then writes all cells in list order
 * followed by the extension list. Output therefore puts cells before extLst whatever the input
 * order was. setExtLstDelegate routes its invoke call to setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CalcChain extends ElementBase
{
    /**
     * Child element names: index 0 is "c" and index 1 is "extLst". This class reads no attributes.
     */
    private static final NameIndex attributeNames = new NameIndex("c", "extLst");
    private List<CalcCell> cells;
    private CalcCell.AddCellDelegate addCellDelegate;
    private ExtensionListElementData extLst;
    private CalcCell.AppendCellDelegate appendCellDelegate;
    private ExtensionListElementData.ExtensionListAdder addExtLstDelegate;
    private ExtensionListElementData.ExtensionListSetter setExtLstDelegate;


    public CalcChain() { init(); }

    public CalcChain(XmlReader xr) { parseElement(xr); }

    /**
     * Reached through setExtLstDelegate. Assigning null removes the extension list from the output
     * of writeContent.
     */
    private void setExtLst(ExtensionListElementData value)
    {
        this.extLst = value;
    }

    /**
     * No attributes are read, so the reader stays on the element node, where parseContent's
     * isEmptyElement check expects it.
     */
    private void readAttributes(XmlReader xr)
    {
    }

    @Override
    protected void resetFields()
    {
        // Only the cell list is reset here; extLst is not touched.
        this.cells = new List<CalcCell>();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        this.addCellDelegate = new CalcCell.AddCellDelegate()
                        {
                            @Override
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.AddCInternal()";
                            }
                        };
        this.appendCellDelegate = new CalcCell.AppendCellDelegate()
                        {
                            @Override
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.AppendCInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcCellElementData)";
                            }
                        };
        this.addExtLstDelegate = new ExtensionListElementData.ExtensionListAdder()
                        {
                            @Override
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.AddExtLstInternal()";
                            }
                        };
        // invoke forwards the value straight to setExtLst on the enclosing CalcChain instance.
        this.setExtLstDelegate = new ExtensionListElementData.ExtensionListSetter()
                        {
                            @Override
                            public void invoke(ExtensionListElementData value) {
                                CalcChain.this.setExtLst(value);
                            }

                            @Override
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
                            }
                        };
    }

    @Override
    protected void parseContent(XmlReader xr)
    {
        String elementName = xr.getLocalName();

        this.readAttributes(xr);
        // A self-closing chain has no cells or extension list to read.
        if (xr.isEmptyElement())
            return;
        boolean next = false;
        // after a skip the reader already stands on the next node
        while ((next && !xr.isEof()) || xr.read())
        {
            // stop at the closing tag of this element
            if (xr.getNodeType() == XmlNodeKind.EndElement
                && StringExtensions.areEqual(xr.getLocalName(), elementName))
                break;
            if (xr.getNodeType() != XmlNodeKind.Element)
            {
                next = false;
                continue;
            }

            int contentItemType = attributeNames.indexOf(xr.getLocalName());
            switch (contentItemType)
            {
                case 0:
                    {
                        // Each CalcCell consumes its own subtree. Cells keep their document order
                        // in the list.
                        CalcCell value = new CalcCell(xr);
                        this.cells.addItem(value);
                        next = false;
                        break;
                    }
                case 1:
                    {
                        // A later extLst child replaces an earlier one.
                        this.extLst = new ExtensionListElementData(xr);
                        next = false;
                        break;
                    }
                default:
                    {
                        // Unknown children are skipped together with their subtrees.
                        xr.skip();
                        next = true;
                    }
                    break;
            }
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        String localPrefix = "ssml";
        // The caller's prefix is discarded, so the element is written as ssml:name whatever prefix
        // is passed in.
        prefix = "ssml";
        // Passed to writeStartElement together with the prefix. The element classes below it pass
        // null there instead.
        String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

        writer.writeStartElement(prefix, name, ns);
        List.Enumerator<CalcCell> vCells = this.cells.iterator();
        try
        {
            for (; vCells.hasNext(); )
            {
                CalcCell item = vCells.next();
                item.writeContent(localPrefix, writer, "c");
            }
        }
        finally
        {
            // Released in the finally block, and only when the enumerator implements IDisposable,
            // so a failing cell write still releases it.
            if (TypeHelper.isInstanceOf(vCells, IDisposable.class))
                vCells.dispose();
        }
        // Written after all cells, so the order of the output is fixed.
        if (this.extLst != null)
            this.extLst.writeContent(localPrefix, writer, "extLst");
        writer.writeEndElement();
    }

}
