/*
 * Holds one package item's name and its bytes, which come either from a zip entry read lazily or
 * from an in-memory blob. An item loaded from an archive keeps its entry in stream until getBytes
 * first copies it into data; setBytes, setData and clear replace or drop these sources. openStream
 * and getMemoryStream prefer data, otherwise copy the entry into a new MemoryStream rewound to the
 * start, and return null when neither is set. getLength caches a size, with Long.MIN_VALUE meaning
 * unknown.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.blob.BlobFactory;
import com.aspose.slides.internal.blob.BlobHandler;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.internal.zip.ZipEntryStream;
import com.aspose.slides.ms.System.StringUtil;

public abstract class PackageItemBase 
{

    /**
     * Long.MIN_VALUE marks the length as not known yet; getLength recomputes it from data, and
     * setData and setBytes reset it to the marker.
     */
    private long cachedLength = Long.MIN_VALUE;

    PackageItemBase(PackageBase owner, ZipEntry stream) 
    {
        this.owner = owner;
        // Entry names get a leading slash, so "ppt/slides/slide1.xml" becomes
        // "/ppt/slides/slide1.xml", the form used to key parts.
        this.name = StringUtil.concat("/", stream.getName());        
        this.stream = stream;
        // The length is taken from the entry at once, so getLength can answer without reading the
        // bytes.
        cachedLength = stream.getLength();
    }

    protected PackageItemBase(PackageBase owner, String name, byte[] blobData) 
    {
        this.owner = owner;
        this.name = name;     
        // cachedLength stays at the marker here; getLength fills it from the blob on its first
        // call.
        data = BlobFactory.fromBytes(blobData);
    }    


    private static BlobHandler readData(ZipEntry entry) 
    {
        long size = entry.getSize();
        // The bytes go into one int-indexed array, so a negative size or one above
        // Integer.MAX_VALUE is rejected with the entry's name.
        if (size < 0 || size > Integer.MAX_VALUE)
            throw new PresentationPartException("Invalid size of package part \"" + entry.getName() + "\".");
        byte[] data = new byte[(int) size];
        ZipEntryStream input = entry.getInputStream();
        try 
        {
            int offset = 0;
            // Reads are repeated because one call may return fewer bytes than asked; a negative
            // count ends the loop early and leaves the rest of the array zero.
            while (offset < data.length) 
            {
                int read = input.read(data, offset, data.length - offset);
                if (read < 0)
                {
                    break;
                }
                if (read == 0 && offset > 0 && offset != size) 
                {
                    break;
                }
                offset += read;
            }
        } 
        finally
        {
            // The entry stream is disposed even when a read throws.
            if (input != null)
                input.dispose();
        }
        return BlobFactory.fromBytes(data);
    }

    private void loadData() 
    {
        // Once data is set the entry is not read again, so repeated getBytes calls share one blob.
        if (data != null) return;
        data = readData(stream);
    }

    public final ByteSource openStream() {
        // In-memory data wins over the entry, so after setBytes or setData callers see the new
        // content.
        if(data != null)
            return data.getStream();
        else if(stream != null)
        {
            MemoryStream ms = new MemoryStream();            
            stream.writeTo(ms);
            ms.seek(0L, 0);
            return ms;
        }
        return null;
    }
    public final ZipEntry getSourceStream() {
        return stream;
    }

    private ZipEntry stream = null;
    private PackageBase owner;

    public final boolean isDirty() {
        return dirty;
    }

    public final long getLength() {
        // An entry-backed item with no known size and no data keeps the marker and returns it as
        // is.
        if (cachedLength == Long.MIN_VALUE)
            cachedLength = data != null ? data.getLength() : Long.MIN_VALUE;
        return cachedLength;
    }

    private boolean dirty = false;

    public final void setData(BlobHandler value) {
        data = value;
        cachedLength = Long.MIN_VALUE;
    }

    ;

    final void setOwner(PackageBase value) {
        owner = value;
    }

    public final void setDirty(boolean value) {
        dirty = value;
    }

    public final void setBytes(byte[] blobData) {
        data = BlobFactory.fromBytes(blobData);
        // Dropping the entry makes data the only source; getSourceStream then returns null.
        stream = null;
        cachedLength = Long.MIN_VALUE;
    }


    public final PackageBase getOwner() {
        return owner;
    }

    public final String getUnquotedName() {
        return StringUtil.substring(name, 1, name.length() - 1);
    }


    public final void clear() {
        // After clear, openStream and getMemoryStream return null until new data is set.
        data = null;
        stream = null;
    }

    private String name;

    public final String getName() {
        return name;
    }

    private BlobHandler data;

    public final byte[] getBytes() {
        if (data == null)
            loadData();
        return data.toBytes();
    }

    public final String getText() {
        // The bytes are decoded as UTF-8 whatever the part's content type.
        return Encoding.getUtf8().getString(getBytes());
    }

    ;

    @Override
    public String toString() {
        return name;
    }

    ;

    public final MemoryStream getMemoryStream() 
    {
        if (data != null) 
        {
            // Each call wraps a fresh byte array from the blob, so callers get their own stream.
            return new MemoryStream(data.toBytes());
        } else if(stream != null) {

            MemoryStream result = new MemoryStream();
            stream.writeTo(result);
            result.seek(0L, 0);
            return result;
        }
        return null;
    }
}
