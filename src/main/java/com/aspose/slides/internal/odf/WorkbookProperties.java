/*
 * Holds the attribute values of one workbook-properties element, read from XML and written back to
 * it. An instance is either created through init() or filled from an XmlReader through
 * parseElement. readAttributes stores each attribute whose name matches ATTRIBUTE_NAMES into its
 * field. parseContent then skips any child elements up to the element's own end tag. writeContent
 * emits the start tag, then one attribute for each field whose value differs from its resetFields
 * default, then the end tag, so a default value read in is not written out again.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The workbookPr element.
 */
public class WorkbookProperties extends ElementBase {
    /**
     * Code of the showObjects value "all"; resetFields uses it as the default, and writeContent
     * leaves showObjects out while the field equals it.
     */
    public static final int ALL_VALUE = ObjectsDisplayType.parse("all");
    /**
     * Code of the updateLinks value "userSet"; resetFields uses it as the default, and
     * writeContent leaves updateLinks out while the field equals it.
     */
    public static final int USER_SET_VALUE = UpdateLinksType.parse("userSet");

    /**
     * The position of each name is the case number used in both switches of readAttributes, so
     * inserting, removing or reordering a name means renumbering both switches; e.g. "updateLinks"
     * is index 8 and "defaultThemeVersion" is index 17.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("date1904", "showObjects", "showBorderUnselectedTables", "filterPrivacy",
            "promptedSolutions", "showInkAnnotation", "backupFile", "saveExternalLinkValues", "updateLinks", "codeName", "hidePivotFieldList",
            "showPivotChartFilter", "allowRefreshQuery", "publishItems", "checkCompatibility", "autoCompressPictures", "refreshAllConnections",
            "defaultThemeVersion");
    private boolean date1904;
    /**
     * Enumeration code produced by ObjectsDisplayType.parse and turned back into text by
     * ObjectsDisplayType.toXmlValue on write.
     */
    private int showObjects;
    private boolean showBorderUnselectedTables;
    private boolean filterPrivacy;
    private boolean promptedSolutions;
    private boolean showInkAnnotation;
    private boolean backupFile;
    private boolean saveExternalLinkValues;
    /**
     * Enumeration code produced by UpdateLinksType.parse and turned back into text by
     * UpdateLinksType.toXmlValue on write.
     */
    private int updateLinks;
    /**
     * Raw attribute text; resetFields does not touch it, and a null value makes writeContent leave
     * the attribute out.
     */
    private String codeName;
    private boolean hidePivotFieldList;
    private boolean showPivotChartFilter;
    private boolean allowRefreshQuery;
    private boolean publishItems;
    private boolean checkCompatibility;
    private boolean autoCompressPictures;
    private boolean refreshAllConnections;
    /**
     * Held as a long so the full unsigned 32-bit range fits; 4294967295 is the default and keeps
     * the attribute from being written.
     */
    private long defaultThemeVersion;

    /**
     * Creates an instance through init() without reading any XML.
     */
    public WorkbookProperties() {
        init();
    }

    /**
     * Fills the instance from the element the reader currently stands on, through parseElement.
     */
    public WorkbookProperties(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element and stores each recognised one into its field;
     * a name matching neither lookup is ignored, and an attribute that appears twice keeps its
     * last value.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and hold no element data, so they are
            // passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Any result outside 0 to 17 falls into the default case and triggers the second
            // lookup below.
            int v = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());

            boolean done = true;

