/*
 * Converts shapes between the object model and binary drawing records, and renders a single shape
 * to an SVG string. On the write side, writeShape (or writeShapeRecord for control items) fills
 * the shape record, option tables, anchor and client-data records held by the state object it is
 * given, in a fixed order, before geometry, fill, line and effects writers add their parts. On the
 * read side, readShape creates or reuses the shape and then reads option properties, hyperlinks,
 * tags, retained records and geometry. Both sides use the same property ids (896 name, 897
 * alternative text, 959 flags) and the AS_UNIQUEID tag, so what one writes the other reads back.
 * Strings pass through encodeString and decodeString as zero-terminated Unicode byte arrays.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.binaryrecords.ArrayBase;
import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.binaryrecords.ChildAnchorRecord;
import com.aspose.slides.internal.binaryrecords.ClientAnchorRecord;
import com.aspose.slides.internal.binaryrecords.ClientDataContainer;
import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.binaryrecords.DocumentListRecord;
import com.aspose.slides.internal.binaryrecords.FillBooleanProperty;
import com.aspose.slides.internal.binaryrecords.FillColorProperty;
import com.aspose.slides.internal.binaryrecords.GroupShapeBooleanProperty;
import com.aspose.slides.internal.binaryrecords.InteractiveInfoAtom;
import com.aspose.slides.internal.binaryrecords.PenFlags;
import com.aspose.slides.internal.binaryrecords.PictureBooleanProperty;
import com.aspose.slides.internal.binaryrecords.PropertyTable;
import com.aspose.slides.internal.binaryrecords.RecordBase;
import com.aspose.slides.internal.binaryrecords.RecordList;
import com.aspose.slides.internal.binaryrecords.SecondaryOptionsRecord;
import com.aspose.slides.internal.binaryrecords.ShapeContainerRecord;
import com.aspose.slides.internal.binaryrecords.ShapeLockProperty;
import com.aspose.slides.internal.binaryrecords.ShapeNameProperty;
import com.aspose.slides.internal.binaryrecords.ShapeOptionFlags;
import com.aspose.slides.internal.binaryrecords.ShapeOptionsRecord;
import com.aspose.slides.internal.binaryrecords.SimpleProperty;
import com.aspose.slides.internal.binaryrecords.TagEntryContainer;
import com.aspose.slides.internal.binaryrecords.TagListContainer;
import com.aspose.slides.internal.binaryrecords.TextBooleanProperty;
import com.aspose.slides.internal.binaryrecords.TextFontProperty;
import com.aspose.slides.internal.binaryrecords.TextRecord;
import com.aspose.slides.internal.binaryrecords.TextStringProperty;
import com.aspose.slides.internal.binaryrecords.TextWrapProperty;
import com.aspose.slides.internal.binaryrecords.TimeRecord;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.imagecache.ImageCacheKey;
import com.aspose.slides.internal.imagecache.CacheValue;
import com.aspose.slides.internal.cache2.LruCache2;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.UnicodeEncoding;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.ArrayWrapper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt32Helper;

/**
 * Only static helpers and no fields, so the only state shared between calls is in the state and
 * context objects passed in.
 */
public class ShapeExporter2
{
    /**
     * Draws the shape alone onto an SVG renderer the size of the shape and returns the SVG markup
     * as text, using a fresh image cache and default render settings for each call.
     */
    static String toSvg(Shape shape)
    {
        MemoryStream stream = new MemoryStream();
        try
        {
            // Width and height are converted to whole numbers for the canvas size, so a fractional
            // shape size is cut to an integer-sized SVG.
            SvgSlideRenderer renderer = new SvgSlideRenderer(TypeHelper.toInt32(shape.getWidth(), 13), TypeHelper.toInt32(shape.getHeight(), 13), 72, 72, 72, new SVGOptions() ,
                null);
            try
            {
                // Shifts drawing by the shape's negative position so its top-left corner lands at
                // the canvas origin; without this a shape at (100, 50) would be drawn outside the
                // canvas.
                renderer.translate(-shape.getX(), -shape.getY());
                shape.drawTo(renderer, new RenderContext2(shape.getSlide(), new LruCache2<ImageCacheKey, CacheValue>(ImageCacheKey.class, CacheValue.class), new RenderSettings2() ), InterruptionToken.getNone());
                // The SVG is written into the stream before the renderer is disposed, because
                // disposal ends the renderer's use.
                renderer.writeSvgToXml(stream, true);
            }
            finally
            {
                renderer.dispose();
            }

            // The stream is left at its end after writing; rewinding to 0 is needed or readToEnd
            // would return an empty string.
            stream.setPosition(0);
            CharReader reader = new CharReader(stream);
            try
            {
                return reader.readToEnd();
            }
            finally
            {
                reader.dispose();
            }
        }
        finally
        {
            stream.dispose();
        }
    }

