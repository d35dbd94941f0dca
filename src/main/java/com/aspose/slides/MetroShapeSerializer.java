/*
 * Rebuilds a shape from an embedded blob of package parts and writes shapes back into such a blob.
 * On import, importShape reads the first shape it can from the blob parts through findShape and
 * attaches it to the handler. When the Metro setting is on and the data is valid, it then refills
 * each text portion from the container's name string, remaps subset fonts through a per-shape name
 * dictionary, re-links hyperlinks by text position, and copies list records into the unique id or
 * tags. Otherwise, or when text restore fails, it finalizes the shape and reads hyperlinks and
 * tags from the records instead. On export, writeDrsXml builds a package holding a shape part
 * picked by shape type and a downrev part, and appends its bytes as a timeline record when needed.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.binaryrecords.ArrayBase;
import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.binaryrecords.DocumentListRecord;
import com.aspose.slides.internal.binaryrecords.FlagsProperty;
import com.aspose.slides.internal.binaryrecords.HyperlinkPositionRecord;
import com.aspose.slides.internal.binaryrecords.HyperlinkRecord;
import com.aspose.slides.internal.binaryrecords.RecordBase;
import com.aspose.slides.internal.binaryrecords.RecordVisitor;
import com.aspose.slides.internal.binaryrecords.StyleRecord;
import com.aspose.slides.internal.binaryrecords.TimelineData;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.odf.ContentElementBase;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.opc.ConnectorPart;
import com.aspose.slides.internal.opc.ContentType;
import com.aspose.slides.internal.opc.DownRevContentType;
import com.aspose.slides.internal.opc.DrsPackage;
import com.aspose.slides.internal.opc.DrsShapePart;
import com.aspose.slides.internal.opc.GraphicFrameDocContentType;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.internal.opc.PictureXmlPart;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Holds only static helpers, and keeps no state between calls beyond what callers pass in.
 */
public class MetroShapeSerializer {
    /**
     * Pairs text positions with hyperlinks in two passes over the same child records. The first
     * pass gathers every HyperlinkRecord child of each StyleRecord, in record order. The second
     * pass pairs each HyperlinkPositionRecord whose status is 0 with the next gathered hyperlink,
     * keyed by the record's key. Returns an empty list when the info, its container or its child
     * records are null.
     */
    private static List<KeyValuePair<Integer, HyperlinkRecord>> getHyperlinkEntries(AudioShapeInfo audioShapeInfo) {
        List<KeyValuePair<Integer, HyperlinkRecord>> hls = new List<KeyValuePair<Integer, HyperlinkRecord>>();
        List<HyperlinkRecord> hlb = new List<HyperlinkRecord>();

        if (audioShapeInfo != null && audioShapeInfo.getContainer() != null &&
                audioShapeInfo.getContainer().getChildRecords() != null) {
            for (RecordVisitor record : audioShapeInfo.getContainer().getChildRecords().getRecords()) {
                if (TypeHelper.isInstanceOf(record, StyleRecord.class)) {
                    for (RecordBase child : ((StyleRecord) record).getChildren()) {
                        if (TypeHelper.isInstanceOf(child, HyperlinkRecord.class)) {
                            hlb.addItem((HyperlinkRecord) child);
                        }
                    }
                }
            }
            // The index moves only when a pair is made, so the n-th status-0 position record takes
            // the n-th gathered hyperlink.
            int index = 0;
            for (RecordVisitor record : audioShapeInfo.getContainer().getChildRecords().getRecords()) {
                HyperlinkPositionRecord record1 = TypeHelper.castTo(record, HyperlinkPositionRecord.class);
                if (record1 != null && record1.getStatus() == 0) {
                    hls.addItem(new KeyValuePair<Integer, HyperlinkRecord>(record1.getKey(), hlb.get_Item(index++)));
                }
            }
        }
        return hls;
    }

    /**
     * Returns a copy of source that takes family, pitch and charset from the mapped font. Returns
     * null when the name has no entry or maps to null, which mapFontData stores when no top-level
     * font matched; the caller then leaves the portion's font as it is.
     */
    private static FontData resolveFontData(Dictionary<String, FontData> mapping, IFontData source) {
        FontData destination = null;
        if (mapping.get_Item(source.getFontName()) != null) {
            destination = new FontData(source);
            destination.setFamily(mapping.get_Item(source.getFontName()).getFamily());
            destination.setPitch(mapping.get_Item(source.getFontName()).getPitch());
            destination.setCharset(mapping.get_Item(source.getFontName()).getCharset());
        }
        return destination;
    }

