/*
 * Moves CharacterProperties to and from a TableStyleTextStyleData element. The element type
 * chooses which themeable font child is used: 1 for a font collection, 2 for a font reference and
 * 0 for none. In both directions, line color, baseline, capType and the extension collection map
 * to the element's color, bold, italic and extLst.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.FontCollection;
import com.aspose.slides.internal.odf.FontReference;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.TableStyleTextStyleData;
import com.aspose.slides.internal.odf.TableStyleTextStyleData.TableStyleTextStyleFactory;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;

public class CharacterPropertiesSerializer
{
    /**
     * Child element names; font at index 0 and fontRef at index 1 match the cases in
     * readProperties.
     */
    private static final NameIndex elementNames = new NameIndex("font", "fontRef");

    public static void writeProperties(CharacterProperties o, TableStyleTextStyleFactory tableStyleTextStyleFactory)
    {
        // When hasChanges reports false the factory is never called, so no output element is
        // created.
        if (!o.hasChanges())
        {
            return;
        }

        TableStyleTextStyleData output = tableStyleTextStyleFactory.create();
        byte by = o.getElementType();
        switch (by)
        {
            case 1:
                FontCollection fonts = (FontCollection) output.getThemeableFontStylesAdder().select("font").getValueAsExtends();
                FontsConverter.readFonts(o.getFonts(), fonts);
                break;
            // For a font reference, the fill color becomes the reference color and spacing is
            // written as its color index.
            case 2:
                FontReference fontRef = (FontReference) output.getThemeableFontStylesAdder().select("fontRef").getValueAsExtends();
                ColorConverter2.writeColor(o.getFillColor(), fontRef.getColorTarget());
                fontRef.setColorIndex(o.getSpacing());
                break;
            case 0:
            default:
                break;
        }

        ColorConverter2.writeColor(o.getLineColor(), output.getColorAdder());
        output.setBold(o.getBaseline());
        output.setItalic(o.getCapType());
        output.getExtLstSetter().setValue(o.getHyperlink().getHyperlink());
    }

    public static void readProperties(CharacterProperties o, TableStyleTextStyleData input)
    {
        // A null input returns and leaves the properties unchanged.
        if (input == null)
            return;

        AnimationChildNode themeableFontStyles = input.getThemeableFontStyles();
        if (themeableFontStyles == null)
        {
            o.setElementType((byte)0);
        }
        else
        {
            switch (elementNames.indexOf(themeableFontStyles.getName()))
            {
                case 0:
                    FontCollection fonts = (FontCollection) themeableFontStyles.getValueAsExtends();
                    o.setElementType((byte)1);
                    FontsConverter.applyFonts(o.getFonts(), fonts);
                    break;
                case 1:
                    FontReference fontRef = (FontReference) themeableFontStyles.getValueAsExtends();
                    o.setElementType((byte)2);
                    ColorConverter2.readColor(o.getFillColor(), fontRef.getColor());
                    o.setSpacing(fontRef.getColorIndex());
                    break;
                default:
                    // Any child other than font or fontRef throws here, before the color and flags
                    // below are read.
                    throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"",
                        themeableFontStyles.getName(), "\""));
            }
        }
        ColorConverter2.readColor(o.getLineColor(), input.getColor());
        // Bold and italic are narrowed to byte; each setter call in this method also raises the
        // properties' version.
        o.setBaseline((byte)input.getBold());
        o.setCapType((byte)input.getItalic());
        o.getHyperlink().setHyperlink(input.getExtLst());
    }
}
