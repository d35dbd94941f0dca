/*
 * Reads one enhanced-geometry XML element into typed fields and two child lists, and writes the
 * same data back out as XML. Parsing runs through parseContent, which first copies the element's
 * attributes with parseAttributes and then walks the children, turning "equation" elements into
 * DrawEquation objects and "handle" elements into DrawHandle objects. resetFields sets the default
 * for each optional attribute, and writeContent checks each field against those same defaults, so
 * only values that differ are written, followed by the equations and then the handles. The
 * equations and handles lists exist only after resetFields has run, so every method that uses them
 * relies on it having been called first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Holds one geometry element's attributes as fields. Booleans, numbers and enumerated values are
 * converted when read, while pairs, percentages, lengths, paths and formulas are kept as the raw
 * attribute text and written back unchanged.
 */
public class EnhancedGeometryData extends ElementBase
{
    /**
     * Set from draw:type or setType. writeContent writes it with no null check, unlike the other
     * attributes that have no default, which it skips while they are null.
     */
    private String type;
    private String viewBox;
    private boolean mirrorVertical;
    private boolean mirrorHorizontal;
    private String subViewSize;

    /**
     * Holds the drawooo:enhanced-path value. It is kept apart from enhancedPath, which holds
     * draw:enhanced-path, and each one is read and written under its own name.
     */
    private String enhancedPathRef;
    /**
     * Parsed with the inherited parseDouble and written only when nonzero, so an explicit angle of
     * 0 in the input is not written back.
     */
    private double textRotateAngle;
    private boolean extrusionAllowed;

    /**
     * Like the other flags whose reset value is false, these are written only when true.
     */
    private boolean textPathAllowed;
    private boolean concentricGradientFillAllowed;
    private boolean extrusion;    // is extrusion on/off

    /**
     * resetFields gives these text values defaults such as "33%", and writeContent drops any that
     * still equal their default text exactly.
     */
    private String extrusionBrightness;
    private String extrusionDepth; // is the extrusion depth
    private String extrusionDiffusion;
    /**
     * Parsed with NameValidator.toInt32. It starts at 30 after resetFields and is written only
     * when it differs, so 12 is written as "12" and 30 is dropped.
     */
    private int lineSegmentCount;

    /**
     * lightFace and both harsh flags default to true, so writeContent writes them only when they
     * are false. The level and direction strings default to "66%", "(5 0 1)" and "(-5 0 1)".
     */
    private boolean lightFace;
    private boolean firstLightHarsh;
    private boolean secondLightHarsh;
    private String firstLightLevel;
    private String secondLightLevel;
    private String firstLightDirection;
    private String secondLightDirection;

    private boolean extrusionMetal;
    /**
     * Integer code from ShadingMode.parse. It is checked against flatShadeMode when writing.
     */
    private int shadeMode;

    /**
     * rotationAngle, shininess, skew and extrusionSpecularity have text defaults in resetFields.
     * rotationCenter has none and stays null unless the input sets it.
     */
    private String rotationAngle;
    private String rotationCenter;
    private String shininess;
    private String skew;
    private String extrusionSpecularity;
    /**
     * Code from ProjectionType3.parse. Only a value other than parallelProjection is written.
     */
    private int projection;
    private String viewpoint;
    private String extrusionOrigin;
    private boolean extrusionColor;

    /**
     * Path, text area and glue point strings have no default. Each one is written only when
     * non-null.
     */
    private String enhancedPath;
    /**
     * Stretch point coordinates parsed with parseDouble. A value of zero counts as absent when
     * writing.
     */
    private double stretchPointX;
    private double stretchPointY;
    private String textAreas;
    private String gluePoints;
    /**
     * Code from ClipType.parse. glueTypeNone is the default, so it is never written.
     */
    private int gluePointType;
    private String gluePointLeavingDirections;
    private boolean textPath;
    /**
     * Codes from EditModeParser.parse and PathShapeParser.parse, checked against
     * textPathModeNormal and textPathScalePath respectively.
     */
    private int textPathMode;
    private int textPathScale;
    private boolean sameLetterHeights;

    /**
     * Raw draw:modifiers text. It has no reset default and is written only when non-null.
     */
    private String modifiers;

    /**
     * Filled by parseContent from "equation" children and by addEquation. writeContent writes the
     * entries in list order, before any handle.
     */
    private List<DrawEquation> equations;
    /**
     * Filled only by parseContent from "handle" children. It has no public accessor and is written
     * after all equations.
     */
    private List<DrawHandle> handles;

    /**
     * Integer codes for the default enumerated values, each obtained once at class load by parsing
     * the default's attribute text. resetFields assigns them and writeContent omits any field that
     * still holds its code.
     */
    public static final int flatShadeMode = ShadingMode.parse("flat");
    public static final int parallelProjection = ProjectionType3.parse("parallel");
    public static final int glueTypeNone = ClipType.parse("none");
    public static final int textPathModeNormal = EditModeParser.parse("normal");
    public static final int textPathScalePath = PathShapeParser.parse("path");

