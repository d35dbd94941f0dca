/*
 * Holds an enabled flag, six adjustment values and a guide pair for shape geometry. One
 * constructor takes numeric values directly. The other turns each string into a value with
 * Geometry2DPPTXUnsupportedProps.parseFormula and builds the guide pair from strings, using the
 * same keyword map and formula list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public class ShapeGeometry {
    public ShapeGeometry(boolean enabled, long adj1, long adj2, long adj3, long adj4, long adj5, long adj6, long gdRefX, long gdRefY) {
        isEnabled = enabled;
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
        this.adj5 = adj5;
        this.adj6 = adj6;
        guideFormula = new GuidePair(gdRefX, gdRefY);
    }

    /**
     * Every parse gets the same keywords map and formulas list. The calls run in the order adj1 to
     * adj6, then the guide pair.
     */
    public ShapeGeometry(boolean enabled, String adj1, String adj2, String adj3, String adj4, String adj5, String adj6, String gdRefX, String gdRefY, Dictionary<String, Integer> keywords, List<GeometryFormula> formulas) {
        isEnabled = enabled;

        this.adj1 = Geometry2DPPTXUnsupportedProps.parseFormula(adj1, keywords, formulas);
        this.adj2 = Geometry2DPPTXUnsupportedProps.parseFormula(adj2, keywords, formulas);
        this.adj3 = Geometry2DPPTXUnsupportedProps.parseFormula(adj3, keywords, formulas);
        this.adj4 = Geometry2DPPTXUnsupportedProps.parseFormula(adj4, keywords, formulas);
        this.adj5 = Geometry2DPPTXUnsupportedProps.parseFormula(adj5, keywords, formulas);
        this.adj6 = Geometry2DPPTXUnsupportedProps.parseFormula(adj6, keywords, formulas);

        guideFormula = new GuidePair(gdRefX, gdRefY, keywords, formulas);
    }

    /**
     * Package-access fields set by the constructors; the class has no accessors.
     */
    boolean isEnabled;
    long adj1, adj2, adj3, adj4, adj5, adj6;
    GuidePair guideFormula;
}
