/*
 * Converts an InkStroke to and from a BrushElement. Loading copies the id and brush reference,
 * then walks each brush property. It picks each property's meaning by the name's position in
 * attributeNames and sets the matching stroke field. Finally it loads annotations and trace XML
 * through AnnotationDataConverter and InkTraceMapper. Saving writes the id and reference, then
 * emits one property for each field that is set or differs from its default. Annotations and
 * traces follow in list order.
 */
package com.aspose.slides;

public class InkStrokeMapper
{
    // attribute names and values; the switch cases below use their indices
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex(
        "width", "height", "color", "transparency", "tip", "rasterOp", "antiAliased", "fitToCurve", "ignorePressure",
        "ellipse", "rectangle", "drop", "noOperation", "copyPen", "maskPen");

    /**
     * A null source returns at once and leaves the stroke's constructor defaults. Properties apply
     * in element order, so two width entries leave the last one's value.
     */
    public static void loadStroke(Ink document, InkStroke stroke, com.aspose.slides.internal.odf.BrushElement source)
    {
        if (source == null)
        {
            return;
        }

        stroke.setName(source.getXmlId());
        stroke.setShape(source.getBrushRef());
        // Without brush properties, only the id, the reference, the annotations and the traces are
        // loaded.
        if (source.getBrushProperties() != null)
        {
            for (com.aspose.slides.internal.odf.BrushPropertyElement property : source.getBrushProperties())
            {
                // Indices 0 to 8 are the property names. A value word used as a name, such as
                // ellipse at index 9, reaches the default branch and throws
                // NotImplementedException. This stops the load with the stroke partly filled.
                switch (attributeNames.indexOf(property.getName()))
                {
                    // A new InkWeightedLabel replaces any earlier height. For a value of 2.5 with
                    // units cm, the weight becomes 2.5 and the label cm.
                    case 1: {
                        stroke.setHeight(new InkWeightedLabel());
                        // Width and height are parsed with the invariant culture, and saveStroke
                        // formats them with the same helper.
                        stroke.getHeight().setWeight(com.aspose.slides.ms.System.DoubleUtil.parseDoubleCulture(property.getValue(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
                        stroke.getHeight().setLabel(property.getUnits());
                        break;
                    }
                    // Width follows the same steps as height, with the same invariant-culture
                    // parsing.
                    case 0: {
                        stroke.setWidth(new InkWeightedLabel());
                        stroke.getWidth().setWeight(com.aspose.slides.ms.System.DoubleUtil.parseDoubleCulture(property.getValue(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
                        stroke.getWidth().setLabel(property.getUnits());
                        break;
                    }
                    case 2: {
                        // value has the form "#RRGGBB"
                        int c = com.aspose.slides.ms.System.Int32Helper.parseWithStyle(com.aspose.slides.ms.System.StringUtil.substring(property.getValue(), 1), 512);
                        // The bytes are split out by shifts: c = 0x12AB34 gives red 0x12, green
                        // 0xAB and blue 0x34. Alpha is stored as 0 because getColor supplies
                        // transparency instead.
                        stroke.applyColorTo(com.aspose.slides.internal.drawing.Color.fromArgb(0, (c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff));
                        break;
                    }
                    // Transparency is parsed with the current culture rather than the invariant
                    // one, and saveStroke also formats it with the current culture. The number is
                    // stored without a range check.
                    case 3: {
                        stroke.setTransparency(com.aspose.slides.ms.System.Int32Helper.parse(property.getValue(), 7, com.aspose.slides.internal.calendars.CultureHelper.getCurrent()));
                        break;
                    }
                    // The rasterOp property sets the tip field: copyPen gives 1, noOperation gives
                    // 0 and maskPen gives 2. saveStroke writes that field back under the name
                    // rasterOp, so the pairing round-trips.
                    case 5: {
                        switch (attributeNames.indexOf(property.getValue()))
                        {
                            case 13: {
                                stroke.setTip(1);
                                break;
                            }
                            case 12: {
                                stroke.setTip(0);
                                break;
                            }
                            case 14: {
                                stroke.setTip(2);
                                break;
                            }
                            // A value at any other index, for example width at 0, throws
                            // NotImplementedException.
                            default: {
                                throw new com.aspose.slides.exceptions.NotImplementedException();
                            }
                        }

                        break;
                    }
                    // The tip property sets the rasterOp field: rectangle gives 1, ellipse gives 0
                    // and drop gives 2. This mirrors how saveStroke writes rasterOp under the name
                    // tip.
                    case 4: {
                        switch (attributeNames.indexOf(property.getValue()))
                        {
                            case 10: {
                                stroke.setRasterOp(1);
                                break;
                            }
                            case 9: {
                                stroke.setRasterOp(0);
                                break;
                            }
                            case 11: {
                                stroke.setRasterOp(2);
                                break;
                            }
                            // A value at any other index, for example copyPen at 13, throws
                            // NotImplementedException.
                            default: {
                                throw new com.aspose.slides.exceptions.NotImplementedException();
                            }
                        }

                        break;
                    }
                    // Only the exact string 1 counts as true. Values such as true or 0, and a null
                    // value, give false.
                    case 6: {
                        stroke.setAntiAliased("1".equals(property.getValue()));
                        break;
                    }
                    case 7: {
                        stroke.setFitToCurve("1".equals(property.getValue()));
                        break;
                    }
                    case 8: {
                        stroke.setIgnorePressure("1".equals(property.getValue()));
                        break;
                    }
                    default: {
                        throw new com.aspose.slides.exceptions.NotImplementedException();
                    }
                }
            }
        }

        // Each annotation element becomes its own AnnotationsContainer, appended in source order
        // after any the stroke already holds.
        if (source.getAnnotations() != null && source.getAnnotations().length > 0)
        {
            for (com.aspose.slides.internal.odf.CustomDataParser data : source.getAnnotations())
            {
                AnnotationsContainer annotations = new AnnotationsContainer();
                AnnotationDataConverter.loadAnnotations(document, annotations, data);
                stroke.getChildren().addItem(annotations);
            }
        }

        // Each annotation XML element is loaded as one InkTraceData through InkTraceMapper and
        // appended to the traces list.
        if (source.getAnnotationXmls() != null && source.getAnnotationXmls().length > 0)
        {
            for (com.aspose.slides.internal.odf.AnnotationXmlElementData xmlData : source.getAnnotationXmls())
            {
                InkTraceData traceData = new InkTraceData();
                InkTraceMapper.loadTrace(document, traceData, xmlData);
                stroke.getTraces().addItem(traceData);
            }
        }

    }

    /**
     * Each setter-delegate call adds one item, so output follows this fixed order: width, height,
     * color, transparency, tip, rasterOp, the three flags, then annotations and traces.
     */
    public static void saveStroke(InkStroke stroke, com.aspose.slides.internal.odf.BrushElement dest)
    {
        dest.setXmlId(stroke.getName());
        dest.setBrushRef(stroke.getShape());
        // Width and height are written only when set. They use the same invariant-culture
        // formatting that loadStroke parses, so 2.5 is written as 2.5 whatever the current
        // culture.
        if (stroke.getWidth() != null)
        {
            com.aspose.slides.internal.odf.BrushPropertyElement prop = new com.aspose.slides.internal.odf.BrushPropertyElement();
            prop.setName("width");
            prop.setUnits(stroke.getWidth().getLabel());
            prop.setValue(com.aspose.slides.ms.System.DoubleUtil.toStringCulture(stroke.getWidth().getWeight(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
            dest.getBrushPropertySetter().apply(prop);
        }

        if (stroke.getHeight() != null)
        {
            com.aspose.slides.internal.odf.BrushPropertyElement prop = new com.aspose.slides.internal.odf.BrushPropertyElement();
            prop.setName("height");
            prop.setUnits(stroke.getHeight().getLabel());
            prop.setValue(com.aspose.slides.ms.System.DoubleUtil.toStringCulture(stroke.getHeight().getWeight(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
            dest.getBrushPropertySetter().apply(prop);
        }

        // Channels are written as uppercase two-digit hex after a hash: red 18, green 171 and blue
        // 52 give #12AB34. Alpha is not written here, because transparency is saved as its own
        // property.
        if (!stroke.getColor().isEmpty())
        {
            com.aspose.slides.internal.odf.BrushPropertyElement prop = new com.aspose.slides.internal.odf.BrushPropertyElement();
            prop.setName("color");
            prop.setValue(
                com.aspose.slides.ms.System.StringUtil.concat(
                    "#",
                    com.aspose.slides.ms.System.Int32Helper.toStringWithFormat(stroke.getColor().getRed(), "X2"),
                    com.aspose.slides.ms.System.Int32Helper.toStringWithFormat(stroke.getColor().getGreen(), "X2"),
                    com.aspose.slides.ms.System.Int32Helper.toStringWithFormat(stroke.getColor().getBlue(), "X2")));
            dest.getBrushPropertySetter().apply(prop);
        }

        // The value 255 is left out, and loadStroke restores it from the constructor default when
        // the property is absent.
        if (stroke.getTransparency() != 255)
        {
            com.aspose.slides.internal.odf.BrushPropertyElement prop = new com.aspose.slides.internal.odf.BrushPropertyElement();
            prop.setName("transparency");
            prop.setValue(com.aspose.slides.ms.System.Int32Helper.toStringCulture(stroke.getTransparency(), com.aspose.slides.internal.calendars.CultureHelper.getCurrent()));
            dest.getBrushPropertySetter().apply(prop);
        }

        // rasterOp goes out under the name tip: 1 becomes rectangle, and any other non-zero value,
        // such as 2, becomes drop.
        if (stroke.getRasterOp() != 0)
        {
            com.aspose.slides.internal.odf.BrushPropertyElement prop = new com.aspose.slides.internal.odf.BrushPropertyElement();
            prop.setName("tip");
            prop.setValue(stroke.getRasterOp() == 1 ? "rectangle" : "drop");
            dest.getBrushPropertySetter().apply(prop);
        }

        // tip goes out under the name rasterOp: 2 becomes maskPen, and any other value except 1,
        // such as 0, becomes noOperation.
        if (stroke.getTip() != 1)
        {
            com.aspose.slides.internal.odf.BrushPropertyElement prop = new com.aspose.slides.internal.odf.BrushPropertyElement();
            prop.setName("rasterOp");
            prop.setValue(stroke.getTip() == 2 ? "maskPen" : "noOperation");
            dest.getBrushPropertySetter().apply(prop);
        }

        // Flags are written only when true, as 1, which is the only value loadStroke reads as
        // true; false is expressed by leaving the property out.
        if (stroke.getAntiAliased())
        {
            com.aspose.slides.internal.odf.BrushPropertyElement prop = new com.aspose.slides.internal.odf.BrushPropertyElement();
            prop.setName("antiAliased");
            prop.setValue("1");
            dest.getBrushPropertySetter().apply(prop);
        }

        if (stroke.getFitToCurve())
        {
            com.aspose.slides.internal.odf.BrushPropertyElement prop = new com.aspose.slides.internal.odf.BrushPropertyElement();
            prop.setName("fitToCurve");
            prop.setValue("1");
            dest.getBrushPropertySetter().apply(prop);
        }

        if (stroke.getIgnorePressure())
        {
            com.aspose.slides.internal.odf.BrushPropertyElement prop = new com.aspose.slides.internal.odf.BrushPropertyElement();
            prop.setName("ignorePressure");
            prop.setValue("1");
            dest.getBrushPropertySetter().apply(prop);
        }

        // Each container is converted into a fresh CustomDataParser and passed to the annotation
        // setter, keeping list order.
        if (stroke.getChildren() != null && stroke.getChildren().size() > 0)
        {
            for (AnnotationsContainer data : stroke.getChildren())
            {
                com.aspose.slides.internal.odf.CustomDataParser parser = new com.aspose.slides.internal.odf.CustomDataParser();
                AnnotationDataConverter.writeAnnotations(data, parser);
                dest.getAnnotationSetter().apply(parser);
            }
        }

        // Traces follow the annotations, each saved into a new AnnotationXmlElementData by
        // InkTraceMapper.saveTrace.
        if (stroke.getTraces() != null && stroke.getTraces().size() > 0)
        {
            for (InkTraceData data : stroke.getTraces())
            {
                com.aspose.slides.internal.odf.AnnotationXmlElementData element = new com.aspose.slides.internal.odf.AnnotationXmlElementData();
                InkTraceMapper.saveTrace(data, element);
                dest.getAnnotationXmlSetter().apply(element);
            }
        }

    }
}
