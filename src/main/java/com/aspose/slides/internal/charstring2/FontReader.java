package com.aspose.slides.internal.charstring2;

import com.aspose.slides.internal.charstring.FormatSizes;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeZoneHelper;

import java.util.TimeZone;

/**
 * The Class FontReader.
 */
public class FontReader
{
    /** The data. */
    private byte[] data;
    
    /** The position. */
    private long position;
    
    /**
     * Initializes a new instance of the {@link FontReader} class.
     * 
     * @param data
     *            The data.
     */
    public FontReader(byte[] data)   
    {
        this.data = data;
        this.position = 0;
    }
    
    /**
     * Checked offset.
     *
     * @param start the start
     * @param count the count
     * @return the long
     */
    private long checkedOffset(Nullable<Long> start, long count)
    {
        // Checks that count bytes, starting at start or at the current position when start is null
        // or empty, stay within the data, and throws otherwise. Returns the start, not the end, so
        // callers read from the returned value.
        long offset;
        if (start != null && start.hasValue())
            offset = (start.getValueOrDefaultOfType(long.class).longValue() & 0xFFFFFFFFL) + (count & 0xFFFFFFFFL);            
        else
        {
            offset = (this.position & 0xFFFFFFFFL) + (count & 0xFFFFFFFFL);
        }
        
        if ((offset & 0xFFFFFFFFL) > data.length)
        {
            throw new com.aspose.slides.exceptions.Exception("Wrong offset.");
        }
        return start != null && start.hasValue() ? start.getValue() : this.position;
    }

    private long currentOffset(Nullable<Long> start)
    {
        // With a count of 0, an offset equal to the data length passes, so the reader may sit just
        // past the last byte.
        return checkedOffset(start, (long)0);
    }

    
    /**
     * Read int8.
     * 
     * @return The int8
     */
    public final byte readInt8()   
    {
        return readInt8(null);
    }
    
    /**
     * Read int32.
     * 
     * @param start
     *            The start.
     * @return The int32
     */
    public final int readInt32(Nullable<Long> start)   
    {
        // Reinterprets the unsigned value as signed: 0xFFFFFFFF becomes -1.
        return (int)readUInt32(start);
    }
    
    /**
     * Read fixed point.
     * 
     * @return the double.
     */
    public final double readFixed()   
    {
        return readFixed(null);
    }
    
    /**
     * Read fixed.
     * 
     * @param start
     *            The offset to read at
     * @return The fixed point
     */
    public final double readFixed(Nullable<Long> start)   
    {
        // 16.16 fixed point, divided by 65536 and then rounded up to five decimals. Raw 0x00018000
        // gives 1.5. Raw 1 gives 0.0000152587..., which rounds up to 0.00002. Rounding goes toward
        // positive infinity, also for negative values.
        double fixedPlaces = 16.0D;
        double f = readInt32(start);
        
        f /= Math.pow(2.0, fixedPlaces);
        int places = 5;
        double scale = Math.pow(10.0, (double)places);
        f *= scale;
        f = MathUtil.ceiling(f);
        f /= scale;
        return f;
    }
    
    /**
     * Read char.
     * 
     * @return The char
     */

    public final char readChar()   
    {
        return readChar(null);
    }
    
    /**
     * Read char.
     * 
     * @param start
     *            The offset to read from
     * 
     * @return The char
     */
    public final char readChar(Nullable<Long> start)   
    {
        // One byte becomes one char.
        return readString(currentOffset(start), 1).charAt(0);
    }
    
    /**
     * Read byte.
     * 
     * @return The byte
     */