    /**
     * Returns null when there is no blob reader, when the state is 4, or when no shape can be read
     * from the blob parts.
     */
    static Shape importShape(ShapeImportContext shapeHolder) {
        if (shapeHolder.getBlobReader() == null) {
            return null;
        }
        if (shapeHolder.getState() == 4) {
            return null;
        }

        Shape shape = findShape(shapeHolder);
        if (shape == null) {
            return null;
        }

        // The handler gets the shape as its component before its record is read, and the offset
        // takes the shape's own id before the context's id overwrites it.
        BackgroundHolderBase backgroundHolder = shapeHolder.getHandler();
        backgroundHolder.setComponent(shape);
        shapeHolder.setOffset(shape.getShapeIdValue());
        shape.assignShapeId(shapeHolder.getShapeId());
        // Only grouped shapes that sit inside a parent group get shape data rebuilt from the
        // context data.
        if (shape.isGrouped() && shape.getShapeCollection().getParentGroup() != null) {
            shape.setShapeData(ShapeDataReader.fromRecord(shapeHolder.getData()));
        }
        AudioShapeInfo audioShapeInfo = backgroundHolder.getRecord();

        // Set when any runtime exception escapes the text loop; it forces the fallback path at the
        // end even with Metro enabled.
        boolean textRestoreFailed = false;
        if (MetroBlobSettings.metroEnabled && shapeHolder.isDataValid()) {
            IFontData[] topLevelFonts = backgroundHolder.getFonts2();
            // Caches subset font names to their replacements across all portions of this shape, so
            // each name is resolved at most once.
            Dictionary<String, FontData> mapping = new Dictionary<String, FontData>();
            AutoShape autoShape = TypeHelper.castTo(shape, AutoShape.class);
            // Text restore needs an AutoShape and a non-null container name; the name string is
            // consumed front to back as the shape's text, with '\r' between paragraphs.
            if (autoShape != null &&
                    audioShapeInfo.getContainer() != null &&
                    audioShapeInfo.getContainer().getName() != null) {
                String text = audioShapeInfo.getContainer().getName();

                List<KeyValuePair<Integer, HyperlinkRecord>> RefHLs = getHyperlinkEntries(audioShapeInfo);

                // currentHL indexes RefHLs and only moves forward; currPos counts the characters
                // taken so far.
                int currentHL = 0;
                int currPos = 0;

                try {
                    for (int i = 0; i < autoShape.getTextFrame().getParagraphs().getCount(); ++i) {
                        Paragraph paragraph = (Paragraph) autoShape.getTextFrame().getParagraphs().get_Item(i);
                        for (int j = 0; j < paragraph.getPortions().getCount(); ++j) {
                            Portion portion = (Portion) paragraph.getPortions().get_Item(j);

                            // Fonts are remapped only when the shape's slide is a Slide instance.
                            if (TypeHelper.isInstanceOf(shape.getSlide(), Slide.class)) {
                                remapPortionFonts(topLevelFonts, mapping, portion.getFormat());
                            }

                            // Capped by what is left, e.g. a portion of 5 characters with 3 left
                            // takes 3.
                            int length = MathUtil.min(portion.resolveText().length(), text.length());

                            // currPos becomes this portion's end position, e.g. portions of 4 and
                            // 6 characters give 4, then 10.
                            currPos += length;

                            // Skips entries whose key lies before the portion's end and uses the
                            // first one at or after it. With keys 2 and 9 and a linked portion
                            // ending at 4, key 2 is skipped and key 9 is used. Running out of
                            // entries throws, which the catch below turns into a failed restore.
                            if (portion.getPortionFormat().getHyperlinkClick() != null && currentHL < RefHLs.size()) {
                                while ((currentHL < RefHLs.size()) &&
                                        (RefHLs.get_Item(currentHL).getKey() < currPos)) {
                                    ++currentHL;
                                }
                                if (currentHL >= RefHLs.size()) {
                                    throw new com.aspose.slides.exceptions.Exception("Hyperlink restoring for MetroBlob went wrong");
                                }

                                portion.getPortionFormat().setHyperlinkClick(HyperlinkConverter.fromHyperlinkRecord(RefHLs.get_Item(currentHL).getValue(), backgroundHolder));
                            }

                            // With no text left, the portion keeps its own text, though its
                            // hyperlink was still handled above.
                            if (StringUtil.isNullOrEmpty(text)) {
                                continue;
                            }

                            // Placeholder text made of underscores and spaces takes its characters from the blob text
                            if (!StringUtil.isNullOrEmpty(portion.getText()) && StringUtil.replace(StringUtil.replace(portion.getText(), "_", ""), " ", "").equals("")) {
                                // Keeps the case mask: each underscore position gets the blob
                                // character in upper case and each other position gets it in lower
                                // case. For mask "__ _" and text "abcd" this gives "ABcD"; blob
                                // characters past the mask's end are copied as they are.
                                String textUpReplacement = StringUtil.substring(text, 0, length);
                                String textDownOriginal = portion.getText();
                                TextBuilder sb = new TextBuilder();
                                for (int x = 0; x < textUpReplacement.length(); ++x) {
                                    if (x < textDownOriginal.length()) {
                                        String str;
                                        if (textDownOriginal.charAt(x) == '_') {
                                            str = StringUtil.toUpper(Char.toString(textUpReplacement.charAt(x)));
                                        } else {
                                            str = StringUtil.toLower(Char.toString(textUpReplacement.charAt(x)));
                                        }
                                        sb.append(str);
                                    } else {
                                        sb.append(textUpReplacement.charAt(x));
                                    }
                                }
                                portion.setText(sb.toString());
                            } else {
                                // Any other portion takes the next length characters unchanged.
                                portion.setText(StringUtil.substring(text, 0, length));
                            }

                            // Removes the characters just used so the next portion starts where
                            // this one ended.
                            text = StringUtil.removeRange(text, 0, length);
                            // Once the remaining text starts with a '\r', the rest of this paragraph's
                            // portions are skipped.
                            if (text.startsWith("\r")) {
                                break;
                            }
                        }

                        // Drops the leading character when it is the paragraph separator,
                        // before the next paragraph starts.
                        if (text.startsWith("\r")) {
                            text = StringUtil.removeRange(text, 0, 1);
                        }
                    }
                } catch (RuntimeException exWrongHyperlink) {
                    textRestoreFailed = true;
                }

                // With autofit type 1 and an enabled accessor, fill, effect, line and 3-D formats
                // go back to defaults; line and 3-D are reset only when present.
                if (autoShape.getOwnTextFrame().getTextFrameFormat().getAutofitType() == 1 && backgroundHolder.getComponentAccessor().isEnabled()) {
                    ((FillFormat) autoShape.getFillFormat()).resetToDefault();
                    ((EffectFormat) autoShape.getEffectFormat()).resetToDefault();
                    if (autoShape.getLineFormat() != null) {
                        ((LineFormat) autoShape.getLineFormat()).resetToDefault();
                    }
                    if (autoShape.getThreeDFormat() != null) {
                        ((ThreeDFormat) autoShape.getThreeDFormat()).resetToDefault();
                    }
                }
            }

            // Runs for any shape type. An "AS_UNIQUEID" attribute sets the shape's unique id from
            // its content, and each other attribute and content pair is added as a custom tag.
            if (audioShapeInfo != null && audioShapeInfo.getSubRecord() != null && audioShapeInfo.getSubRecord().getListRecord() != null) {
                for (int i = 0; i < audioShapeInfo.getSubRecord().getListRecord().getItems().length; ++i) {
                    DocumentListRecord par = audioShapeInfo.getSubRecord().getListRecord().getItems()[i];
                    if ("AS_UNIQUEID".equals(par.getAttribute().getValueAsExtends())) {
                        shape.setUniqueIdFromString(par.getContent().getValueAsExtends());
                    } else {
                        shape.getCustomData().getTags().add(par.getAttribute().getValueAsExtends(), par.getContent().getValueAsExtends());
                    }
                }
            }

            // Autofit is applied after the text was replaced, so sizing works on the restored
            // text.
            if (autoShape != null && autoShape.getTextFrame().getTextFrameFormat().getAutofitType() == 1) {
                autoShape.applyAutofit();
            }
        }

        // A successfully restored Metro blob needs no further processing
        if (MetroBlobSettings.metroEnabled && shapeHolder.isDataValid() && !textRestoreFailed) {
            return shape;
        }

        // Fallback path. The geometry is rebuilt from the record only when property 191 exists and
        // its flag bit 2 is clear.
        AutoShapeHelper.finalizeAutoShape(backgroundHolder);
        AutoShape autoShape = (AutoShape) TypeHelper.castTo(shape, AutoShape.class);
        if (autoShape != null && audioShapeInfo.getPropertyRecord().getProperties().getProperty(191) != null && (((FlagsProperty) audioShapeInfo.getPropertyRecord().getProperties().getProperty(191)).getFlags() & 2) != 2) {
            autoShape.setGeometry(ShapeDataReader.fromRecord(audioShapeInfo));
        }

        // Hyperlinks and tags come from the records here instead of the list loop above.
        ShapeExporter2.readHyperlinksAndTags(shapeHolder);
        return shape;
    }

