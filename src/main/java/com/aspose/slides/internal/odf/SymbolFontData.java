/*
 * Reads and writes an element that carries only two integer attributes, symbol and size, and has
 * no child content of its own. parseAttributes fills the fields, symbol through MarkerSymbols and
 * size as a plain integer. writeContent emits each attribute only when it holds a non-default
 * value. Any child elements met while parsing are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SymbolFontData
    extends ElementBase {

    public abstract static class SymbolSetDelegate
        extends Delegate {
    }

    public abstract static class SymbolGetDelegate
        extends Delegate {
    }

    //region Attribute names constants

    private final static NameIndex attrNames = new NameIndex(new String[]
    {
        "symbol",
        "size"

    });

    //endregion
    //region Fields

    private int symbol;
    private int size;

    //endregion
    //region Construction

    public SymbolFontData() {
        init();
    }

    public SymbolFontData(XmlReader baseReader) {
        // Fills the instance from the element the reader is on, through the inherited
        // parseElement.
        parseElement(baseReader);
    }

    //endregion
    //region Private and internal methods

    private void parseAttributes(XmlReader baseReader) {
        final String EmptyNamespaceDef = "xmlns";

        while (baseReader.moveToNextAttribute()) {
            // Namespace declarations arrive with the xmlns prefix and are ignored.
            if (EmptyNamespaceDef.equals(baseReader.getPrefix())) {
                continue;
            }

            boolean atrParsed = true;
            // The raw name is tried first; a name that fails here gets a second lookup after
            // resolveName normalizes it.
            switch (SymbolFontData.attrNames.indexOf(baseReader.getName())) {
                case 0:
                    symbol = MarkerSymbols.parseMarkerSymbol(baseReader.getValue());
                    break;
                case 1:
                    size = NameValidator.toInt32(baseReader.getValue());
                    break;
                default:
                    atrParsed = false;
                    break;
            }

            if (!atrParsed) {
                String normalizedAtrName = resolveName(baseReader);
                switch (SymbolFontData.attrNames.indexOf(normalizedAtrName)) {
                    case 0:
                        symbol = MarkerSymbols.parseMarkerSymbol(baseReader.getValue());
                        break;
                    case 1:
                        size = NameValidator.toInt32(baseReader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Puts the reader back on the element so that parseContent can check isEmptyElement.
        baseReader.moveToElement();
    }

    //endregion
    //region Overrides

    @Override
    protected void resetFields() {
        // Zero doubles as "absent": writeContent leaves out either attribute while its value is 0.
        symbol = 0;
        size = 0;
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String localPropertyName) {
        writer.writeStartElement(nsPrefix, localPropertyName, null);

        int symbolLocal = symbol;
        if (symbolLocal != 0) {
            writer.writeUriAttribute("symbol", MarkerSymbols.formatMarkerSymbol(symbolLocal));
        }

        int sizeLocal = size;
        // Only the low 16 bits are tested. Size 12 is written, while 65536 (0x10000) has low bits
        // of 0 and is left out, just as 0 is.
        if ((sizeLocal & 0xFFFF) != 0) {
            writer.writeUriAttribute("size", NameValidator.formatInt32(sizeLocal));
        }

        writer.writeEndElement();
    }

    @Override
    protected void parseContent(XmlReader baseReader) {
        String elementName = baseReader.getLocalName();

        parseAttributes(baseReader);
        if (baseReader.isEmptyElement()) {
            return;
        }

        // set after Skip(), which already moves the reader to the next node
        boolean requireRead = false;

        while ((requireRead && !baseReader.isEof() || baseReader.read()) &&
            !(baseReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(
                baseReader.getLocalName(), elementName))) {
            requireRead = false;
            if (baseReader.getNodeType() == XmlNodeKind.Element) {
                int elementId = SymbolFontData.attrNames.indexOf(baseReader.getLocalName());
                // No child name is handled, so every child element is skipped, including ones
                // named symbol or size. The loop then reads on from the node after it.
                switch (elementId) {
                    default:
                        requireRead = true;
                        baseReader.skip();
                        break;
                }
            }
        }
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void onConstructed() {
    }

    //endregion

}
