/*
 * Cell layout that fills a newly built element from its style set and the table style.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.elements.BoxElement;
import com.aspose.slides.internal.layoutmodel.StyleSet;
import com.aspose.slides.internal.fo.TableModel;
import com.aspose.slides.internal.tables.CellLayoutBase;

public class StyleLayout extends CellLayoutBase {
    private StyleSet styleSet;

    public StyleLayout(StyleSet sequence, TableModel model) {
        super(model);
        this.styleSet = sequence;
    }

    @Override
    public BoxElement buildElement(BoxElement element) {
        BoxElement built = super.buildElement(element);
        // Filled only when no element was passed in; a passed element comes back as the base class
        // built it.
        if (element == null) {
            ByteCodeEmitter.populate(built, this.styleSet, this.getTableStyle());
        }

        return built;
    }
}