    /**
     * Returns null for null or empty input, or when no characters decode. One trailing NUL
     * character is dropped, matching encodeString: six bytes for "Hi" plus two zero bytes decode
     * to 'H', 'i', NUL, giving "Hi". Input without a trailing NUL is kept whole.
     */
    static String decodeString(byte[] bytes)
    {
        String str = null;

        if (bytes != null && bytes.length != 0)
        {
            {
				char[] chars = new UnicodeEncoding().getChars(bytes);

                if (chars != null && chars.length > 0)
                {
                    if (chars[chars.length - 1] == 0)
                    {
                        str = StringUtil.fromCharRange(chars, 0, chars.length - 1);
                    }
                    else
                    {
                        str = StringUtil.fromChars(chars);
                    }
                }
            }
        }

        return str;
    }

    /**
     * The decoded text is passed through normalizeText before being stored, while names read by
     * setShapeName are stored as decoded.
     */
    private static void readAlternativeText(Shape shape, ArrayBase altTextRecord)
    {
        shape.setAlternativeText(ExceptionHandler.normalizeText(decodeString(altTextRecord.getData())));
    }

    /**
     * Writes the drawing records for an embedded control: frame flags, a fixed shape type, an
     * optional substitute picture, copied retained option properties, a client anchor and a
     * reference record, then marks the item complete.
     */
    static void writeShapeRecord(ControlItem controlItem)
    {
        Control control = controlItem.findMatchingEffect();
        ChartWriteContext context = controlItem.getExportContext().getWriteContext();
        AudioShapeInfo esInfo = controlItem.getTimelineContext();

        // Passes true for isGroup, which setFrameFlags stores as the OLE-shape flag; the shape is
        // never marked as a connector or child here.
        setFrameFlags(esInfo, control.getFrame(), true, false, false);

        DocumentListRecord dgShape = esInfo.getShapeRecord();
        dgShape.setShapeType(201);
        dgShape.setHaveShapeType(true);

        ShapeOptionsRecord spContainer = controlItem.getShapeOptions();
        // Property 127 gets the same value writeShape writes for ordinary shapes.
        spContainer.getProperties().setProperty(new SimpleProperty(127, 262144L));

        if (control.getSubstitutePictureFormat() != null)
        {
            PictureFormatWriter.write(((PictureFillFormat)control.getSubstitutePictureFormat()), spContainer, context);

            // Adds a default picture boolean property only when the picture writer did not already
            // store one under id 319, so an existing value is never overwritten.
            if (spContainer.getProperties().getProperty(319) == null)
            {
                PictureBooleanProperty tempLock = new PictureBooleanProperty();
                spContainer.getProperties().setProperty(tempLock);
            }
        }

        if (control.getControlData().getOptions() != null)
        {
            copyEffects(spContainer, control.getControlData().getOptions());
        }

        IShapeFrame frame = control.getFrame();
        // Rotation 0 and false select the client-anchor branch, so the anchor comes from the frame
        // in master units; the builder is used only for its flip values.
        writeFrameGeometry(esInfo, new GeometryBuilder(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), 0,
        frame.getFlipH(), frame.getFlipV()), frame, 0, false);

        // The record is attached to the client data before its value is set; the value is whatever
        // writeControlReference returns for this control.
        TimeRecord tsRecord = new TimeRecord();
        esInfo.getClientDataContainer().addChild(tsRecord);
        tsRecord.setValue(ExternalObjectWriter.writeControlReference(control, controlItem));

