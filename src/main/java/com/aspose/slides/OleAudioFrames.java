/*
 * Converts audio frames to and from binary presentation records. writeAudioFrame takes the next
 * instance number from the container's counter and adds a linked or embedded media container, a
 * time record holding that number and, for display mode 0, a shape label container.
 * importAudioFrame checks the import handler, sets display mode, click hyperlink and volume, then
 * picks one reader by record type, which fills in the link path, embedded audio or CD track range
 * and sets the media type. Media type 0 marks linked audio, 1 embedded and 2 a CD track, the same
 * values the readers assign.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.binaryrecords.AudioBlobEntry;
import com.aspose.slides.internal.binaryrecords.AudioBlobStore;
import com.aspose.slides.internal.binaryrecords.AudioCdRecord;
import com.aspose.slides.internal.binaryrecords.AudioCdTrackInfo;
import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.binaryrecords.ByteRecord;
import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.binaryrecords.ContainerRecord;
import com.aspose.slides.internal.binaryrecords.ContainerRecord2;
import com.aspose.slides.internal.binaryrecords.Int32Record;
import com.aspose.slides.internal.binaryrecords.LabeledStringContainer;
import com.aspose.slides.internal.binaryrecords.ObjectContainer;
import com.aspose.slides.internal.binaryrecords.PropertyRecord;
import com.aspose.slides.internal.binaryrecords.RecordList;
import com.aspose.slides.internal.binaryrecords.ShapeRecord;
import com.aspose.slides.internal.binaryrecords.TimeRecord;
import com.aspose.slides.internal.core.EncodingProvider;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.runtime.TypeHelper;

public class OleAudioFrames extends OleObjectNodeBase {
    static void writeAudioFrame(AudioFrame frame, RecordList container2, ShapeAnimationState state) {

        // Without a timeline context nothing is written and the counter stays unchanged.
        AudioShapeInfo shapeInfo = state.getTimelineContext();
        if (shapeInfo == null) {
            return;
        }

        ContainerBase exMedia = shapeInfo.getContainer();
        ChartWriteContext c = state.getOwnerInfo().getSlideInfo().getWriteContext();

        // The counter is read and then incremented, so each written frame takes the old value as
        // its instance: a counter of 5 gives instance 5 and leaves 6.
        Int32Record in = container2.getInfoRecord();
        long inst = in.getValue();
        in.setValue(inst + 1);


        // Linked audio stores its path in a labeled string container and embedded audio an object
        // container with the blob id from AudioItemWriter; CD audio adds no container here.
        switch (frame.getMediaSettings().getMediaType()) {
            case 0:
                LabeledStringContainer lnc = new LabeledStringContainer();
                container2.getItems().addItem(lnc);
                lnc.getHeader().setValue(inst);
                lnc.getHeader().setFlag(frame.getPlayLoopMode());
                lnc.getLabel().setValue(frame.getLinkPathLong());
                break;
            case 2:
                break;
            case 1:
                ObjectContainer eac = new ObjectContainer();
                container2.getItems().addItem(eac);

                eac.getHeader().setValue(inst);
                eac.getHeader().setFlag(frame.getPlayLoopMode());
                // Without embedded audio the identifier atom keeps its default value.
                if (frame.getEmbeddedAudio() != null)
                    eac.getIdentifierAtom().setValue(AudioItemWriter.addAudio(frame.getEmbeddedAudio(), c) & 0xFFFFFFFFL);
                break;
        }

        TimeRecord tr = new TimeRecord();
        // Recomputes the instance from the incremented counter in unsigned 32-bit arithmetic, so a
        // counter of 6 puts 5 in the time record.
        tr.setValue((container2.getInfoRecord().getValue() & 0xFFFFFFFFL) - 1 & 0xFFFFFFFFL);
        exMedia.addRecord(tr);

        // Only display mode 0 gets a shape label container, holding a shape record whose effect
        // index is the state's effect count narrowed to a short.
        if (frame.displayMode == 0) {
            ContainerBase shapeLabelContainer = new ContainerRecord2();
            exMedia.addRecord(shapeLabelContainer);

            ShapeRecord shapeLabelRecord = new ShapeRecord();
            shapeLabelContainer.getItems().addItem(shapeLabelRecord);

            shapeLabelRecord.setRecord(new ByteRecord(6L, EncodingProvider.getEncoding().getCharset()));
            shapeLabelRecord.setShapeType(1284);
            shapeLabelRecord.setShapeId(0L);
            shapeLabelRecord.setEffectIndex((short) state.getEffectCount());
        }
    }
    /**
     * Clears the link data, looks the blob up by the identifier atom and attaches audio only when
     * the entry has data; a missing blob store still sets media type 1. A runtime error goes to
     * ExceptionHandler, and if it is thrown before setMediaType the media type stays as it was,
     * while the loop flag is set in every case.
     */
    private static void readEmbeddedAudio(ImportSettingsHolder handler) {
        ObjectContainer container = (ObjectContainer) handler.getImportSettings();
        AudioFrame audioFrame = TypeHelper.castTo(handler.getTarget(), AudioFrame.class);
        SlideResourceCache resourceCache = handler.getOwner().getResourceCache();
        PropertyRecord propertyRecord = container.getHeader();

        audioFrame.linkPath = "";
        audioFrame.linkFileName = "";
        try {
            AudioBlobStore audioStore = resourceCache.getAudioCache().getBlobStore();
            if (audioStore != null) {
                AudioBlobEntry entry = audioStore.getBlobEntry((int) container.getIdentifierAtom().getValue());
                if (entry.getData() != null)
                    audioFrame.setEmbeddedAudio(resourceCache.getOrCreateAudio(entry));
            }
            audioFrame.getMediaSettings().setMediaType(1);
        } catch (RuntimeException exception) {
            ExceptionHandler.handleException(exception);
        }
        audioFrame.setPlayLoopMode(propertyRecord.isFlag());
    }
    /**
     * Both the import settings and an AudioFrame target must exist, or an exception is thrown
     * before anything changes.
     */
    static void importAudioFrame(BlobNode blobNode) {
        ImportSettingsHolder handler = (ImportSettingsHolder) blobNode.getHandler();
        if (handler.getImportSettings() == null) {
            throw new InvalidDataException("No linked object for AudioFrame!");
        }
        AudioFrame audioFrame = TypeHelper.castTo(handler.getTarget(), AudioFrame.class);
        if (audioFrame == null) {
            throw new NullReferenceException("AudioFrame isn't created!");
        }

        AudioShapeInfo contrainer = TypeHelper.castTo(blobNode.getData(), AudioShapeInfo.class);
        OleObjectNodeBase.importNode(blobNode);
        ShapeRecord shapeRecord = null;
        if (contrainer.getContainer().getChildRecord() != null)
            shapeRecord = contrainer.getContainer().getChildRecord().getLabelRecord();

        // Display mode 0 needs a label shape record with bit 0x4 set; a missing child record or
        // label record gives mode 1.
        audioFrame.displayMode = shapeRecord != null && (shapeRecord.getFlags() & 0x4) != 0 ? 0 : 1;
        audioFrame.setHyperlinkClick(Hyperlink.getMedia());
        audioFrame.setVolume(3);
        // Only the low 16 bits of the record type select the reader; types 4109 to 4112 are
        // handled and anything else throws.
        switch (handler.getImportSettings().getRecordType() & 0xFFFF) {
            case 4109:
                readLinkedAudio(handler);
                break;
            case 4110:
                readAudioCdTrack(handler);
                break;
            case 4111:
                readEmbeddedAudio(handler);
                break;
            case 4112:
                readLinkedAudioRecord(handler);
                break;
            default:
                throw new ArgumentOutOfRangeException("Unknown ExContainer for OleObjectFrame!");

        }
    }
    /**
     * The link path falls back to empty when there is no type record; media type 0 marks the frame
     * as linked.
     */
    private static void readLinkedAudio(ImportSettingsHolder handler) {
        ContainerRecord result = (ContainerRecord) handler.getImportSettings();
        AudioFrame audioFrame = TypeHelper.castTo(handler.getTarget(), AudioFrame.class);
        PropertyRecord propertyRecord = result.getLabelRecord();

        audioFrame.setLinkPathLong(result.getTypeRecord() == null ? "" : result.getTypeRecord().getText());
        audioFrame.getMediaSettings().setMediaType(0);
        audioFrame.setPlayLoopMode(propertyRecord.isFlag());
    }
    /**
     * Works like readLinkedAudio but reads a labeled string container, the form writeAudioFrame
     * emits for linked audio.
     */
    private static void readLinkedAudioRecord(ImportSettingsHolder handler) {
        LabeledStringContainer result = (LabeledStringContainer) handler.getImportSettings();
        AudioFrame audioFrame = TypeHelper.castTo(handler.getTarget(), AudioFrame.class);
        PropertyRecord propertyRecord = result.getHeader();
        audioFrame.setLinkPathLong(result.getLabel() == null ? "" : result.getLabel().getText());
        audioFrame.getMediaSettings().setMediaType(0);
        audioFrame.setPlayLoopMode(propertyRecord.isFlag());
    }
    /**
     * Track numbers are masked with 0xff so the stored bytes read as 0 to 255 rather than negative
     * values.
     */
    private static void readAudioCdTrack(ImportSettingsHolder handler) {
        AudioCdRecord result = (AudioCdRecord) handler.getImportSettings();
        AudioFrame audioFrame = TypeHelper.castTo(handler.getTarget(), AudioFrame.class);
        PropertyRecord propertyRecord = result.getHeader();
        AudioCdTrackInfo cdTrack = result.getTrackInfo();

        audioFrame.setAudioCdStartTrack(cdTrack.getStartTrack() & 0xff);
        audioFrame.setAudioCdStartTrackTime(cdTrack.getStartTrackTime());
        audioFrame.setAudioCdEndTrack(cdTrack.getEndTrack() & 0xff);
        audioFrame.setAudioCdEndTrackTime(cdTrack.getEndTrackTime());
        audioFrame.getMediaSettings().setMediaType(2);
        audioFrame.setPlayLoopMode(propertyRecord.isFlag());
    }
}
