/*
 * Holds the attributes of one workbook-protection element: two 16-bit password values and three
 * lock flags. An instance is created through init() or filled from an XmlReader through
 * parseElement. readAttributes stores matching attributes, then parseContent skips child elements
 * up to the element's end tag. writeContent writes each attribute only when it differs from its
 * resetFields default, with the passwords as four-digit uppercase hexadecimal.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt16Helper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The workbookProtection element.
 */
public class WorkbookProtection extends ElementBase {
    /**
     * Positions 0 to 4 are the case numbers in both switches of readAttributes, so the list and
     * the switches must change together.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("workbookPassword", "revisionsPassword", "lockStructure", "lockWindows",
            "lockRevision");
    /**
     * A 16-bit value kept in an int; 65535 is the default and means the attribute is not written.
     */
    private int workbookPassword;
    private int revisionsPassword;
    private boolean lockStructure;
    private boolean lockWindows;
    private boolean lockRevision;

    public WorkbookProtection() {
        init();
    }

    public WorkbookProtection(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Looks each attribute up by local name first and by the resolved name second; namespace
     * declarations and names matching neither lookup are ignored, and a repeated attribute keeps
     * its last value.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            int v = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());

            boolean done = true;

            switch (v) {
                case 0: {
                    // 515: hexadecimal number style
                    workbookPassword = UInt16Helper.parseWithStyles(reader.getValue(), 515);
                    break;
                }
                case 1: {
                    revisionsPassword = UInt16Helper.parseWithStyles(reader.getValue(), 515);
                    break;
                }
                case 2: {
                    lockStructure = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 3: {
                    lockWindows = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 4: {
                    lockRevision = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                default: {
                    done = false;
                    break;
                }
            }

            // Unknown local name: retry with the resolved attribute name
            if (!done) {
                // No default case here, so a name unmatched on both passes is dropped.
                v = ATTRIBUTE_NAMES.indexOf(resolveName(reader));

                switch (v) {
                    case 0: {
                        workbookPassword = UInt16Helper.parseWithStyles(reader.getValue(), 515);
                        break;
                    }
                    case 1: {
                        revisionsPassword = UInt16Helper.parseWithStyles(reader.getValue(), 515);
                        break;
                    }
                    case 2: {
                        lockStructure = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 3: {
                        lockWindows = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 4: {
                        lockRevision = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                }
            }
        }

        // Moves the reader from the last attribute back to the element, so parseContent's
        // isEmptyElement check and reads start from the element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // 65535 marks both passwords as unset; writeContent omits a password whose low 16 bits
        // equal it.
        workbookPassword = 65535;
        revisionsPassword = 65535;
        lockStructure = false;
        lockWindows = false;
        lockRevision = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String outerName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no children or end tag, so reading on would consume sibling
        // nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skip the reader already stands on the next node, so no read is needed unless at the end
        boolean skipped = false;
        // Continues while a node is available and it is not this element's own end tag; skipping
        // each child whole means a nested same-named end tag never stops the loop.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getName(), outerName))) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1/*Element*/: {
                    ATTRIBUTE_NAMES.indexOf(reader.getName());

                    // Child elements hold no data for this class; skip passes over the whole
                    // subtree, including its end tag.
                    reader.skip();
                    skipped = true;

                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String name, OoxmlRelationshipWriter writer, String nsUri) {
        writer.writeStartElement(name, nsUri, null);

        // The mask keeps the low 16 bits, and "X4" gives uppercase hexadecimal padded to four
        // digits; e.g. 10 is written as "000A" and 52250 as "CC1A".
        if ((workbookPassword & 65535) != 65535) {
            writer.writeUriAttribute("workbookPassword", Int32Helper.toStringFormat(workbookPassword & 65535, "X4"));
        }

        if ((revisionsPassword & 65535) != 65535) {
            writer.writeUriAttribute("revisionsPassword", Int32Helper.toStringFormat(revisionsPassword & 65535, "X4"));
        }

        // Lock flags are written only when true, so the value written is always "1".
        if (lockStructure) {
            writer.writeUriAttribute("lockStructure", lockStructure ? "1" : "0");
        }

        if (lockWindows) {
            writer.writeUriAttribute("lockWindows", lockWindows ? "1" : "0");
        }

        if (lockRevision) {
            writer.writeUriAttribute("lockRevision", lockRevision ? "1" : "0");
        }

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {}

    @Override
    protected void onConstructed() {}

    /**
     * Delegate type whose apply method receives an instance of this class.
     */
    public abstract static class Loader extends Delegate {
       public abstract void apply(WorkbookProtection properties);
    }

    public abstract static class Saver extends Delegate {
    }
}