    /**
     * Builds the object straight from the reader by passing it to the inherited parseElement.
     */
    public EnhancedGeometryData(XmlReader xmlReader) {
        parseElement(xmlReader);
    }


    // indices 0 and 1 are child element names, the rest are attribute names
    private static final NameIndex attrNames = new NameIndex(
        "equation",
        "handle",
        "draw:type", "svg:viewBox",
        "draw:mirror-vertical", "draw:mirror-horizontal",
        "drawooo:sub-view-size", "drawooo:enhanced-path",
        "draw:text-rotate-angle", "draw:extrusion-allowed",
        "draw:text-path-allowed", "draw:concentric-gradient-fill-allowed",
        "draw:extrusion",
        "draw:extrusion-brightness", "draw:extrusion-depth",
        "draw:extrusion-diffusion", "draw:extrusion-number-of-line-segments",
        "draw:extrusion-light-face",
        "draw:extrusion-first-light-harsh", "draw:extrusion-second-light-harsh",
        "draw:extrusion-first-light-level", "draw:extrusion-second-light-level",
        "draw:extrusion-first-light-direction",
        "draw:extrusion-second-light-direction",
        "draw:extrusion-metal",
        "dr3d:shade-mode",
        "draw:extrusion-rotation-angle", "draw:extrusion-rotation-center",
        "draw:extrusion-shininess", "draw:extrusion-skew", "draw:extrusion-specularity",
        "dr3d:projection",
        "draw:extrusion-viewpoint",
        "draw:extrusion-origin",
        "draw:extrusion-color",
        "draw:enhanced-path",
        "draw:path-stretchpoint-x", "draw:path-stretchpoint-y",
        "draw:text-areas",
        "draw:glue-points", "draw:glue-point-type", "draw:glue-point-leaving-directions",
        "draw:text-path", "draw:text-path-mode", "draw:text-path-scale",
        "draw:text-path-same-letter-heights",
        "draw:modifiers");


