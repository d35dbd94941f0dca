/*
 * Writes font files into fresh temporary directories and lists them with FontFileSource.getFonts.
 * The files are a collection wrapped around a TrueType font read from a fixed system path, a file
 * too short to parse, and a minimal PFB text segment. The second test changes the process-wide
 * ExceptionSettings mode and sets it back to 1 in finally, so later tests see mode 1 again.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class FontFileSourceTest
{
	@Test
	public void memberFontIsReadWithItsTablesRepointed() throws Exception
	{
		byte[] ttf = Files.readAllBytes(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").toPath());
		// 'ttcf', version 1.0, one font whose directory sits at 16; its table offsets move by 16.
		byte[] ttc = new byte[16 + ttf.length];
		ByteWriter w = new ByteWriter(ttc);
		w.writeUInt32(TagKey.toKey("ttcf"));
		w.writeInt(0x00010000);
		w.writeInt(1);
		w.writeInt(16);
		System.arraycopy(ttf, 0, ttc, 16, ttf.length);
		ByteReader r = new ByteReader(ttf);
		// The table count is read at offset 4. Each 16-byte record, starting at 12, then gets 16
		// added to its offset field at +8, because every table sits 16 bytes further into the
		// collection file.
		r.seek(4);
		for (int i = 0, n = r.readUShort(); i < n; i++)
		{
			r.seek(12 + 16 * i + 8);
			w.seek(16 + 12 + 16 * i + 8);
			w.writeInt(r.readInt32() + 16);
		}
		File dir = Files.createTempDirectory("ttc").toFile();
		Files.write(new File(dir, "x.ttc").toPath(), ttc);
		FontInfo[] fonts = new FontFileSource(dir.getPath()).getFonts();
		assertEquals("DejaVu Sans", fonts[0].getName());
		assertEquals(36, ((Defaults)new TrueTypeFont(fonts[0]).getCharMap().getGlyphKey('A')).getId());
	}

	@Test
	public void unreadableFileIsSkippedOnlyInMode1() throws Exception
	{
		File dir = Files.createTempDirectory("bad").toFile();
		Files.write(new File(dir, "bad.ttf").toPath(), new byte[] { 0, 1, 0, 0, 0, 9 });
		// With the mode as it stands on entry, the unreadable file gives an empty array; mode 0
		// makes the same call throw.
		assertEquals(0, new FontFileSource(dir.getPath()).getFonts().length);
		ExceptionSettings.getInstance().setExceptionMode(0);
		try
		{
			new FontFileSource(dir.getPath()).getFonts();
			fail();
		}
		catch (BaseFontException expected)
		{
		}
		finally
		{
			ExceptionSettings.getInstance().setExceptionMode(1);
		}
	}

	@Test
	public void type1FontIsNamedByTheFullNameOfItsTextSegment() throws Exception
	{
		byte[] text = "%!PS-AdobeFont-1.0: Demo\n/FullName (Demo Sans) readonly def\n/FontName /DemoSans def\ncurrentfile eexec".getBytes("ISO-8859-1");
		byte[] pfb = new byte[6 + text.length];
		// Segment header: byte 0x80, then type 1, then a 32-bit little-endian length of which only
		// the low byte is set, since the text is under 256 bytes.
		pfb[0] = (byte) 0x80;
		pfb[1] = 1;
		pfb[2] = (byte) text.length;
		System.arraycopy(text, 0, pfb, 6, text.length);
		File dir = Files.createTempDirectory("pfb").toFile();
		Files.write(new File(dir, "demo.pfb").toPath(), pfb);
		FontInfo font = new FontFileSource(dir.getPath()).getFonts()[0];
		// The name comes from /FullName, not /FontName.
		assertEquals("Demo Sans", font.getName());
		assertEquals(1, font.getType());
	}
}
