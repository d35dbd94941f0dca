/*
 * Converts shape geometry in both directions between the geometry element tree (custom or preset
 * geometry with adjust values, guides, handles, connection sites, text rectangle and paths) and
 * the shape's unsupported-properties holder. On read, convertGeometry builds one name-to-position
 * map: computeGuideValues enters adjust values at positive 1-based positions, then readGuides adds
 * the built-in guides and the listed guides at negative positions, and the connection-site,
 * handle, text-rectangle and path parsers resolve names through that map. On write, writeGeometry
 * takes the stored encoded longs and resolveValueOrNull turns each back into a guide name, an
 * adjust name or a literal number. The negative positions from readGuidesOptional and the offsets
 * in resolveValueOrNull must stay in step.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.AdjustHandleListElement;
import com.aspose.slides.internal.odf.ConnectionSite;
import com.aspose.slides.internal.odf.ConnectionSiteList;
import com.aspose.slides.internal.odf.CustGeometry;
import com.aspose.slides.internal.odf.GeomGuideElement;
import com.aspose.slides.internal.odf.GeomGuideListElement;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.PathGroup;
import com.aspose.slides.internal.odf.PathListElement;
import com.aspose.slides.internal.odf.PointElement;
import com.aspose.slides.internal.odf.PolarGuide;
import com.aspose.slides.internal.odf.PresetGeometry3;
import com.aspose.slides.internal.odf.RectElement;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.odf.XyAdjustHandle;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;

public class GeometryConverter
{
    /**
     * Built-in guide names. readGuidesOptional gives them map positions -1 to -11 in this order,
     * and resolveValueOrNull indexes this array in the same order, so reordering it changes what
     * stored values mean.
     */
    static final String[] guideNames = new String[]{
            "c",
            "w",
            "h",
            "ss",
            "ls",
            "hc",
            "vc",
            "l",
            "t",
            "r",
            "b"
    };
    /**
     * Positions 0 to 3 are what the switches test: convertGeometry uses 0 (custom) and 1 (preset),
     * and createPathHandles uses 2 (XY handle) and 3 (polar handle).
     */
    private static final NameIndex geometryTypeNames = new NameIndex(
            "custGeom", "prstGeom",
            "ahXY", "ahPolar"
            );

    /**
     * Keeps every guide, including those whose formula is a plain "val".
     */
    static List<GeometryFormula> readGuides(GeomGuideListElement guideList, Dictionary<String, Integer> outParams)
    {
        return readGuidesOptional(guideList, outParams, false);
    }

    static List<GeometryFormula> readGuidesOptional(GeomGuideListElement guideList,
                                                   Dictionary<String, Integer> outParams, boolean skipVal)
    {
        int index = 0;
        // Built-ins are registered before the null check, so the map holds c..b at -1..-11 even
        // without a guide list; for example "hc" gets -6.
        int builtInIndex = 1;
        for (String key : guideNames)
            outParams.set_Item(key, -builtInIndex++);

        if (guideList == null)
            return new List<GeometryFormula>();

        GeomGuideElement[] gdlArray = guideList.getGuideArray();
        var gdlNoDup = new List<GeomGuideElement>(gdlArray.length);
        var gdlMap = new Dictionary<String, Integer>();
        // A repeated name keeps the slot of its first occurrence but takes the later element, so
        // guides a, b, a give the list [second a, b].
        for (var gdl : gdlArray)
        {
            if (!gdlMap.containsKey(((GeomGuideElement) gdl).getName()))
            {
                gdlMap.addItem(((GeomGuideElement) gdl).getName(), gdlNoDup.size());
                gdlNoDup.addItem((GeomGuideElement) gdl);
            } else
            {
                gdlNoDup.set_Item(gdlMap.get_Item(((GeomGuideElement) gdl).getName()), (GeomGuideElement) gdl);
            }
        }

        var formulas = new List<GeometryFormula>(gdlArray.length);
        List.Enumerator iterator = gdlNoDup.iterator();
        try
        {
            while (iterator.hasNext())
            {
                GeomGuideElement gdl = (GeomGuideElement) iterator.next();
                // With skipVal, guides whose formula starts with "val " are dropped and use no
                // index, so the kept guides stay densely numbered.
                if (skipVal && gdl.getFmla() != null && StringUtil.startsWith(gdl.getFmla(), "val "))
                    continue;
                String gdlName = gdl.getName();
                // Each formula is given the map and the formula list as they stand, so it sees the
                // built-ins, any adjust names already in the map and the guides before it. A
                // missing formula becomes "val 0".
                formulas.addItem(
                        new GeometryFormula(gdlName, gdl.getFmla() != null ? gdl.getFmla() : "val 0", outParams,
                                formulas));
                // The first kept guide gets -12, the next -13, continuing after the built-ins. A
                // guide whose name matches an adjust name overwrites that positive entry.
                index++;
                outParams.set_Item(gdlName, -(index + 11));
            }
        } finally
        {
            // Disposes the enumerator even when a formula constructor throws.
            if (TypeHelper.isType(iterator, IDisposable.class))
                iterator.dispose();
        }

        return formulas;
    }

    /**
     * Same decoding, but an absent value becomes an empty string instead of null.
     */
    static String resolveValue(long value, GeometryFormula[] formulas, GuideAdjustment[] adjustments)
    {
        return resolveValueOrNull(value, formulas, adjustments, false);
    }

    // Encoded values: formula references, built-in guide names, literal numbers, adjust value references.
    static String resolveValueOrNull(long value, GeometryFormula[] formulas, GuideAdjustment[] adjustments,
                                     boolean allowNull)
    {
        // Below -27273042329600 the value is a guide reference: -27273042329601 to -27273042329611
        // pick guideNames[0..10] ("c" to "b"), and -27273042329612 or lower picks formulas[0],
        // formulas[1] and so on, i.e. the map position from readGuidesOptional plus
        // -27273042329600.
        if (value < -27273042329600L)
            return value <= -27273042329612L
                    ? formulas[(int) (long) (-27273042329612L - value)].getName()
                    : guideNames[(int) (long) (-27273042329601L - value)];
        // Values from -27273042329600 up to 27273042316900 are literal numbers written as text.
        if (value <= 27273042316900L)
            return NameValidator.toXmlString(value);
        // Long.MAX_VALUE marks an absent value. Anything else above the literal range is an adjust
        // value: 27273042316901 picks adjustments[0], matching the 1-based positions
        // computeGuideValues assigns.
        return value == Long.MAX_VALUE
                ? (allowNull ? null : StringUtil.EMPTY)
                : adjustments[(int) (long) (value - 27273042316900L - 1L)].getName();
    }

    public static void convertGeometry(IGeometryShape gs, ShapeProperties spPr)
    {
        // With no geometry element the stored properties are left untouched.
        if (spPr.getGeometry() == null)
            return;
        GeometryShape geometryShape = (GeometryShape) gs;
        Geometry2DPPTXUnsupportedProps properties = geometryShape.getGeometryHolder().getUnsupportedProps();
        String custGeom = spPr.getGeometry().getName();

        // Only custGeom and prstGeom are handled; any other name, including the handle names at
        // positions 2 and 3, reaches default and throws.
        switch (geometryTypeNames.indexOf(custGeom))
        {
            case 0:
                CustGeometry customGeometry = (CustGeometry) spPr.getGeometry().getValueAsExtends();
                // The one-element array serves as an out parameter for the map computeGuideValues
                // creates.
                Dictionary<String, Integer>[] wrapGuideValues = new Dictionary[1];
                // Must run before readGuides: it creates the map with adjust names at 1-based
                // positions, and readGuides then adds built-ins and guides to that same map. When
                // the adjust list is missing, the map starts empty.
                GuideAdjustment[] guideValues =
                        computeGuideValues(customGeometry.getAvLst(), null, properties, geometryShape.getPptxGeometry(),
                                wrapGuideValues);
                Dictionary<String, Integer> guideIndexes = wrapGuideValues[0];
                properties.setAdjustValues(guideValues);
                // Type 0 marks custom geometry; writeGeometry writes custGeom for it.
                properties.setPresetShapeType(0);
                List<GeometryFormula> geometryFormulaList = readGuides(customGeometry.getGdLst(), guideIndexes);
                properties.setConnectionSites(createConnectionSites(customGeometry.getCxnLst(), guideIndexes, geometryFormulaList));
                properties.setAdjustHandles(createPathHandles(customGeometry.getAhLst(), guideIndexes, geometryFormulaList));
                RectElement defaultTextBoxRect = customGeometry.getRect();
                // Both corners are stored as one-element arrays and are set together.
                // writeGeometry reads index 0 of both whenever the top-left array is present.
                if (defaultTextBoxRect != null)
                {
                    properties.setTextRectTopLeft(new GuidePair[1]);
                    properties.getTextRectTopLeft()[0] =
                            new GuidePair(defaultTextBoxRect.getLeft(), defaultTextBoxRect.getTop(), guideIndexes,
                                    geometryFormulaList);
                    properties.setTextRectBottomRight(new GuidePair[1]);
                    properties.getTextRectBottomRight()[0] =
                            new GuidePair(defaultTextBoxRect.getRight(), defaultTextBoxRect.getBottom(), guideIndexes,
                                    geometryFormulaList);
                }

                PathListElement pathListElement = customGeometry.getPathLst();
                // Without a path list, no paths are set here.
                if (pathListElement != null)
                {
                    var pathsList = new List<PathData>();
                    for (PathGroup path : pathListElement.getPaths())
                        pathsList.addItem(new PathData(path, guideIndexes, geometryFormulaList));
                    properties.setPaths(pathsList.toArray(new PathData[0]));
                }

                properties.setGuides(geometryFormulaList.toArray(new GeometryFormula[0]));
                break;
            case 1:
                PresetGeometry3 geometry = (PresetGeometry3) spPr.getGeometry().getValueAsExtends();
                properties.setPresetShapeType(geometry.getValue());
                // An unknown preset type yields a null definition. The preset type is still
                // stored, but the adjust values are not updated.
                properties.setPresetDefinition(PresetGeometryRegistry.getDefinition(geometry.getValue()));
                if (properties.getPresetDefinition() == null)
                    break;
                Dictionary<String, Integer>[] wrapOutParam2 = new Dictionary[1];
                // The preset's default adjust values supply the base entries and their first
                // positions; entries in the adjust list override them or are appended.
                GuideAdjustment[] guideValues2 =
                        computeGuideValues(geometry.getAvList(),
                                properties.getPresetDefinition().getDefaultAdjustValues(), properties,
                                geometryShape.getPptxGeometry(), wrapOutParam2);
                Dictionary<String, Integer> presetGuideIndexes = wrapOutParam2[0];
                properties.setAdjustValues(guideValues2);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        StringUtil.concat("Unknown element \"", custGeom, "\""));
        }
    }

    static void writeAdjustValues(GuideAdjustment[] adjust, GeomGuideListElement.GuideListFactory avListFactory)
    {
        // The adjust list element is created only when there is at least one value, so an empty or
        // null array writes nothing.
        if (adjust == null || adjust.length == 0)
            return;
        writeGuides(adjust, avListFactory.create());
    }

    static void writeGuides(GuideAdjustment[] adjust, GeomGuideListElement gdLst)
    {
        if (adjust == null || adjust.length == 0)
            return;
        // Only entries not marked as explicitly set are written, each as "val " plus the raw
        // number; for example, raw 50000 gives "val 50000". Null slots, which computeGuideValues
        // can leave, are skipped.
        for (GuideAdjustment guide : adjust)
            if (guide != null && !guide.isExplicitlySet())
            {
                GeomGuideElement gdl = gdLst.getGuideFactory().create();
                gdl.setName(guide.getName());
                String fmla =
                        StringUtil.concat("val ", NameValidator.toXmlString(guide.getRawValue()));
                gdl.setFmla(fmla);
            }
    }

    /**
     * Inverse of createConnectionSites: the pair's start becomes x, its end becomes y and the
     * adjustment becomes the angle, each decoded through resolveValue.
     */
    static void writeConnectionSites(Geometry2DStep[] connSiteList, GeometryFormula[] gdFormulas,
                                     GuideAdjustment[] adjust,
                                     ConnectionSiteList.CreateConnectionSiteListDelegate cxnLstCreate)
    {
        if (connSiteList == null || connSiteList.length == 0)
            return;
        ConnectionSiteList cxnLst = cxnLstCreate.create();
        for (Geometry2DStep geometry2DStep : connSiteList)
        {
            ConnectionSite cxn = cxnLst.getAddDelegate().create();
            cxn.getPosition().setX(resolveValue(geometry2DStep.getImportPath().getStart(), gdFormulas, adjust));
            cxn.getPosition().setY(resolveValue(geometry2DStep.getImportPath().getEnd(), gdFormulas, adjust));
            cxn.setAngle(resolveValue(geometry2DStep.getAdjustment(), gdFormulas, adjust));
        }
    }

    static void writeGuideFormulas(GeometryFormula[] gdFormulas, GuideAdjustment[] adjust,
                                   GeomGuideListElement.GuideListFactory gdLstCreate)
    {
        // Counting first means no guide list element is created when gdFormulas is null or every
        // formula is extended. Extended formulas are never written.
        int count = 0;
        if (gdFormulas != null)
            for (GeometryFormula formula : gdFormulas)
                if (!formula.isExtended())
                    count++;
        if (count == 0)
            return;
        GeomGuideListElement gdLst = gdLstCreate.create();
        for (GeometryFormula formula : gdFormulas)
            if (!formula.isExtended())
            {
                GeomGuideElement gdl = gdLst.getGuideFactory().create();
                gdl.setName(formula.getName());
                String fmla = FormulaWriter.write(formula, gdFormulas, adjust);
                gdl.setFmla(fmla);
            }
    }

    /**
     * Inverse of createPathHandles: isEnabled selects a polar handle, otherwise XY. adj1 to adj3
     * are the reference, minimum and maximum of the first axis (radius or x), adj4 to adj6 those
     * of the second axis (angle or y). allowNull keeps absent attributes, stored as
     * Long.MAX_VALUE, as null rather than empty.
     */
    static void writePathHandles(ShapeGeometry[] pathHandles, GeometryFormula[] gdFormulas,
                                 GuideAdjustment[] adjust,
                                 AdjustHandleListElement.AdjustHandleFactoryDelegate ahLstCreate)
    {
        if (pathHandles == null || pathHandles.length == 0)
            return;
        AdjustHandleListElement ahLst = ahLstCreate.create();
        for (ShapeGeometry shapeGeometry : pathHandles)
        {
            if (shapeGeometry.isEnabled)
            {
                PolarGuide ah = (PolarGuide) ahLst.getAdjustHandleFactory().createElement("ahPolar")
                        .getValueAsExtends();
                ah.setGdRefR(resolveValueOrNull(shapeGeometry.adj1, gdFormulas, adjust, true));
                ah.setGdRefAng(resolveValueOrNull(shapeGeometry.adj4, gdFormulas, adjust, true));
                ah.setMinR(resolveValueOrNull(shapeGeometry.adj2, gdFormulas, adjust, true));
                ah.setMinAng(resolveValueOrNull(shapeGeometry.adj5, gdFormulas, adjust, true));
                ah.setMaxR(resolveValueOrNull(shapeGeometry.adj3, gdFormulas, adjust, true));
                ah.setMaxAng(resolveValueOrNull(shapeGeometry.adj6, gdFormulas, adjust, true));
                ah.getPosGuide().setX(resolveValueOrNull(shapeGeometry.guideFormula.getStart(), gdFormulas, adjust, true));
                ah.getPosGuide().setY(resolveValueOrNull(shapeGeometry.guideFormula.getEnd(), gdFormulas, adjust, true));
            } else
            {
                XyAdjustHandle ah = (XyAdjustHandle) ahLst.getAdjustHandleFactory().createElement("ahXY")
                        .getValueAsExtends();
                ah.setGdRefX(resolveValueOrNull(shapeGeometry.adj1, gdFormulas, adjust, true));
                ah.setGdRefY(resolveValueOrNull(shapeGeometry.adj4, gdFormulas, adjust, true));
                ah.setMinX(resolveValueOrNull(shapeGeometry.adj2, gdFormulas, adjust, true));
                ah.setMinY(resolveValueOrNull(shapeGeometry.adj5, gdFormulas, adjust, true));
                ah.setMaxX(resolveValueOrNull(shapeGeometry.adj3, gdFormulas, adjust, true));
                ah.setMaxY(resolveValueOrNull(shapeGeometry.adj6, gdFormulas, adjust, true));
                ah.getPosGuide()
                        .setX(resolveValueOrNull(shapeGeometry.guideFormula.getStart(), gdFormulas, adjust,
                                true));
                ah.getPosGuide()
                        .setY(resolveValueOrNull(shapeGeometry.guideFormula.getEnd(), gdFormulas, adjust, true));
            }
        }
    }

    /**
     * Returns the adjust values indexed by 1-based positions, which are also put in outParams[0].
     * When pptxGeometry is given, adjust entries with real formulas are evaluated to numbers.
     */
    static GuideAdjustment[] computeGuideValues(GeomGuideListElement avLst, GuideAdjustment[] defaultValues,
                                                Geometry2DPPTXUnsupportedProps shapeInfo, PptxGeometry pptxGeometry,
                                                Dictionary<String, Integer>[] outParams)
    {
        // outParams1 is a separate map used only to evaluate the adjust list, so its negative
        // guide positions never enter the returned 1-based map.
        var outParams1 = new Dictionary<String, Integer>();
        outParams[0] = new Dictionary<>();
        // Without an adjust list, the defaults array itself is returned and the map stays empty,
        // even when defaults exist.
        if (avLst == null)
            return defaultValues != null ? defaultValues : new GuideAdjustment[0];

        GeomGuideElement[] guideArray = avLst.getGuideArray();
        GuideAdjustment[] outAdjustments = null;
        // Without defaults, each entry gets its document position. A repeated name is remapped to
        // its later position, so the earlier slot is never filled and stays null.
        if (defaultValues == null)
        {
            outAdjustments = new GuideAdjustment[guideArray.length];
            var num = 0;
            for (GeomGuideElement geomGuideElement : guideArray)
                outParams[0].set_Item(geomGuideElement.getName(), num++ + 1);
        } else
        {
            // With defaults, default names take 1..d and only new names are appended. For example,
            // defaults adj1 and adj2 with list entries adj2 and adj3 give adj3 position 3 and an
            // array of length 3.
            int num;
            for (num = 0; num < defaultValues.length; num++)
                outParams[0].set_Item(defaultValues[num].getName(), num + 1);

            for (GeomGuideElement geomGuideElement : guideArray)
                if (!outParams[0].containsKey(geomGuideElement.getName()))
                    outParams[0].set_Item(geomGuideElement.getName(), num++ + 1);

            outAdjustments = new GuideAdjustment[num];
            for (var index = 0; index < defaultValues.length; ++index)
                outAdjustments[index] = new GuideAdjustment(defaultValues[index]);
        }

        double[] values = null;
        byte[] types = null;
        List<GeometryFormula> allGuides;
        // Evaluation happens only with a pptxGeometry and at least one entry whose formula is not
        // a plain "val". The formulas are evaluated on a 100000 by 100000 frame.
        if (pptxGeometry != null &&
                (allGuides = readGuidesOptional(avLst, outParams1, true)).size() > 0)
        {
            var typesOutParam1 = new byte[1][];
            var valuesOutParam1 = new double[1][];
            pptxGeometry.evaluate(100000f, 100000f,
                    allGuides.toArray(new GeometryFormula[0]), typesOutParam1, valuesOutParam1);
            types = typesOutParam1[0];
            values = valuesOutParam1[0];
        }

        // A plain "val" or missing formula (treated as "val 0") is kept as text. Other formulas
        // take their evaluated number when evaluation ran; otherwise their slot keeps the default
        // copy or stays null.
        for (var geomGuideElement : guideArray)
            if (geomGuideElement.getFmla() == null ||
                    StringUtil.startsWith(geomGuideElement.getFmla(), "val "))
                outAdjustments[outParams[0].get_Item(geomGuideElement.getName()) - 1] =
                        new GuideAdjustment(geomGuideElement.getName(),
                                geomGuideElement.getFmla() != null ? geomGuideElement.getFmla() : "val 0");
            else if (!StringUtil.isNullOrEmpty(geomGuideElement.getName()) &&
                    outParams1.containsKey(geomGuideElement.getName()) &&
                    values != null && types != null)
                outAdjustments[outParams[0].get_Item(geomGuideElement.getName()) - 1] =
                        new GuideAdjustment(geomGuideElement.getName(),
                                TypeHelper.convertTo(shapeInfo.getGuideValue(values, types,
                                        outParams1.get_Item(geomGuideElement.getName()) + -27273042329600L), 13));

        return outAdjustments;
    }

    static GuideAdjustment[] computeGuideValuesSimple(GeomGuideListElement avLst, GuideAdjustment[] defaultValues,
                                                      Dictionary<String, Integer>[] outParams)
    {
        // Skips evaluation, so adjust entries with non-"val" formulas keep their default copy or
        // stay null.
        return computeGuideValues(avLst, defaultValues, null, null, outParams);
    }

    static Geometry2DStep[] createConnectionSites(ConnectionSiteList cxnLst, Dictionary<String, Integer> outParams,
                                                 List<GeometryFormula> gdFormulas)
    {
        // Returns null rather than an empty array when there is no list, so an absent list stays
        // distinguishable. Each site's x, y and angle strings are parsed against the map and
        // formulas.
        if (cxnLst == null)
            return null;
        ConnectionSite[] connectionSiteArray = cxnLst.getConnectionSiteArray();
        var importableArray = new Geometry2DStep[connectionSiteArray.length];
        var index = 0;

        for (ConnectionSite cxn : connectionSiteArray)
        {
            PointElement position = cxn.getPosition();
            String px = position.getX();
            String py = position.getY();
            String angle = cxn.getAngle();
            importableArray[index] = new Geometry2DStep(px, py, angle, outParams, gdFormulas);
            index++;
        }

        return importableArray;
    }

    static ShapeGeometry[] createPathHandles(AdjustHandleListElement ahLst, Dictionary<String, Integer> outParams,
                                             List<GeometryFormula> gdFormulas)
    {
        // Returns null when there is no handle list. ShapeGeometry receives the polar flag, the
        // first axis's reference, minimum and maximum, the second axis's reference, minimum and
        // maximum, then the position x and y. Any handle name other than the two handle types
        // throws.
        if (ahLst == null)
            return null;
        ShapeGeometry[] shapeGeometryArray = new ShapeGeometry[ahLst.getAdjustHandles().length];
        for (var index = 0; index < ahLst.getAdjustHandles().length; ++index)
        {
            AnimationChildNode namedValue = ahLst.getAdjustHandles()[index];
            String typeName = namedValue.getName();
            switch (geometryTypeNames.indexOf(typeName))
            {
                case 2:
                    XyAdjustHandle xyAdjustHandle = (XyAdjustHandle) namedValue.getValueAsExtends();
                    String gd = xyAdjustHandle.getPosGuide().getX();
                    String gdFmla = xyAdjustHandle.getPosGuide().getY();
                    String refX = xyAdjustHandle.getGdRefX();
                    String refY = xyAdjustHandle.getGdRefY();
                    String minX = xyAdjustHandle.getMinX();
                    String minY = xyAdjustHandle.getMinY();
                    String maxX = xyAdjustHandle.getMaxX();
                    String maxY = xyAdjustHandle.getMaxY();
                    shapeGeometryArray[index] =
                            new ShapeGeometry(false, refX, minX, maxX, refY, minY, maxY, gd, gdFmla, outParams,
                                    gdFormulas);
                    break;
                case 3:
                    // For polar handles, the radius fills the first-axis slots and the angle fills
                    // the second, which writePathHandles reverses.
                    PolarGuide polarGuide = (PolarGuide) namedValue.getValueAsExtends();
                    String gdFmla1 = polarGuide.getPosGuide().getX();
                    String gdFmla2 = polarGuide.getPosGuide().getY();
                    String r1 = polarGuide.getGdRefR();
                    String r2 = polarGuide.getGdRefAng();
                    String r3 = polarGuide.getMinR();
                    String r4 = polarGuide.getMinAng();
                    String r5 = polarGuide.getMaxR();
                    String r6 = polarGuide.getMaxAng();
                    shapeGeometryArray[index] =
                            new ShapeGeometry(true, r1, r3, r5, r2, r4, r6, gdFmla1, gdFmla2, outParams,
                                    gdFormulas);
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(
                            StringUtil.concat("Unknown element \"", typeName, "\""));
            }
        }

        return shapeGeometryArray;
    }

    public static void writeGeometry(IGeometryShape shape, ShapeProperties spPr)
    {
        // Shape type -1 writes nothing, 0 writes custom geometry, and any other type writes a
        // preset.
        if (shape.getShapeType() == -1)
            return;
        GeometryShape geometryShape = (GeometryShape) shape;
        Geometry2DPPTXUnsupportedProps properties = geometryShape.getGeometryHolder().getUnsupportedProps();
        GeometryFormula[] formulas = properties.getGuides();
        GuideAdjustment[] adjustments = properties.getAdjustValues();
        ShapeGeometry[] pathHandles = properties.getAdjustHandles();
        Geometry2DStep[] cxnHandles = properties.getConnectionSites();
        if (shape.getShapeType() != 0)
        {
            PresetGeometry3 geometry = (PresetGeometry3) spPr.getEffectFactory()
                    .createElement("prstGeom").getValueAsExtends();
            // Unlike the custom branch, the preset adjust list element is created even when there
            // are no adjust values to write.
            writeGuides(adjustments, geometry.getAvListFactory().create());
            geometry.setValue(properties.getPresetShapeType());
        } else
        {
            CustGeometry geometry = (CustGeometry) spPr.getEffectFactory()
                    .createElement("custGeom").getValueAsExtends();
            // Each writer returns early on empty input, so absent parts produce no elements.
            writeAdjustValues(adjustments, geometry.getAvLstFactory());
            writeGuideFormulas(formulas, adjustments, geometry.getGdLstFactory());
            writePathHandles(pathHandles, formulas, adjustments, geometry.getAhLstFactory());
            writeConnectionSites(cxnHandles, formulas, adjustments, geometry.getCxnLstFactory());
            GuidePair[] guideValues = properties.getTextRectTopLeft();
            // Requires the bottom-right array to be present whenever the top-left one is, as
            // convertGeometry stores them.
            if (guideValues != null)
            {
                RectElement defaultTextBoxRect =
                        geometry.getRectFactory().create();
                defaultTextBoxRect
                        .setLeft(resolveValue(guideValues[0].getStart(), formulas, adjustments));
                defaultTextBoxRect.setTop(resolveValue(guideValues[0].getEnd(), formulas, adjustments));
                defaultTextBoxRect
                        .setRight(resolveValue(properties.getTextRectBottomRight()[0].getStart(), formulas, adjustments));
                defaultTextBoxRect.setBottom(
                        resolveValue(properties.getTextRectBottomRight()[0].getEnd(), formulas, adjustments));
            } else
            {
                // With no stored rectangle, the text box spans the built-in guides l, t, r and b.
                RectElement defaultTextBoxRect =
                        geometry.getRectFactory().create();
                defaultTextBoxRect.setLeft("l");
                defaultTextBoxRect.setTop("t");
                defaultTextBoxRect.setRight("r");
                defaultTextBoxRect.setBottom("b");
            }

            if (properties.getPaths() != null)
            {
                PathData[] pathDataArray = properties.getPaths();
                // Each stored path is appended to the geometry's path list with its values decoded
                // against the same formulas and adjustments.
                for (PathData pathData : pathDataArray)
                    PathCommandProcessor.applyPathCommands(pathData, geometry.getPathLst(), formulas, adjustments);
            }
        }
    }
}
