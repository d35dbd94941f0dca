/*
 * Wraps a byte array; getData returns the very array passed to the constructor.
 */
package com.aspose.slides.internal.emfplus3;

public class BinaryData
{
    public BinaryData(byte[] data)
    {
        this.data = data;
    }

    private byte[] data;

    public byte[] getData()
    {
        return this.data;
    }

}
