package com.aspose.slides.internal.emfplus2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.emfplusobjects.Version;
import org.junit.Test;

/**
 * The EMF+ header record's validity check (type, sizes and the 0xDBC01 metafile signature in the
 * version) and the header fields a record copies from the one it was read as.
 */
public class HeaderRecordTest
{
	@Test
	public void headerIsValidOnlyWithTheMetafileSignature()
	{
		HeaderRecord header = new HeaderRecord();
		header.setRecordSize(28);
		header.setDataSize(16);
		header.setVersion(new Version(0xDBC01002));
		assertTrue(header.isValid());
		header.setVersion(new Version(0xDBC02002));
		assertFalse(header.isValid());
	}

	@Test
	public void recordKeepsTheHeaderItWasReadAs()
	{
		RecordInput read = new RecordInput();
		read.setType((short) 0x4001);
		read.setFlags((short) 0x0001);
		read.setRecordSize(28);
		read.setDataSize(16);
		HeaderRecord header = new HeaderRecord(read);
		assertTrue(header.isDualMode());
		assertEquals(0x4001, header.getType());
		assertEquals(28, header.getRecordSize());
	}
}
