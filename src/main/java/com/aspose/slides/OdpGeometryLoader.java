/*
 * Moves shape geometry between preset shapes and ODF enhanced geometry. loadEnhancedGeometry maps
 * a shape type to a path name, finds the matching enhanced-geometry element in the bundled
 * OdpCustomShapes.xml resource and reads it into EnhancedGeometryData. fillEnhancedGeometry goes
 * the other way, writing a PptxGeometry's unset guides, paths, view box and formulas into an
 * EnhancedGeometryData.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.DrawEquation;
import com.aspose.slides.internal.odf.EnhancedGeometryData;
import com.aspose.slides.internal.resources.ResourceLoader;
import com.aspose.slides.internal.runtime.TypeOperators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

import java.util.Iterator;

public class OdpGeometryLoader {
    public static EnhancedGeometryData loadEnhancedGeometry(int shapeType) {
        // typeIds and pathNames are used as parallel arrays, so the path name at index i belongs
        // to the type id at index i.
        for (int i = 0; i < OdpShapeTypes.typeIds.length; i++) {
            if (OdpShapeTypes.typeIds[i] == shapeType) {
                final XmlDocument customShapes = new XmlDocument();
                customShapes.setXmlResolver(null);
                customShapes.load(ResourceLoader.loadResource("OdpCustomShapes.xml"));

                Iterator it = customShapes
                        .getElementsByTagName("enhanced-geometry", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0").iterator();
                try {
                    while (it.hasNext()) {
                        XmlElement c = (XmlElement) it.next();
                        // An element is chosen by comparing its enhanced-path child with the path
                        // name for this type index; the first match wins.
                        if (StringUtil.matches(c.getFirstChild("enhanced-path", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0"), OdpShapeTypes.pathNames[i])) {
                            final XmlNodeReader nodeReader = new XmlNodeReader(c);
                            try {
                                // read() moves the reader onto the element before
                                // EnhancedGeometryData consumes it, and the finally disposes the
                                // reader even if construction throws.
                                nodeReader.read();
                                return new EnhancedGeometryData(nodeReader);
                            } finally {
                                nodeReader.dispose();
                            }
                        }
                    }
                } finally {
                    // The iterator is disposed only when it implements IDisposable.
                    if (TypeOperators.isInstanceOf(it, IDisposable.class)) {
                        ((IDisposable) it).dispose();
                    }
                }
            }
        }

        // Null when no type id matches, or when no element matches the path name.
        return null;
    }

    public static void fillEnhancedGeometry(PptxGeometry shape, EnhancedGeometryData enhancedGeometryElement, OdpStyleBuilder styleBuilder) {
        if (shape == null)
            throw new ArgumentNullException("geometry");

        if (enhancedGeometryElement == null)
            throw new ArgumentNullException("enhancedGeometryElement");

        // Geometry without paths leaves the target untouched; the view box below needs paths[0].
        if (shape.getPaths() == null || shape.getPaths().length == 0)
            return;

        // modifiers gets one slot per guide, but only guides not explicitly set fill it, packed
        // from index 0, and later slots stay null; guides [set, unset, unset] give [name2, name3,
        // null].
        String[] modifiers = new String[0];
        if (shape.getGuides() != null) {
            modifiers = new String[shape.getGuides().length];
            int i = 0;
            for (GuideAdjustment guide : shape.getGuides()) {
                if (guide != null && !guide.isExplicitlySet()) {
                    // setModifiers is called once for each such guide, with its raw value
                    // formatted as a long.
                    enhancedGeometryElement.setModifiers(NameValidator.formatLong(guide.getRawValue()));

                    modifiers[i] = guide.getName();
                    i++;
                }
            }
        }

        if (shape.getPaths() != null) {
            String enhancedPath = "";
            PathData[] arrayOfPathData;
            int j = (arrayOfPathData = shape.getPaths()).length;
            for (int i = 0; i < j; i++) {
                PathData path = arrayOfPathData[i];
                // Each path's data, built against the same formulas, guides and modifiers, is
                // given the " N " suffix and appended in path order.
                enhancedPath = StringUtil.concat(enhancedPath, StringUtil.withSuffix(path.toPathData(shape.getFormulas(), shape.getGuides(), modifiers), " N "));//$NON-NLS-1$
            }

            enhancedGeometryElement.setEnhancedPath(enhancedPath);
        }

        // Only the first path's width and height form the view box; multiplying by 1L widens them
        // to long.
        enhancedGeometryElement.setViewBox(StringUtil.format("0 0 {0} {1}", 1L * shape.getPaths()[0].getWidth(), 1L * shape.getPaths()[0].getHeight()));
        enhancedGeometryElement.setType("non-primitive");
        if (shape.getFormulas() != null) {
            for (int i = 0; i < shape.getFormulas().length; i++) {
                GeometryFormula formula = shape.getFormulas()[i];
                // Extended formulas are skipped, and each other formula becomes a new factory
                // equation named after it.
                if (!formula.isExtended()) {
                    DrawEquation equation = enhancedGeometryElement.getEquationFactory().create();
                    equation.setName(formula.getName());
                    equation.setFormula(formula.toFormulaString(shape.getFormulas(), shape.getGuides(), modifiers));
                }
            }
        }
    }
}
