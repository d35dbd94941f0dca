/*
 * Copies error-bar settings between an error bars format and an ODF err-bars element in both
 * directions. Export writes enum numbers shifted up by one (type 1 to 2, value type 0 to 1 and so
 * on), and import shifts them back. The end-cap flag is stored inverted, and the custom-value
 * source moves through the ErrorBarsFormat proxy. Both methods require the format to be an
 * ErrorBarsFormat.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ErrBarsElement;
import com.aspose.slides.internal.runtime.TypeHelper;

public class ErrorBarsConverter {
    public static void exportErrorBars(IErrorBarsFormat export, ErrBarsElement exported, PartRegistry registry) {
        // Type 1 is written as 2 and type 2 as 3. Every other type, including 0, is written as 1,
        // which importErrorBars reads back as 0.
        switch (export.getType()) {
            case 1:
                exported.getErrorType().setNumber(2);
                break;

            case 2:
                exported.getErrorType().setNumber(3);
                break;

            default:
                exported.getErrorType().setNumber(1);
                break;
        }

        // The value element is the value type plus one (0 gives 1, 4 gives 5). A value type
        // outside 0 to 4 leaves the value element unset.
        switch (export.getValueType()) {
            case 0:
                exported.getValueElement().setNumber(1);
                break;

            case 1:
                exported.getValueElement().setNumber(2);
                // Only value types 1, 2 and 3 carry a numeric value; for types 0 and 4 the value
                // holder is left untouched.
                exported.getValueHolder().getNode().setNumber(export.getValue());
                break;

            case 2:
                exported.getValueElement().setNumber(3);
                exported.getValueHolder().getNode().setNumber(export.getValue());
                break;

            case 3:
                exported.getValueElement().setNumber(4);
                exported.getValueHolder().getNode().setNumber(export.getValue());
                break;

            case 4:
                exported.getValueElement().setNumber(5);
                break;

            default:
                break;
        }

        // The element stores the negation of hasEndCap, and importErrorBars negates it again, so a
        // bar with an end cap round-trips as true.
        exported.getEndCap().getNode().setNumber(!export.hasEndCap());
        ChartFormatUtil.exportFormat(export.getFormat(), exported.getFormatSource(), registry, null, false);
        // The custom values come from the proxy source of the concrete format, so the argument
        // must be an ErrorBarsFormat.
        exported.getCustomValue().setValue(TypeHelper.<ErrorBarsFormat>castTo(export, ErrorBarsFormat.class).getProxy().getSource());
    }

    public static void importErrorBars(IErrorBarsFormat imported, ErrBarsElement export, PresentationResources resources) {
        // Visibility is set before any element is checked, so the bars become visible even when
        // the element has no type or value.
        imported.setVisible(true);

        if (export.getErrorType() != null) {
            // This mirrors the export mapping: 2 gives 1, 3 gives 2, and any other number gives 0.
            // When the element has no error type, the current type is kept.
            switch (export.getErrorType().getValue()) {
                case 2:
                    imported.setType(1);
                    break;

                case 3:
                    imported.setType(2);
                    break;

                default:
                    imported.setType(0);
                    break;
            }
        }

        if (export.getValueElement() != null) {
            // Element value 2 has no case of its own and falls into the default, which gives value
            // type 1 with a numeric value. So export's 1-to-2 mapping round-trips, and any unknown
            // number is treated the same way.
            switch (export.getValueElement().getValue()) {
                case 1: {
                    imported.setValueType(0);
                    break;
                }
                case 3: {
                    imported.setValueType(2);
                    imported.setValue((float) export.getValueNode().getValue());
                    break;
                }
                case 4: {
                    imported.setValueType(3);
                    imported.setValue((float) export.getValueNode().getValue());
                    break;
                }
                // Value type 4 reads no numeric value, matching export, which writes none for it.
                case 5:
                    imported.setValueType(4);
                    break;

                // Unknown element numbers also read the value node. The double is narrowed to
                // float, so precision beyond float is lost.
                default: {
                    imported.setValueType(1);
                    imported.setValue((float) export.getValueNode().getValue());
                    break;
                }
            }
        }

        ChartFormatUtil.importFormat(imported.getFormat(), export.getPartFormat(), resources);

        if (export.getEndCapNode() != null) {
            // The stored flag is negated back, matching the inversion in exportErrorBars; when
            // there is no end-cap node, the current setting is kept.
            imported.setEndCap(!export.getEndCapNode().getValue());
        }

        // Restores the custom-value source through the proxy, the reverse of the last step of
        // exportErrorBars.
        TypeHelper.<ErrorBarsFormat>castTo(imported, ErrorBarsFormat.class).getProxy().setSource(export.getSourceRef());
    }
}
