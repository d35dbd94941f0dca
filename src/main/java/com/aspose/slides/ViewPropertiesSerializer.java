/*
 * Moves the presentation's viewPr part between XML and the presentation context's
 * PresentationViewState. Reading parses viewPr into ViewProperties and resolves each outline slide
 * entry through its relationship id to a slide, recording that slide's collapsed flag. Writing
 * rebuilds the outline slide list from that map against the write context's slide parts and
 * relationships, then serializes viewPr. Writing expects a view state with view properties, as
 * reading sets up.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.odf.ViewProperties;
import com.aspose.slides.internal.odf.OutlineViewSlide;
import com.aspose.slides.internal.odf.OutlineViewSlideList;
import com.aspose.slides.internal.opc.PackagePart2;

public class ViewPropertiesSerializer extends BaseSerializer {

    public ViewPropertiesSerializer(PackagePart2 part, PartRegistry refs) {
        super(part, refs);
    }

    public ViewPropertiesSerializer(PackagePart2 part, PresentationResources context) {
        super(part, context);
    }

    /**
     * Scans every node, and each viewPr element in the presentationml main namespace replaces the
     * context's view state with a fresh one, so if several appear the last one wins.
     */
    void readViewProperties(IPresentation presentation) {
        beginReading();
        while (getReader().read()) {
            // 1 is an element node
            if (getReader().getNodeType() == 1) {
                if ("http://schemas.openxmlformats.org/presentationml/2006/main"
                        .equals(getReader().getNamespaceURI())
                        && getReader().getLocalName().equals("viewPr")) {
                    ViewProperties viewProps = new ViewProperties(getReader());
                    Presentation pres = (Presentation) presentation;
                    pres.getPresentationContext().setViewState(new PresentationViewState());
                    PresentationViewState viewState = pres.getPresentationContext().getViewState();
                    // The map is created only when the outline slide list has at least one entry,
                    // so an absent or empty list leaves slideVisibility null.
                    if (viewProps.getOutlineViewPr() != null &&
                            viewProps.getOutlineViewPr().getSlideList() != null &&
                            viewProps.getOutlineViewPr().getSlideList().toArray().length > 0) {
                        viewState.setSlideVisibility(new Dictionary<IBaseSlide, Boolean>());
                        // For example, an entry whose relationship id targets the part registered
                        // for slide S yields the pair S to that entry's collapsed flag.
                        for (OutlineViewSlide slideControl : viewProps.getOutlineViewPr().getSlideList().toArray()) {
                            // Resolve the slide through the relationship id of the outline entry
                            IBaseSlide slide = getReadContext().getSlidesByPart()
                                    .get_Item(getReadContext().getRelationships()
                                            .getById(slideControl.getRelationshipId())
                                            .getTarget()
                                            .getPart());
                            viewState.getSlideVisibility().addItem(slide, slideControl.isCollapsed());
                        }
                    }

                    // Stored even when there is no outline slide list, so the writer always has
                    // properties to serialize.
                    viewState.setViewProperties(viewProps);
                }
            }
        }

        endReading();
    }

    void writeViewProperties(IPresentation presentation) {
        beginWriting();
        PresentationViewState viewState = ((Presentation)presentation).getPresentationContext().getViewState();
        ViewProperties viewProperties = viewState.getViewProperties();
        if (viewProperties.getOutlineViewPr() != null) {
            // Clears the list read earlier, so the entries written reflect only the slides being
            // saved now rather than stale references.
            viewProperties.getOutlineViewPr().slideListElement.setValue(null);
            Dictionary slideVis = viewState.getSlideVisibility();
            if (slideVis != null) {
                // Entries follow the order of the write context's slide parts, and only slides
                // present in the map get one, so slides added after reading get none.
                for (KeyValuePair slideRef : getWriteContext().getSlideParts()) {
                    if (slideVis.containsKey(slideRef.getKey())) {
                        // The list is created only when the first matching slide is found, so no
                        // slide list is written when nothing matches.
                        if(viewProperties.getOutlineViewPr().getSlideList() == null)
                            viewProperties.getOutlineViewPr().slideListElement.setValue(new OutlineViewSlideList());
                        OutlineViewSlide slideControl = viewProperties.getOutlineViewPr().getSlideList().getSlides().addNew();
                        // The id comes from the output package's relationship to the slide part,
                        // not from the id that was read.
                        slideControl.setRelationshipId(getWriteContext().getRelationships().getByTarget((PackagePart2)slideRef.getValue()).getId());
                        slideControl.setCollapsed((Boolean) slideVis.get_Item(slideRef.getKey()));
                    }
                }
            }
        }
        // Serialized whether or not outline properties exist, because reading always stores view
        // properties.
        viewProperties.writeElement(null, getWriter(), "viewPr");
        endWriting();
   }
}