            switch (v) {
                case 0: {
                    date1904 = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 1: {
                    showObjects = ObjectsDisplayType.parse(reader.getValue());
                    break;
                }
                case 2: {
                    showBorderUnselectedTables = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 3: {
                    filterPrivacy = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 4: {
                    promptedSolutions = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 5: {
                    showInkAnnotation = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 6: {
                    backupFile = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 7: {
                    saveExternalLinkValues = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 8: {
                    updateLinks = UpdateLinksType.parse(reader.getValue());
                    break;
                }
                case 9: {
                    codeName = reader.getValue();
                    break;
                }
                case 10: {
                    hidePivotFieldList = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 11: {
                    showPivotChartFilter = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 12: {
                    allowRefreshQuery = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 13: {
                    publishItems = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 14: {
                    checkCompatibility = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 15: {
                    autoCompressPictures = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 16: {
                    refreshAllConnections = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 17: {
                    // The mask keeps only the low 32 bits as an unsigned long; e.g. if the parsed
                    // result is the int -1, widening alone would give -1, while the mask gives
                    // 4294967295.
                    defaultThemeVersion = NameValidator.toUInt32(reader.getValue()) & 4294967295L;
                    break;
                }
                default: {
                    done = false;
                    break;
                }
            }

            // Unknown local name: retry with the resolved attribute name
            if (!done) {
                // This switch has no default case, so a name still unmatched here is dropped
                // without effect.
                v = ATTRIBUTE_NAMES.indexOf(resolveName(reader));

                switch (v) {
                    case 0: {
                        date1904 = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 1: {
                        showObjects = ObjectsDisplayType.parse(reader.getValue());
                        break;
                    }
                    case 2: {
                        showBorderUnselectedTables = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 3: {
                        filterPrivacy = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 4: {
                        promptedSolutions = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 5: {
                        showInkAnnotation = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 6: {
                        backupFile = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 7: {
                        saveExternalLinkValues = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 8: {
                        updateLinks = UpdateLinksType.parse(reader.getValue());
                        break;
                    }
                    case 9: {
                        codeName = reader.getValue();
                        break;
                    }
                    case 10: {
                        hidePivotFieldList = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 11: {
                        showPivotChartFilter = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 12: {
                        allowRefreshQuery = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 13: {
                        publishItems = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 14: {
                        checkCompatibility = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 15: {
                        autoCompressPictures = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 16: {
                        refreshAllConnections = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 17: {
                        defaultThemeVersion = NameValidator.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    }
                }
            }
        }

        // Moves the reader from the last attribute back to the element itself, so the
        // isEmptyElement check and the reads in parseContent start from the element.
        reader.moveToElement();
    }

    /**
     * Sets the defaults that writeContent compares against when deciding which attributes to omit;
     * codeName is left as it is.
     */
    @Override
    protected void resetFields() {
        date1904 = false;
        showObjects = ALL_VALUE;
        showBorderUnselectedTables = true;
        filterPrivacy = false;
        promptedSolutions = false;
        showInkAnnotation = true;
        backupFile = false;
        saveExternalLinkValues = true;
        updateLinks = USER_SET_VALUE;
        hidePivotFieldList = false;
        showPivotChartFilter = false;
        allowRefreshQuery = false;
        publishItems = false;
        checkCompatibility = false;
        autoCompressPictures = true;
        refreshAllConnections = false;
        defaultThemeVersion = 4294967295L;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before the attributes are walked; the loop below stops at the end tag carrying
        // this name.
        String outerName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading further would consume
        // sibling nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skip the reader already stands on the next node, so no read is needed unless at the end
        boolean skipped = false;
        // Keeps going while a node is available and it is not this element's own end tag; because
        // each child element is skipped whole, a nested element of the same name never reaches
        // this test.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getName(), outerName))) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1/*Element*/: {
                    ATTRIBUTE_NAMES.indexOf(reader.getName());

                    // Child elements carry no data for this class; skip moves past the whole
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
        // Each attribute below is written only when its field differs from the resetFields
        // default; e.g. date1904 is written only when true, so its ternary always yields "1",
        // while showBorderUnselectedTables is written only when false, yielding "0".
        writer.writeStartElement(name, nsUri, null);

        if (date1904) {
            writer.writeUriAttribute("date1904", date1904 ? "1" : "0");
        }

        if (showObjects != ALL_VALUE) {
            writer.writeUriAttribute("showObjects", ObjectsDisplayType.toXmlValue(showObjects));
        }

        if (!showBorderUnselectedTables) {
            writer.writeUriAttribute("showBorderUnselectedTables", showBorderUnselectedTables ? "1" : "0");
        }

        if (filterPrivacy) {
            writer.writeUriAttribute("filterPrivacy", filterPrivacy ? "1" : "0");
        }

        if (promptedSolutions) {
            writer.writeUriAttribute("promptedSolutions", promptedSolutions ? "1" : "0");
        }

        if (!showInkAnnotation) {
            writer.writeUriAttribute("showInkAnnotation", showInkAnnotation ? "1" : "0");
        }

        if (backupFile) {
            writer.writeUriAttribute("backupFile", backupFile ? "1" : "0");
        }

        if (!saveExternalLinkValues) {
            writer.writeUriAttribute("saveExternalLinkValues", saveExternalLinkValues ? "1" : "0");
        }

        if (updateLinks != USER_SET_VALUE) {
            writer.writeUriAttribute("updateLinks", UpdateLinksType.toXmlValue(updateLinks));
        }

        // codeName has no default to compare against; any non-null string, an empty one included,
        // is written.
        if (codeName != null) {
            writer.writeUriAttribute("codeName", codeName);
        }

        if (hidePivotFieldList) {
            writer.writeUriAttribute("hidePivotFieldList", hidePivotFieldList ? "1" : "0");
        }

        if (showPivotChartFilter) {
            writer.writeUriAttribute("showPivotChartFilter", showPivotChartFilter ? "1" : "0");
        }

        if (allowRefreshQuery) {
            writer.writeUriAttribute("allowRefreshQuery", allowRefreshQuery ? "1" : "0");
        }

        if (publishItems) {
            writer.writeUriAttribute("publishItems", publishItems ? "1" : "0");
        }

        if (checkCompatibility) {
            writer.writeUriAttribute("checkCompatibility", checkCompatibility ? "1" : "0");
        }

        if (!autoCompressPictures) {
            writer.writeUriAttribute("autoCompressPictures", autoCompressPictures ? "1" : "0");
        }

        if (refreshAllConnections) {
            writer.writeUriAttribute("refreshAllConnections", refreshAllConnections ? "1" : "0");
        }

        // Compares the low 32 bits with 4294967295, the default, so the attribute is left out when
        // it was absent on input.
        if ((defaultThemeVersion & 4294967295L) != 4294967295L) {
            writer.writeUriAttribute("defaultThemeVersion", NameValidator.toString(defaultThemeVersion));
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
       public abstract void apply(WorkbookProperties properties);
    }

    public abstract static class Saver extends Delegate {
    }
}
