/*
 * Fills a PptxGeometry from ODF enhanced-geometry data. A GeometryCalculator, built from the
 * element data and the shape bounds, supplies the named values, the bounds, the adjustment pairs
 * and the flags. Those are turned into formulas, text and path rectangles, adjustments and, when
 * an enhanced path exists, one PathData per sub-path. Each formula, rectangle and path receives
 * the same shared formula list, so the list must be complete before it is used.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.EnhancedGeometryData;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class GeometryBuilder2 {
    public static void buildGeometry(PptxGeometry geometry, GeometryMath geometryMath, EnhancedGeometryData enhancedGeometryElementData, OdpContext context) {
        // Both the geometry and the element data are required; a null argument fails before any
        // state is built.
        if (geometry == null) {
            throw new ArgumentNullException("geometry");
        }
        if (enhancedGeometryElementData == null) {
            throw new ArgumentNullException("enhancedGeometryElementData");
        }

        boolean hasPath = OdpHelpers.hasValue(enhancedGeometryElementData.getEnhancedPath());
        // Mirroring needs a non-empty path, two positive stretch points, and no path token that
        // containsNamedReference accepts.
        boolean mirror = hasPath &&
                enhancedGeometryElementData.getStretchPointX() > 0 &&
                enhancedGeometryElementData.getStretchPointY() > 0 &&
                !containsNamedReference(enhancedGeometryElementData.getEnhancedPath());
        // The calculator is created first and then initialised from the same data; its maps and
        // lists are read only after init.
        GeometryCalculator calculator = new GeometryCalculator(enhancedGeometryElementData, geometryMath.getBounds(), mirror);
        calculator.init(enhancedGeometryElementData);

        // The capacity comes from the value map, but the loop below runs over the name list, so
        // the name list sets the final count.
        List<GeometryFormula> formulas = new List<GeometryFormula>(calculator.getValueMap().size());

        for (int i = 0; i < calculator.getNameList().size(); i++) {
            // A null placeholder is added first so that index i exists when set_Item replaces it;
            // the formula under construction already receives the shared list.
            formulas.addItem(null);

            GeometryFormula formula = new GeometryFormula(
                    calculator.getNameList().get_Item(i),
                    calculator.getValueMap().get_Item(calculator.getNameList().get_Item(i)),
                    calculator.getFlags(),
                    formulas);
            formulas.set_Item(i, formula);
        }

        // The array is taken only after every formula is in place, so no null placeholders remain
        // in it.
        geometry.setFormulas(formulas.toArray(new GeometryFormula[0]));

        // Guides and connection sites each become a fresh one-element array whose slot stays empty
        // here.
        geometry.setGuides(new GuidePair[1]);
        geometry.setConnectionSites(new GuidePair[1]);
        // Calculator bounds 0 and 1 make the text rectangle, and bounds 2 and 3 make the path
        // rectangle.
        geometry.getTextRect()[0] = new GuidePair(calculator.getBounds()[0], calculator.getBounds()[1], calculator.getFlags(), formulas);
        geometry.getPathRect()[0] = new GuidePair(calculator.getBounds()[2], calculator.getBounds()[3], calculator.getFlags(), formulas);

        if (calculator.getPairs() != null && calculator.getPairs().size() > 0) {
            // There is one adjustment per calculator pair, filled in enumeration order with the
            // key as the name and the value as the formula text.
            geometry.setAdjustments(new GuideAdjustment[calculator.getPairs().size()]);

            Dictionary.Enumerator enumerator = calculator.getPairs().iterator();
            int i = 0;
            try {
                while (enumerator.hasNext()) {
                    KeyValuePair pair = (KeyValuePair) enumerator.next();
                    GuideAdjustment adj = new GuideAdjustment((String) pair.getKey(), (String) pair.getValue());
                    geometry.getAdjustments()[i] = adj;
                    i++;
                }
            } finally {
                // The enumerator is disposed only when it implements IDisposable, and the finally
                // block does this even if a pair fails to convert.
                if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        if (hasPath) {
            List<PathData> pathData = new List<>();

            // rx and ry are the absolute width and height of the calculator rectangle, so a
            // flipped rectangle still gives positive sizes.
            int rx = MathUtil.abs(calculator.getRect().getRight() - calculator.getRect().getLeft());
            int ry = MathUtil.abs(calculator.getRect().getTop() - calculator.getRect().getBottom());
            String path = StringUtil.trim(enhancedGeometryElementData.getEnhancedPath());

            int idx = StringUtil.indexOf(path, 'N');
            // The path is split only when an 'N' appears before its last character. "M 0 0 L 1 1 N
            // M 2 2 N" gives two sub-paths, while a single trailing 'N' keeps the whole trimmed
            // path as one.
            if (idx != -1 && idx != path.length() - 1) {
                // The split uses the normalized, untrimmed path. Empty pieces are skipped, and
                // each kept piece loses trailing spaces and 'N' characters.
                for (String subData : StringUtil.split(StringUtil.normalizeCommands(enhancedGeometryElementData.getEnhancedPath()), 'N')) {
                    if (!StringUtil.isNullOrEmpty(subData)) {
                        pathData.addItem(new PathData(StringUtil.trimEnd(subData, " N"), rx, ry, geometry, calculator.getFlags(), formulas, calculator.getPathFlags()));
                    }
                }
            } else {
                pathData.addItem(new PathData(path, rx, ry, geometry, calculator.getFlags(), formulas, calculator.getPathFlags()));
            }

            geometry.setPaths(pathData.toArray(new PathData[0]));
        }
    }

    /**
     * Splits on single spaces and returns true at the first trimmed token that
     * Int32Helper.tryParseSegment accepts. It returns false only when no token is accepted,
     * including for a path with no tokens.
     */
    private static boolean containsNamedReference(String enhancedPath) {
        String[] split = StringUtil.split(enhancedPath, ' ');
        int ptr = 0;
        for (String part : split) {
            // ptr goes through a one-element array so the parse position updated by the helper
            // carries over to the next token.
            int[] pointer = new int[]{ptr};
            boolean isSuccess = Int32Helper.tryParseSegment(StringUtil.trim(part), pointer);
            ptr = pointer[0];
            if (isSuccess) {
                return true;
            }
        }

        return false;
    }
}
