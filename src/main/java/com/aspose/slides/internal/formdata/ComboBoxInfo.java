/*
 * Immutable description of a combo box field: the data shared by all form fields plus its option
 * texts, the selected position, and the font for its text.
 */
package com.aspose.slides.internal.formdata;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.FontSpec;
import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.geometry.Span;

public class ComboBoxInfo extends FormFieldInfo {
    private final List<String> options;
    /**
     * selectedIndex is stored as given and is never checked against the size of options.
     */
    private final int selectedIndex;
    private final FontSpec font;

    public ComboBoxInfo(String name, Rectangle rect, Span style, boolean visible, List<String> options, int selectedIndex, FontSpec font) {
        super(name, rect, style, visible);
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.font = font;
    }

    public final List<String> getOptions() {
        return options;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final FontSpec getFont() {
        return font;
    }
}
