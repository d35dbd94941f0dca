/*
 * Reads and writes a fixed sequence of directory records: unicode flag, LCID, reference, offset,
 * name, unicode name, doc string, reference name, reference control, project code and an optional
 * properties record. The offset record's code is passed to the name, unicode name, doc string and
 * properties records, so those are built only once it is known. write emits the records in the
 * same order as read and adds the properties record only when one exists.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.io.BinaryReader;

public class DirStream extends SerializableNode
{
    private ProjectPropertiesRecord propertiesRecord;
    private UnicodeFlagRecord unicodeFlag = new UnicodeFlagRecord();
    private LcidRecord lcidRecord;
    private ReferenceRecord referenceRecord;
    private OffsetRecord offsetRecord;
    private ReferenceNameRecord referenceNameRecord;
    private ReferenceControlRecord referenceControlRecord;
    private ProjectCodeRecord projectCodeRecord;
    private StringRecord nameRecord;
    private UnicodeStringRecord unicodeName;
    private DocStringRecord docString;

    /**
     * Leaves the name, unicode name and doc string records null; read must run before write or
     * getNameRecord, because read is where they are created.
     */
    DirStream()
    {
        lcidRecord = new LcidRecord();
        referenceRecord = new ReferenceRecord();
        offsetRecord = new OffsetRecord();
        referenceNameRecord = new ReferenceNameRecord();
        referenceControlRecord = new ReferenceControlRecord();
        projectCodeRecord = new ProjectCodeRecord();
    }

    /**
     * Builds the records for a new project: unicode flag 1, the given name, an empty unicode name
     * and doc string, and project code major version 8. codeOffset is stored in the offset record
     * and is then passed to every string record.
     */
    DirStream(int codeOffset, String name)
    {
        unicodeFlag.setFlag(1L);
        lcidRecord = new LcidRecord();
        referenceRecord = new ReferenceRecord();
        offsetRecord = new OffsetRecord();
        offsetRecord.setCode(codeOffset);

        nameRecord = new StringRecord(offsetRecord.getCode() & 0xffff);
        nameRecord.setValue(name);

        unicodeName = new UnicodeStringRecord(offsetRecord.getCode() & 0xffff);
        unicodeName.setValue("");
        unicodeName.setUnicodeValue("");

        docString = new DocStringRecord(offsetRecord.getCode() & 0xffff);
        docString.setValue("");
        docString.setDocValue("");
        referenceNameRecord = new ReferenceNameRecord();
        referenceControlRecord = new ReferenceControlRecord();
        projectCodeRecord = new ProjectCodeRecord();
        projectCodeRecord.setMajorVersion(8L);
    }

    final OffsetRecord getOffsetRecord()
    {
        return offsetRecord;
    }


    @Override
    void read(BinaryReader stream)
    {
        unicodeFlag.read(stream);
        lcidRecord.read(stream);

        referenceRecord.read(stream);
        offsetRecord.read(stream);

        // Created here and not in the constructor because the code comes from the offset record
        // read just before.
        nameRecord = new StringRecord(offsetRecord.getCode() & 0xffff);
        nameRecord.read(stream);

        unicodeName = new UnicodeStringRecord(offsetRecord.getCode() & 0xffff);
        unicodeName.read(stream);

        docString = new DocStringRecord(offsetRecord.getCode() & 0xffff);
        docString.read(stream);

        referenceNameRecord.read(stream);
        referenceControlRecord.read(stream);

        projectCodeRecord.read(stream);

        // Peeks at the next 16-bit id without consuming it, so propertiesRecord.read starts at the
        // same position.
        int code = StreamReaderUtil.peekUInt16(stream) & 0xffff;

        // The properties record is optional.
        if (code == 12)
        {
            propertiesRecord = new ProjectPropertiesRecord(offsetRecord.getCode() & 0xffff);
            propertiesRecord.read(stream);
        }
    }

    @Override
    void write(com.aspose.slides.internal.io.WriteStream stream)
    {
        unicodeFlag.write(stream);
        lcidRecord.write(stream);
        referenceRecord.write(stream);
        offsetRecord.write(stream);
        nameRecord.write(stream);
        unicodeName.write(stream);
        docString.write(stream);
        referenceNameRecord.write(stream);
        referenceControlRecord.write(stream);
        projectCodeRecord.write(stream);

        // Only a properties record created by read is written; the new-project constructor never
        // creates one.
        if (propertiesRecord != null)
        {
            propertiesRecord.write(stream);
        }
    }

    public final StringRecord getNameRecord()
    {
        return nameRecord;
    }
}