    /**
     * Copies each attribute of the current element into its field according to the name's position
     * in attrNames. Positions 2 to 46 map to attributes, while 0 and 1 are child names handled in
     * parseContent, so inserting or reordering names in that list shifts every case number in both
     * methods. A later attribute with the same name overwrites an earlier one, and a name that
     * neither switch matches is ignored.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
        // Each iteration leaves the reader on an attribute node, which is why moveToElement is
        // needed after the loop.
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;// namespace declarations are skipped

            // Becomes false only through the default branch, that is, when the name as written
            // matched none of the listed attribute cases.
            boolean done = true;
            // Matches getName(), the attribute name as written with its prefix. A miss drops
            // through to a second try that uses the name returned by resolveName.
            switch (attrNames.indexOf(xmlReader.getName()))
            {
            case 2: // "draw:type",
                type = xmlReader.getValue();     // type
                break;
            case 3: // "svg:viewBox",
                viewBox = xmlReader.getValue(); // viewBox
                break;
            case 4: // "draw:mirror-vertical",
                mirrorVertical = NameValidator.toBoolean(xmlReader.getValue()); // mirror-vertical
                break;
            case 5: // "draw:mirror-horizontal",
                mirrorHorizontal = NameValidator.toBoolean(xmlReader.getValue()); // mirror-horizontal
                break;
            case 6: // "drawooo:sub-view-size",
                subViewSize = xmlReader.getValue(); // sub-view-size
                break;
            case 7: // "drawooo:enhanced-path",
                enhancedPathRef = xmlReader.getValue(); // enhanced-path
                break;

            case 8: // "draw:text-rotate-angle",
            {
                String s = xmlReader.getValue(); // text-rotate-angle
                // Conversion goes through the inherited parseDouble. Both switches use the same
                // helper, so the result is the same whichever name matched.
                textRotateAngle = parseDouble(s);
            }
            break;
            case 9: // "draw:extrusion-allowed",
                extrusionAllowed = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-allowed
                break;
            case 10: // "draw:text-path-allowed",
                textPathAllowed = NameValidator.toBoolean(xmlReader.getValue()); // text-path-allowed
                break;
            case 11: // "draw:concentric-gradient-fill-allowed",
                concentricGradientFillAllowed = NameValidator.toBoolean(xmlReader.getValue()); // concentric-gradient-fill-allowed
                break;
            case 12: // "draw:extrusion",
                extrusion = NameValidator.toBoolean(xmlReader.getValue()); // extrusion
                break;
            case 13: // "draw:extrusion-brightness",
                extrusionBrightness = xmlReader.getValue(); // extrusion-brightness
                break;
            case 14: // "draw:extrusion-depth", // 36pt 0
                extrusionDepth = xmlReader.getValue(); // extrusion-depth
                break;
            case 15: // "draw:extrusion-diffusion",
                extrusionDiffusion = xmlReader.getValue(); // extrusion-diffusion
                break;
            case 16: // "draw:extrusion-number-of-line-segments",
            {
                String s = xmlReader.getValue(); // extrusion-number-of-line-segments
                // NameValidator.toInt32 converts the text. writeContent later formats it back with
                // NameValidator.formatInt.
                lineSegmentCount = NameValidator.toInt32(s);
            }
            break;
            case 17: // "draw:extrusion-light-face",
                lightFace = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-light-face
                break;
            case 18: // "draw:extrusion-first-light-harsh", // true
                firstLightHarsh = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-first-light-harsh
                break;
            case 19: // "draw:extrusion-second-light-harsh",
                secondLightHarsh = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-second-light-harsh
                break;
            case 20: // "draw:extrusion-first-light-level", // 66%
                firstLightLevel = xmlReader.getValue(); // extrusion-first-light-level
                break;
            case 21: // "draw:extrusion-second-light-level",
                secondLightLevel = xmlReader.getValue(); // extrusion-second-light-level
                break;
            case 22: // "draw:extrusion-first-light-direction"// (5 0 1)
                firstLightDirection = xmlReader.getValue(); // extrusion-first-light-direction
                break;
            case 23: // "draw:extrusion-second-light-direction"// (-5 0 1)
                secondLightDirection = xmlReader.getValue(); // extrusion-second-light-direction
                break;
            case 24: // "draw:extrusion-metal",
                extrusionMetal = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-metal
                break;
            case 25: // "dr3d:shade-mode",
                // Stored as a code, not as text, so writeContent must turn it back with
                // ShadingMode.format.
                shadeMode = ShadingMode.parse(xmlReader.getValue()); // shade-mode
                break;
            case 26: // "draw:extrusion-rotation-angle",
                rotationAngle = xmlReader.getValue(); // extrusion-rotation-angle 0 0
                break;
            case 27: // "draw:extrusion-rotation-center",
                rotationCenter = xmlReader.getValue(); // extrusion-rotation-center
                break;
            case 28: // "draw:extrusion-shininess",
                shininess = xmlReader.getValue(); // extrusion-shininess
                break;
            case 29: // "draw:extrusion-skew", // 50 45
                skew = xmlReader.getValue(); // extrusion-skew
                break;
            case 30: // "draw:extrusion-specularity",
                extrusionSpecularity = xmlReader.getValue(); // extrusion-specularity
                break;
            case 31: // "dr3d:projection",
                projection = ProjectionType3.parse(xmlReader.getValue()); // projection
                break;
            case 32: // "draw:extrusion-viewpoint", // "3.5cm -3.5cm 25cm"
                viewpoint = xmlReader.getValue(); // viewpoint
                break;
            case 33: // "draw:extrusion-origin", // 0.5 -0.5
                extrusionOrigin = xmlReader.getValue(); // extrusion-origin
                break;
            case 34: // "draw:extrusion-color",
                extrusionColor = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-color
                break;
            case 35: // "draw:enhanced-path",
                enhancedPath = xmlReader.getValue(); // enhanced-path
                break;
            case 36: // "draw:path-stretchpoint-x",
            {
                String s = xmlReader.getValue(); // path-stretchpoint-x
                stretchPointX = parseDouble(s);
            }
            break;
            case 37: // "draw:path-stretchpoint-y",
            {
                String s = xmlReader.getValue(); // path-stretchpoint-y
                stretchPointY = parseDouble(s);
            }
            break;
            case 38: // "draw:text-areas",
                textAreas = xmlReader.getValue(); // text-areas
                break;
            case 39: // "draw:glue-points",
                gluePoints = xmlReader.getValue(); // glue-points
                break;
            case 40: // "draw:glue-point-type",
                gluePointType = ClipType.parse(xmlReader.getValue()); // glue-point-type
                break;
            case 41: // "draw:glue-point-leaving-directions",
                gluePointLeavingDirections = xmlReader.getValue(); // glue-point-leaving-directions
                break;
            case 42: // "draw:text-path",
                textPath = NameValidator.toBoolean(xmlReader.getValue()); // text-path
                break;
            case 43: // "draw:text-path-mode",
                textPathMode = EditModeParser.parse(xmlReader.getValue()); // text-path-mode
                break;
            case 44: // "draw:text-path-scale",
                textPathScale = PathShapeParser.parse(xmlReader.getValue()); // text-path-scale
                break;
            case 45: // "draw:text-path-same-letter-heights",
                sameLetterHeights = NameValidator.toBoolean(xmlReader.getValue()); // text-path-same-letter-heights
                break;
            case 46: // "draw:modifiers",
                modifiers = xmlReader.getValue(); // modifiers
                break;
            default:
                done = false;
                break;
            }

            if (done)
                continue;

            // Second try: the inherited resolveName gives another name for the same attribute, and
            // the switch below repeats the index-to-field mapping. It has no default branch, so a
            // name unknown here as well is dropped silently.
            String childName = resolveName(xmlReader);

            switch (attrNames.indexOf(childName))
            {
            case 2: // "draw:type",
                type = xmlReader.getValue();     // type
                break;
            case 3: // "svg:viewBox",
                viewBox = xmlReader.getValue(); // viewBox
                break;
            case 4: // "draw:mirror-vertical",
                mirrorVertical = NameValidator.toBoolean(xmlReader.getValue()); // mirror-vertical
                break;
            case 5: // "draw:mirror-horizontal",
                mirrorHorizontal = NameValidator.toBoolean(xmlReader.getValue()); // mirror-horizontal
                break;
            case 6: // "drawooo:sub-view-size",
                subViewSize = xmlReader.getValue(); // sub-view-size
                break;
            case 7: // "drawooo:enhanced-path",
                enhancedPathRef = xmlReader.getValue(); // enhanced-path
                break;

            case 8: // "draw:text-rotate-angle",
            {
                String s = xmlReader.getValue(); // text-rotate-angle
                textRotateAngle = parseDouble(s);
            }
            break;
            case 9: // "draw:extrusion-allowed",
                extrusionAllowed = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-allowed
                break;
            case 10: // "draw:text-path-allowed",
                textPathAllowed = NameValidator.toBoolean(xmlReader.getValue()); // text-path-allowed
                break;
            case 11: // "draw:concentric-gradient-fill-allowed",
                concentricGradientFillAllowed = NameValidator.toBoolean(xmlReader.getValue()); // concentric-gradient-fill-allowed
                break;
            case 12: // "draw:extrusion",
                extrusion = NameValidator.toBoolean(xmlReader.getValue()); // extrusion
                break;
            case 13: // "draw:extrusion-brightness",
                extrusionBrightness = xmlReader.getValue(); // extrusion-brightness
                break;
            case 14: // "draw:extrusion-depth", // 36pt 0
                extrusionDepth = xmlReader.getValue(); // extrusion-depth
                break;
            case 15: // "draw:extrusion-diffusion",
                extrusionDiffusion = xmlReader.getValue(); // extrusion-diffusion
                break;
            case 16: // "draw:extrusion-number-of-line-segments",
            {
                String s = xmlReader.getValue(); // extrusion-number-of-line-segments
                lineSegmentCount = NameValidator.toInt32(s);
            }
            break;
            case 17: // "draw:extrusion-light-face",
                lightFace = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-light-face
                break;
            case 18: // "draw:extrusion-first-light-harsh", // true
                firstLightHarsh = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-first-light-harsh
                break;
            case 19: // "draw:extrusion-second-light-harsh",
                secondLightHarsh = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-second-light-harsh
                break;
            case 20: // "draw:extrusion-first-light-level", // 66%
                firstLightLevel = xmlReader.getValue(); // extrusion-first-light-level
                break;
            case 21: // "draw:extrusion-second-light-level",
                secondLightLevel = xmlReader.getValue(); // extrusion-second-light-level
                break;
            case 22: // "draw:extrusion-first-light-direction"// (5 0 1)
                firstLightDirection = xmlReader.getValue(); // extrusion-first-light-direction
                break;
            case 23: // "draw:extrusion-second-light-direction"// (-5 0 1)
                secondLightDirection = xmlReader.getValue(); // extrusion-second-light-direction
                break;
            case 24: // "draw:extrusion-metal",
                extrusionMetal = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-metal
                break;
            case 25: // "dr3d:shade-mode",
                shadeMode = ShadingMode.parse(xmlReader.getValue()); // shade-mode
                break;
            case 26: // "draw:extrusion-rotation-angle",
                rotationAngle = xmlReader.getValue(); // extrusion-rotation-angle 0 0
                break;
            case 27: // "draw:extrusion-rotation-center",
                rotationCenter = xmlReader.getValue(); // extrusion-rotation-center
                break;
            case 28: // "draw:extrusion-shininess",
                shininess = xmlReader.getValue(); // extrusion-shininess
                break;
            case 29: // "draw:extrusion-skew", // 50 45
                skew = xmlReader.getValue(); // extrusion-skew
                break;
            case 30: // "draw:extrusion-specularity",
                extrusionSpecularity = xmlReader.getValue(); // extrusion-specularity
                break;
            case 31: // "dr3d:projection",
                // Any change to a case in this switch must also be made in the first switch, or
                // attributes matched only by their resolved name would be stored differently.
                projection = ProjectionType3.parse(xmlReader.getValue());  // projection
                break;
            case 32: // "draw:extrusion-viewpoint", // "3.5cm -3.5cm 25cm"
                viewpoint = xmlReader.getValue(); // viewpoint
                break;
            case 33: // "draw:extrusion-origin", // 0.5 -0.5
                extrusionOrigin = xmlReader.getValue(); // extrusion-origin
                break;
            case 34: // "draw:extrusion-color",
                extrusionColor = NameValidator.toBoolean(xmlReader.getValue()); // extrusion-color
                break;
            case 35: // "draw:enhanced-path",
                enhancedPath = xmlReader.getValue(); // enhanced-path
                break;
            case 36: // "draw:path-stretchpoint-x",
            {
                String s = xmlReader.getValue(); // path-stretchpoint-x
                stretchPointX = parseDouble(s);
            }
            break;
            case 37: // "draw:path-stretchpoint-y",
            {
                String s = xmlReader.getValue(); // path-stretchpoint-y
                stretchPointY = parseDouble(s);
            }
            break;
            case 38: // "draw:text-areas",
                textAreas = xmlReader.getValue(); // text-areas
                break;
            case 39: // "draw:glue-points",
                gluePoints = xmlReader.getValue(); // glue-points
                break;
            case 40: // "draw:glue-point-type",
                gluePointType = ClipType.parse(xmlReader.getValue());  // glue-point-type
                break;
            case 41: // "draw:glue-point-leaving-directions",
                gluePointLeavingDirections = xmlReader.getValue(); // glue-point-leaving-directions
                break;
            case 42: // "draw:text-path",
                textPath = NameValidator.toBoolean(xmlReader.getValue()); // text-path
                break;
            case 43: // "draw:text-path-mode",
                textPathMode = EditModeParser.parse(xmlReader.getValue()); // text-path-mode
                break;
            case 44: // "draw:text-path-scale",
                textPathScale = PathShapeParser.parse(xmlReader.getValue());  // text-path-scale
                break;
            case 45: // "draw:text-path-same-letter-heights",
                sameLetterHeights = NameValidator.toBoolean(xmlReader.getValue()); // text-path-same-letter-heights
                break;
            case 46: // "draw:modifiers",
                modifiers = xmlReader.getValue(); // modifiers
                break;
            }
        }
        // Moves the reader from the last attribute back to the element node. parseContent needs
        // that position for its isEmptyElement check and for reading the children.
        xmlReader.moveToElement();
    }

    /**
     * Returns the raw draw:modifiers text, or null if it was never parsed or set.
     */
    public final String getModifiers()
    {
        return modifiers;
    }

