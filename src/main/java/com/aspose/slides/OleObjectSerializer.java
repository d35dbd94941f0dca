/*
 * Moves OLE object frames between the presentation model and OOXML graphic-frame data in both
 * directions. Reading goes through applyOleObjectProperties. It takes the VML fallback entry when
 * that namespace is supported, else the choice entry, and copies its attributes. It then follows
 * the relationship: a "NULL" target, an external link, or embedded bytes. Embedded bytes go
 * through loadEmbeddedOleData and extractOleNativeData, which sort them into PDF, zip, compound
 * file or raw data. Writing goes through applyOleFrameFormat. It adds a link, an embedded part
 * from createOlePart, or a "NULL" relationship, fills the choice and fallback entries alike, and
 * writes the substitute picture. OleStorageRegistry, keyed by lower-cased ProgId, supplies
 * extensions, labels and media types throughout.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;

public class OleObjectSerializer
    {
        /**
         * Each entry's position is a case label in the switch in extractOleNativeData. For
         * example, "package" is 0 and "paint.picture" is 7, so reordering or inserting entries
         * changes which branch runs.
         */
        private static final com.aspose.slides.internal.util.NameIndex knownProgIds = new com.aspose.slides.internal.util
                .NameIndex("package", "acroexch.document.dc", "word.document.12", "powerpoint.show.12",
                "excel.sheetbinarymacroenabled.12", "excel.sheet.12", "wordpad.document.1", "paint.picture",
                "msgraph.chart.8", "powerpoint.slide.8", "excel.sheet.8", "powerpoint.show.8", "word.document.8",
                "opendocument.mathdocument.1");

        /**
         * Creates the part that will hold the embedded bytes. A name already on the frame is kept
         * only if it lies under "/ppt/embeddings" and no part of the context uses it yet. In that
         * case the ole-object counter in ctx is moved so generated names do not clash with it.
         * Otherwise a fresh name is generated from the counter.
         */
        private static com.aspose.slides.internal.opc.PackagePart2 createOlePart(final OleObjectFrame oleFrame,
                                                                                    final PartRegistry ctx)
        {
            // Matches the part whose URI equals the frame's embedded file name. findIndex returns
            // -1 when no part matches, which means the name is still free.
            final com.aspose.slides.ms.System.Predicate predicate =
                    new com.aspose.slides.ms.System.Predicate()
            {
                public boolean matches(com.aspose.slides.internal.opc.PackagePart2 pp){
                    return com.aspose.slides.ms.System.Strings.areEqual(pp.getUri(),
                            oleFrame.getEmbeddedFileName());
                }
                @Override
                public boolean invoke(Object pp){
                    return matches((com.aspose.slides.internal.opc.PackagePart2)pp);
                }
            };

            final boolean hasEmbeddedFileName = !com.aspose.slides.ms.System.Strings.isNullOrEmpty(oleFrame.getEmbeddedFileName());

            // An existing embedding name is reused only while no part with that name exists yet
            if (hasEmbeddedFileName &&
                    com.aspose.slides.ms.System.Strings.startsWith(oleFrame.getEmbeddedFileName(),
                            "/ppt/embeddings") &&
                    com.aspose.slides.internal.markup.ExceptionHandler.findIndex(ctx.getContext().getParts(), predicate) == -1)
            {
                if (com.aspose.slides.ms.System.Strings.contains(oleFrame.getEmbeddedFileName(), "oleObject"))
                {
                    // Strips the extension and the "/ppt/embeddings/oleObject" prefix to leave the
                    // number. For example, "/ppt/embeddings/oleObject12.bin" becomes
                    // "/ppt/embeddings/oleObject12" and then "12".
                    final String digit = com.aspose.slides.ms.System.Strings.replace(com.aspose.slides.ms.System.Strings.substring(oleFrame.getEmbeddedFileName(), 0,
                            com.aspose.slides.ms.System.Strings.lastIndexOf(oleFrame.getEmbeddedFileName(), '.')),
                            com.aspose.slides.ms.System.Strings.concat("/ppt/embeddings", "/oleObject"), "");
                    final int[] out = {0};

                    // If the remainder is not an integer, for example "oleObject_a", the counter
                    // is left unchanged.
                    if (com.aspose.slides.ms.System.IntParser.tryParse(digit, out))
                    {
                        final int idx = out[0];
                        // The counter is only ever raised here, never lowered. With the counter at
                        // 15 and a kept name numbered 12, it stays at 15.
                        if (ctx.getNative() < idx) {
                            ctx.setNative(idx);
                        }
                    }
                }
                else
                {
                    // Names without "oleObject" advance the counter once through nextNative.
                    ctx.nextNative();
                }

                com.aspose.slides.internal.opc.MediaTypeBase mediaType;
                // A kept ".bin" name gets the generic OLE object media type. Any other extension
                // gets the media type registered for the frame's ProgId.
                if (com.aspose.slides.ms.System.Strings.endsWith(oleFrame.getEmbeddedFileName(), ".bin"))
                {
                    mediaType = new com.aspose.slides.internal.opc.OleObjectRelationship();
                }
                else
                {
                    mediaType = getEmbeddingFormat(oleFrame);
                }
                return ctx.getContext().createPart(oleFrame.getEmbeddedFileName(),
                        null,
                        mediaType);
            }
            else
            {
                // For generated names, package ProgIds (registry path "1") take the registered
                // extension and media type, and all other ProgIds get ".bin" and the generic OLE
                // type. The name pattern carries "{0}" and is passed together with a NextNumber
                // delegate that draws from ctx.nextNative, so generated numbers continue from any
                // value raised above.
                final boolean isOlePackage = OleObjectSerializer.isOlePackage(oleFrame);
                final String ext = isOlePackage ? getOleFileExtension(oleFrame) : ".bin";
                final com.aspose.slides.internal.opc.MediaTypeBase mediaType = isOlePackage ? getEmbeddingFormat(oleFrame) : new com.aspose.slides.internal.opc.OleObjectRelationship();

                return ctx.getContext().createPart(com.aspose.slides.ms.System.Strings.concatAll("/ppt/embeddings","/oleObject{0}", ext),
                        new com.aspose.slides.internal.opc.PartDelegates.NextNumber()
                        {
                            @Override
                            public int invoke(){
                                return ctx.nextNative();
                            }

                            @Override
                            public String getDelegateId(){
                                // Prefixes a fixed label with the context's identity hash, so
                                // delegates built for different contexts report different ids.
                                return System.identityHashCode(ctx) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextOleObjectFileNumber()";
                            }
                        },
                        mediaType);
            }
        }

        /**
         * Looks up the ProgId lower-cased with the invariant culture. An unknown ProgId gives
         * ".bin"; a known one gives the registered storage name.
         */
        static String getOleFileExtension(final IOleObjectFrame oleFrame){
            final OleStorageInfo storage;
            final OleStorageInfo[] refstorage = new OleStorageInfo[1]; if (!OleStorageRegistry.getStorages().tryGetValue(com.aspose.slides.ms.System.Strings.toLowerInvariant(oleFrame.getObjectProgId()), refstorage))
            {
                storage = refstorage[0];
                return ".bin";
            }
            storage = refstorage[0];
            return storage.getName();
        }

        /**
         * Fills one OOXML OLE entry from the frame. applyOleFrameFormat calls it for both the
         * choice entry and the fallback entry, with the same icon relationship, so the two entries
         * carry identical attributes.
         */
        private static void fillOleShapeProperties(IOleObjectFrame oleFrame, com.aspose.slides.internal.odf.OleObject oleShape, com.aspose.slides.internal.opc.Relationship icon){

            com.aspose.slides.internal.drawing.SizeF2 frameDrawingContext = ((OleObjectFrame) oleFrame).getDrawingContext().getImageSize();
            // The stored drawing size is used unless it is empty or the object is shown as an
            // icon. In those cases the frame's own width and height are written instead.
            if (frameDrawingContext.isEmpty() || oleFrame.isObjectIcon())
            {
                frameDrawingContext = new com.aspose.slides.internal.drawing.SizeF2(oleFrame.getWidth(), oleFrame.getHeight());
            }

            oleShape.setName(oleFrame.getObjectName());
            oleShape.setProgId(oleFrame.getObjectProgId());
            oleShape.setShowAsIcon(oleFrame.isObjectIcon());
            oleShape.setImageWidth(frameDrawingContext.getWidth());
            oleShape.setImageHeight(frameDrawingContext.getHeight());
            if (oleFrame.isObjectLink())
            {
                ((com.aspose.slides.internal.odf.OleLink) oleShape.getOleChoiceFactory().select("link").getValue()).setUpdateAutomatic(oleFrame.getUpdateAutomatic());
            }
            else
            {
                // For embedded objects, the "embed" choice is only selected and nothing is set on
                // it.
                oleShape.getOleChoiceFactory().select("embed");
            }

            // Without a relationship, no relationship id is written to the entry.
            if (icon != null)
            {
                oleShape.setRelId(icon.getId());
            }
        }

        /**
         * Reads a graphic frame's OLE data into oleFrame. A null source leaves the frame
         * untouched. The order matters: link state and sizes are set before the relationship is
         * followed, and automatic update is re-read after it.
         */
        public static void applyOleObjectProperties(OleObjectFrame oleFrame,
                                                            com.aspose.slides.internal.odf.GraphicFrame source, OleSerializationContext ctx){
            if (source == null)
            {
                return;
            }

            ShapeAttributeUpdater.extractAttributes(oleFrame, source, ctx);

            com.aspose.slides.internal.odf.OleObjData schemaOle = source.getGraphic().getGraphicData().getOleObject();
            //fallback(vml) data first
            com.aspose.slides.internal.odf.OleObject fallback =
                    com.aspose.slides.internal.markup.NamespaceSupport.current.isSupported("urn:schemas-microsoft-com:vml")
                            && schemaOle.getFallback() != null ?
                            schemaOle.getFallback() : schemaOle.getChoice();
            final String shapeId = fallback.getShapeId();
            if (shapeId != null && !"".equals(shapeId))
            {
                // A non-empty shape id is registered in ctx together with this frame.
                ctx.registerShape(shapeId, oleFrame);
            }
            oleFrame.setObjectIcon(fallback.getShowAsIcon());

            final String oleChoice = fallback.getOleChoice().getSelectedName();

            if ("link".equals(oleChoice))
            {
                oleFrame.setObjectLink(true);
            }
            else
            {
                // An embedded object also clears updateAutomatic, so no earlier update setting
                // remains on a non-link frame.
                oleFrame.setObjectLink(false);
                oleFrame.updateAutomatic = false;
            }

            // This size is what fillOleShapeProperties writes back later, unless the size is empty
            // or the object is shown as an icon.
            oleFrame.setDrawingContext(new com.aspose.slides.internal.drawing.SizeF2((float) fallback.getImageWidth(), (float) fallback.getImageHeight()));
            oleFrame.setObjectName(fallback.getName());

            final String pptId = fallback.getRelId();
            oleFrame.setObjectProgId(fallback.getProgId());
            // A relationship id of "*" or an empty id means there is no relationship. Data, link
            // path and substitute picture are then all skipped.
            if (!"*".equals(pptId) && !com.aspose.slides.ms.System.Strings.isNullOrEmpty(pptId))
            {
                final com.aspose.slides.internal.opc.Relationship oleRel = ctx.getPartContext().getRelationships().getById(pptId);
                // A "NULL" target marks an empty object. This is the same target
                // applyOleFrameFormat writes for frames whose properties say empty.
                if (com.aspose.slides.ms.System.Strings.areEqual("NULL", oleRel.getTarget()))
                {
                    oleFrame.getOleFrameProperties().setEmptyObject(true);
                }
                else if (oleRel.getTargetMode() == 1)
                {
                    // Target mode 1 is the value applyOleFrameFormat passes for links, so such a
                    // target is read as an external link path.
                    setOleLinkPath(oleRel, oleFrame);
                }
                else
                {
                    loadEmbeddedOleData(oleRel, oleFrame, ctx);
                }

                // The substitute picture, fill, line and effect formats are read only when the
                // entry has a picture choice.
                if (fallback.getPicElement() != null && fallback.getPicElement().getChoice() != null)
                {
                    final com.aspose.slides.internal.odf.PictureElement2 fallbackPicture = fallback.getPicElement().getChoice();

                    final com.aspose.slides.internal.odf.BlipFillProperties blipFill = fallbackPicture.getBlipFill();

                    SubstitutePictureWriter.read(oleFrame.getSubstitutePictureFormat(),
                            blipFill == null ? null : blipFill, ctx.getPartContext());

                    final com.aspose.slides.internal.odf.ShapeProperties spPr = fallbackPicture.getShapeProperties();

                    FillFormatSerialization.read(oleFrame.getFillFormat(),
                            spPr.getFillProperties(), ctx.getPartContext());

                    LineFormatPPTXSerialization.read(new LineFormatPPTXSerialization.GetLineFormat() {
                        @Override
                        public ILineFormat invoke() {
                            return oleFrame.getLineFormat();
                            }
                                              }, spPr.getLn());

                    EffectFormatPPTXSerialization.read(new EffectFormatPPTXSerialization.GetEffectFormat() {
                                                            @Override
                                                            public IEffectFormat invoke() {
                                                                return oleFrame.getEffectFormat();
                                                            }
                                                        }, spPr.getEffectProperties(),
                            ctx.getPartContext());

                    // May be null when no substitute image was read, and the check below allows
                    // for that.
                    final PPImage image = (PPImage) oleFrame.getSubstitutePictureFormat().getPicture().getImage();

                    final String EmfMimeType = "image/x-emf";
                    final String WmfMimeType = "image/x-wmf";
                    String title = "";
                    // Only icon-shown metafiles get a title, read from WMF or EMF data according
                    // to the content type. Other metafile types leave the title empty, but the
                    // image hash is still stored.
                    if (oleFrame.isObjectIcon() && image != null && image.isMetafile())
                    {
                        if (WmfMimeType.equals(image.getContentType()))
                        {
                            final String[] refwmfTitle = {""};
                            com.aspose.slides.internal.markup.MetafileReader.readWmfTitle(image.getBinaryData(), refwmfTitle);
                            title = refwmfTitle[0];
                        }
                        else if (EmfMimeType.equals(image.getContentType()))
                        {
                            final String[] refemfTitle = {""};
                            com.aspose.slides.internal.markup.MetafileReader.readEmfTitle(image.getBinaryData(), refemfTitle);
                            title = refemfTitle[0];
                        }

                        oleFrame.substitutePictureTitle = title;
                        oleFrame.substituteImageHash = image.getImageHash();
                    }
                }
            }

            if ("link".equals(fallback.getOleChoice().getSelectedName()))
            {
                // Runs after all the relationship handling, so a link's final update setting comes
                // from the OleLink element.
                oleFrame.updateAutomatic =
                        ((com.aspose.slides.internal.odf.OleLink) fallback.getOleChoice().getValue()).getUpdateAutomatic();
            }

            return;
        }

        /**
         * Writes oleFrame into destination, adding any needed relationships and parts through the
         * registry in ctx.
         */
        public static void applyOleFrameFormat(OleObjectFrame oleFrame,
                                                com.aspose.slides.internal.odf.GraphicFrame destination,
                                                OleSerializationContextV2 ctx){
            oleFrame.getOleFrameProperties();
            final PartRegistry registry = ctx.getRegistry();

            //1.common
            ShapeAttributeUpdater.applyAttributes(oleFrame, destination, registry);

            //2.Ole-specific
            final com.aspose.slides.internal.odf.OleObjData oleObject = destination.getGraphic().getGraphicData().oleObjectFactory.create();

            // The choice entry and the fallback entry are filled alike. Only the choice entry gets
            // the shape id, and only the fallback entry gets the substitute picture.
            final com.aspose.slides.internal.odf.OleObject mainEntry = oleObject.choiceFactory.create();
            final com.aspose.slides.internal.odf.OleObject oleAlt = oleObject.fallbackFactory.create();

            //a.ole part and data:
            com.aspose.slides.internal.opc.Relationship icon;
            // The first matching case decides the relationship. A link gets an external target
            // from the long link path with mode 1. Object data gets a new part with mode 0. An
            // empty object gets a "NULL" target. In every other case no relationship id is
            // written.
            if (oleFrame.isObjectLink())
            {
                final com.aspose.slides.internal.opc.Relationship nullRel=  registry.getRelationships().add(
                        com.aspose.slides.internal.opc.OleObjectRelationshipBase.oleObjectType.getRelationshipType(),
                        com.aspose.slides.internal.markup.ExceptionHandler.toLinkTarget(oleFrame.getLinkPathLong()),
                        (byte) 1);

                icon = nullRel;
            }
            else if (oleFrame.getObjectData() != null)
            {
                final com.aspose.slides.internal.opc.PackagePart2 olePart = createOlePart(oleFrame, registry);
                // The part receives a copy, so later changes to the frame's byte array do not
                // alter the written part.
                final byte[] clone = (byte[]) oleFrame.getObjectData().clone();
                olePart.setData(clone);

                final com.aspose.slides.internal.opc.Relationship oleRel= registry.getRelationships()
                        .add(olePart.getContentType().getMediaType().getRelationshipType(), olePart.getUri(), (byte) 0);
                icon=oleRel;
            }
            else if(oleFrame.getOleFrameProperties().isEmptyObject()){
                final com.aspose.slides.internal.opc.Relationship nullRel=  registry.getRelationships().addWithoutTargetMode(
                        com.aspose.slides.internal.opc.PackageRelationshipBase.packageType.getRelationshipType(),
                        "NULL");
                icon=nullRel;
            }
            else
            {
                icon = null;
            }

            //Ole icon, substitution
            final IPictureFillFormat pictureFormat =oleFrame.getSubstitutePictureFormat();
            final PPImage image = (PPImage) pictureFormat.getPicture().getImage();
            final IPictureFillFormat iconFormat;
            // An icon-shown frame that has an image writes its substitute icon format into the
            // fallback picture. Every other frame writes the picture format.
            if (oleFrame.isObjectIcon() && image != null)
            {
                iconFormat = oleFrame.getSubstituteIconFormat();
            }
            else
            {
                iconFormat = pictureFormat;
            }

            // The D4 format pads the shape number to four digits; for example, 7 gives
            // "_x0000_s0007".
            final String oleShapeId = com.aspose.slides.ms.System.Strings.format("_x0000_s{0:D4}", ctx.getShapeNumber(oleFrame));
            //2.1 mainentry:
            fillOleShapeProperties(oleFrame, mainEntry, icon);
            mainEntry.setShapeId(oleShapeId);

            //2.2 backup entry
            fillOleShapeProperties(oleFrame, oleAlt, icon);
            final com.aspose.slides.internal.odf.XmlTokenTypeBase destPic = oleAlt.getPicElementFactory().create().fallbackFactory.create();
            destPic.getNonVisualProperties().getDrawingProperties().setDescription("OLE substitute image");

            // The geometry written here is then read back as a preset geometry, set to value 5 and
            // given an empty av list, before the picture fill is written.
            GeometryShapeWriter.write(oleFrame, destPic.getShapeProperties(), registry);

            final com.aspose.slides.internal.odf.PresetGeometry3 pg3 = (com.aspose.slides.internal.odf.PresetGeometry3) destPic.getShapeProperties().getGeometry()
                    .select("prstGeom").getValue();
            pg3.setValue(5);
            pg3.getAvListFactory().create();
            SubstitutePictureWriter.write(iconFormat, destPic.getBlipFill(),  registry);
        }

        /**
         * Stores the URI path of a link target. If parsing the target or checking the path throws
         * any RuntimeException, the raw target string is stored instead and the exception goes to
         * the handler.
         */
        private static void setOleLinkPath(com.aspose.slides.internal.opc.Relationship oleRel,
                                                 OleObjectFrame out_oleObject){
            try
            {
                final com.aspose.slides.ms.System.UriBuilder uri = new com.aspose.slides.ms.System.UriBuilder(oleRel.getTarget());
                com.aspose.slides.internal.io.PathNormalizer.checkPath(uri.getPath());
                out_oleObject.setLinkPathLong(uri.getPath());
            }
            catch (final RuntimeException exc)
            {
                out_oleObject.setLinkPathLong(oleRel.getTarget());
                com.aspose.slides.internal.markup.ExceptionHandler.handle(exc);
            }
        }

        /**
         * Loads embedded bytes into the frame. A missing target item leaves the frame unchanged,
         * and missing bytes only raise a warning. Corrupt zip data also marks the frame as an
         * empty object.
         */
        private static void loadEmbeddedOleData(com.aspose.slides.internal.opc.Relationship oleRel,
                                                      OleObjectFrame out_oleObject, OleSerializationContext ctx)
        {
            final com.aspose.slides.internal.opc.PackageItemBase oleItem = oleRel.getTargetItem();
            if (oleItem == null)
            {
                return;
            }
            oleItem.setDirty(true);

            try
            {
                if (oleItem.getBytes() == null)
                {
                    ctx.getPartContext().warn(
                            com.aspose.slides.ms.System.Strings.format("Embedded OLE-object data not found: {0}", oleItem),
                            1);
                    return;
                }
            }
            catch (final com.aspose.slides.internal.zip.CorruptedDataException exc)
            {
                ctx.getPartContext().warn(
                        com.aspose.slides.ms.System.Strings.format("Embedded OLE-object is corrupted: {0}", oleItem),
                        1);
                out_oleObject.getOleFrameProperties().setEmptyObject(true);
                return;
            }

            final com.aspose.slides.internal.io.MemoryStream ms = new com.aspose.slides.internal.io.MemoryStream( oleItem.getBytes());
            try
            {
                // The target name is set first. tryOpenCompoundFile uses it in its broken-sectors
                // warning, and createOlePart may reuse it when saving.
                out_oleObject.setEmbeddedFileName(oleRel.getTarget());

                // false means PDF or zip data. The label and extension are then taken from the
                // registry and the target name.
                if (!extractOleNativeData(ms, out_oleObject, ctx.getPartContext()))
                {

                    setFallbackOleData(oleRel, out_oleObject);
                }
            }
            finally{
                ms.dispose();
            }
            // The raw part bytes become the object data whatever extraction found.
            out_oleObject.setObjectData(oleItem.getBytes());
            OleEmbeddedDataInfo result;
            if (out_oleObject.getObjectData() != null)
            {
                // If extraction found no embedded file data, the raw bytes are used, and an empty
                // extension becomes "bin".
                if (out_oleObject.getEmbeddedFileData() == null)
                {
                    out_oleObject.setEmbeddedFileData(out_oleObject.getObjectData());
                }

                if (com.aspose.slides.ms.System.Strings.isNullOrEmpty(out_oleObject.getEmbeddedFileExtension()))
                {
                    out_oleObject.setEmbeddedFileExtension("bin");
                }

                result = new OleEmbeddedDataInfo(out_oleObject.getEmbeddedFileData(),
                        out_oleObject.getEmbeddedFileExtension());
            }
            else
            {

                result = new OleEmbeddedDataInfo();
            }

            out_oleObject.assignEmbeddedData(result);
        }

        /**
         * Returns false for data starting with '%' and for zip data, so the caller fills in names
         * from the relationship. Returns true in every other case.
         */
        static boolean extractOleNativeData(final com.aspose.slides.internal.io.MemoryStream ms, final OleObjectFrame out_oleObject
        , final com.aspose.slides.internal.opc.PartContext ctx)
        {
            boolean isPdf = false;
            // The position moves back one byte only when a byte above zero was read, so the PDF
            // and zip checks look at the start of the stream.
            final int firstByte = ms.readByte();
            if (firstByte > 0)
            {
                ms.seek(-1L, 1);
                isPdf = (byte) firstByte == '%';
            }

            boolean rv_isPdf = isPdf;

            if (rv_isPdf)
            {
                // PDF data is kept whole, and the extension and label are left for the caller to
                // fill.
                out_oleObject.setEmbeddedFileData(ms.toArray());
                return false;
            }

            // Zip (OPC) signature "PK\3\4"
            boolean isOpcPackage = false;
            if (ms.getLength() >= 4L)
            {
                final int byte1 = ms.readByte();
                final int byte2 = ms.readByte();
                final int byte3 = ms.readByte();
                final int byte4 = ms.readByte();
                // Moves back four bytes so the compound-file parser also reads from the same
                // position.
                ms.seek(-4L, 1);
                isOpcPackage = byte1 == 'P'
                        && byte2 == 'K'
                        && byte3 == 0x3
                        && byte4 == 0x4;
            }

            if (isOpcPackage)
            {
                // Zip data returns without setting embedded data, so loadEmbeddedOleData falls
                // back to the raw bytes.
                return false;
            }

            com.aspose.slides.internal.cfb.CompoundFile[] compoundFile_ = new com.aspose.slides.internal.cfb.CompoundFile[1];
            // If the data is not a compound file, control goes straight to the final ".bin" case.
            boolean isCfb = (tryOpenCompoundFile(ms, compoundFile_, out_oleObject.getEmbeddedFileName(), ctx));
            final com.aspose.slides.internal.cfb.CompoundFile compoundFile = compoundFile_[0];
            if (isCfb)
            {
                final com.aspose.slides.ms.System.Guid oleClass = new com.aspose.slides.ms.System.Guid(compoundFile.getRootStorage().getClassId());
                // The default case breaks out of this labelled block and skips the GUID reset. The
                // class then stays non-empty, the ProgId check below fails, and the result ends as
                // ".bin".
                knownClass:
                if (OleStorageRegistry.getProgIdsByClassId().containsKey(oleClass.asKey()))
                {
                    // The ProgId found from the class id is applied only when the frame has none.
                    if (com.aspose.slides.ms.System.Strings.isNullOrEmpty(out_oleObject.getObjectProgId()))
                    {
                        out_oleObject.setObjectProgId(OleStorageRegistry.getProgIdsByClassId().get_Item(oleClass.asKey()));
                    }

                    final OleStorageInfo info = OleStorageRegistry.getStorages().get_Item(OleStorageRegistry.getProgIdsByClassId().get_Item(oleClass.asKey()));
                    out_oleObject.setEmbeddedFileExtension(info.getName());
                    out_oleObject.setEmbeddedFileLabel(info.getClassName());
                    // The switch uses the ProgId mapped from the class id, not the frame's own
                    // ProgId.
                    switch (knownProgIds.indexOf(OleStorageRegistry.getProgIdsByClassId().get_Item(oleClass.asKey())))
                    {
                        case 8: //"msgraph.chart.8"
                        case 9: //powerpoint.slide
                        case 10: //"excel.sheet.8"
                        case 11: //"powerpoint.show.8"
                        case 12: //"word.document.8"
                        case 13://opendocument.mathdocument.1
                            break;
                        case 7: //"paint.picture"
                            // Skip the leading 4 bytes of the native stream
                            final byte[] data = ((com.aspose.slides.internal.compoundfile2.ChainStream) compoundFile.getRootStorage()
                                    .getEntry("\1Ole10Native")).toArray();

                            // Data of four bytes or fewer leaves the embedded data unset. For
                            // example, 10 bytes of data give 6 bytes from offset 4.
                            if (data != null && data.length > 4)
                            {
                                final byte[] embeddedFileData = new byte[data.length - 4];
                                System.arraycopy(data, 4, embeddedFileData, 0, data.length - 4);

                                out_oleObject.setEmbeddedFileData(embeddedFileData);
                            }

                            return true;
                        case 6: //"wordpad.document.1"
                            out_oleObject
                                    .setEmbeddedFileData(
                                            ((com.aspose.slides.internal.compoundfile2.ChainStream) compoundFile.getRootStorage()
                                                    .getEntry("Contents")).toArray());
                            return true;
                        case 0: //"package"
                            final com.aspose.slides.internal.compoundfile2.ChainStream ole10Native;
                            ole10Native = (com.aspose.slides.internal.compoundfile2.ChainStream) compoundFile.getRootStorage()
                                    .getEntry("\1Ole10Native");
                            // The result of OleObjectLoader is returned as it is.
                            return OleObjectLoader.loadOleObject(out_oleObject, ole10Native.getBuffer(), ctx);
                        case 1: //"acroexch.document.dc":
                            if (compoundFile.getRootStorage().exists("CONTENTS"))
                            {
                                out_oleObject.setEmbeddedFileData(
                                        ((com.aspose.slides.internal.compoundfile2.ChainStream) compoundFile.getRootStorage()
                                                .getEntry("CONTENTS")).toArray());
                            }
                            // Returns true even when there is no CONTENTS stream and no embedded
                            // data is set.
                            return true;
                        case 2: //"word.document.12"
                        case 3: //"powerpoint.show.12"
                        case 4://"excel.sheetbinarymacroenabled.12"
                        case 5://"excel.sheet.12"
                            // Any RuntimeException while reading the Package stream is ignored.
                            // Handling then goes on as for cases 8 to 13.
                            try
                            {
                                out_oleObject.setEmbeddedFileData(((com.aspose.slides.internal.compoundfile2.ChainStream) compoundFile.getRootStorage()
                                        .getEntry("Package")).toArray());
                                return true;
                            }
                            catch (final RuntimeException ignored)
                            {
                            }
                            //Package stream not exists. Forward to next stage
                            break;
                        default:
                            break knownClass;
                    }

                    //If package stream not exists or if known ProgID is not recognized by type
                    com.aspose.slides.ms.System.Guid.EMPTY.copyTo(oleClass);
                }
                // After the reset, the frame's lower-cased ProgId decides. Only registry entries
                // with path "1" re-save the compound file.
                if (com.aspose.slides.ms.System.Guid.areEqual(oleClass, com.aspose.slides.ms.System.Guid.EMPTY)
                        && OleStorageRegistry.getStorages()
                        .containsKey(com.aspose.slides.ms.System.Strings.toLower(out_oleObject.getObjectProgId())))
                {
                    final OleStorageInfo info = OleStorageRegistry.getStorages()
                            .get_Item(com.aspose.slides.ms.System.Strings.toLower(out_oleObject.getObjectProgId()));
                    out_oleObject.setEmbeddedFileExtension(info.getName());
                    out_oleObject.setEmbeddedFileLabel(info.getClassName());
                    if (("1".equals(info.getPath())))
                    {
                        // These named streams are deleted before the save, so the saved copy no
                        // longer contains them.
                        compoundFile.getRootStorage().delete("\1Ole");
                        compoundFile.getRootStorage().delete("\1CompObj");
                        compoundFile.getRootStorage().delete("\2OlePres000");
                        compoundFile.getRootStorage().delete("Pictures");
                        try
                        {
                            final com.aspose.slides.internal.io.MemoryStream nativeStream = new com.aspose.slides.internal.io.MemoryStream();
                            try
                            {
                                compoundFile.save(nativeStream);
                                out_oleObject.setEmbeddedFileData(nativeStream.toArray());
                            }
                            finally
                            {
                                nativeStream.dispose();
                            }

                            return true;

                        }
                        catch (final RuntimeException e)
                        {
                            // If saving fails, the whole original stream is kept instead.
                            out_oleObject.setEmbeddedFileData(ms.toArray());
                            return true;
                        }
                    }
                }
            }

            // This overwrites any extension set above for cases that reach it, and
            // MemoryStream.toArray returns the whole buffer regardless of position.
            out_oleObject.setEmbeddedFileExtension(".bin");
            out_oleObject.setEmbeddedFileData(ms.toArray());
            return true;
        }

        /**
         * Clears the output first. Only a CompoundFileException gives false, and any other
         * exception propagates. A truncated first entry raises a level-0 warning but still returns
         * true.
         */
        static boolean tryOpenCompoundFile(final com.aspose.slides.internal.io.MemoryStream ms,
                                                    final com.aspose.slides.internal.cfb.CompoundFile[] compoundFile_,
                                                    final String fileName,
                                                    final com.aspose.slides.internal.opc.PartContext ctx){
            compoundFile_[0] = null;
            try
            {
                compoundFile_[0] = new com.aspose.slides.internal.cfb.CompoundFile(ms);

                if (compoundFile_[0].getRootStorage() != null)
                {
                    final boolean isTruncated = com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(
                            compoundFile_[0].getRootStorage().getFirstEntry(),
                            com.aspose.slides.internal.compoundfile2.ChainStream.class)

                            && ((com.aspose.slides.internal.compoundfile2.ChainStream) compoundFile_[0].getRootStorage().getFirstEntry())
                            .isTruncated();
                    if (isTruncated)
                    {
                        ((PresentationResources) ctx).warn(
                                com.aspose.slides.ms.System.Strings.format("Embedded OLE-object has broken sectors: {0}", fileName),
                                0);
                    }
                }

                return true;
            }
            catch (final com.aspose.slides.internal.cfb.CompoundFileException ex)
            {
                return false;
            }

        }

        /**
         * Uses the same lookup as getOleFileExtension but returns the registered media type. An
         * unknown ProgId gives the generic OLE object type.
         */
        private static com.aspose.slides.internal.opc.MediaTypeBase getEmbeddingFormat(final IOleObjectFrame oleFrame)
        {
            final OleStorageInfo storage;
            final OleStorageInfo[] refstorage = new OleStorageInfo[1]; if (!OleStorageRegistry.getStorages().tryGetValue(com.aspose.slides.ms.System.Strings.toLowerInvariant(oleFrame.getObjectProgId()), refstorage))
            {	storage = refstorage[0];
                return new com.aspose.slides.internal.opc.OleObjectRelationship();
            }

            storage = refstorage[0];
            return storage.getStorage();
        }

        /**
         * Fills the name, label and extension from the relationship target. If getExtension throws
         * an ArgumentException, the extension falls back to "bin" and the exception goes to the
         * handler.
         */
        private static void setFallbackOleData(final com.aspose.slides.internal.opc.Relationship oleRel, final OleObjectFrame out_oleObject){
            try
            {
                out_oleObject.setEmbeddedFileName(oleRel.getTarget());
                final String oleClass = com.aspose.slides.ms.System.Strings.toLower(out_oleObject.getObjectProgId());
                if (OleStorageRegistry.getStorages().containsKey(oleClass))
                {
                    out_oleObject.setEmbeddedFileLabel(OleStorageRegistry.getStorages().get_Item(oleClass).getClassName());
                }

                out_oleObject.setEmbeddedFileExtension(
                        com.aspose.slides.internal.io.PathNormalizer.getExtension(out_oleObject.getEmbeddedFileName()));
            }
            catch (final ArgumentException ae)
            {
                out_oleObject.setEmbeddedFileExtension("bin");
                com.aspose.slides.internal.markup.ExceptionHandler.handle(ae);
            }
        }

        /**
         * True only for a ProgId found in the registry whose storage path is "1". createOlePart
         * uses this to choose the part name and media type.
         */
        static boolean isOlePackage(final IOleObjectFrame oleFrame)
        {
            final OleStorageInfo[] refstorage = new OleStorageInfo[1]; final boolean res = OleStorageRegistry.getStorages().tryGetValue(com.aspose.slides.ms.System.Strings.toLowerInvariant(oleFrame.getObjectProgId()), refstorage);
            final OleStorageInfo storage = refstorage[0];
            if (!res)
            {
                return false;
            }
            return ("1".equals(storage.getPath()));
        }

    }
