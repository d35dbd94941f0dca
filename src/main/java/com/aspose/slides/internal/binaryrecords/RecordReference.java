/*
 * Holds two numeric values that identify a record and, once set, the SizedValue they refer to.
 */
package com.aspose.slides.internal.binaryrecords;

/**
 * This class is used to store references to records
 */
public final class RecordReference
{
    private long firstValue;
    private long secondValue;
    private SizedValue referencedRecord;

    public RecordReference(long firstValue, long secondValue)
    {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public long getFirstValue()
    {
        return firstValue;
    }

    public long getSecondValue()
    {
        return secondValue;
    }

    public void setReferencedRecord(SizedValue value)
    {
        // A record can be set only once: a call made after a non-null value is held throws, while
        // setting null leaves the field unset so a later call still succeeds.
        if (referencedRecord != null)
        {
            throw new com.aspose.slides.exceptions.Exception("m_referencedRecord is assigned already.");
        }
        referencedRecord = value;
    }
}