    public final boolean isMirrorVertical()
    {
        return mirrorVertical;
    }

    public final boolean isMirrorHorizontal()
    {
        return mirrorHorizontal;
    }

    /**
     * Returns the equations in list order as an array built by toArray. It fails with
     * NullPointerException if resetFields has not yet created the list.
     */
    public final DrawEquation[] getEquations()
    {
        return equations.toArray(new DrawEquation[0]);
    }

    public final String getSubViewSize()
    {
        return subViewSize;
    }

    /**
     * Sets the values that writeContent treats as defaults and creates empty equation and handle
     * lists. type, viewBox, textAreas, modifiers and the other fields without a default are not
     * touched here. Each literal must match the one compared in writeContent. If they differed,
     * for example a brightness reset to "33%" but compared with another text, a freshly reset
     * object would write that attribute out.
     */
    @Override
    protected void resetFields()
    {
        mirrorVertical = false;
        mirrorHorizontal = false;
        textRotateAngle = 0;
        extrusionAllowed = false;
        textPathAllowed = false;
        concentricGradientFillAllowed = false;
        extrusion = false;
        // String defaults are compared by exact text in writeContent, so an input of "33 %" counts
        // as non-default and is written back.
        extrusionBrightness = "33%"; // default
        extrusionDepth = "36pt 0"; // default
        extrusionDiffusion = "0%"; // default
        lineSegmentCount = 30;
        lightFace = true;
        firstLightHarsh = true;
        secondLightHarsh = true;
        firstLightLevel = "66%";
        secondLightLevel = "66%";
        firstLightDirection = "(5 0 1)";
        secondLightDirection = "(-5 0 1)";
        extrusionMetal = false;
        shadeMode = flatShadeMode;
        rotationAngle = "0 0";
        shininess = "50%";
        skew = "50 45";
        extrusionSpecularity = "0%";
        projection = parallelProjection;
        viewpoint = "3.5cm -3.5cm 25cm";
        extrusionOrigin = "0.5 -0.5";
        extrusionColor = false;
        stretchPointX = 0;
        stretchPointY = 0;
        gluePointType = glueTypeNone;
        textPath = false;
        textPathMode = textPathModeNormal;
        textPathScale = textPathScalePath;
        sameLetterHeights = false;
        // New lists drop any equations and handles from an earlier parse, so a reset object starts
        // with no children.
        equations = new List<>();
        handles = new List<>();
    }