    public final byte readInt8(Nullable<Long>start)   
    {
        // The returned offset is the start; the position ends one past the byte read.
        long nextOffset=checkedOffset(start, 1L);
        this.position = nextOffset;
        byte value = this.data[(int)nextOffset];
        this.position = (nextOffset & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL;
        return value;
    }
    
    /**
     * Read byte.
     * 
     * @param start
     *            The start
     * @return The byte
     */
    public final byte readByte(Nullable<Long> start)   
    {
        // Same as readInt8, so the result is signed: 0xFF reads as -1.
        return readInt8(start);
    }
    
    /**
     * Gets the position.
     * 
     * @return The position
     */
    public final long getPosition()   
    {
        return this.position;
    }
    
    /**
     * Gets the length.
     * 
     * @return The length
     */
    public final long getLength()   
    {
        return this.data.length & 0xFFFFFFFFL;
    }

    /**
     * Read value.
     * 
     * @param type
     *            The type
     * @param start
     *            The start
     * @return The value
     */
    public final Object readValue(int type, long start)   
    {
        return readValue(type, start, false);
    }

    /**
     * Read value.
     *
     * @param type the type
     * @param start the start
     * @param swapEndian the swap endian
     * @return the object
     */
    public final Object readValue(int type, long start, boolean swapEndian)   
    {
        // Type codes are the data types registered by the font tables.
        switch (type)
        {
            // Codes 0 and 1 both return a signed byte.
            case 0:
                return readByte(new Nullable<Long>(start));
            case 1:
                return readInt8(new Nullable<Long>(start));
            case 2:
                return this.readInt16(new Nullable<Long>(start));
            case 3:
                return this.readUInt16(new Nullable<Long>(start));
            case 4:
                return this.readInt32(new Nullable<Long>(start));
            case 5:
                return this.readUInt32(new Nullable<Long>(start));
            case 6:
                return this.readFixed(new Nullable<Long>(start));
            case 9:
                return this.readDate(new Nullable<Long>(start));
            case 10:
                return readChar(new Nullable<Long>(start));
            case 13:
                return this.readUInt24(new Nullable<Long>(start));
                
            default:
            {
                // Any other code, including 11, reads a raw block whose length comes from
                // FormatSizes and then advances past it.
                long dataLength =FormatSizes.sizeOf(type);
                this.position = checkedOffset(new Nullable<Long>(start), dataLength);
                long bufferLength = dataLength & 0xFFFFFFFFL;
                byte[] buffer = new byte[(int)bufferLength];
                
                ArrayBase.copyRange(ArrayBase.wrapArray(this.data), this.position & 0xFFFFFFFFL, ArrayBase.wrapArray(buffer), 0L, bufferLength);
                
                // Move past the block that was read.
                this.position = (this.position & 0xFFFFFFFFL) + bufferLength & 0xFFFFFFFFL;
                return buffer;
            }
                
        }
    }
    
    /**
     * Sets the position.
     * 
     * @param position
     *            The position
     */
    public final void setPosition(long position)   
    {
        // Validates with a count of 0, so the position may equal the length but not exceed it.
        this.position = currentOffset(new Nullable<Long>(position));
    }
    
    /**
     * Reads array of bytes.
     * 
     * @param start
     *            Start
     * @param length
     *            Length
     * @return The Bytes
     */
    public final byte[] readBytes(long start, long length)   
    {
        // A zero length reads "start" bytes from the current position.
        if ((length & 0xFFFFFFFFL) == 0)
        {
            // A zero length means start holds the byte count and reading begins at the current
            // position, which readBytes(long) relies on. A zero-byte read at an explicit offset is
            // therefore not possible.
            length = start;
            start = this.position;
        }
        this.position = checkedOffset(new Nullable<Long>(start), length);
        
        long bufferLength = length & 0xFFFFFFFFL;
        byte[] buffer = new byte[(int)bufferLength];
        
        ArrayBase.copyRange(ArrayBase.wrapArray(this.data), this.position & 0xFFFFFFFFL, ArrayBase.wrapArray(buffer), 0L, bufferLength);
        
        this.position = (this.position & 0xFFFFFFFFL) + bufferLength & 0xFFFFFFFFL;
        
        return buffer;
    }
    
    /**
     * Reads the given number of bytes from the current position.
     * 
     * @param start
     *            Number of bytes
     * @return The bytes.
     */
    public final byte[] readBytes(long start)   
    {
        return readBytes(start, 0);
    }
    
    /**
     * Read date.
     * 
     * @return The date
     */
    public final DateTime readDate()   
    {
        return readDate(null);
    }
    
    /**
     * Reads date.
     * 
     * @param start
     *            Start
     * @return Converted date.
     */
    public final DateTime readDate(Nullable<Long> start)   
    {
        // The field is 8 bytes, but only the low 4 bytes at offset + 4 are used. The position ends
        // 8 bytes past offset.
        long offset = this.position = checkedOffset(start, 8);
        
        long unixDate = readUInt32(new Nullable<Long>((offset & 0xFFFFFFFFL) + 4L));
        
        DateTime converted = new DateTime(1970, 1, 1);
        // The seconds are shifted by JavaToUnixBaseDate, then scaled to milliseconds.
        converted.addMilliseconds((unixDate & 0xFFFFFFFFL) * 1000L + JavaToUnixBaseDate * 1000L).copyTo(converted);
        // The local time-zone offset at that instant is added, so the result depends on the
        // default time zone of the running JVM.
        converted.addTicks(TimeZoneHelper.fromTimeZone(TimeZone.getDefault(), converted).getTicks()).copyTo(converted);
        return converted;
    }
    
    /**
     * Reads string from a byte array.
     *
     * @param start            Start
     * @param length            Length
     * @return The String
     */
    
    public final String readString(long start, long length)   
    {
        // Each byte becomes one char; no multi-byte decoding is done.
        this.position = checkedOffset(new Nullable<Long>(start), length);
        
        String str = "";
        for (long i = 0; i < (length & 0xFFFFFFFFL); i++)
        {
            str = StringUtil.concat(str, Convert.toChar(this.data[(int)((this.position & 0xFFFFFFFFL) + i & 0xFFFFFFFFL)]));
        }
        
        // Positions wrap at 32 bits, like every other advance in this class.
        this.position = (this.position & 0xFFFFFFFFL) + (length & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        
        return str;
    }
    
    /**
     * Read int16.
     * 
     * @return The int16
     */
    public final short readInt16()   
    {
        return readInt16(null);
    }
    
    /**
     * Reads array of bytes as Int16.
     * 
     * @param start
     *            Start
     * @return The number
     */
    public final short readInt16(Nullable<Long> start)   
    {
        // Reinterprets the value as signed: 0xFFFF becomes -1.
        return (short)readUInt16(start);
    }
    
    /**
     * Reads array of bytes as UInt24.
     * 
     * @return The number
     */
    public final long readUInt24()   
    {
        return readUInt24(null);
    }
    
    /**
     * Reads array of bytes as UInt24.
     * 
     * @param start
     *            Start
     * @return The number
     */
    public final long readUInt24(Nullable<Long> start)   
    {
        long offset = checkedOffset(start, 3);
        this.position = offset;
        
        // Big-endian: bytes 01 02 03 give 0x010203, which is 66051.
        long result =
            ((this.data[(int)offset] & 0xFF) << 16)
                + ((this.data[(int)offset + 1] & 0xFF) << 8) + (this.data[(int)offset + 2] & 0xFF) & 0xFFFFFFFFL;
        
        this.position = (offset & 0xFFFFFFFFL) + 3L & 0xFFFFFFFFL;
        
        return result;
    }
    
    /**
     * Reads array of bytes as UInt16.
     *
     * @param start            Start
     * @return The number
     */
    public final int readUInt16(Nullable<Long> start)   
    {
        long offset = checkedOffset(start, 2);
        this.position = offset;
        
        // Big-endian: bytes 0x12 0x34 give 0x1234, which is 4660.
        int result = ((this.data[(int)offset] & 0xFF) << 8) + (this.data[(int)offset + 1] & 0xFF);
        this.position = (offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL;
        return result & 0xFFFF;
    }
    
    /**
     * Reads array of bytes as UInt16.
     * 
     * @return The number
     */
    public final int readUInt16()   
    {
        return readUInt16(null);
    }
    
    /**
     * Reads array of bytes as UInt32.
     * 
     * @return The number
     */
    public final long readUInt32()   
    {
        return readUInt32(null);
    }
    
    /**
     * Reads array of bytes to UInt32.
     * 
     * @param start
     *            Start
     * @return The number
     */
    public final long readUInt32(Nullable<Long> start)   
    {
        long offset = checkedOffset(start, 4);
        this.position = offset;
        
        // The sum is built as an int and is negative when the first byte is 0x80 or more. The
        // final mask makes it unsigned, so bytes FF FF FF FF give 4294967295.
        long result = ((this.data[(int)offset] & 0xFF) << 24)
            +

            ((this.data[(int)offset + 1] & 0xFF) << 16)
            
            + ((this.data[(int)offset + 2] & 0xFF) << 8) + (this.data[(int)offset + 3] & 0xFF) & 0xFFFFFFFFL;
        
        this.position = (offset & 0xFFFFFFFFL) + 4L & 0xFFFFFFFFL;
        return result;
    }
    
    /** The Constant JavaToUnixBaseDate. */
    private static final long JavaToUnixBaseDate = -2082844800L;
}
