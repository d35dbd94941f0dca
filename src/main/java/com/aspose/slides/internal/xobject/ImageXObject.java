/*
 * Turns a PNG or JPEG byte array into a PDF image XObject: the constructor has BaseRenderer read
 * the image's size, format and colour space, writeHeader emits the dictionary those imply, and
 * writeContent emits the stream bytes. Both write methods branch on the same format and
 * colour-space codes, so the /Filter and /DecodeParms in the header must change together with the
 * content branch.
 */
package com.aspose.slides.internal.xobject;

import com.aspose.slides.internal.fonts2.BaseRenderer;
import com.aspose.slides.internal.imagecodec.ImageTransform;
import com.aspose.slides.internal.imageops.ImageOptions;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfObject;
import com.aspose.slides.internal.pdfexport.PdfWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

/**
 * An image XObject (ISO 32000-1, 8.9.5), a resource of type 4. JPEG data is embedded as is
 * (/DCTDecode). PNG samples are embedded with /FlateDecode: gray, RGB and indexed data keep their
 * PNG row filters (/Predictor 15); data with alpha is unfiltered and its alpha dropped.
 */
public class ImageXObject extends PdfObject
{
	private final byte[] data;
	private final BaseRenderer info;

	public ImageXObject(PdfExportContext context, byte[] data, ImageTransform transform, ImageOptions options)
	{
		super(context);
		this.data = data;
		info = new BaseRenderer(data);
	}

	@Override
	public int getTypeCode()
	{
		return 4;
	}

	@Override
	public void writeHeader(PdfWriter writer)
	{
		writer.writeNameEntry("/Type", "/XObject");
		writer.writeNameEntry("/Subtype", "/Image");
		writer.writeIntEntry("/Width", info.getWidth());
		writer.writeIntEntry("/Height", info.getHeight());
		writer.writeIntEntry("/BitsPerComponent", 8);
		int cs = info.getColorSpace();
		if (info.getFormat() == 4)
		{
			writer.writeNameEntry("/ColorSpace", cs == 0 ? "/DeviceGray" : "/DeviceRGB");
			writer.writeNameEntry("/Filter", "/DCTDecode");
			return;
		}
		if (cs == 3)
		{
			byte[] palette = chunk("PLTE");
			StringBuilder hex = new StringBuilder();
			for (byte b : palette)
			{
				hex.append(String.format("%02X", b & 0xFF));
			}
			// The palette has three bytes per entry and PDF wants the highest index, so a 48-byte
			// PLTE gives 16 entries and hival 15, followed by the bytes in hex.
			writer.writeEntry("/ColorSpace", "[/Indexed /DeviceRGB " + (palette.length / 3 - 1) + " <" + hex + ">]");
		}
		else
		{
			writer.writeNameEntry("/ColorSpace", cs == 0 || cs == 4 ? "/DeviceGray" : "/DeviceRGB");
		}
		writer.writeNameEntry("/Filter", "/FlateDecode");
		// Only these codes have their IDAT written untouched, so the reader must undo the PNG row
		// filters; /Predictor 15 lets each row name its own filter, while codes 4 and 6 need none
		// because dropAlpha writes unfiltered rows.
		if (cs == 0 || cs == 2 || cs == 3)
		{
			writer.writeEntry("/DecodeParms", "<< /Predictor 15 /Colors " + (cs == 2 ? 3 : 1) + " /BitsPerComponent 8 /Columns " + info.getWidth() + " >>");
		}
	}

	@Override
	public void writeContent(PdfWriter writer)
	{
		if (info.getFormat() == 4)
		{
			writer.writeData(data);
			return;
		}
		byte[] idat = chunk("IDAT");
		int cs = info.getColorSpace();
		// Codes 4 and 6 carry 2 and 4 bytes per pixel, the last of them alpha.
		writer.writeData(cs == 4 || cs == 6 ? dropAlpha(inflate(idat), cs == 4 ? 2 : 4) : idat);
	}

	/**
	 * The data of all chunks of the type, joined (IDAT may be split over several).
	 */
	private byte[] chunk(String type)
	{
		MemoryStream out = new MemoryStream();
		// Skips the 8-byte PNG signature; each chunk is a 4-byte big-endian length, a 4-byte type,
		// the data and a 4-byte CRC, hence the step of 12 plus length.
		for (int i = 8; i + 8 <= data.length; )
		{
			int length = (data[i] & 0xFF) << 24 | (data[i + 1] & 0xFF) << 16 | (data[i + 2] & 0xFF) << 8 | data[i + 3] & 0xFF;
			if (new String(data, i + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals(type))
			{
				out.write(data, i + 8, length);
			}
			i += 12 + length;
		}
		return out.toArray();
	}

	private static byte[] inflate(byte[] z)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InflaterOutputStream in = new InflaterOutputStream(out))
		{
			in.write(z);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/**
	 * Undoes the PNG row filters (None, Sub, Up, Average, Paeth) and keeps all but the last
	 * sample of each pixel, deflated again.
	 */
	private byte[] dropAlpha(byte[] raw, int bpp)
	{
		int w = info.getWidth();
		int stride = w * bpp;
		byte[] prev = new byte[stride];
		byte[] row = new byte[stride];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (DeflaterOutputStream z = new DeflaterOutputStream(out))
		{
			for (int y = 0; y < info.getHeight(); y++)
			{
				// Each raw row is one filter byte followed by stride bytes: width 10 at 4 bytes
				// per pixel gives 41 raw bytes per row.
				int filter = raw[y * (stride + 1)];
				for (int x = 0; x < stride; x++)
				{
					// a, b and c are the rebuilt bytes to the left, above and above-left; left
					// neighbours before the first pixel count as 0, and prev starts zeroed for the
					// first row.
					int a = x >= bpp ? row[x - bpp] & 0xFF : 0;
					int b = prev[x] & 0xFF;
					int c = x >= bpp ? prev[x - bpp] & 0xFF : 0;
					int p = a + b - c;
					int pred = filter == 1 ? a : filter == 2 ? b : filter == 3 ? (a + b) / 2
							: filter == 4 ? (Math.abs(p - a) <= Math.abs(p - b) && Math.abs(p - a) <= Math.abs(p - c) ? a : Math.abs(p - b) <= Math.abs(p - c) ? b : c) : 0;
					// The byte cast wraps the sum modulo 256, as PNG filter arithmetic requires.
					row[x] = (byte) (raw[y * (stride + 1) + 1 + x] + pred);
				}
				for (int x = 0; x < stride; x++)
				{
					// Drops each pixel's last sample: with 4 bytes per pixel it keeps positions 0
					// to 2 of every group, so a 40-byte row becomes 30.
					if (x % bpp != bpp - 1)
					{
						z.write(row[x]);
					}
				}
				// Swapping makes the row just rebuilt the row above for the next one.
				byte[] t = prev;
				prev = row;
				row = t;
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