    /**
     * Records the element's local name, copies its attributes, and then, unless the element is
     * self-closing, reads nodes until the end tag with that local name. Each "equation" or
     * "handle" child is added to its list, and any other child element is skipped together with
     * its subtree.
     */
    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        // Captured before parseAttributes moves the reader, so the loop can recognise the matching
        // end tag.
        String tag = xmlReader.getLocalName();

        parseAttributes(xmlReader);

        // A self-closing element has no children and no end tag. Reading on would consume nodes
        // that belong to the parent.
        if (xmlReader.isEmptyElement())
            return;

        // set after skipping an unknown child, since skip() already moves to the next node
        boolean skipRead = false;

        // When skipRead is set and input remains, the short-circuit leaves read() uncalled and the
        // loop examines the node that skip() already landed on. Otherwise read() advances, and the
        // loop ends when it returns false.
        while (skipRead && !xmlReader.isEof() || xmlReader.read())
        {
            // Only an end tag whose local name equals the recorded tag stops the loop. Other end
            // tags are passed over.
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement)
            {
                if (StringUtil.areEqual(xmlReader.getLocalName(), tag))
                    break;

                skipRead = false;
                continue;
            }

            // Text, whitespace, comments and any other node that is not an element are ignored.
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                skipRead = false;
                continue;
            }

            // The switch sets both the new child and the list it belongs to, so a single addItem
            // call serves both kinds of child.
            ElementBase element;
            List tmp;

            // Children are matched by local name alone, so any prefix is accepted. Indexes 0 and 1
            // are the first two names in attrNames.
            switch (attrNames.indexOf(xmlReader.getLocalName()))
            {
            case 0: // "equation":
                // The child's constructor reads the child starting from the reader's current
                // position.
                element = new DrawEquation(xmlReader);
                tmp = equations;
                break;
            case 1: // "handle":
                element = new DrawHandle(xmlReader);
                tmp = handles;
                break;
            // skip() moves past the unknown element and its descendants onto the following node.
            // skipRead then stops the loop condition from calling read() again, which would lose
            // that node, for example an equation that comes right after an unknown child.
            default:
                skipRead = true;
                xmlReader.skip();
                continue;
            }

            // Cleared so the next pass calls read() instead of looking at this child again.
            skipRead = false;
            tmp.addItem(element);
        }
    }

    /**
     * Runs the inherited init() and reads no XML.
     */
    public EnhancedGeometryData()
    {
        init();
    }

    /**
     * Abstract delegate whose create() returns an EnhancedGeometryData. Nothing in this class
     * creates an instance.
     */
    public abstract static class Creator extends com.aspose.slides.ms.System.Delegate
    {
        abstract public EnhancedGeometryData create();
    }

    /**
     * Abstract delegate whose apply receives an EnhancedGeometryData.
     */
    public abstract static class Appender extends com.aspose.slides.ms.System.Delegate
    {
        abstract public void apply(EnhancedGeometryData data);
    }

    public final void setType(String value) 
    {
        type = value;
    }

    /**
     * Opens the element with the given prefix and name, then writes the attributes in a fixed
     * order. Each optional attribute is written only when it differs from its resetFields default,
     * or, if it has no default, when it is non-null. Then every equation is written as
     * draw:equation, every handle as draw:handle, and the element is closed.
     */
    @Override
    public void writeContent(String tagPrefix, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(tagPrefix, elementName, null);

        writer.writeUriAttribute("draw:type", type);
        if (viewBox != null)
            writer.writeUriAttribute("svg:viewBox", viewBox);
        // Flags with a false default are written only when true, so the conditional expression
        // always yields "true" here.
        if (mirrorVertical)
            writer.writeUriAttribute("draw:mirror-vertical", mirrorVertical ? "true" : "false");
        if (mirrorHorizontal)
            writer.writeUriAttribute("draw:mirror-horizontal", mirrorHorizontal ? "true" : "false");
        if (subViewSize != null)
            writer.writeUriAttribute("drawooo:sub-view-size", subViewSize);
        if (enhancedPathRef != null)
            writer.writeUriAttribute("drawooo:enhanced-path", enhancedPathRef);
        // NameValidator.formatDouble turns the angle back into text. 0 and -0.0 both equal 0 and
        // are omitted.
        if (textRotateAngle != 0)
            writer.writeUriAttribute("draw:text-rotate-angle",  NameValidator.formatDouble(textRotateAngle));
        if (extrusionAllowed)
            writer.writeUriAttribute("draw:extrusion-allowed", extrusionAllowed ? "true" : "false");
        if (textPathAllowed)
            writer.writeUriAttribute("draw:text-path-allowed", textPathAllowed ? "true" : "false");
        if (concentricGradientFillAllowed)
            writer.writeUriAttribute("draw:concentric-gradient-fill-allowed", concentricGradientFillAllowed ? "true" : "false");
        if (extrusion)
            writer.writeUriAttribute("draw:extrusion", extrusion ? "true" : "false");
        // Putting the literal on the left means a null field never equals the default and is
        // passed on to writeUriAttribute.
        if (!"33%".equals(extrusionBrightness))
            writer.writeUriAttribute("draw:extrusion-brightness", extrusionBrightness);
        if (!"36pt 0".equals(extrusionDepth))
            writer.writeUriAttribute("draw:extrusion-depth", extrusionDepth);
        if (!"0%".equals(extrusionDiffusion))
            writer.writeUriAttribute("draw:extrusion-diffusion", extrusionDiffusion);

        // Example: after resetFields the count is 30 and nothing is written. A parsed "12" becomes
        // 12 and is written as "12".
        if (lineSegmentCount != 30)
        {
            writer.writeUriAttribute("draw:extrusion-number-of-line-segments", NameValidator.formatInt(lineSegmentCount));
        }

        // Flags with a true default are written only when false, so these calls always write
        // "false".
        if (!lightFace) // default lightFace="true"
        {
            writer.writeUriAttribute("draw:extrusion-light-face", lightFace ? "true" : "false");
        }
        if (!firstLightHarsh) // default firstLightHarsh="true"
        {
            writer.writeUriAttribute("draw:extrusion-first-light-harsh", firstLightHarsh ? "true" : "false");
        }
        if (!secondLightHarsh) // default secondLightHarsh="true"
        {
            writer.writeUriAttribute("draw:extrusion-second-light-harsh", secondLightHarsh ? "true" : "false");
        }
        if (!"66%".equals(firstLightLevel)) // default firstLightLevel="66%"
        {
            writer.writeUriAttribute("draw:extrusion-first-light-level", firstLightLevel);
        }
        if (!"66%".equals(secondLightLevel)) // default secondLightLevel="66%"
        {
            writer.writeUriAttribute("draw:extrusion-second-light-level", secondLightLevel);
        }
        if (!"(5 0 1)".equals(firstLightDirection)) // default firstLightDirection="(5 0 1)"
        {
            writer.writeUriAttribute("draw:extrusion-first-light-direction", firstLightDirection);
        }
        if (!"(-5 0 1)".equals(secondLightDirection)) // default secondLightDirection="(-5 0 1)"
        {
            writer.writeUriAttribute("draw:extrusion-second-light-direction", secondLightDirection);
        }

        if (extrusionMetal) // default metal="false"
        {
            writer.writeUriAttribute("draw:extrusion-metal", extrusionMetal ? "true" : "false");
        }

        // Compared as an integer code and turned back into text with ShadingMode.format only when
        // written.
        if (shadeMode != flatShadeMode) // default shadeMode="flat"
        {
            writer.writeUriAttribute("dr3d:shade-mode", ShadingMode.format(shadeMode));
        }

        if (!"0 0".equals(rotationAngle)) // default rotationAngle="0 0" // a pair
        {
            writer.writeUriAttribute("draw:extrusion-rotation-angle", rotationAngle); // extrusionRotationAngle
        }

        // No default exists, so the attribute appears only when the input supplied one.
        if (rotationCenter != null)
        {
            writer.writeUriAttribute("draw:extrusion-rotation-center", rotationCenter);   // rotationCenter
        }
        if (!"50%".equals(shininess)) // default shininess="50%" // a percentage
        {
            writer.writeUriAttribute("draw:extrusion-shininess", shininess);   // shininess
        }
        if (!"50 45".equals(skew)) // default skew="50 45" // a pair
        {
            writer.writeUriAttribute("draw:extrusion-skew", skew);      // skew
        }
        if (!"0%".equals(extrusionSpecularity)) // default specularity="0%" // a percentage
        {
            writer.writeUriAttribute("draw:extrusion-specularity", extrusionSpecularity);   // extrusionSpecularity
        }

        // Example: parallelProjection is omitted, and any other code is written through
        // ProjectionType3.format.
        if (projection != parallelProjection) // default projection="parallel"
        {
            writer.writeUriAttribute("dr3d:projection", ProjectionType3.format(projection)); // projection
        }

        if (!"3.5cm -3.5cm 25cm".equals(viewpoint)) // default viewpoint="3.5cm -3.5cm 25cm"
        {
            writer.writeUriAttribute("draw:extrusion-viewpoint", viewpoint); // viewpoint
        }
        if (!"0.5 -0.5".equals(extrusionOrigin)) // default origin="0.5 -0.5" // a pair
        {
            writer.writeUriAttribute("draw:extrusion-origin", extrusionOrigin);   // extrusionOrigin
        }

        if (extrusionColor)
        {
            writer.writeUriAttribute("draw:extrusion-color", extrusionColor ? "true" : "false"); // extrusionColor
        }

        // enhancedPath, also settable through setEnhancedPath, is written only when non-null,
        // separately from drawooo:enhanced-path above.
        if (enhancedPath != null)
            writer.writeUriAttribute("draw:enhanced-path", enhancedPath);   // enhancedPath
        // Zero counts as absent, so an explicit stretch point at coordinate 0 is not written.
        if (stretchPointX != 0)
            writer.writeUriAttribute("draw:path-stretchpoint-x",  NameValidator.formatDouble(stretchPointX)); // stretchPointX
        if (stretchPointY != 0)
            writer.writeUriAttribute("draw:path-stretchpoint-y",  NameValidator.formatDouble(stretchPointY)); // stretchPointY

        if (textAreas != null)
            writer.writeUriAttribute("draw:text-areas", textAreas);   // textAreas
        if (gluePoints != null)
            writer.writeUriAttribute("draw:glue-points", gluePoints);    // gluePoints
        // The glue point code is written as text through ClipType.format only when it is not
        // glueTypeNone.
        if (gluePointType != glueTypeNone) // default none
            writer.writeUriAttribute("draw:glue-point-type", ClipType.format(gluePointType)); // gluePointType
        if (gluePointLeavingDirections != null)   // gluePointLeavingDirections
            writer.writeUriAttribute("draw:glue-point-leaving-directions", gluePointLeavingDirections);

        if (textPath)
            writer.writeUriAttribute("draw:text-path", textPath ? "true" : "false");    // textPath
        // Both text-path codes are written only when they differ from the codes parsed from
        // "normal" and "path".
        if (textPathMode != textPathModeNormal) // default is normal
            writer.writeUriAttribute("draw:text-path-mode", EditModeParser.format(textPathMode)); // textPathMode
        if (textPathScale != textPathScalePath)
            writer.writeUriAttribute("draw:text-path-scale", PathShapeParser.format(textPathScale)); // textPathScale;
        if (sameLetterHeights)
            writer.writeUriAttribute("draw:text-path-same-letter-heights", sameLetterHeights ? "true" : "false");    // sameLetterHeights

        if (modifiers != null)
            writer.writeUriAttribute("draw:modifiers", modifiers);    // modifiers

        // Equations go before handles whatever their order in the input, each written with the
        // "draw" prefix.
        List.Enumerator<DrawEquation> equationEnumerator = equations.iterator();
        try
        {
            while (equationEnumerator.hasNext())
            {
                equationEnumerator.next().writeContent("draw", writer, "equation");
            }
        }
        finally
        {
            // Runs even if writing an equation throws, and disposes the enumerator only when it
            // implements IDisposable.
            if (TypeHelper.isInstanceOf(equationEnumerator, IDisposable.class))
            {
                equationEnumerator.dispose();
            }
        }

        // Handles are written after every equation, in list order, as draw:handle elements.
        List.Enumerator<DrawHandle> handleEnumerator = handles.iterator();
        try
        {
            while (handleEnumerator.hasNext())
            {
                handleEnumerator.next().writeContent("draw", writer, "handle");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(handleEnumerator, IDisposable.class))
            {
                handleEnumerator.dispose();
            }
        }

        // Closes the element opened at the top, after all of its child elements.
        writer.writeEndElement();
    }

    public final String getEnhancedPath()
    {
        return enhancedPath;
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Replaces the draw:enhanced-path text. It does not affect enhancedPathRef.
     */
    public final void setEnhancedPath(String value) 
    {
        enhancedPath = value;
    }

    public final double getStretchPointX()
    {
        return stretchPointX;
    }

    /**
     * Creates a blank equation, appends it to equations and returns it so the caller can fill it
     * in. It is reached through the equationFactory delegate and needs the list from resetFields.
     */
    private DrawEquation addEquation() 
    {
        DrawEquation equation = new DrawEquation();
        equations.addItem(equation);
        return equation;
    }

    /**
     * Creates the four delegates stored in the fields at the end of the class. Only
     * equationFactory does more than return an identifier from getDelegateId. The other three
     * override nothing else.
     */
    @Override
    protected void initDelegates()
    {
        equationFactory = new DrawEquation.EquationBuilder() {
        @Override
        public DrawEquation build()
        {
            // The qualified this refers to the enclosing object, so each build() call appends to
            // this instance's equations list.
            return EnhancedGeometryData.this.addEquation();
        }

        @Override
        public String getDelegateId()
                {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData.AddEquationInternal()";
        }

                };

        equationAppender = new DrawEquation.EquationContainer() {
        @Override
        public String getDelegateId()
                {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData.AppendEquationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EquationElementData)";
        }

                };

        handleFactory = new DrawHandle.HandleBuilder() {
        @Override
        public String getDelegateId()
                {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData.AddHandleInternal()";
        }

                };

        handleAppender = new DrawHandle.HandleContainer() {
        @Override
        public String getDelegateId()
                {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData.AppendHandleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_HandleElementData)";
        }

                };
    }

    public final void setViewBox(String value)
    {
        viewBox = value;
    }

    /**
     * Returns the factory made in initDelegates. It is null until that method has run.
     */
    public final DrawEquation.EquationBuilder getEquationFactory()
    {
        return equationFactory;
    }


    public final void setModifiers(String value)
    {
        modifiers = value;
    }

    public final double getStretchPointY()
    {
        return stretchPointY;
    }

    public final String getType()
    {
        return type;
    }

    public final String getTextAreas()
    {
        return textAreas;
    }

    public final String getViewBox()
    {
        return viewBox;
    }

    public final boolean isTextPath()
    {
        return textPath;
    }

    /**
     * Assigned only in initDelegates. Of the four delegate fields, only this one has an accessor.
     */
    private DrawEquation.EquationBuilder equationFactory;

    /**
     * Stores an equation container that supplies only an identifier from getDelegateId.
     */
    private DrawEquation.EquationContainer equationAppender;

    /**
     * Holds the handle builder made in initDelegates. No method here calls it.
     */
    private DrawHandle.HandleBuilder handleFactory;

    /**
     * Handle container created in initDelegates, defining only getDelegateId.
     */
    private DrawHandle.HandleContainer handleAppender;

}
