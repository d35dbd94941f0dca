/*
 * Copies pen state in both directions between a ParentContainer element and PenSettings.
 * loadPenState reads the element's id, name, type, default value, min, max, orientation,
 * respectTo, units and optional mapping into the pen. savePenState writes the same attributes back
 * from the matching pen properties. Mapping data passes through MappingSerialization on both
 * paths.
 */
package com.aspose.slides;

public class InkPenMapper
{
    /**
     * A null source returns at once and leaves pen untouched. The document is handed on only to
     * MappingSerialization.readMappingData.
     */
    public static void loadPenState(Ink document, PenSettings pen, com.aspose.slides.internal.odf.ParentContainer source)
    {
        if (source == null)
        {
            return;
        }

        pen.setPenTag(source.getXmlId());
        pen.setColorName(source.getName());
        // Type values 1 to 4 carry over unchanged as penTipType. Any other value, for example 7,
        // becomes 0, which savePenState treats as no type and does not write.
        switch (source.getType())
        {
            case 1: {
                pen.setPenTipType(1);
                break;
            }
            case 2: {
                pen.setPenTipType(2);
                break;
            }
            case 3: {
                pen.setPenTipType(3);
                break;
            }
            case 4: {
                pen.setPenTipType(4);
                break;
            }
            default: {
                pen.setPenTipType(0);
                break;
            }
        }

        pen.setPenId(source.getDefaultValue());
        // A NaN min or max is skipped, so angle or pressure keeps its previous value; on a new
        // PenSettings that value is 0.0.
        if (!com.aspose.slides.ms.System.SingleUtil.isNaN(source.getMin()))
        {
            pen.setAngle(source.getMin());
        }

        if (!com.aspose.slides.ms.System.SingleUtil.isNaN(source.getMax()))
        {
            pen.setPressure(source.getMax());
        }

        // Only orientation 2 sets style, to 1. Any other orientation leaves style as it was, which
        // the PenSettings constructor sets to 0.
        if (source.getOrientation() == 2)
        {
            pen.setStyle(1);
        }

        pen.setColorHex(source.getRespectTo());
        pen.setBrushName(source.getUnits());
        // A fresh MappingContext is filled and stored as path only when the element has a mapping;
        // otherwise path keeps its previous value.
        if (source.getMapping() != null)
        {
            MappingContext mapping = new MappingContext();
            MappingSerialization.readMappingData(document, mapping, source.getMapping());
            pen.setPath(mapping);
        }

    }

    /**
     * Both pen and dest are dereferenced without checks, so both must be non-null.
     */
    public static void savePenState(PenSettings pen, com.aspose.slides.internal.odf.ParentContainer dest)
    {
        dest.setXmlId(pen.getPenTag());
        dest.setName(pen.getColorName());
        // A penTipType of 0, or any value outside 1 to 4, leaves dest's type unset.
        if (pen.getPenTipType() != 0)
        {
            switch (pen.getPenTipType())
            {
                case 1: {
                    dest.setType(1);
                    break;
                }
                case 2: {
                    dest.setType(2);
                    break;
                }
                case 3: {
                    dest.setType(3);
                    break;
                }
                case 4: {
                    dest.setType(4);
                    break;
                }
            }
        }

        dest.setDefaultValue(pen.getPenId());
        // Angle and pressure are written on every call, narrowed from double to float. A fresh pen
        // loaded from a NaN min keeps angle 0.0 and so saves min as 0.0f.
        dest.setMin((float)pen.getAngle());
        dest.setMax((float)pen.getPressure());
        // Any non-zero style maps back to orientation 2, so a loaded style of 1 round-trips.
        if (pen.getStyle() != 0)
        {
            dest.setOrientation(2);
        }

        dest.setRespectTo(pen.getColorHex());
        dest.setUnits(pen.getBrushName());
        // The path is serialized into a new TraceMapping, which is then handed to the element
        // through its mapping setter delegate.
        if (pen.getPath() != null)
        {
            com.aspose.slides.internal.odf.TraceMapping mapping = new com.aspose.slides.internal.odf.TraceMapping();
            MappingSerialization.writeMappingData(pen.getPath(), mapping);
            dest.getSetMappingDelegate().apply(mapping);
        }

    }
}
