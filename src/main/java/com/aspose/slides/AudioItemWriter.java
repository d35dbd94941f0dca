/*
 * Appends an audio clip to the document container's audio store and returns the new entry's id.
 * The store is created on first use. addAudio finds or creates the store, nextItemId advances the
 * store's shared counter, and addAudioItem fills a new entry with the clip's file name, a format
 * value and its binary data. Ids come only from that counter, so on a fresh store they run 1, 2, 3
 * in call order.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.binaryrecords.AudioBlobEntry;
import com.aspose.slides.internal.binaryrecords.AudioBlobStore;
import com.aspose.slides.internal.binaryrecords.DocumentContainer3;
import com.aspose.slides.ms.System.StringExtensions;

public class AudioItemWriter
{
    private static int addAudioItem(final Audio audio, final AudioBlobStore audioList) {
        final int id = nextItemId(audioList);
        final AudioBlobEntry audio2 = new AudioBlobEntry();
        audioList.getEntries().addItem(audio2);
        String fileName = audio.getExtraData().getFileName();
        if (fileName == null) {
            fileName = StringExtensions.Empty;
        }
        audio2.getName().setValue(fileName);
        String extention = PathNormalizer.getExtension(audio.getExtraData().getFileName());
        if (extention == null) {
            extention = StringExtensions.Empty;
        }
        // A .wav or .aif extension is stored as the format value itself; any other extension, or
        // none, is stored as "wave".
        if (StringExtensions.endsWith(extention, ".wav", (short) 5) || StringExtensions.endsWith(extention, ".aif", (short) 5)) {
            audio2.getFormat().setValue(extention);
        } else {
            audio2.getFormat().setValue("wave");
        }
        audio2.setId(id);
        audio2.getData().setValue(audio.getBinaryData());
        return id;
    }

    public static int addAudio(IAudio audio, ChartWriteContext context) {
        final AudioBlobStore audioList = getOrCreateAudioList(context);
        // The argument must be an Audio instance, because the cast throws ClassCastException for
        // any other IAudio implementation.
        return addAudioItem((Audio) audio, audioList);
    }

    private static int nextItemId(final AudioBlobStore audioList) {
        final int curVal = audioList.getIdCounter().getValue() + 1;
        audioList.getIdCounter().setValue(curVal);
        return curVal;
    }

    private static AudioBlobStore getOrCreateAudioList(final ChartWriteContext context) {
        final DocumentContainer3 documentContainer = context.getComponents().getContainer().getDocumentContainer();
        AudioBlobStore audioList = documentContainer.getAudioBlobStore();
        if (audioList == null) {
            audioList = new AudioBlobStore();
            audioList.getIdCounter().setValue(0);
            documentContainer.setAudioBlobStore(audioList);
        }
        return audioList;
    }
}
