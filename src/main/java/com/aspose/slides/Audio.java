/*
 * Wraps one blob of audio bytes owned by an AudioCollection and exposes its bytes, a fresh stream,
 * a cached Adler-32 hash and its MIME type and extension. Metadata comes from the constructor or
 * the setters, or is filled lazily: getContentType and getMediaType call loadMetadata whenever
 * either field is empty. loadMetadata sniffs the start of the blob and fills only the empty
 * fields. The presentation component is resolved through the parent collection on first use and
 * cached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.blob.BlobHandler;
import com.aspose.slides.internal.blob.StreamUtils;
import com.aspose.slides.internal.hash.Adler32Helper;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.AudioSignatureDetector;
import com.aspose.slides.ms.System.StringExtensions;

import java.io.InputStream;

/**
 Represents an audio file embedded in the presentation.
*/
public class Audio implements IAudio, ParentContainer {
    
    /**
     * Parent returned by getParent_Immediate and the starting point for component resolution.
     */
    private final AudioCollection collection;
    
    private final BlobHandler blob;


    Audio(BlobHandler blob, AudioCollection collection) {
        this.collection = collection;
        this.blob = blob;
    }

    Audio(BlobHandler blob, String mimeType, String extension, AudioCollection collection) {
        this.collection = collection;
        this.blob = blob;
        getMetadata().setMimeType(mimeType);
        getMetadata().setExtension(extension);
    }

    private final AudioMetadata metadata = new AudioMetadata();

    private AudioMetadata getMetadata() {
        return metadata;
    }

    private boolean hasMetadata() {
        // True only when both fields are non-empty, so a single set field still triggers
        // loadMetadata, which keeps it and fills the other.
        return !((StringExtensions.IsNullOrEmpty(getMetadata().getMimeType()) || StringExtensions.IsNullOrEmpty(getMetadata().getExtension())));
    }

    private void loadMetadata() {
        ByteSource stream = blob.getStream();
        byte[] buf;
        try {
            // Reads at most one default buffer of bytes; the count read is not checked, so for a
            // shorter blob the rest of buf stays zero.
            final int SIGNATURE_SIZE = (int)StreamUtils.DEFAULT_BUFFER_SIZE;
            buf = new byte[SIGNATURE_SIZE];
            stream.read(buf, 0, SIGNATURE_SIZE);
        } finally {
            // The stream is disposed before detection because only the copied prefix in buf is
            // needed.
            if (stream != null) stream.dispose();
        }

        AudioSignatureDetector detector = new AudioSignatureDetector(buf);
        String detectedMimeType;
        String detectedExtension;
        if (detector.isMatched()) {
            detectedMimeType = detector.getMimeType();
            detectedExtension = detector.getExtension();
        } else {
            // Fallback values used when the signature detector recognises no format.
            detectedMimeType = "audio/unknown";
            detectedExtension = "audio";
        }

        // Detected values never overwrite a type or extension already set by a constructor or
        // setter.
        if (StringExtensions.IsNullOrEmpty(getMetadata().getMimeType()))
            getMetadata().setMimeType(detectedMimeType);
        if (StringExtensions.IsNullOrEmpty(getMetadata().getExtension()))
            getMetadata().setExtension(detectedExtension);
    }

    /**
     Returns the audio stream for reading.
     
    */
    ByteSource getBlobStream() {
        return blob.getStream();
    }

    private final NamedItem extraData = new NamedItem();

    /**
     Extra data for working with audio.
     
    */
    final NamedItem getExtraData() {
        return extraData;
    }

    /**
     * Writes the extension field, the same value getMediaType returns.
     */
    final void setMediaType(String value)  {
        getMetadata().setExtension(value);
    }
    
    private long binaryHash;

    /**
     Data hash, calculated on first use and cached.
     
    */
    final long getBinaryHash() {
        // Zero in the low 32 bits means "not yet computed", so a blob whose hash really is zero is
        // rehashed on every call.
        if ((binaryHash & 0xFFFFFFFFL) == 0)
            binaryHash = Adler32Helper.calc(getBlobData());
        return binaryHash;
    }

    @Override
    public final byte[] getBinaryData() {
        // Each call opens a new blob stream and returns a new array holding the whole content.
        final MemoryStream memoryStream = new MemoryStream();
        final ByteSource streamSource = blob.getStream();
        try {
            StreamUtils.copyStreamWithBuffer(streamSource, memoryStream, StreamUtils.DEFAULT_BUFFER_SIZE);
        } finally {
            if (streamSource != null) streamSource.dispose();
        }

        return memoryStream.toArray();
    }

    /**
     Returns the content type.
     
     @return The content type.
    */
    @Override
    public final String getContentType() {
        if (!hasMetadata())
            loadMetadata();
        return getMetadata().getMimeType();
    }

    /**
     Returns parent object.
     
    */
    @Override
    public final ParentContainer getParent_Immediate() {
        return collection;
    }

    @Override
    public final InputStream getStream() {
        // Each call wraps a new blob stream, so callers get independent read positions.
        return ByteSource.toJava(getBlobStream());
    }


    private IPresentationComponent presentationComponent;

    final IPresentationComponent getPresentationComponent() {
        IPresentationComponent component = this.presentationComponent;
        if (component == null) {
            // One-element array serves as an out parameter for resolve; if it leaves null,
            // resolution is retried on the next call.
            IPresentationComponent[] components = {component};
            ComponentResolver.resolve(IPresentationComponent.class, collection, components);
            this.presentationComponent = components[0];
        }
        return this.presentationComponent;
    }

    final byte[] getBlobData()  {
        return blob.toBytes();
    }

    final IPresentation getPresentation2() {
        return getPresentationComponent().getPresentation();
    }

    public final void setContentType(String value) {
        getMetadata().setMimeType(value);
    }

    /**
     Returns the audio file extension.
     
    */
    final String getMediaType()  {
        if (!hasMetadata())
            loadMetadata();
        return getMetadata().getExtension();
    }
}