    /**
     * Tries the blob parts in order and returns the first shape read. An XmlException is passed to
     * ExceptionHandler and leaves the writer null, which ends the search with null instead of
     * trying later parts.
     */
    private static Shape findShape(ShapeImportContext shapeHolder) {
        GroupShape parentGroup = shapeHolder.getRecord().getGroupShape();
        List<PackagePart> shapeParts = shapeHolder.getBlobReader().getParts();
        SerializationContext context = shapeHolder.getSlide().getSerializationContext();
        // Sets up the shape collection context with the slide's package before any part is read.
        ShapeCollectionUtil.setupContext(null, null, context.getPackage());

        for (PackagePart part : shapeParts) {
            DrsShapeExporter exporter = new DrsShapeExporter(part, context.getPackage());
            ContentElementBase writer = null;

            try {
                writer = exporter.createPartWriter(context);
            } catch (XmlException e) {
                ExceptionHandler.handle(e);
            }

            if (writer == null) {
                return null;
            }

            // Relationships are registered before the children are read, so shape readers can
            // resolve references into the package.
            context.getPackage().registerRelationships(part.getRelationships());

            // Within a part, children that yield no shape are skipped; the first shape found ends
            // the whole search.
            for (AnimationChildNode child : writer.getChildren()) {
                IShape shape = ShapeTreeReader.readShape(child, parentGroup, context);
                if (shape != null) {
                    return (Shape) shape;
                }
            }
        }

        return null;
    }

