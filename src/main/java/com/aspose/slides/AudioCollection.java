package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.blob.BlobHandler;
import com.aspose.slides.internal.blob.StreamUtils;
import com.aspose.slides.internal.hash.Adler32Helper;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.zip.PackageSource;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.io.InputStream;

/**
 Represents a collection of audios.
*/
public class AudioCollection implements IAudioCollection, ParentContainer {
    private Presentation presentation;
    private final List<IAudio> audios;

    AudioCollection(Presentation presentation) {
        this.presentation = presentation;
        audios = new List<IAudio>();
    }


    /**
     * Deduplicates by content. When equal data already exists, that instance is returned, and the
     * given MIME type and extension are ignored.
     */
    private Audio getOrCreateAudio(byte[] rawData, String mimeType, String fileExtension) {
        Audio[] outAudio = {null};
        boolean found = findAudioByData(rawData, outAudio);
        Audio audio = outAudio[0];
        if (found)
            return audio;

        BlobHandler blobHandler = presentation.getBlobManager().createBlob(rawData);
        audio = new Audio(blobHandler, mimeType, fileExtension, this);
        audios.addItem(audio);
        return audio;
    }

    /**
     * Uses the hash and the length as cheap filters before the byte-by-byte check. Hash collisions
     * are settled by the full comparison.
     */
    private boolean findAudioByData(byte[] rawData, Audio[] outAudio) {
        outAudio[0] = null;

        long rawDataHash = Adler32Helper.calc(rawData);
        List.Enumerator<IAudio> enumerator = audios.iterator();
        try {
            while (enumerator.hasNext()) {
                Audio audio = (Audio) enumerator.next();
                if ((audio.getBinaryHash() & 0xFFFFFFFFL) != (rawDataHash & 0xFFFFFFFFL) || audio.getBlobData().length != rawData.length)
                    continue;

                boolean areNotEqual = false;
                byte[] audioRawData = audio.getBlobData();
                for (int i = 0; i < rawData.length; i++) {
                    // Comparing masked unsigned values gives the same result as plain byte
                    // equality.
                    if (((int)rawData[i] & 0xFF) != ((int)audioRawData[i] & 0xFF)) {
                        areNotEqual = true;
                        break;
                    }
                }

                if (!areNotEqual) {
                    outAudio[0] = audio;
                    return true;
                }
            }

            return false;
        } finally {
            // Disposes the enumerator even on early return.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
    }

    /**
     Adds the audio.
     
     @param audio The new audio.
     @return The audio instance added to the collection.
    */
    @Override
    public final IAudio addAudio(IAudio audio) {
        // Any IAudio that is not an Audio fails this cast with ClassCastException.
        Audio audioObj = (Audio)audio;
        List.Enumerator<IAudio> enumerator = audios.iterator();
        try {
            while (enumerator.hasNext()) {
                // Identity check: an instance already in this collection is returned unchanged
                // rather than copied.
                if (audioObj == (Audio)enumerator.next())
                    return audio;
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
         
        // A foreign instance is copied by content. Its type and extension are read first, which
        // may trigger signature detection on the source.
        return getOrCreateAudio(audioObj.getBlobData(), audioObj.getContentType(),  audioObj.getMediaType()); 
    }

    /**
     Adds the audio.
     
     @param audioData The audio stream data.
     @return The audio instance added to the collection.
    */
    @Override
    public final IAudio addAudio(InputStream audioData) {
        return addAudioFromStream(ByteSource.fromJava(audioData));
    }

    /**
     Adds the audio.
     
     @param audioData The audio stream data.
     @param loadingStreamBehavior The behavior for newly created audio.
     @return The audio instance added to the collection.
    */
    @Override
    public final IAudio addAudio(InputStream audioData, int loadingStreamBehavior) {
        return addAudioFromStreamWithBehavior(ByteSource.fromJava(audioData), loadingStreamBehavior);
    }

    /**
     Adds the audio.
     
     @param rawData The audio binary data.
     @return The audio instance added to the collection.
    */
    @Override
    public final IAudio addAudio(byte[] rawData) {
        // The clone keeps the collection from sharing the caller's array. A null array throws
        // NullPointerException.
        return getOrCreateAudio(rawData.clone(), null, null);
    }

    /**
     Copies elements of collection to the array starting from index specified.
     
     @param array Array.
     @param index Array index.
    */
    @Override
    public final void copyTo(ArrayBase array, int index) {
        audios.copyTo(array, index);
    }

    /**
     Adds audio from blob.
     
     @param blobHandler The blob handler.
     @return New audio.
    */
    final IAudio addAudioFromBlob(BlobHandler blobHandler) {
        // Appends without any duplicate check, so equal data can appear twice.
        Audio audio = new Audio(blobHandler, this);
        audios.addItem(audio);
        return audio;
    }

    /**
     Adds the audio from source.
     
     @param source The source.
     @return The new audio.
    */
    final IAudio addAudioFromSource(PackageSource source) {
        // Passes true only when the locking behavior equals 1.
        boolean saveLoaded = presentation.getLoadOptions().getBlobManagementOptions().getPresentationLockingBehavior() == 1;
        return addAudioFromBlob(presentation.getBlobManager().createBlobFromSource(source, saveLoaded));
    }

    /**
     Adds the audio from stream.
     
     @param audioData The audio stream data.
     @return The new audio.
    */
    IAudio addAudioFromStream(ByteSource audioData) {
        // Reads the whole stream into memory so that content deduplication can apply.
        return getOrCreateAudio(StreamUtils.readAllBytes(audioData), null, null);
    }

    /**
     Adds the audio from stream.
     
     @param audioData  The audio stream data.
     @param loadingStreamBehavior  The loading stream behavior.
     @return The new audio.
    */

    IAudio addAudioFromStreamWithBehavior(ByteSource audioData, int loadingStreamBehavior) {
        // Unlike addAudioFromStream, this path never deduplicates. Value 1 builds the blob from
        // the stream itself, 0 reads it into memory first, and anything else throws.
        BlobHandler blobHandler = null;
        switch (loadingStreamBehavior) {
            case 1:
                blobHandler = presentation.getBlobManager().createBlobFromStream(audioData);
                break;
            case 0:
                blobHandler = presentation.getBlobManager().createBlobFromMemory(
                        StreamUtils.readMemoryStream(audioData), false, true);
                break;
            default:
                throw new ArgumentOutOfRangeException("loadingStreamBehavior",
                        EnumHelper.getName(LoadingStreamBehavior.class, loadingStreamBehavior), null);
        }

        Audio audio = new Audio(blobHandler, this);
        audios.addItem(audio);
        return audio;
    }

    /**
     Returns parent object.
     
    */
    @Override
    public final ParentContainer getParent_Immediate() {
        return presentation;
    }

    /**
     Gets an object that can be used to synchronize access to the collection.
     <p>In the current implementation will return this collection object.</p>
    */
    @Override
    public final Object getSyncRoot() {
        // The collection is not synchronized, so callers must lock on this object themselves.
        return this;
    }

    /**
     Gets the <see cref="IAudio"></see> element at the specified index.
     
     @param index The zero-based index of the element to get.
     @return The <see cref="IAudio"></see> element at the specified index.
    */
    @Override
    public final IAudio get_Item(int index) {
        return ((IAudio) audios.get_Item(index));
    }

    /**
     Gets a value indicating whether the audios collection is synchronized (thread safe).
    */
    @Override
    public final boolean isSynchronized() {
        return false;
    }

    @Override
    public final IGenericEnumerator<IAudio> iterator() {
        return audios.iterator();
    }

    @Override
    public final IGenericEnumerator<IAudio> iteratorJava() {
        return audios.iteratorJava();
    }

    /**
     Gets the number of elements contained in the audios collection.
    */
    @Override
    public final int size() {
        return audios.size();
    }
}
