/*
 * Record carrying raw bytes, a size, a payload reference and a Guid name. The flags may only be
 * set to zero. setName validates the incoming Guid's string form and copies it into a Guid owned
 * by the record, so the same instance stays in place and getNameBuilder exposes it. Equality and
 * hashing cover the base record, the name, the size, the bytes and the payload.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class ObjectDataRecord extends RecordInput {
    private byte[] data;
    /**
     * Set independently of data; nothing here keeps it equal to data.length.
     */
    private long size;
    private com.aspose.slides.internal.emfplusobjects.Payload payloadRef;
    /**
     * Created once with the record and then overwritten in place by setName rather than replaced.
     */
    private com.aspose.slides.ms.System.Guid nameBuilder = new com.aspose.slides.ms.System.Guid();

    public ObjectDataRecord(RecordInput recordInput){
        super(recordInput);
    }

    @Override
    public short getFlags() {
        return super.getFlags();
    }

    public final byte[] getData() {
        return this.data;
    }

    public final com.aspose.slides.internal.emfplusobjects.Payload getPayloadRef() {
        return this.payloadRef;
    }

    /**
     @param value Size
    */
    public final void setSize(long value){this.size = value;}

    /** Validates the value and copies it into this record's own identifier. */
    public final void setName(com.aspose.slides.ms.System.Guid value) {
        // The Guid is validated through its string form; passing null fails at value.toString()
        // with a NullPointerException.
        if (!com.aspose.slides.internal.emfplusenums.NameValidator.isValid(value.toString())) {
            throw new ArgumentOutOfRangeException("value");
        }
        // Copies into the existing Guid, so references obtained earlier from getNameBuilder see
        // the new value.
        value.copyTo(nameBuilder);
    }

    /**
     @param value PayloadRef
    */
    public final void setPayloadRef(com.aspose.slides.internal.emfplusobjects.Payload value){this.payloadRef = value;}

    /**
     Only zero is accepted.
     @param value Flags
    */
    @Override
    public void setFlags(short value) {
        // Any nonzero value throws before the base setter runs, so the stored flags never change
        // to anything but zero through this method.
        if (value != 0) {
            throw new ArgumentOutOfRangeException("value");
        }
        super.setFlags(value);
    }

    public final void setData(byte[] value){this.data = value;}

    protected final boolean isEqualTo(ObjectDataRecord other) {
        // Bytes are compared element by element through ArrayComparer.bytesEqual, and the payload
        // through TypeHelper.objectsEqual.
        return super.recordEquals(other) && this.nameBuilder.equals(other.nameBuilder.copy()) && getSize() == other.getSize() && com.aspose.slides.internal.collections.ArrayComparer.bytesEqual(getData(), other.getData()) && com.aspose.slides.ms.System.TypeHelper.objectsEqual(getPayloadRef(), other.getPayloadRef());
    }

    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
        if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this)) return false;
        return isEqualTo(((ObjectDataRecord)obj));
    }

    /**
     * Returns the record's own Guid instance, so changing it alters what equals and hashCode see.
     */
    public final com.aspose.slides.ms.System.Guid getNameBuilder(){ return this.nameBuilder; }

    public int hashCode() {
        // Folds base hash, name hash, size as int, the wrapped data's hash and the payload hash
        // with multiplier 397; null data or payload contribute 0.
        return ((((((super.hashCode() *397) ^ this.nameBuilder.hashCode()) *397) ^ (int)getSize()) *397) ^ (getData() != null ? com.aspose.slides.ms.System.ArrayUtil.wrap(getData()).hashCode() : 0)) *397 ^ (getPayloadRef() != null ? getPayloadRef().hashCode() : 0);
    }

    public final long getSize() {
        return this.size;
    }
}
