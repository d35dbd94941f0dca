/*
 * Tests ObjectDataRecord, which pairs a GUID name with a data buffer. setName rejects GUIDs
 * outside the accepted set and leaves the current name in place. Equality and hashing follow the
 * buffer contents.
 */
package com.aspose.slides.internal.emfplus2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.Guid;

import org.junit.Test;

/** The serializable-object record: an image effect GUID and its buffer. */
public class ObjectDataRecordTest
{
    /**
     * setName accepts this GUID, so every record built by record() starts from a valid name.
     */
    private static final String BLUR = "{633C80A4-1843-482B-9EF2-BE2834C5FDD4}";

    private static ObjectDataRecord record(byte[] data)
    {
        // The record is read from an empty RecordInput, and its size is set to match the buffer
        // length.
        ObjectDataRecord r = new ObjectDataRecord(new RecordInput());
        r.setName(new Guid(BLUR));
        r.setSize(data.length);
        r.setData(data);
        return r;
    }

    @Test
    public void onlyImageEffectGuidsAreAccepted()
    {
        ObjectDataRecord r = record(new byte[0]);
        try
        {
            // This GUID is outside the accepted set, so setName must throw before the name
            // changes.
            r.setName(new Guid("{00000000-0000-0000-0000-000000000001}"));
            fail();
        }
        catch (ArgumentOutOfRangeException e)
        {
            // After the rejected call the record still carries its earlier GUID.
            assertEquals(new Guid(BLUR), r.getNameBuilder());
        }
    }

    @Test
    public void recordsWithEqualBuffersAreEqualAndHashAlike()
    {
        // The two buffers are separate arrays with equal contents, so equality and hashing must
        // compare bytes, not array identity.
        ObjectDataRecord a = record(new byte[] {1, 2, 3, 4}), b = record(new byte[] {1, 2, 3, 4});
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }
}
