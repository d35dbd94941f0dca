/*
 * Translates math delimiters between the internal document model and the public MathDelimiter
 * type. fromInternal converts each argument through MathElementConverter, then copies only the
 * properties that are present. toInternal writes a full property set only for a non-null,
 * non-default delimiter, then converts the arguments back in order. Shape values pass through
 * DelimiterShapeConverter both ways, so a stored shape code 0 is read as flag 0 and written back
 * as code 1.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;

public class MathDelimiterConverter {
    public static MathDelimiter fromInternal(
            com.aspose.slides.internal.odf.MathDelimiter internal, PresentationResources resources) {
        List<IMathElement> arguments = new List<IMathElement>();
        // Arguments keep their stored order, and toInternal reproduces that order by iterating the
        // list from front to back.
        for (com.aspose.slides.internal.odf.MathArgument e : internal.getElements()) {
            arguments.addItem(MathElementConverter.convertFromInternal(e, resources));
        }

        MathDelimiter result = new MathDelimiter(arguments, null);

        // Without a properties element, the result keeps the constructor's defaults and its text
        // format is not touched.
        if (internal.getDPr() != null) {
            com.aspose.slides.internal.odf.MathDPr pr = internal.getDPr();
            if (pr.getBeginChar() != null) {
                result.setBeginningCharacter(pr.getBeginChar().getValue());
            }

            if (pr.getSeparatorChar() != null) {
                result.setSeparatorCharacter(pr.getSeparatorChar().getValue());
            }

            if (pr.getEndChar() != null) {
                result.setEndingCharacter(pr.getEndChar().getValue());
            }

            if (pr.getGrow() != null) {
                // Grow becomes true only for stored values 0 and 1; for example, a stored value of
                // 2 gives false.
                result.setGrowToMatchOperandHeight(pr.getGrow().getValue() == 0 || pr.getGrow().getValue() == 1);
            }

            if (pr.getShape() != null) {
                // Shape code 2 becomes stretch flag 1; codes 0 and 1, and any other value, become
                // 0.
                result.setDelimiterShape(DelimiterShapeConverter.toStretchFlag(pr.getShape().getValue()));
            }

            // set the text format
            PortionFormatUtil.setTextFormat(result.getTextFormat(), pr.getRunProperties(), resources);
        }

        return result;
    }

    public static com.aspose.slides.internal.odf.MathDelimiter toInternal(
            MathDelimiter mathDelimiter, PartRegistry partRegistry) {
        com.aspose.slides.internal.odf.MathDelimiter delimiter = new com.aspose.slides.internal.odf.MathDelimiter();

        // set the delimiter property
        com.aspose.slides.internal.odf.MathDPr mathDPr = null;
        // A null or default-valued delimiter leaves mathDPr null, and that null is still passed to
        // the set handler below.
        if (!(mathDelimiter == null || mathDelimiter.hasDefaultProperties())) {
            mathDPr = new com.aspose.slides.internal.odf.MathDPr();
            com.aspose.slides.internal.odf.CharValueElement beginningCharacter =
                    new com.aspose.slides.internal.odf.CharValueElement();
            // Once inside this branch, all five properties and the text format are written,
            // including any that hold default values.
            beginningCharacter.setValue(mathDelimiter.getBeginningCharacter());
            mathDPr.getBeginCharHandler().invoke(beginningCharacter);
            com.aspose.slides.internal.odf.CharValueElement separatorCharacter =
                    new com.aspose.slides.internal.odf.CharValueElement();
            separatorCharacter.setValue(mathDelimiter.getSeparatorCharacter());
            mathDPr.getSeparatorCharHandler().invoke(separatorCharacter);
            com.aspose.slides.internal.odf.CharValueElement endingCharacter =
                    new com.aspose.slides.internal.odf.CharValueElement();
            endingCharacter.setValue(mathDelimiter.getEndingCharacter());
            mathDPr.getEndCharHandler().invoke(endingCharacter);
            mathDPr.getGrowHandler().invoke(
                ToggleValues.createToggleValue(mathDelimiter.getGrowToMatchOperandHeight()));
            com.aspose.slides.internal.odf.ValueEnumElementData delimiterShape =
                    new com.aspose.slides.internal.odf.ValueEnumElementData();
            // toDelimiterShapeCode throws NotSupportedException for any flag other than 0 or 1,
            // which aborts the conversion before any argument is added.
            delimiterShape.setValue(DelimiterShapeConverter.toDelimiterShapeCode(mathDelimiter.getDelimiterShape()));
            mathDPr.getShapeHandler().invoke(delimiterShape);

            //set the properties
            PortionFormatUtil.applyTextFormat(mathDelimiter.getTextFormat(), mathDPr.getRunPropertiesHandler(), partRegistry);
        }

        delimiter.getSetDPrHandler().invoke(mathDPr);

        // add the arguments to the delimiter
        if (mathDelimiter != null && mathDelimiter.getArguments() != null) {
            IGenericEnumerator<IMathElement> enumerator = mathDelimiter.getArguments().iterator();
            try {
                while (enumerator.hasNext()) {
                    IMathElement arg = enumerator.next();
                    delimiter.getAddEHandler().invoke(
                        MathElementConverter.convertToInternal(arg, partRegistry));
                }
            } finally {
                // The finally block disposes the enumerator even when an argument conversion
                // throws, but only if the enumerator implements IDisposable.
                if (TypeUtil.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        return delimiter;
    }
}
