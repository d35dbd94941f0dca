/*
 * Text run holding a single non-null string. copy and cloneT both return a new instance built
 * through the protected copy constructor.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentNullException;

public class StringValue extends TextRun {

    private String value;

    protected StringValue(StringValue textRun) {
        super(textRun);

        setValue(textRun.value);
    }

    public StringValue(String textValue) {
        setValue(textValue);
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public TextRun copy() {
        return new StringValue(this);
    }

    public final String getValue() {
        return value;
    }

    /**
     * Both public and copy construction go through this check, so value is never null after
     * construction.
     */
    public final void setValue(String textValue) {
        if (textValue == null)
            throw new ArgumentNullException("value");
        value = textValue;
    }
}
