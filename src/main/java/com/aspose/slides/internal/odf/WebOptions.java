/*
 * Holds eight web-publishing settings that are read from the attributes of one XML element and
 * written back as attributes. Parsing walks the attributes and looks up each name in a fixed name
 * index, with a second lookup on the name given by resolveName when the first one misses; every
 * child element is skipped. Writing compares each field with its matching implicit default and
 * emits only the attributes that differ, so a reset instance produces a bare start and end
 * element. resetFields and writeContent rely on the same default constants, which keeps a
 * parse-then-write round trip from adding attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class WebOptions extends ElementBase {

    public abstract static class SetDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class WebOptionsHandler extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void invoke(com.aspose.slides.internal.odf.WebOptions options);
    }

    /**
     * Screen-size code for "800x600" from ScreenResolution; it is also the implicit target screen
     * size, so this size is never written out.
     */
    public static final int defaultScreenSize = ScreenResolution.fromName("800x600");

    // defaults; attributes equal to them are not written
    private static final boolean cssImplicitInitValue = true;
    private static final boolean thicketImplicitInitValue = true;
    private static final boolean longFileNamesImplicitInitValue = true;
    private static final boolean vmlImplicitInitValue = false;
    private static final boolean allowPngImplicitInitValue = false;
    private static final int targetScreenSizeImplicitInitValue = defaultScreenSize;
    /**
     * dpi and codePage are kept in long fields so they can hold the full unsigned 32-bit range.
     */
    private static final long dpiImplicitInitValue = 96L;
    /**
     * The largest unsigned 32-bit value, compared after masking in writeContent.
     */
    private static final long codePageImplicitInitValue = 0xFFFFFFFFL;

    /**
     * The position of each name sets the case number in parseAttributes: css is 0 and codePage is
     * 7. Reordering this list without renumbering the cases would assign values to the wrong
     * fields.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames =
            new com.aspose.slides.internal.util.NameIndex("css", "thicket", "longFileNames", "vml", "allowPng",
                    "targetScreenSize", "dpi", "codePage");

    /**
     * Reads every attribute of the current element into the matching field and skips namespace
     * declarations. An attribute whose name is found by neither lookup is ignored, and so is a
     * repeated attribute, apart from the last value overwriting earlier ones.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // For example, a local name of "dpi" gives 6 and sets the dpi field.
            int index = attributeNames.indexOf(xmlReader.getLocalName());
            switch (index) {
                case 0: {
                    this.css = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(xmlReader.getValue());
                    break;
                }
                case 1: {
                    this.thicket = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(xmlReader
                            .getValue());
                    break;
                }
                case 2: {
                    this.longFileNames = com.aspose.slides.ms.System.Xml.NameValidator
                            .toBoolean(xmlReader.getValue());
                    break;
                }
                case 3: {
                    this.vml = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(xmlReader
                            .getValue());
                    break;
                }
                case 4: {
                    this.allowPng = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(xmlReader
                            .getValue());
                    break;
                }
                case 5: {
                    this.targetScreenSize = ScreenResolution.fromName(xmlReader
                            .getValue());
                    break;
                }
                case 6: {
                    // The mask keeps only the low 32 bits, so dpi stays in 0..4294967295 whatever
                    // sign the converted value carries.
                    this.dpi = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader
                            .getValue()) & 0xffffffffL;
                    break;
                }
                case 7: {
                    this.codePage = com.aspose.slides.ms.System.Xml.NameValidator
                            .toUInt32(xmlReader.getValue()) & 0xffffffffL;
                    break;
                }
                default: {
                    handled = false;
                }
            }

            // retry with the resolved attribute name
            if (!handled) {
                // This second lookup has no default case, so a name that is still unknown leaves
                // every field unchanged.
                String resolvedName = resolveName(xmlReader);
                switch (attributeNames.indexOf(resolvedName)) {
                    case 0: {
                        this.css = com.aspose.slides.ms.System.Xml.NameValidator
                                .toBoolean(xmlReader.getValue());
                        break;
                    }
                    case 1: {
                        this.thicket = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(xmlReader
                                .getValue());
                        break;
                    }
                    case 2: {
                        this.longFileNames = com.aspose.slides.ms.System.Xml.NameValidator
                                .toBoolean(xmlReader.getValue());
                        break;
                    }
                    case 3: {
                        this.vml = com.aspose.slides.ms.System.Xml.NameValidator
                                .toBoolean(xmlReader.getValue());
                        break;
                    }
                    case 4: {
                        this.allowPng = com.aspose.slides.ms.System.Xml.NameValidator
                                .toBoolean(xmlReader.getValue());
                        break;
                    }
                    case 5: {
                        this.targetScreenSize = ScreenResolution.fromName(xmlReader
                                .getValue());
                        break;
                    }
                    case 6: {
                        this.dpi = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader
                                .getValue()) & 0xffffffffL;
                        break;
                    }
                    case 7: {
                        this.codePage = com.aspose.slides.ms.System.Xml.NameValidator
                                .toUInt32(xmlReader.getValue()) & 0xffffffffL;
                        break;
                    }
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so that isEmptyElement
        // and the child loop in parseContent act on the element itself.
        xmlReader.moveToElement();
    }

    /**
     * Sets every field to its implicit default, which means a freshly reset object writes no
     * attributes at all.
     */
    @Override
    protected void resetFields() {
        this.css = cssImplicitInitValue;
        this.thicket = thicketImplicitInitValue;
        this.longFileNames = longFileNamesImplicitInitValue;
        this.vml = vmlImplicitInitValue;
        this.allowPng = allowPngImplicitInitValue;
        this.targetScreenSize = targetScreenSizeImplicitInitValue;
        this.dpi = dpiImplicitInitValue;
        this.codePage = codePageImplicitInitValue;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {

        // The name is captured before the reader moves, so the loop can recognise this element's
        // own end tag.
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        // An empty element has no children and no end tag, so reading on would consume nodes that
        // belong to the parent.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // a skip already moves the reader to the next node
        boolean afterSkip = false;
        // Once a skip has run, the reader already sits on the next node, so read() is not called
        // again unless the input has ended. For example, with <webOptions><x/></webOptions>,
        // read() lands on x and skip() moves to </webOptions>. The next test then finds an end
        // element with the captured name and leaves the loop without reading past it.
        while ((afterSkip && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement
                    || !com.aspose.slides.ms.System.StringUtil.equals(xmlReader.getName(), elementName))) {
            // Text, whitespace and end tags of nested elements are passed over, and the flag is
            // cleared so that the next pass calls read().
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                afterSkip = false;
                continue;
            }

            attributeNames.indexOf(xmlReader.getName());

            // Every child element is skipped together with its whole subtree, whatever its name.
            xmlReader.skip();
            afterSkip = true;
        }
    }

    /**
     * Writes the element with the given namespace and name. Booleans are written as "1" or "0" and
     * only when they differ from their default, so css=false gives css="0" and vml=true gives
     * vml="1".
     */
    @Override
    public void writeContent(String xmlns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                             String elementName) {

        writer.writeStartElement(xmlns, elementName, null);

        if (this.css != cssImplicitInitValue) {
            writer.writeUriAttribute("css", this.css ? "1" : "0");
        }

        if (this.thicket != thicketImplicitInitValue) {
            writer.writeUriAttribute("thicket", this.thicket ? "1" : "0");
        }

        if (this.longFileNames != longFileNamesImplicitInitValue) {
            writer.writeUriAttribute("longFileNames", this.longFileNames ? "1" : "0");
        }

        if (this.vml != vmlImplicitInitValue) {
            writer.writeUriAttribute("vml", this.vml ? "1" : "0");
        }

        if (this.allowPng != allowPngImplicitInitValue) {
            writer.writeUriAttribute("allowPng", this.allowPng ? "1" : "0");
        }

        // The stored code is turned back into its text name, such as "1024x768", through
        // ScreenResolution.toName.
        if (this.targetScreenSize != targetScreenSizeImplicitInitValue) {
            writer.writeUriAttribute("targetScreenSize", ScreenResolution
                    .toName(this.targetScreenSize));
        }

        // The comparison uses only the low 32 bits. A dpi of 96 writes nothing, while a dpi of 120
        // writes dpi="120".
        if ((this.dpi & 0xffffffffL) != dpiImplicitInitValue) {
            writer.writeUriAttribute("dpi", com.aspose.slides.ms.System.Xml.NameValidator
                    .toString(this.dpi));
        }

        if ((this.codePage & 0xffffffffL) != codePageImplicitInitValue) {
            writer.writeUriAttribute("codePage", com.aspose.slides.ms.System.Xml.NameValidator
                    .toString(this.codePage));
        }

        writer.writeEndElement();
    }

    /**
     * These fields hold the values parsed or reset above; dpi and codePage store unsigned 32-bit
     * numbers in longs.
     */
    private boolean css;
    private boolean thicket;
    private boolean longFileNames;
    private boolean vml;
    private boolean allowPng;
    private int targetScreenSize;
    private long dpi;
    private long codePage;

    /**
     * No delegates are created for this element.
     */
    @Override
    protected void initDelegates() {

    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Builds an instance without XML through the base class init().
     */
    public WebOptions() {
        init();
    }

    /**
     * Builds an instance from the element at the reader's current position through the base class
     * parseElement.
     */
    public WebOptions(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }


}
