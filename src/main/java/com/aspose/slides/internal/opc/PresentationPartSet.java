/*
 * Sorts the parts of a presentation package into typed lists and single-part slots so callers can
 * fetch slides, masters, images, properties and the main presentation part directly. addPart
 * routes each part by the runtime class of its content type and, for markup parts, by the
 * content-type string's position in partTypeIndex. addParts runs addPart over a whole list, then
 * requires that a presentation part was found and uses that part's relationships to locate the
 * table styles and theme parts. The list fields are created lazily inside addPart and addParts, so
 * the array getters depend on one of them having run.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.common.ActionBase;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class PresentationPartSet extends OpcPackage {
    /**
     * Starts without a source by calling initialize.
     */
    public PresentationPartSet() {
        initialize();
    }

    /**
     * Opens the source with keepOpened set to true.
     */
    public PresentationPartSet(ByteSource s, ActionBase path) {
        open(s, true, path);
    }

    public PresentationPartSet(ByteSource s, boolean keepOpened, ActionBase path) {
        open(s, keepOpened, path);
    }

    /**
     * Array getters dereference lists that exist only after addPart or addParts has run.
     */
    public final PackagePart2[] getSlideMasterParts() {

        return slideMasterParts.toArray(new PackagePart2[0]);

    }

    public final PackagePart2[] getNotesSlideParts() {

        return notesSlideParts.toArray(new PackagePart2[0]);

    }

    public final PackagePart2[] getNotesMasterParts() {

        return notesMasterParts.toArray(new PackagePart2[0]);

    }

    public final PackagePart2[] getHandoutMasterParts() {

        return handoutMasterParts.toArray(new PackagePart2[0]);

    }

    /**
     * Throws PresentationPartException when no part added, in this call or an earlier one, set
     * presentationPart.
     */
    @Override
    public void addParts(IGenericList<PackagePart2> parts) {
        // Creating the lists here as well as in addPart keeps them present even when the incoming
        // list is empty.
        if (imageParts == null) {
            imageParts = new List<PackagePart2>();
        }

        if (slideParts == null) {
            slideParts = new List<PackagePart2>();
        }

        if (slideLayoutParts == null) {
            slideLayoutParts = new List<PackagePart2>();
        }

        if (slideMasterParts == null) {
            slideMasterParts = new List<PackagePart2>();
        }

        if (notesSlideParts == null) {
            notesSlideParts = new List<PackagePart2>();
        }

        if (notesMasterParts == null) {
            notesMasterParts = new List<PackagePart2>();
        }

        if (handoutMasterParts == null) {
            handoutMasterParts = new List<PackagePart2>();
        }

        if (vmlDrawingParts == null) {
            vmlDrawingParts = new List<PackagePart2>();
        }

        if (tagsParts == null) {
            tagsParts = new List<PackagePart2>();
        }

        if (digitalSignatureParts == null) {
            digitalSignatureParts = new List<PackagePart2>();
        }

        // Parts are added in list order; the enumerator is disposed in finally even if addPart
        // throws.
        IGenericEnumerator<PackagePart2> enumerator = parts.iterator();
        try {
            while (enumerator.hasNext()) {
                addPart(enumerator.next());
            }
        } finally {
            if (TypeHelper.implementsInterface(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Must come after the loop, because addPart is what sets presentationPart.
        if (presentationPart == null) {
            throw new PresentationPartException("Can\'t find presentation part.");
        }

        // Fall back to the default locations when the presentation part has no such relationship
        Relationship[] rs = presentationPart.getRelationships().getByType(TableStylesPart.relationshipType);
        // Only the first matching relationship's target is used, however many there are.
        tableStylesPart = getPart((rs.length > 0) ? rs[0].getTarget() : "/ppt/tableStyles.xml");

        rs = presentationPart.getRelationships().getByType(ThemePart.RELATIONSHIP_TYPE);
        // Theme lookup mirrors the table styles lookup, with its own default path.
        themePart = getPart((rs.length > 0) ? rs[0].getTarget() : "/ppt/theme/theme1.xml");
    }

    /**
     * Routes one part by the class of its content type, checked in this order: markup namespace,
     * image, binary, data. A later part of a single-slot type, such as a second core properties
     * part, replaces the earlier one, while list types accumulate in add order.
     */
    @Override
    public void addPart(PackagePart2 part) {
        // Lazy creation lets addPart be called on its own, without addParts.
        if (imageParts == null) {
            imageParts = new List<PackagePart2>();
        }
        if (slideParts == null) {
            slideParts = new List<PackagePart2>();
        }
        if (slideLayoutParts == null) {
            slideLayoutParts = new List<PackagePart2>();
        }
        if (slideMasterParts == null) {
            slideMasterParts = new List<PackagePart2>();
        }
        if (notesSlideParts == null) {
            notesSlideParts = new List<PackagePart2>();
        }
        if (notesMasterParts == null) {
            notesMasterParts = new List<PackagePart2>();
        }

        if (handoutMasterParts == null) {
            handoutMasterParts = new List<PackagePart2>();
        }

        if (vmlDrawingParts == null) {
            vmlDrawingParts = new List<PackagePart2>();
        }

        if (tagsParts == null) {
            tagsParts = new List<PackagePart2>();
        }

        if (digitalSignatureParts == null) {
            digitalSignatureParts = new List<PackagePart2>();
        }

        // Digital signature parts reach the switch because DigitalSignaturePart extends
        // MarkupNamespaceBase; content-type strings outside the list are not collected by the
        // switch.
        if (TypeHelper.isInstanceOf(part.getContentType(), MarkupNamespaceBase.class)) {
            // The index follows the order of the content types in partTypeIndex
            switch (partTypeIndex.indexOf(part.getContentType().getContentType())) {
                case 0:
                    slideMasterParts.addItem(part);
                    break;
                case 1:
                    slideLayoutParts.addItem(part);
                    break;
                case 2:
                    notesSlideParts.addItem(part);
                    break;
                case 3:
                    notesMasterParts.addItem(part);
                    break;
                case 4:
                    handoutMasterParts.addItem(part);
                    break;
                case 5:
                    slideParts.addItem(part);
                    break;
                case 6:
                    vmlDrawingParts.addItem(part);
                    break;
                case 7:
                    tagsParts.addItem(part);
                    break;
                case 8:
                    digitalSignatureParts.addItem(part);
                    break;
                case 9:
                    extendedPropertiesPart = part;
                    break;
                case 10:
                    corePropertiesPart = part;
                    break;
                case 11:
                    customPropertiesPart = part;
                    break;
                case 12:
                    presPropsPart = part;
                    break;
                case 13:
                    viewPropsPart = part;
                    break;
                default:
                    break;
            }

            // Presentation main parts also land here: PresentationPart's type ends in
            // presentation.main+xml, which is not in partTypeIndex, so the switch does nothing and
            // this check stores it. Because it runs after the switch, a later main part replaces
            // an earlier one.
            if (TypeHelper.isInstanceOf(part.getContentType(), PresentationMainPartBase.class)) {
                presentationPart = part;
            }
        } else if (TypeHelper.isInstanceOf(part.getContentType(), ImageType.class)) {
            imageParts.addItem(part);
        } else if (TypeHelper.isInstanceOf(part.getContentType(), BinaryPart.class)) {
            binaryPart = part;
        } else if (TypeHelper.isInstanceOf(part.getContentType(), DataPart.class)) {
            dataPart = part;
        } else if (part.getContentType() == null) {
            part.setContentType(new UnknownPart());
        }
    }

    /**
     * Set only by addParts; before that call it stays null.
     */
    public final PackagePart2 getTableStylesPart() {
        return tableStylesPart;
    }

    public final PackagePart2[] getImageParts() {
        return imageParts.toArray(new PackagePart2[0]);
    }

    public final PackagePart2[] getDigitalSignatureParts() {
        return digitalSignatureParts.toArray(new PackagePart2[0]);
    }

    public final PackagePart2 getThemePart() {
        return themePart;
    }

    public final PackagePart2 getBinaryPart() {
        return binaryPart;
    }

    public final PackagePart2 getDataPart() {
        return dataPart;
    }

    public final PackagePart2 getPresPropsPart() {
        return presPropsPart;
    }

    public final PackagePart2 getCustomPropertiesPart() {
        return customPropertiesPart;
    }

    public final PackagePart2 getViewPropsPart() {
        return viewPropsPart;
    }

    public final PackagePart2 getCorePropertiesPart() {
        return corePropertiesPart;
    }

    public final PackagePart2[] getSlideParts() {
        return slideParts.toArray(new PackagePart2[0]);
    }

    public final PackagePart2 getExtendedPropertiesPart() {
        return extendedPropertiesPart;
    }

    public final PackagePart2[] getSlideLayoutParts() {
        return slideLayoutParts.toArray(new PackagePart2[0]);
    }

    public final PackagePart2 getPresentationPart() {
        return presentationPart;
    }

    /**
     * Position gives the switch case: slide master is 0 and view properties 13, with slide parts
     * at 5 after the four master and notes types.
     */
    private static final NameIndex partTypeIndex = new NameIndex("application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.slide+xml",
            "application/vnd.openxmlformats-officedocument.vmlDrawing",
            "application/vnd.openxmlformats-officedocument.presentationml.tags+xml",
            "application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml",
            "application/vnd.openxmlformats-officedocument.extended-properties+xml",
            "application/vnd.openxmlformats-package.core-properties+xml",
            "application/vnd.openxmlformats-officedocument.custom-properties+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.presProps+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml");
    private PackagePart2 customPropertiesPart;
    private List<PackagePart2> notesMasterParts;
    private List<PackagePart2> handoutMasterParts;
    private PackagePart2 presPropsPart;
    private List<PackagePart2> imageParts;
    private PackagePart2 viewPropsPart;
    /**
     * Required by addParts; set for any content type derived from PresentationMainPartBase.
     */
    private PackagePart2 presentationPart;
    private List<PackagePart2> vmlDrawingParts;
    /**
     * Resolved from the presentation part's relationships in addParts, not by content type.
     */
    private PackagePart2 tableStylesPart;
    /**
     * Resolved like tableStylesPart, from the theme relationship or the default theme path.
     */
    private PackagePart2 themePart;
    private List<PackagePart2> slideParts;
    private List<PackagePart2> tagsParts;
    private List<PackagePart2> slideLayoutParts;
    private List<PackagePart2> digitalSignatureParts;
    private List<PackagePart2> slideMasterParts;
    /**
     * Holds the last added part whose content type is a BinaryPart.
     */
    private PackagePart2 binaryPart;
    private PackagePart2 dataPart;
    private PackagePart2 extendedPropertiesPart;
    private List<PackagePart2> notesSlideParts;
    private PackagePart2 corePropertiesPart;
}
