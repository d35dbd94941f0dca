/*
 * Reads and writes a chart table-cell element that carries a cell range, x and y positions, a
 * style name and at most one text paragraph child. readAttributes stores the four attributes as
 * strings, and parseContent hands any child named p to a new ParagraphElement, skipping all other
 * children. writeContent writes the non-null attributes first and then the paragraph under the
 * fixed name text:p. initDelegates creates two delegate objects whose only behaviour shown is a
 * fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class TableCellElement3 extends ElementBase {
    // index 0 is the child element "p", the rest are attributes
    private static final NameIndex cellAttributeNames = new NameIndex("p", "table:cell-range", "svg:x", "svg:y", "chart:style-name");
    /**
     * Set from the last p child parsed; a later p replaces an earlier one, so at most one
     * paragraph is written back.
     */
    private ParagraphElement paragraph;
    /**
     * x, y and cellRange are kept as raw attribute strings and written back unchanged.
     */
    private String x;
    private String y;
    private String cellRange;
    private String styleName;

    /**
     * Created in initDelegates; each is an anonymous subclass overriding only getDelegateId.
     */
    private ParagraphElement.AddDelegate addParagraphDelegate;

    private ParagraphElement.SetDelegate setParagraphDelegate;

    public TableCellElement3()
    {
        init();
    }

    public TableCellElement3(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override protected void onConstructed()
    {
    }

    @Override protected void initDelegates()
    {

            addParagraphDelegate = new ParagraphElement.AddDelegate() {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FooterElementData.AddPInternal()";
                }
            };

            setParagraphDelegate = new ParagraphElement.SetDelegate() {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FooterElementData.SetPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
                }
            };

    }

    @Override protected void resetFields()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // the qualified name is tried first, then the namespace-resolved one
            switch (cellAttributeNames.indexOf(reader.getName()))
            {
                // There is no case 0: p is an element name, so an attribute called p falls through
                // both lookups and is ignored.
                case 1:
                    this.cellRange = reader.getValue();
                    continue;
                case 2:
                    this.x = reader.getValue();
                    continue;
                case 3:
                    this.y = reader.getValue();
                    continue;
                case 4:
                    this.styleName = reader.getValue();
                    continue;
            }

            // Tried only when the qualified name matched no case above.
            switch (cellAttributeNames.indexOf(resolveName(reader)))
            {
                case 1:
                    this.cellRange = reader.getValue();
                    continue;
                case 2:
                    this.x = reader.getValue();
                    continue;
                case 3:
                    this.y = reader.getValue();
                    continue;
                case 4:
                    this.styleName = reader.getValue();
                    continue;
            }
        }

        // Moves back from the attributes to the element before parseContent inspects it.
        reader.moveToElement();
    }

    @Override protected void parseContent(XmlReader reader)
    {
        // Saved first so the end-tag test can tell this element's closing tag apart.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty cell has no paragraph and no end tag to wait for.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // After skip() the loop works on the current node without another read(), unless the input
        // has ended.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            // 1 = element, 15 = end element
            switch (reader.getNodeType())
            {
                case 1:
                    // The child lookup uses the local name, so a p element in any namespace
                    // matches index 0.
                    switch (cellAttributeNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // ParagraphElement takes over the reader at the p start tag; continue
                            // keeps skipped false, so the loop then advances with read().
                            paragraph = new ParagraphElement(reader);
                            continue;
                        default:
                            // Any other child is consumed whole and ignored.
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
                case 15:
                    // Children are parsed or skipped whole, so a matching local name here is this
                    // cell's own end tag.
                    if (StringUtil.areEqual(reader.getLocalName(), elementName))
                    {
                        return;
                    }

                    break;
            }
        }
    }

    @Override public void writeContent(String elementNamespace, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(elementNamespace, elementName, null);

        String cellRangeAddress = this.cellRange;

        if (cellRangeAddress != null)
        {
            writer.writeUriAttribute("table:cell-range", cellRangeAddress);
        }

        String svgX = this.x;

        if (svgX != null)
        {
            writer.writeUriAttribute("svg:x", svgX);
        }

        String svgY = this.y;

        if (svgY != null)
        {
            writer.writeUriAttribute("svg:y", svgY);
        }

        String style = this.styleName;

        if (style != null)
        {
            writer.writeUriAttribute("chart:style-name", style);
        }

        // The paragraph goes after all attributes, since attributes can only be added while the
        // start tag is still open.
        ParagraphElement textP = this.paragraph;

        if (textP != null)
        {
            // The prefix text and name p are fixed here, whatever namespace the paragraph was read
            // under.
            textP.writeContent("text", writer, "p");
        }

        writer.writeEndElement();
    }

    public static abstract class ElementWriter extends Delegate
    {
    }

    public static abstract class ElementReader extends Delegate
    {
    }
}
