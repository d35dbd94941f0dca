/*
 * Converts animation variant elements to plain values and back, using the variant's element name.
 * The supported kinds are string, integer, float, boolean and color. Reading dispatches on the
 * element name's index, and writing selects the matching element from the variant factory by the
 * value's runtime type. Any other name or type throws.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimVariantElement;
import com.aspose.slides.internal.odf.BoolValueElement;
import com.aspose.slides.internal.odf.ColorElementData;
import com.aspose.slides.internal.odf.FloatValueElement;
import com.aspose.slides.internal.odf.IntValueElement3;
import com.aspose.slides.internal.odf.StringValueElement2;
import com.aspose.slides.internal.util.NameIndex;

public class VariantConverter
{
    /**
     * The name order must match the switch cases 0 to 4 in readValue. Reordering the names changes
     * which cast is applied.
     */
    private static final NameIndex valueKeys =
        new NameIndex("strVal", "intVal", "fltVal", "boolVal", "clrVal");
    
    public static Object readValue(AnimVariantElement variant)
    {
        switch (valueKeys.indexOf(variant.getVariant().getElementName()))
        {
            case 0: return ((StringValueElement2)variant.getVariant().getElement()).getValue();
            case 1: return ((IntValueElement3)variant.getVariant().getElement()).getValue();
            case 2: return ((FloatValueElement)variant.getVariant().getElement()).getValue();
            case 3: return ((BoolValueElement)variant.getVariant().getElement()).getValue();
        
            case 4:
            	ColorElementData colorValue = (ColorElementData)variant.getVariant().getElement();
            	// Color data is read into a new ColorFormat built with null, not returned as the
            	// raw element.
            	ColorFormat color = new ColorFormat(null);
                ColorConverter2.readColor(color, colorValue);
                return color;
        
            default:
                // Any element name outside the five known names throws.
                throw new com.aspose.slides.exceptions.Exception();
        }
    }
    
    /**
     * The type checks run in order, and matching is exact by boxed type: an Integer or Float is
     * written, but a Long or Double falls through and throws. Colors are accepted as any
     * IColorFormat.
     */
    public static void writeValue(Object value, AnimVariantElement variant)
    {             
        if (value instanceof String)
            ((StringValueElement2)variant.getVariantFactory().select("strVal").getElement()).setValue((String)value);
        
        else if (value instanceof Integer)
            ((IntValueElement3)variant.getVariantFactory().select("intVal").getElement()).setValue((Integer)value);
            
        else if (value instanceof Float)
            ((FloatValueElement)variant.getVariantFactory().select("fltVal").getElement()).setValue((Float)value);
            
        else if (value instanceof Boolean)
            ((BoolValueElement)variant.getVariantFactory().select("boolVal").getElement()).setValue((Boolean)value);
        
        else if (value instanceof IColorFormat)
            ColorConverter2.writeColor((IColorFormat)value, (ColorElementData)variant.getVariantFactory().select("clrVal").getElement());
        
        else
            throw new com.aspose.slides.exceptions.Exception();
    }
}