        // Called last, after every record for the control has been added.
        controlItem.complete();
    }

    /**
     * Returns early when the container has no options record. Otherwise it reads alternative text
     * from id 897, name from id 896 and the hidden flag from id 959; a property missing or of
     * another type is skipped and leaves the shape's value unchanged.
     */
    private static void readShapeProperties(BackgroundHolderBase threadContext)
    {
        ShapeContainerRecord clientDataContainer = threadContext.getData();

        if (clientDataContainer.getOptions() == null)
        {
            return;
        }

        Shape shape = (Shape)threadContext.getHandler().getComponent();

        ArrayBase altTextRecord = TypeHelper.asType(clientDataContainer.getOptions().getProperties().getProperty(897), ArrayBase.class);

        if (altTextRecord != null)
        {
            readAlternativeText(shape, altTextRecord);
        }

        ArrayBase shapeName = TypeHelper.asType(clientDataContainer.getOptions().getProperties().getProperty(896), ArrayBase.class);

        if (shapeName != null)
        {
            setShapeName(shape, shapeName);
        }

        SimpleProperty flags = TypeHelper.asType(clientDataContainer.getOptions().getProperties().getProperty(959), SimpleProperty.class);

        if (flags != null)
        {
            // Only the bit with value 2 is tested, so a flags value of 3 or 2 marks the shape
            // hidden and 1 or 0 marks it visible.
            shape.setHidden((flags.getValue() & 2) != 0);
        }
    }

    /**
     * Writes the shape's custom tags, plus its unique id when the save options ask for it, as a
     * tag list in the shape's client data; readHyperlinksAndTags turns the AS_UNIQUEID entry back
     * into the unique id.
     */
    private static void writeCustomTags(AnimationState animationState)
    {
        SlideBase slide = animationState.getParentState().getExportContext().getWriteContext();
        ContainerBase clientDataContainer = animationState.getClientData();
        Shape shape = animationState.getShape();

        // Nothing is written, not even an empty tag list, when the unique id is not saved and the
        // shape has no tags.
        if (!slide.getSaveOptions().isUniqueIdSaved() && shape.getCustomData().getTags().size() == 0)
        {
            return;
        }

        ContainerBase tagContainer = new TagListContainer();

        // The unique-id entry is added before the custom tags, so it is always the first entry in
        // the list.
        if (slide.getSaveOptions().isUniqueIdSaved())
        {
            ContainerBase tagContainerElem = new TagEntryContainer();
            tagContainer.getChildren().addItem(tagContainerElem);

            TextRecord textRecord = new TextRecord("AS_UNIQUEID", (short)0);
            tagContainerElem.getChildren().addItem(textRecord);

            // Each entry holds a name record with instance 0 and a value record with instance 1;
            // the id is formatted as an unsigned 32-bit number in the invariant culture so reading
            // does not depend on locale.
            textRecord = new TextRecord(UInt32Helper.format(shape.getUniqueId(), CultureHelper.getInvariantCulture()), (short)1);
            tagContainerElem.getChildren().addItem(textRecord);
        }

        String[] tagNames = shape.getCustomData().getTags().getNamesOfTags();
        for (int i = 0; i < tagNames.length; i++)
        {
            ContainerBase tagContainerElem = new TagEntryContainer();
            tagContainer.getChildren().addItem(tagContainerElem);

            TextRecord textRecord = new TextRecord(tagNames[i], (short)0);
            tagContainerElem.getChildren().addItem(textRecord);

            textRecord = new TextRecord(shape.getCustomData().getTags().get_Item(tagNames[i]), (short)1);
            tagContainerElem.getChildren().addItem(textRecord);
        }

        // The list is attached only if it received at least one entry.
        if (tagContainer.getChildren().size() > 0)
        {
            clientDataContainer.addChild(tagContainer);
        }
    }

    /**
     * Copies records the object model does not otherwise use from a read client-data container
     * into the unsupported-properties holder. Both arguments must be non-null or
     * ArgumentNullException is thrown.
     */
    private static void applyClientData(ShapeUnsupportedProperties unsupportedProps, ClientDataContainer clientData)
    {
        if (unsupportedProps == null)
        {
            throw new ArgumentNullException("unsupportedProps");
        }

        if (clientData == null)
        {
            throw new ArgumentNullException("clientData");
        }

        unsupportedProps.setPlaceholderAtom(clientData.getPlaceholderAtom());
        unsupportedProps.setRecolorInfo(clientData.getRecolorInfo());
        unsupportedProps.setMouseOverInfo(clientData.getMouseOverInfo());
        unsupportedProps.setExternalObjectReference(clientData.getExternalObjectReference());
        unsupportedProps.setShapeFlags(clientData.getShapeFlags());
        unsupportedProps.setShapeFlags10(clientData.getShapeFlags10());
        unsupportedProps.setRoundTripData(clientData.getRoundTripData());

        // Dim color, sound reference and delay time are taken only when animation info exists;
        // otherwise these holder values are left as they were.
        if (clientData.getAnimationInfo() != null)
        {
            unsupportedProps.setDimColor(clientData.getAnimationInfo().getAnimationAtom().getDimColor());
            unsupportedProps.setSoundReference(clientData.getAnimationInfo().getAnimationAtom().getSoundReference());
            unsupportedProps.setDelayTime(clientData.getAnimationInfo().getAnimationAtom().getDelayTime());
        }

        if (clientData.getClickInfo() != null)
        {
            unsupportedProps.setClickMacroName(clientData.getClickInfo().getMacroName());
        }

        if (clientData.getProgTags() != null)
        {
            if (clientData.getProgTags().getPpt9Tag() != null)
            {
                unsupportedProps.setPpt9TagData(clientData.getProgTags().getPpt9Tag().getTagData());
            }

            if (clientData.getProgTags().getPpt10Tag() != null)
            {
                unsupportedProps.setPpt10TagData(clientData.getProgTags().getPpt10Tag().getTagData());
            }
        }
    }

    /**
     * Stores the shape record and the three option records from a read container, then the
     * client-data records when present. The container is dereferenced without a null check, so it
     * must be non-null.
     */
    protected static void applyOptions(ShapeUnsupportedProperties unsupportedProps, ShapeContainerRecord options)
    {
        unsupportedProps.setShapeRecord(options.getShapeRecord());
        unsupportedProps.setOptions(options.getOptions());
        unsupportedProps.setSecondaryOptions(options.getSecondaryOptions());
        unsupportedProps.setTertiaryOptions(options.getTertiaryOptions());

        if (options.getClientData() != null)
        {
            applyClientData(unsupportedProps, options.getClientData());
        }
    }

    /**
     * Copies a fixed set of properties from retained options into the output options. Ids 255,
     * 197, 192, 191 and 133 overwrite any target value; ids 447, 385 and 511 are copied only when
     * the target lacks them, so values written earlier for the shape win. A property that is
     * missing or of another type is skipped.
     */
    private static void copyEffects(ShapeOptionsRecord targetContainer, ShapeOptionsRecord sourceContainer)
    {
        if (sourceContainer == null)
        {
            throw new ArgumentNullException("source");
        }

        PropertyTable tempHolder = sourceContainer.getProperties();
        ShapeOptionFlags optionTemp;
        TextFontProperty wTemp;
        TextStringProperty zTemp;
        FillBooleanProperty nTemp;
        FillColorProperty mTemp;
        PenFlags penFlags;
        TextBooleanProperty asTemp;
        TextWrapProperty atTemp;

        if ((optionTemp = TypeHelper.asType(tempHolder.getProperty(255), ShapeOptionFlags.class)) != null)
        {
            targetContainer.getProperties().setProperty(optionTemp);
        }

        if ((wTemp = TypeHelper.asType(tempHolder.getProperty(197), TextFontProperty.class)) != null)
        {
            targetContainer.getProperties().setProperty(wTemp);
        }

        if ((zTemp = TypeHelper.asType(tempHolder.getProperty(192), TextStringProperty.class)) != null)
        {
            targetContainer.getProperties().setProperty(zTemp);
        }

        if (!targetContainer.getProperties().hasProperty(447) && (nTemp = TypeHelper.asType(tempHolder.getProperty(447), FillBooleanProperty.class)) != null)
        {
            targetContainer.getProperties().setProperty(nTemp);
        }

        if (!targetContainer.getProperties().hasProperty(385) && (mTemp = TypeHelper.asType(tempHolder.getProperty(385), FillColorProperty.class)) != null)
        {
            targetContainer.getProperties().setProperty(mTemp);
        }

        if (!targetContainer.getProperties().hasProperty(511) && (penFlags = TypeHelper.asType(tempHolder.getProperty(511), PenFlags.class)) != null)
        {
            targetContainer.getProperties().setProperty(penFlags);
            // After copying pen flags, the stored property has its use-line flag set, so the
            // copied line settings take effect.
            TypeHelper.asType(targetContainer.getProperties().getProperty(511), PenFlags.class).setUseLine(true);
        }

        if ((asTemp = TypeHelper.asType(tempHolder.getProperty(191), TextBooleanProperty.class)) != null)
        {
            targetContainer.getProperties().setProperty(asTemp);
        }

        if ((atTemp = TypeHelper.asType(tempHolder.getProperty(133), TextWrapProperty.class)) != null)
        {
            targetContainer.getProperties().setProperty(atTemp);
        }
    }

    /**
     * Sets the per-shape flags: group, patriarch and deleted are always cleared, the OLE-shape
     * flag follows isGroup, child and connector follow their arguments, and an anchor is always
     * declared.
     */
    static void setFrameFlags(AudioShapeInfo esInfo, IShapeFrame frame, boolean isGroup, boolean isConnector, boolean isChild)
    {
        DocumentListRecord dgShape = esInfo.getShapeRecord();

        dgShape.setGroup(false);
        dgShape.setChild(isChild);
        dgShape.setPatriarch(false);
        dgShape.setDeleted(false);
        dgShape.setOleShape(isGroup);
        // Flips are taken from the frame here but overwritten later by writeFrameGeometry from its
        // geometry argument.
        dgShape.setFlipH(frame.getFlipH() == (byte)1);
        dgShape.setFlipV(frame.getFlipV() == (byte)1);
        dgShape.setConnector(isConnector);
        dgShape.setHaveAnchor(true);
    }

    // Child anchors are written in EMU (12700 per point), client anchors in master units (8 per point).
    private static void writeFrameGeometry(AudioShapeInfo esInfo, GeometryBuilder geometry, IShapeFrame frame, float rotation, boolean specialImplementation)
    {
        RecordBase geometryRecord;

        // True for child shapes, whose anchor is relative to the group and comes from the
        // geometry's own coordinates; false uses the frame in client-anchor units.
        if (specialImplementation)
        {
            double geoX, geoY, geoW, geoH;

            // For rotations in [45, 135) or [225, 315) the stored box is the unrotated box turned
            // a quarter turn about the same center, with width and height swapped; this expects
            // rotation already normalized to 0 to 360.
            if ((rotation >= 45 && rotation < 135) || (rotation >= 225 && rotation < 315))
            {
                geoX = (geometry.getX() - (geometry.getHeight() - geometry.getWidth()) / 2.0) * 12700.0;
                geoY = (geometry.getY() - (geometry.getWidth() - geometry.getHeight()) / 2.0) * 12700.0;
                geoW = geometry.getHeight() * 12700.0;
                geoH = geometry.getWidth() * 12700.0;

                esInfo.getShapeRecord().setFlipH(geometry.getFlipH() == 1);
                esInfo.getShapeRecord().setFlipV(geometry.getFlipV() == 1);
            }
            else
            {
                geoX = geometry.getX() * 12700.0;
                geoY = geometry.getY() * 12700.0;
                geoW = geometry.getWidth() * 12700.0;
                geoH = geometry.getHeight() * 12700.0;

                esInfo.getShapeRecord().setFlipH(geometry.getFlipH() == 1);
                esInfo.getShapeRecord().setFlipV(geometry.getFlipV() == 1);
            }

            ChildAnchorRecord geometryRecord2 = new ChildAnchorRecord();
            geometryRecord = geometryRecord2;
            // Each value is rounded half-to-even before conversion to int, so 2.5 becomes 2 and
            // 3.5 becomes 4.
            geometryRecord2.setBounds(new Rectangle(TypeHelper.toInt32(MathUtil.roundHalfEven(geoX), 14), TypeHelper.toInt32(MathUtil.roundHalfEven(geoY), 14),
                    TypeHelper.toInt32(MathUtil.roundHalfEven(geoW), 14), TypeHelper.toInt32(MathUtil.roundHalfEven(geoH), 14)));
        }
        else
        {
            float frameX = frame.getX();
            float frameY = frame.getY();
            float frameW = frame.getWidth();
            float frameH = frame.getHeight();
            double geoX, geoY, geoW, geoH;

            if ((rotation >= 45 && rotation < 135) || (rotation >= 225 && rotation < 315))
            {
                // Example: x=100, y=50, w=200, h=100 at 90 degrees gives x=(100+50)*8=1200,
                // y=(50-50)*8=0, w=800, h=1600; both boxes keep the center at (200, 100) points.
                geoX = (frameX - (frameH - frameW) / 2.0F) * 8.0F;
                geoY = (frameY - (frameW - frameH) / 2.0F) * 8.0F;
                geoW = frameH * 8.0F;
                geoH = frameW * 8.0F;

                esInfo.getShapeRecord().setFlipH(geometry.getFlipH() == 1);
                esInfo.getShapeRecord().setFlipV(geometry.getFlipV() == 1);
            }
            else
            {
                geoX = frameX * 8.0F;
                geoY = frameY * 8.0F;
                geoW = frameW * 8.0F;
                geoH = frameH * 8.0F;

                esInfo.getShapeRecord().setFlipH(geometry.getFlipH() == 1);
                esInfo.getShapeRecord().setFlipV(geometry.getFlipV() == 1);
            }

            ClientAnchorRecord geometryRecord2 = new ClientAnchorRecord();
            geometryRecord = geometryRecord2;
            geometryRecord2.setBounds(new Rectangle(TypeHelper.toInt32(MathUtil.roundHalfEven(geoX), 14), TypeHelper.toInt32(MathUtil.roundHalfEven(geoY), 14),
                    TypeHelper.toInt32(MathUtil.roundHalfEven(geoW), 14), TypeHelper.toInt32(MathUtil.roundHalfEven(geoH), 14)) );
        }

        // The anchor record is added after any records already in the shape container.
        esInfo.addChild(geometryRecord);
    }

    /**
     * Returns null for a null or empty string, so no property is written for it. "Hi" encodes to
     * four bytes and the result is six bytes long.
     */
    static byte[] encodeString(String str)
    {
        if (StringUtil.isNullOrEmpty(str))
        {
            return null;
        }

        byte[] bytes;
		bytes = Encoding.getUnicode().getBytes(StringUtil.toCharArray(str));

        // two trailing zero bytes terminate the string
        byte[] result = new byte[bytes.length + 2];

        // Only the encoded bytes are copied; the last two bytes of the new array stay at their
        // zero default.
        ArrayUtil.copy(ArrayWrapper.wrap(bytes), 0, ArrayWrapper.wrap(result), 0, bytes.length);

        return result;
    }

    /**
     * Writes every record for one shape in a fixed order. Flags, shape type, options, text and
     * geometry come first, then picture, fill, line, shadow, effects, 3-D and rotation. Retained
     * properties, name, alternative text, anchor, OLE, media and hyperlink records follow, and
     * custom tags come last. copyEffects runs after fill and line are written so its conditional
     * ids keep the fresh values.
     */
    static void writeShape(AnimationState animationState)
    {
        ChartWriteContext context = animationState.getExportContext().getWriteContext();
        Shape shape = animationState.getShape();
        AudioShapeInfo esInfo = animationState.getTimelineContext();
        OleObjectFrame objectFrame = TypeHelper.asType(shape, OleObjectFrame.class);

        // OLE object frames set the OLE-shape flag, connectors the connector flag, and any shape
        // not at top level is a child.
        setFrameFlags(esInfo, shape.getFrame(), objectFrame != null, TypeHelper.isType(shape, IConnector.class), !animationState.isTopLevel());

        ShapeGeometryWriter.writeShapeType(animationState);

        ShapeOptionsRecord spContainer = animationState.getShapeOptions();
        spContainer.getProperties().setProperty(new SimpleProperty(127, 262144L));

        SecondaryOptionsRecord tempContainer = animationState.getSecondaryOptions();

        // SmartArt shapes get a locked property in the secondary options.
        if (TypeHelper.isType(shape, SmartArt.class))
        {
            ShapeLockProperty lockRecord = new ShapeLockProperty();
            lockRecord.setLocked(true);

            tempContainer.getProperties().setProperty(lockRecord);
        }

        ShapeTextConverter.write(animationState);
        ShapeGeometryWriter.writeGeometry(animationState);

        // Both the use and value bits are set; without the use bit the hidden value would not be
        // honored.
        if (shape.getHidden())
        {
            GroupShapeBooleanProperty flagRecord = new GroupShapeBooleanProperty();
            spContainer.getProperties().setProperty(flagRecord);

            flagRecord.setUseHidden(true);
            flagRecord.setHidden(true);
        }

        // SmartArt has no picture fill of its own, so it is rendered to SVG, added to the
        // presentation's images, and linked to property 260 through the write context; other
        // shapes go through writePictureFill, which acts only on picture and OLE frames.
        if (TypeHelper.isType(shape, SmartArt.class))
        {
            SimpleProperty tempOption = new SimpleProperty(260, true, 0L);
            spContainer.getProperties().setProperty(tempOption);

            String svgString = toSvg(shape);

            SvgImage image = new SvgImage(svgString);
            IPPImage addedImage = shape.getPresentation().getImages().addImage(image);

            context.setPictureReference(tempOption, addedImage);
        }
        else
        {
            writePictureFill(animationState);
        }

        // Shapes with a style, or whose fill type is -1, are written from a new FillFormat loaded
        // with the effective (resolved) fill instead of the shape's own format; if effective data
        // is null the shape's own format is used.
        boolean enableCustomRendering = shape instanceof GeometryShape && ((GeometryShape)shape).getShapeStyle() != null;

        FillFormat fill;

        IFillFormatEffectiveData effectiveFill = shape.getEffectiveFill();
        if (effectiveFill != null && (enableCustomRendering || shape.getFillFormat().getFillType() == -1))
        {
            fill = new FillFormat(shape);
            fill.setEffective(effectiveFill);
        }
        else
        {
            fill = (FillFormat)shape.getFillFormat();
        }

        FillFormatWriter.write(fill, animationState);

        LineFormat lineFormat;

        ILineFormatEffectiveData effectiveLine = shape.getEffectiveLine();
        // The line follows the same rule as the fill, testing the line's own fill type for -1.
        if (effectiveLine != null && (enableCustomRendering || shape.getLineFormat().getFillFormat().getFillType() == -1))
        {
            lineFormat = new LineFormat(shape);
            lineFormat.setEffective(effectiveLine);
        }
        else
        {
            lineFormat = (LineFormat)shape.getLineFormat();
        }

        GeometryShape geometryShape = TypeHelper.asType(shape,GeometryShape.class);

        // Non-geometry shapes pass -1 as the shape type code to the line writer.
        byte shapeType = -1;
        if (geometryShape != null )
        {
            shapeType = GeometryHelper.toShapeTypeCode(geometryShape.getShapeType());
        }
        if(lineFormat != null){
            LineFormatWriter.write(lineFormat, esInfo, shapeType, context);
        }

        EffectFormatWriter.writeShadow(animationState);
        EffectFormatWriter.writeEffects(animationState);

        ThreeDFormatWriter.write(shape.getThreeDFormat(), spContainer, tempContainer, context);

        float rotation = shape.getShapeData().getRotation();
        // Rotations within 0.000001 of zero write no rotation property and leave the value
        // unnormalized for the anchor.
        if (MathUtil.abs(shape.getShapeData().getRotation()) > 0.000001)
        {
            // With exactly one flip the rotation sense is reversed. Example: 30 degrees with only
            // flipH becomes -30, then 330, stored as 330 << 16 = 21626880.
            if (shape.getShapeData().getFlipH() != shape.getShapeData().getFlipV())
            {
                rotation = -rotation;
            }

            // Negative angles are moved into 0 to 360; the modulo below then maps 360 to 0.
            if (rotation < 0)
                rotation += 360;

            // rotation is stored as 16.16 fixed point
            long rotVal = ((TypeHelper.toUInt32(rotation, 13) & 0xffffffffL) % 360L & 0xffffffffL) << 16 & 0xffffffffL;
            SimpleProperty shapeTRecord = new SimpleProperty(4, false, rotVal);
            spContainer.getProperties().setProperty(shapeTRecord);
        }

        if (shape.getSketchContext().getOptions() != null)
        {
            copyEffects(spContainer, shape.getSketchContext().getOptions());
        }

        writeShapeName(animationState);
        writeAlternativeText(animationState);

        // The normalized rotation selects whether the anchor box is swapped; top-level shapes get
        // a client anchor from the frame, child shapes a child anchor from the shape data.
        writeFrameGeometry(esInfo, shape.getShapeData(), shape.getFrame(), rotation, !animationState.isTopLevel());
        ContainerBase clientDataContainer = animationState.getClientData();

        if (objectFrame != null)
        {
            TimeRecord oleInfo = new TimeRecord();
            clientDataContainer.addChild(oleInfo);
            oleInfo.setValue(ExternalObjectWriter.writeOleReference(objectFrame, animationState));
        }

        if (TypeHelper.isType(shape, VideoFrame.class))
        {
            RecordList stream = context.getDocumentContainer().getListContainer().getExternalObjectList().getRecords();
            VideoFrameLinkWriter.writeLinkPath(TypeHelper.asType(shape,VideoFrame.class), stream, animationState);

            TimeRecord linkRecord = new TimeRecord();
            // The link record points at the last entry of the external object list, which is the
            // count minus one: a count of 3 gives 2.
            linkRecord.setValue((stream.getListAtom().getObjectCount() & 0xffffffffL) - 1L & 0xffffffffL);

            clientDataContainer.addChild(linkRecord);
        }

        if (TypeHelper.isType(shape, AudioFrame.class))
        {
            RecordList stream = context.getDocumentContainer().getListContainer().getExternalObjectList().getRecords();
            OleAudioFrames.writeAudioFrame(TypeHelper.asType(shape,AudioFrame.class), stream, animationState);
        }

        ShapeActionWriter.write(animationState);

        if (shape.getHyperlinkClick() != null)
        {
            HyperlinkConverter.addHyperlinkToShape((Hyperlink)shape.getHyperlinkClick(), true, animationState);
        }

        if (shape.getHyperlinkMouseOver() != null)
        {
            HyperlinkConverter.addHyperlinkToShape((Hyperlink)shape.getHyperlinkMouseOver(), false, animationState);
        }

        // Tags are written last, after all other client-data records.
        writeCustomTags(animationState);
    }

    /**
     * A name that decodes to null (empty data) leaves the existing name unchanged.
     */
    private static void setShapeName(Shape shape, ArrayBase shapeName)
    {
        String name = decodeString(shapeName.getData());

        if (name != null)
        {
            shape.setName(name);
        }
    }

    /**
     * Returns when no data container was read; otherwise placeholder data is updated before the
     * shape data is read from the container and stored on the shape.
     */
    private static void applyTextBody(BackgroundHolderBase clientData)
    {
        ShapeContainerRecord dataContainer = clientData.getData();

        if (dataContainer == null)
        {
            return;
        }
        PlaceholderReader.updatePlaceholderData(clientData);

        Shape sdSh = (Shape)clientData.getHandler().getComponent();

        sdSh.setShapeData(ShapeDataReader.read(dataContainer));
    }

    /**
     * Reuses the handler's component or creates a shape and registers it on the handler, so the
     * later readers that look up the component find this shape.
     */
    static void readShape(BackgroundHolderBase clientData2)
    {
        ShapeReadHandler threadContext = clientData2.getHandler();
        Shape shape;
        if (threadContext.getComponent() != null)
        {
            shape = (Shape)threadContext.getComponent();
        }
        else
        {
            shape = threadContext.getShapes().createShape();
            threadContext.setComponent(shape);
        }

        shape.assignShapeId(clientData2.getShapeId());
        // Alternative text is cleared first, so a shape without property 897 ends with an empty
        // string rather than an earlier value.
        shape.setAlternativeText("");

        // The order matters: properties, then hyperlinks and tags, retained records, shape data,
        // and text last.
        readShapeProperties(clientData2);
        readHyperlinksAndTags(clientData2);
        applyOptions(shape.getSketchContext(), clientData2.getData());
        applyTextBody(clientData2);

        ShapeTextConverter.read(clientData2);
    }

    /**
     * Prefers the target shape and falls back to the state's shape; does nothing if both are null.
     */
    static void writeShapeName(AnimationState animationState)
    {
        Shape shape = animationState.getTargetShape();
        if (shape == null)
        {
            shape = animationState.getShape();
        }
        if (shape == null)
        {
            return;
        }
        ShapeOptionsRecord options = shape.getSketchContext().getOptions();

        // A non-empty name is written as property 896; otherwise a ShapeNameProperty found under
        // id 959 in the retained options is reused, if any.
        ShapeNameProperty shapeName = null;
        if (!StringUtil.isNullOrEmpty(shape.getName()))
        {
            byte[] shapeNameBytes = encodeString(shape.getName());
            shapeName = new ShapeNameProperty(896, shapeNameBytes);
        }
        else if (options != null)
        {
            shapeName = TypeHelper.asType(options.getProperties().getProperty(959), ShapeNameProperty.class);
        }

        if (shapeName != null)
        {
            ShapeOptionsRecord dgFrame = animationState.getShapeOptions();

            dgFrame.getProperties().setProperty(shapeName);

            GroupShapeBooleanProperty nameFlag;
            nameFlag = TypeHelper.asType(dgFrame.getProperties().getProperty(959), GroupShapeBooleanProperty.class);

            if (nameFlag == null)
            {
                nameFlag = new GroupShapeBooleanProperty();
                dgFrame.getProperties().setProperty(nameFlag);
            }

            // Only the use-hidden flag is set on the 959 boolean group, which is created if
            // absent; its hidden value is left as is.
            nameFlag.setUseHidden(true);
        }
    }

    /**
     * Reads mouse-over and click hyperlinks, registers build animations, and loads program tags
     * into custom data. Returns early when there is no client data.
     */
    static void readHyperlinksAndTags(BackgroundHolderBase clientData2)
    {
        ClientDataContainer clientData = clientData2.getData().getClientData();

        if (clientData == null)
        {
            return;
        }

        Shape shape = (Shape)clientData2.getHandler().getComponent();

		if (clientData.getMouseOverInfo() != null)
		{
			InteractiveInfoAtom mouseOverActionRecord = clientData.getMouseOverInfo().getInteractiveAtom();
			// An action of 0, compared as unsigned 32-bit, means no hyperlink, so none is created.
			if (mouseOverActionRecord != null && (mouseOverActionRecord.getAction() & 0xffffffffL) > 0)
			{
				shape.setHyperlinkMouseOver(HyperlinkConverter.fromHyperlinkRecord(mouseOverActionRecord, clientData2.getHandler()));
			}
		}

		if (clientData.getClickInfo() != null)
		{
			InteractiveInfoAtom clickActionRecord = clientData.getClickInfo().getInteractiveAtom();
			if (clickActionRecord != null && (clickActionRecord.getAction() & 0xffffffffL) > 0)
			{
				shape.setHyperlinkClick(HyperlinkConverter.fromHyperlinkRecord(clickActionRecord, clientData2.getHandler()));
			}
		}

        if (clientData.getAnimationInfo() != null)
        {
            // Grouped shapes are never registered as animated, and others only when the low byte
            // of the build type is non-zero.
            if (!shape.isGrouped())
            {
                if ((clientData.getAnimationInfo().getAnimationAtom().getBuildType() & 0xFF) != 0)
                    clientData2.getSlide().getAnimatedShapes().addItem(shape, clientData.getAnimationInfo());
            }
        }

        CustomDataTagsHelper.writeTags(shape.getCustomData(), clientData.getProgTags());

        // The AS_UNIQUEID tag written by writeCustomTags is turned back into the shape's unique id
        // and removed, so it does not appear among the user's tags.
        if (shape.getCustomData().getTags().contains("AS_UNIQUEID"))
        {
            shape.setUniqueIdFromString(shape.getCustomData().getTags().get_Item("AS_UNIQUEID"));
            shape.getCustomData().getTags().remove("AS_UNIQUEID");
        }
    }

    static void writeAlternativeText(AnimationState animationState)
    {
        Shape shape = animationState.getTargetShape();
        if (shape == null)
        {
            shape = animationState.getShape();
        }

        if (shape == null)
        {
            return;
        }

        // Null or empty alternative text writes no property, which readShape reads back as an
        // empty string.
        if (!StringUtil.isNullOrEmpty(shape.getAlternativeText()))
        {
            byte[] bytes = encodeString(shape.getAlternativeText());
            ArrayBase rec = new ArrayBase(897, bytes);
            ShapeOptionsRecord writer = animationState.getShapeOptions();
            writer.getProperties().setProperty(rec);
        }
    }

    /**
     * Writes the picture fill for picture frames and OLE object frames and returns without writing
     * for any other shape.
     */
    static void writePictureFill(AnimationState animationState)
    {
        PictureFillFormat fillFormat;
        PictureFrame frame = TypeHelper.asType(animationState.getShape(), PictureFrame.class);
        if (frame == null)
        {
            OleObjectFrame oleFrame = TypeHelper.asType(animationState.getShape(), OleObjectFrame.class);

            if (oleFrame == null)
            {
                return;
            }

            fillFormat = oleFrame.substitutePictureFormat;
            PPImage oleImage = (PPImage) fillFormat.getPicture().getImage();

            // An OLE object shown as an icon uses its icon picture format instead, but only when
            // the substitute picture has an image.
            if (oleFrame.isObjectIcon() && oleImage != null)
            {
                fillFormat = oleFrame.getSubstituteIconFormat();
            }
        }
        else
        {
            fillFormat = (PictureFillFormat)frame.getPictureFormat();
        }

        if (fillFormat == null)
        {
            return;
        }

        ShapeOptionsRecord spContainer = animationState.getShapeOptions();
        PictureFormatWriter.write(fillFormat, spContainer, animationState.getParentState().getExportContext().getWriteContext());

        // As in writeShapeRecord, a default picture boolean property is added only when none was
        // written under id 319.
        if (spContainer.getProperties().getProperty(319) == null)
        {
            PictureBooleanProperty flagRecord = new PictureBooleanProperty();
            spContainer.getProperties().setProperty(flagRecord);
        }
    }


}
