/*
 * Immutable description of a check box form field: the data shared by all form fields plus whether
 * the box is checked.
 */
package com.aspose.slides.internal.formdata;

import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.geometry.Span;

public class CheckBoxInfo extends FormFieldInfo {
    private final boolean checked;

    public CheckBoxInfo(String name, Rectangle rect, Span style, boolean visible, boolean checked) {
        super(name, rect, style, visible);
        this.checked = checked;
    }

    public final boolean isChecked() {
        return checked;
    }
}
