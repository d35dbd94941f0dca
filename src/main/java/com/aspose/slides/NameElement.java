/*
 * Turns one property of a layout variable property set into text, choosing the property by a
 * numeric id from 1 to 9. Enum-valued properties go through their map classes' format methods,
 * flags become "1" or "0", and the two count properties use toString. getFormattedValue applies
 * the static formatValue to this element's own source.
 */
package com.aspose.slides;

import com.aspose.slides.internal.model.AnimLevelMap;
import com.aspose.slides.internal.model.AnimOneMap;
import com.aspose.slides.internal.odf.IndentKindMap;
import com.aspose.slides.internal.odf.LayoutVariablePropertySetData;
import com.aspose.slides.internal.odf.MatchModeMap;
import com.aspose.slides.internal.odf.NormModeMap;

public class NameElement extends SceneElement
{
    public NameElement(LayoutVariablePropertySetData variablePropertySet)
    {

    }

    private LayoutVariablePropertySetData getSource5()
    {
        return (LayoutVariablePropertySetData)getSource();
    }

    public String getFormattedValue(int valueID)
    {
        return NameElement.formatValue(getSource5(), valueID);
    }

    public static String formatValue(LayoutVariablePropertySetData source, int valueID)
    {
        // Each test pairs one property with one id, so at most one branch can match; a null
        // source, an id outside 1 to 9, or an absent property for the given id all return null.
        if (source != null)
        {
            if (source.getAnimLvl() != null && valueID == 1)
            {
                return AnimLevelMap.format((source.getAnimLvl().getValue()));
            }

            if (source.getAnimOne() != null && valueID == 2)
            {
                return AnimOneMap.format((source.getAnimOne().getValue()));
            }

            if (source.getBulletEnabled() != null && valueID == 3)
            {
                // For example, a bullet flag that is true, asked for with id 3, yields "1".
                return source.getBulletEnabled().isFlag() ? "1" : "0";
            }

            if (source.getChMax() != null && valueID == 4)
            {
                return source.getChMax().toString();
            }

            if (source.getChPref() != null && valueID == 5)
            {
                return source.getChPref().toString();
            }

            if (source.getDir() != null && valueID == 6)
            {
                return NormModeMap.format(source.getDir().getValue());
            }

            if (source.getHierBranch() != null && valueID == 7)
            {
                return IndentKindMap.format(source.getHierBranch().getValue());
            }

            if (source.getOrgChart() != null && valueID == 8)
            {
                return source.getOrgChart().isFlag() ? "1" : "0";
            }

            if (source.getResizeHandles() != null && valueID == 9)
            {
                return MatchModeMap.format(source.getResizeHandles().getValue());
            }
        }

        return null;
    }
}
