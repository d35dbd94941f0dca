/*
 * Sorts the parts of a presentation package by their content type. It keeps the slide master,
 * theme manager, table styles, timing and Drs download parts in single fields, and the drawing,
 * theme, layout, chart and diagram parts in lists. addPart does all the sorting, addParts feeds it
 * one part at a time, and the getters read the fields it fills. Every list exists after
 * construction and after each addPart call. toBytes turns the whole package into a zip held in
 * memory.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.IDisposable;

// 
// Describes source document package.
// 
public class DocumentPackage extends OpcPackage {
    // Content types of the parts that addPart sorts; the index picks the field or list of the part.
    private static final com.aspose.slides.internal.util.NameIndex contentTypeIndex = new com.aspose.slides.internal.util.NameIndex
            (
                    "application/vnd.ms-office.DrsDownRev+xml",
                    "application/vnd.ms-office.DrsShape+xml",
                    "application/vnd.ms-office.DrsConnector+xml",
                    "application/vnd.ms-office.DrsE2oDoc+xml",
                    "application/vnd.ms-office.DrsPicture+xml",
                    "application/vnd.openxmlformats-officedocument.drawingml.chart+xml",
                    "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml",
                    "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml",
                    "application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml",
                    "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml",
                    "application/vnd.ms-office.drawingml.diagramDrawing+xml",
                    "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml",
                    "application/vnd.openxmlformats-officedocument.theme+xml",
                    "application/vnd.openxmlformats-officedocument.themeOverride+xml",
                    "application/vnd.openxmlformats-officedocument.themeManager+xml",
                    "application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml",
                    "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml",
                    "application/vnd.openxmlformats-officedocument.presentationml.timingInfo+xml");
    /**
     * Each single-part slot keeps the last part of its content type passed to addPart, so a later
     * duplicate replaces an earlier one; the slot stays null until such a part arrives.
     */
    private PackagePart2 timingInfoPart;
    private PackagePart2 drsDownRevPart;
    private PackagePart2 slideMasterPart;
    private PackagePart2 themeManagerPart;
    private PackagePart2 tableStylesPart;
    /**
     * Each list collects every part of its content types in the order addPart receives them, and
     * several index entries share one list, e.g. entries 1 to 4 all land in drawingParts.
     */
    private List<PackagePart2> drawingParts;
    private List<PackagePart2> themeParts;
    private List<PackagePart2> slideLayoutParts;
    private List<PackagePart2> chartParts;
    private List<PackagePart2> diagramParts;

    // 
    // Instantiate a new instance of document package.
    // 
    public DocumentPackage() {
        // The null checks after initialize create only the lists that are still unset, so a list
        // that already exists is kept as it is.
        initialize();
        if (drawingParts == null) {
            drawingParts =
                    new List<PackagePart2>();
        }
        if (themeParts == null) {
            themeParts = new List<PackagePart2>();
        }
        if (slideLayoutParts == null) {
            slideLayoutParts =
                    new List<PackagePart2>();
        }
        if (chartParts == null) {
            chartParts = new List<PackagePart2>();
        }
        if (diagramParts == null) {
            diagramParts = new List<PackagePart2>();
        }
    }

    // 
    // Instantiate a new instance of document package with source file.
    // 
    // <param name="fileName">The file name.</param>
    public DocumentPackage(com.aspose.slides.internal.io.ByteSource fileName, com.aspose.slides.internal.common
            .ActionBase allowCache) {
        // open runs before the list checks, so any list created while the package is opened is
        // kept and only the missing ones are made here.
        open(fileName, true, allowCache);
        if (drawingParts == null) {
            drawingParts =
                    new List<PackagePart2>();
        }
        if (themeParts == null) {
            themeParts = new List<PackagePart2>();
        }
        if (slideLayoutParts == null) {
            slideLayoutParts =
                    new List<PackagePart2>();
        }
        if (chartParts == null) {
            chartParts = new List<PackagePart2>();
        }
        if (diagramParts == null) {
            diagramParts = new List<PackagePart2>();
        }
    }

    // 
    // Gets slide master part.
    // 
    // <value>The slide master part.</value>
    public final PackagePart2 getSlideMasterPart() {
        // Returns null until a part with the slideMaster content type has been added.
        return slideMasterPart;
    }

    // 
    // Gets theme manager part.
    // 
    // <value>The theme manager part.</value>
    public final PackagePart2 getThemeManagerPart() {
        return themeManagerPart;
    }

    // 
    // Gets table styles part.
    // 
    // <value>The table styles part.</value>
    public final PackagePart2 getTableStylesPart() {
        return tableStylesPart;
    }

    // 
    // Gets list of theme parts.
    // 
    // <value>The list of theme parts.</value>
    public final List<PackagePart2> getThemeParts() {
        // Returns the live list rather than a copy, so later addPart calls show up in it and
        // changes made by callers affect this package.
        return themeParts;
    }

    // <summary>
    // Adds the range of parts.
    // </summary>
    // <param name="parts">List of parts which need to add.</param>
    @Override
    public void addParts(IGenericList<PackagePart2> parts) {
        // A part that throws stops the loop, but the parts before it stay sorted and the finally
        // block still disposes the enumerator.
        IGenericEnumerator<PackagePart2> enumerator = parts.iterator();
        try {
            while (enumerator.hasNext()) {
                addPart(enumerator.next());
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    @Override
    public void addPart(PackagePart2 part) {
        // The lists are also created here, so addPart never appends to a null list, even when it
        // runs before a constructor's own checks.
        if (drawingParts == null) {
            drawingParts =
                    new List<PackagePart2>();
        }
        if (themeParts == null) {
            themeParts = new List<PackagePart2>();
        }
        if (slideLayoutParts == null) {
            slideLayoutParts =
                    new List<PackagePart2>();
        }
        if (chartParts == null) {
            chartParts = new List<PackagePart2>();
        }
        if (diagramParts == null) {
            diagramParts = new List<PackagePart2>();
        }
        // Only parts whose content-type object is a MarkupNamespaceBase are sorted, and the string
        // it reports picks a slot by its position in contentTypeIndex. E.g. slideLayout+xml is
        // entry 16 and is appended to slideLayoutParts, while slideMaster+xml, entry 11, replaces
        // slideMasterPart.
        if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(part.getContentType(), MarkupNamespaceBase.class)) {
            switch (contentTypeIndex.indexOf(part.getContentType().getContentType())) {
                case 0:
                    drsDownRevPart = part;
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    drawingParts.addItem(part);
                    break;
                case 5:
                    chartParts.addItem(part);
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    diagramParts.addItem(part);
                    break;
                case 11:
                    slideMasterPart = part;
                    break;
                case 12:
                case 13:
                    themeParts.addItem(part);
                    break;
                case 14:
                    themeManagerPart = part;
                    break;
                case 15:
                    tableStylesPart = part;
                    break;
                case 16:
                    slideLayoutParts.addItem(part);
                    break;
                case 17:
                    timingInfoPart = part;
                    break;
                // A markup content type that is not in contentTypeIndex raises an exception rather
                // than being dropped, so a new type must be added both to the index and to this
                // switch at the same position.
                default:
                    throw new NotImplementedException(com.aspose.slides.ms.System.StringUtil
                            .concat("We haven't processing for the part entry with type = ",
                                    part.getContentType().toString
                                            ()));
            }

        } else {
            // The part has no content type.
            if (part.getContentType() == null) {
                // A part with no content type gets an UnknownPart type; a non-markup type that is
                // already set is left alone, and either way the part is not sorted into any slot.
                part.setContentType(new UnknownPart());
            }
        }

    }

    // 
    // Gets collection of slide layout parts.
    // 
    // <value>The collection of slide layout parts.</value>
    public final List<PackagePart2> getSlideLayoutParts() {
        return slideLayoutParts;
    }

    // 
    // Gets time info part.
    // 
    // <value>The time info part.</value>
    public final PackagePart2 getTimingInfoPart() {
        return timingInfoPart;
    }

    // <summary>
    // In memory byte array of the package
    // </summary>
    public final byte[] toBytes() {
        // Each call builds a fresh archive, fills it through the inherited writeTo and returns a
        // new array, so the bytes show the package as it is at the moment of the call.
        com.aspose.slides.internal.zip.ZipArchive ze = new com.aspose.slides.internal.zip.ZipArchive();
        writeTo(ze);
        com.aspose.slides.internal.io.MemoryStream buffer = new com.aspose.slides.internal.io.MemoryStream();
        ze.save(buffer);
        return buffer.toArray();
    }

    // 
    // Gets Drs download revision part.
    // 
    // <value>The drs download revision part.</value>
    public final PackagePart2 getDrsDownRevPart() {
        // Null until a part with the first content type in contentTypeIndex has been added.
        return drsDownRevPart;
    }

    // 
    // Gets list of drawing parts.
    // 
    // <value>The list of drawing parts.</value>
    public final List<PackagePart2> getDrawingParts() {
        return drawingParts;
    }
}
