/*
 * Inline layout that fills each freshly built property bag from a separate element through
 * ByteCodeEmitter.populate.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.dom.Element;
import com.aspose.slides.internal.dom.InlineElement;
import com.aspose.slides.internal.flow.InlineLayout;
import com.aspose.slides.internal.style.PropertyBag;

public class CaseEmitter extends InlineLayout
{
    public CaseEmitter(Element func, InlineElement line)
    {
        super(line);

        this.expression = func;
    }

    private Element expression;

    @Override
    public PropertyBag buildProperties(PropertyBag b)
    {
        PropertyBag result = super.buildProperties(b);

        // A bag supplied by the caller is returned without this step.
        if (b == null)
            ByteCodeEmitter.populate(result, this.expression, getBorderEnd());

        return result;
    }
}
