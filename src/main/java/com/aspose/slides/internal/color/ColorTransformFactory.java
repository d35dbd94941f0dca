/*
 * Turns a numeric transform type into a ColorTransform: 0 gives an IdentityTransform, 1 and 2 both
 * give a LutTransform built from the tag, and 6 gives a PassThroughTransform. The tag is used only
 * for types 1 and 2, and any other type throws NotSupportedException.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class ColorTransformFactory
{
    public static ColorTransform create(int type, Tag tag)
    {
        ColorTransform colorTransform;
        switch(type)
        {
            case 0:
                colorTransform = new IdentityTransform();
                break;
            case 1:
            case 2:
                colorTransform = new LutTransform(tag);
                break;
            case 6:
                colorTransform = new PassThroughTransform();
                break;
            default:
                throw new NotSupportedException(StringUtil.formatString("Not supported transformation type: {0}", TypeHelper.box(type)));
        }

        return colorTransform;
    }
}
