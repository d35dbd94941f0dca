/*
 * Block layout that fills each freshly built property bag from a separate element through
 * ByteCodeEmitter.populate.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.dom.BlockElement;
import com.aspose.slides.internal.dom.Element;
import com.aspose.slides.internal.flow.BlockLayout;
import com.aspose.slides.internal.style.PropertyBag;

public class CharEmitter extends BlockLayout
{
    public CharEmitter(Element f, BlockElement b)
    {
        super(b);

        this.expression = f;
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
