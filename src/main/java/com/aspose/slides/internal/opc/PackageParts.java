/*
 * Builds a presentation package and files each registered part into typed lists or single slots,
 * based on the class of its content-type object. sortParts passes every part through addPart and
 * then settles the theme. If no theme parts were collected, it takes the part named
 * /theme/theme/theme1.xml as themePart. Otherwise it reorders themeParts so that a non-variant
 * theme comes first. The getters hand out those slots and lists, and getThemeParts returns the
 * live list itself, so changes made by callers show up here.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

public class PackageParts extends OpcPackage {
    /**
     * The order of these strings matters because addPart switches on the index found here: 0
     * selects masterParts, 1 selects slideParts and 2 selects notesParts. Any other result selects
     * no list.
     */
    private static final NameIndex templateContentTypes
            = new NameIndex(new String[]{"application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml", "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml", "application/vnd.openxmlformats-officedocument.vmlDrawing"});
    private PackagePart2 themePart;
    private PackagePart2 presentationPart;
    private PackagePart2 corePropertiesPart;
    private List<PackagePart2> slideParts = new List();
    private List<PackagePart2> masterParts = new List();
    private List<PackagePart2> layoutParts = new List();
    private List<PackagePart2> notesParts = new List();
    private List<PackagePart2> themeParts = new List();


    public PackageParts() {
        initialize();
    }


    public PackageParts(com.aspose.slides.internal.io.ByteSource stream, boolean isLoaded) {
        open(stream, isLoaded, null);
    }


    public final PackagePart2 getThemePart() {
        return this.themePart;
    }


    public final PackagePart2 getPresentationPart() {
        return this.presentationPart;
    }


    public final PackagePart2 getCorePropertiesPart() {
        return this.corePropertiesPart;
    }


    @Override
    public void sortParts(IGenericList<PackagePart2> parts) {
        IGenericEnumerator<PackagePart2> enumerator = parts.iterator();
        try {
            while (enumerator.hasNext()) {
                PackagePart2 part = enumerator.next();
                this.addPart(part);
            }
        } finally {
            if (TypeUtils.isAssignable(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // The name fallback runs only when addPart put nothing into themeParts. If no part has
        // that name, themePart keeps its previous value.
        if (this.themeParts.size() == 0) {
            IGenericEnumerator<PackagePart2> themeEnumerator = parts.iterator();
            try {
                while (themeEnumerator.hasNext()) {
                    PackagePart2 part = themeEnumerator.next();
                    if ("/theme/theme/theme1.xml".equals(part.getName())) {
                        this.themePart = part;
                        return;
                    }
                }
            } finally {
                if (TypeUtils.isAssignable(themeEnumerator, IDisposable.class)) {
                    themeEnumerator.dispose();
                }
            }
        } else {
            if (this.themeParts.size() > 1) {
                int i = 0;

                // Move the first theme that is not a variant to the front.
                while (true) {
                    if (i < this.themeParts.size()) {
                        if (StringExtensions.contains(this.themeParts.get_Item(i).getName(), "variant")) {
                            ++i;
                            continue;
                        }

                        // Inserting first shifts the chosen entry to i + 1, which is why that
                        // index is removed. For [variant1, theme2], i is 1: the insertion gives
                        // [theme2, variant1, theme2], and removing index 2 leaves [theme2,
                        // variant1]. When i is 0 the list ends up unchanged. When every name
                        // contains "variant", the loop exits with i equal to the size and nothing
                        // moves.
                        this.themeParts.insertItem(0, this.themeParts.get_Item(i));
                        this.themeParts.removeAt(i + 1);
                    }

                    return;
                }
            }

        }
    }


    @Override
    public void addPart(PackagePart2 part) {
        List<PackagePart2> targetList;
        if (TypeUtils.isInstance(part.getContentType(), MarkupNamespaceBase.class)) {
            int index = templateContentTypes.indexOf(part.getContentType().getContentType());
            switch (index) {
                case 0:
                    targetList = this.masterParts;
                    break;
                case 1:
                    targetList = this.slideParts;
                    break;
                case 2:
                    targetList = this.notesParts;
                    break;
                default:
                    targetList = null;
            }

            if (targetList != null) {
                targetList.addItem(part);
            }

            if (!TypeUtils.isInstance(part.getContentType(), PresentationMainPartBase.class)) {
                return;
            }

            targetList = this.themeParts;
        } else {
            if (TypeUtils.isInstance(part.getContentType(), ImageType.class)) {
                targetList = this.layoutParts;
                targetList.addItem(part);
                return;
            }

            if (TypeUtils.isInstance(part.getContentType(), PresentationPart.class)) {
                this.presentationPart = part;
                return;
            }

            if (TypeUtils.isInstance(part.getContentType(), CorePropertiesPart.class)) {
                this.corePropertiesPart = part;
                return;
            }

            // A part with no content type is given an UnknownPart and is added to no list.
            if (part.getContentType() == null) {
                part.setContentType(new UnknownPart());
            }
            return;
        }

        targetList.addItem(part);
    }


    public final PackagePart2[] getSlidePartsArray() {
        // Holds the parts whose content type matched index 1 of templateContentTypes, in the order
        // they were registered.
        return this.slideParts.toArray(new PackagePart2[0]);
    }


    public final List<PackagePart2> getThemeParts() {
        return this.themeParts;
    }
}