    /**
     * Does nothing when the helper has no payload.
     */
    static void writeDrsXml(ShapeAnimation animation) {
        SlideContext slideContext = animation.getSlideContext().getMainSequence();
        TimelineData timelineData = animation.getTimelineContext().getTimelineData();
        Shape shape = animation.getShape();
        if (animation.getHelper().getPayload() == null) {
            return;
        }

        ContentType shapeContentType = null;
        // needsDrs starts true and drops to fallbackNeedsDrs when no part is made or writing the
        // shape fails; the fallback is true only for CellItem and EmbeddedShapeItem, so those
        // still emit the record.
        boolean needsDrs = true;
        // Used when no shape part could be written
        boolean fallbackNeedsDrs = false;
        PackagePart contentPart = null;

        if (TypeHelper.isInstanceOf(animation, CellItem.class)) {
            fallbackNeedsDrs = true;
        } else if (TypeHelper.isInstanceOf(animation, EmbeddedShapeItem.class)) {
            fallbackNeedsDrs = true;
        }

        DrsPackage drsParts = new DrsPackage();

        // The effects are attached to the new package before any part is created.
        animation.getSlideContext().getMainSequence().getOwner().getEffects().attachTo(drsParts.getPackage());

        if (shape != null) {
            // Checks run in this order, so a shape matching several types takes the first matching
            // part; a null shape, or one matching none, gets no content part.
            if (TypeHelper.isInstanceOf(shape, AutoShape.class)) {
                shapeContentType = new DrsShapePart();
                contentPart = drsParts.createPart("/drs/shapexml.xml", null, shapeContentType);
            } else if (TypeHelper.isInstanceOf(shape, IGroupShape.class) || TypeHelper.isInstanceOf(shape, ITable.class) || TypeHelper.isInstanceOf(shape, SmartArt.class)) {
                shapeContentType = new GraphicFrameDocContentType();
                contentPart = drsParts.createPart("/drs/e2oDoc.xml", null, shapeContentType);
            } else if (TypeHelper.isInstanceOf(shape, IConnector.class)) {
                shapeContentType = new ConnectorPart();
                contentPart = drsParts.createPart("/drs/connector.xml", null, shapeContentType);
            } else if (TypeHelper.isInstanceOf(shape, IPictureFrame.class)) {
                shapeContentType = new PictureXmlPart();
                contentPart = drsParts.createPart("/drs/picturexml.xml", null, shapeContentType);
            }
        }
        if (contentPart != null) {
            drsParts.getPackage().addPart(contentPart);
            DrsShapeExporter writer = new DrsShapeExporter(contentPart, slideContext.getOwner().getEffects());

            // On success, each relationship target is matched against the effects package parts by
            // part name, and every match is attached so the referenced parts travel with the blob.
            if (writer.writeShape(shape, slideContext.getTimingContext())) {
                for (Relationship rel1 : contentPart.getRelationships()) {
                    for (PackagePart part : slideContext.getOwner().getEffects().getPackageParts().getParts()) {
                        if (StringUtil.equals(part.getPartName(), rel1.getTarget())) {
                            drsParts.attachPart(part);
                        }
                    }
                }
            } else {
                needsDrs = fallbackNeedsDrs;
            }
        } else {
            needsDrs = fallbackNeedsDrs;
        }

        // The downrev part is always written, even for a null shape or when needsDrs is false.
        ContentType type = new DownRevContentType();
        PackagePart part = drsParts.createPart("/drs/downrev.xml", null, type);
        drsParts.getPackage().addPart(part);
        DownRevWriter writerDrs = new DownRevWriter(part, slideContext.getOwner().getEffects());
        writerDrs.writeSmartArt(shape, animation);

        // Only then is the whole package turned into bytes, wrapped in an ArrayBase record of type
        // 937 and appended to the timeline records.
        if (needsDrs) {
            ArrayBase drs = new ArrayBase(937, drsParts.toBytes());

            timelineData.getRecords().addRecord(drs);
        }
    }

