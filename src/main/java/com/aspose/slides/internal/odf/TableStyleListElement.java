/*
 * Represents a list of table styles together with a default-style identifier. Parsing reads the
 * def attribute as a Guid and collects each tblStyle child in document order, skipping other
 * children. Writing emits the a-prefixed element, declares the r prefix when it is unbound, always
 * writes def, and then writes each style. Callers can create new styles through the creator
 * delegate, which appends them via addTblStyle.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableStyleListElement extends ElementBase {
    public TableStyleListElement() {
        super();
        init();
    }

    public TableStyleListElement(XmlReader reader) {
        super();
        parseElement(reader);
    }

    private TableStyleElement3.TblStyleCreator tblStyleCreator;

    private TableStyleElement3 addTblStyle() {
        // Appends the new, empty style after the existing ones and returns it for the caller to
        // fill.
        TableStyleElement3 tblStyle = new TableStyleElement3();
        tblStyles.addItem(tblStyle);
        return tblStyle;
    }

    private List<TableStyleElement3> tblStyles;
    /**
     * This one Guid instance is kept for the object's life: resetFields and setDefault write into
     * it with copyTo rather than replacing the field.
     */
    private Guid defaultStyle = new Guid();

    /**
     * Index 0 is the child element name used by parseContent, and index 1 is the attribute name
     * used by readAttributes.
     */
    private static final NameIndex knownAttributes = new NameIndex(
        "tblStyle", "def");

    private TableStyleElement3.TblStyleAppender tblStyleAppender;

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (("xmlns").equals(reader.getPrefix()))
                continue;
            boolean handled = false;
            // Only index 1 is acted on here, so an attribute named tblStyle falls through; a later
            // def attribute overwrites an earlier one.
            switch (knownAttributes.indexOf(reader.getName())) {
                case 1:
                    defaultStyle = new Guid(reader.getValue());
                    handled = true;
                    break;
                default:
                    break;

            }

            // Falls back to the resolved name when the plain name is not known.
            if (!handled)
                switch (knownAttributes.indexOf(resolveName(reader))) {
                    case 1:
                        defaultStyle = new Guid(reader.getValue());
                        break;
                    default:
                        break;

                }
        }
        // Moves the reader back onto the element so that parseContent's isEmptyElement check and
        // child loop start from it.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Resets the default to Guid.EMPTY by writing into the existing instance.
        Guid.EMPTY.copyTo(defaultStyle);
        tblStyles = new List<TableStyleElement3>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is saved before readAttributes moves the reader, so only this element's own end
        // tag ends the loop.
        final String endName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // Reads child nodes until the matching end element (node type 15); only elements (node type 1) are handled.
        boolean _skipRead = false;
        // _skipRead keeps the node reached by reader.skip() from being passed over by another
        // read().
        while ((_skipRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), endName))) {
            _skipRead = false;

            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            // A child element named def falls to the default branch and is skipped along with any
            // other unknown child.
            switch (knownAttributes.indexOf(reader.getLocalName())) {
                case 0:
                    tblStyles.addItem(new TableStyleElement3(reader));
                    break;
                default:
                    reader.skip();
                    _skipRead = true;
                    break;
            }
        }
    }

    public final void setDefault(Guid value) {
        // Writes the given value into the existing defaultStyle instance instead of storing the
        // argument itself.
        value.copyTo(defaultStyle);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName) {
        writer.writeStartElement("a", nodeName,
            "http://schemas.openxmlformats.org/drawingml/2006/main");

        // The r prefix is declared only when it is not already bound in scope.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        // def is written even when no default was set, in braced upper-case form. For example, a
        // formatGuid result of "a1b2c3d4-..." is written as "{A1B2C3D4-...}".
        writer.writeUriAttribute("def", StringUtil.concat("{",
            StringUtil.toUpper(NameValidator.formatGuid(defaultStyle.copy())), "}"));

        // Styles are written in list order, after the def attribute.
        for (TableStyleElement3 element : tblStyles)
            element.writeContent("a", writer, "tblStyle");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // tblStyleCreator's create() appends through addTblStyle, while tblStyleAppender only
        // reports its identifier.
        tblStyleCreator = new TableStyleElement3.TblStyleCreator() {
            @Override
            public TableStyleElement3 create() {
                return addTblStyle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableStyleListElementData.AddTblStyleInternal()";
            }
        };
        tblStyleAppender = new TableStyleElement3.TblStyleAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableStyleListElementData.AppendTblStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData)";
            }
        };
    }

    /*property*/
    public final TableStyleElement3.TblStyleCreator getTblStyleCreator() {
        return tblStyleCreator;
    }

    /*property*/
    public final Guid getDefault() {
        // Returns the field instance itself, which resetFields and setDefault update in place.
        return defaultStyle;
    }

    /*property*/
    public final TableStyleElement3[] getTblStyleArray() {
        // Returns the styles in the order they were parsed or added.
        return tblStyles.toArray(new TableStyleElement3[0]);
    }
}