    /**
     * Maps the original name to the first top-level font whose name equals the effective font's
     * name, or to null when none matches, so a miss is not searched again. Callers check
     * containsKey first, so each name is added once.
     */
    private static void mapFontData(IFontData[] topLevel, Dictionary<String, FontData> mapping, IFontData original, IFontData some) {
        for (IFontData font : topLevel) {
            if (StringUtil.equals(font.getFontName(), some.getFontName())) {
                mapping.addItem(original.getFontName(), (FontData) font);
                return;
            }
        }
        mapping.addItem(original.getFontName(), null);
    }

    /**
     * Handles the Latin, East Asian, complex-script and symbol slots the same way. Effective data
     * is fetched lazily, at most once per call, and only when a subset font's name is not yet
     * cached. A slot is replaced only when a replacement resolves.
     */
    private static void remapPortionFonts(IFontData[] topLevel, Dictionary<String, FontData> mapping, PortionFormat portionFormat) {
        IBasePortionFormatEffectiveData ef = null;
        IFontData latinFont = portionFormat.getLatinFont();
        IFontData eaFont = portionFormat.getEastAsianFont();
        IFontData csFont = portionFormat.getComplexScriptFont();
        IFontData symbFont = portionFormat.getSymbolFont();

        if (isSubsetFont(latinFont)) {
            if (!mapping.containsKey(latinFont.getFontName())) {
                ef = portionFormat.getEffective();
                mapFontData(topLevel, mapping, latinFont, ef.getLatinFont());
            }
            FontData dest = resolveFontData(mapping, latinFont);
            if (dest != null) {
                portionFormat.setLatinFont(dest);
            }
        }

        if (isSubsetFont(eaFont)) {
            if (!mapping.containsKey(eaFont.getFontName())) {
                if (ef == null) {
                    ef = portionFormat.getEffective();
                }
                mapFontData(topLevel, mapping, eaFont, ef.getEastAsianFont());
            }
            FontData dest = resolveFontData(mapping, eaFont);
            if (dest != null) {
                portionFormat.setEastAsianFont(dest);
            }
        }

        if (isSubsetFont(csFont)) {
            if (!mapping.containsKey(csFont.getFontName())) {
                if (ef == null) {
                    ef = portionFormat.getEffective();
                }
                mapFontData(topLevel, mapping, csFont, ef.getComplexScriptFont());
            }
            FontData dest = resolveFontData(mapping, csFont);
            if (dest != null) {
                portionFormat.setComplexScriptFont(dest);
            }
        }

        if (isSubsetFont(symbFont)) {
            if (!mapping.containsKey(symbFont.getFontName())) {
                if (ef == null) {
                    ef = portionFormat.getEffective();
                }
                mapFontData(topLevel, mapping, symbFont, ef.getSymbolFont());
            }
            FontData dest = resolveFontData(mapping, symbFont);
            if (dest != null) {
                portionFormat.setSymbolFont(dest);
            }
        }
    }

    /**
     * True only for a non-null font whose name contains '+' and whose family low byte is 1 or
     * pitch low byte is 0. For example, "XYZ+Serif" with pitch 0 qualifies. The cast assumes the
     * FontData implementation.
     */
    private static boolean isSubsetFont(IFontData fontData) {
        if (fontData != null) {
            FontData fd = (FontData) fontData;
            if (((fd.getFamily() & 0xff) == 1 || (fd.getPitch() & 0xff) == 0) && StringUtil.contains(fontData.getFontName(), "+")) {
                return true;
            }
        }
        return false;
    }

}
