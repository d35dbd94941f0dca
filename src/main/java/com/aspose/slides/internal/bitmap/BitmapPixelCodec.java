/*
 * Spreads colour into fully transparent pixels of a 32-bit image from their non-transparent
 * neighbours. fixAlphaChannel locks the whole image, copies its bytes into an array and runs the
 * requested number of iterations. Each iteration makes a horizontal pass and a vertical pass over
 * the array. It then writes the array back and unlocks the image. Borrowed alpha values are staged
 * in a side array and applied only at the end of each iteration.
 */
package com.aspose.slides.internal.bitmap;

import com.aspose.slides.internal.marshal.PointerAccess;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.imaging.RasterLock;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SegmentHandle;

public class BitmapPixelCodec 
{
	/// <summary>
	/// This method is used to fix alpha channels in images, which usually
	/// have Alpha channel data missing in large areas of image.
	/// </summary>
	public static void fixAlphaChannel(RasterImage oImg, int iterations)
	{

		int iWid = oImg.getWidth();
		int iHei = oImg.getHeight();

		Rectangle oRect = new Rectangle(0, 0, iWid, iHei);
		// lock for reading and writing as 32 bpp ARGB
		RasterLock oRLock = oImg.lockBits(oRect, 3, 2498570);
		SegmentHandle ptrData = oRLock.getData();

		// The absolute value of getBitsPerPixel serves as the byte length of one row, so iBfLen
		// spans every row.
		int iLnLen = MathUtil.abs(oRLock.getBitsPerPixel());
		int iBfLen = iLnLen * iHei;
		byte[] arrBuff = new byte[iBfLen];
		PointerAccess.readBytes(ptrData, arrBuff, 0, arrBuff.length);

		// Holds one byte per 4-byte pixel: the alpha borrowed from a neighbour, or 0 if none was
		// borrowed. It is not cleared between iterations.
		int iBfPDLen = iBfLen >> 2;
		byte[] arrPrevData = new byte[iBfPDLen];

		for (int iteration = 0; iteration < iterations; iteration++)
		{
			for (int iCurrHei = 0; iCurrHei < iHei; iCurrHei++)
			{
				int iStrPos = iCurrHei * iLnLen;
				// Each pixel is paired with its right neighbour, so the loop stops one pixel
				// before the row ends. When exactly one of the pair has zero alpha, that pixel
				// takes the other's colour bytes, and the other's alpha is staged. Alpha bytes
				// themselves stay unchanged during the passes.
				for (int iCurrWid = 0; iCurrWid < iWid - 1; iCurrWid++, iStrPos += 4)
				{

					byte bA = arrBuff[iStrPos + 3];
					byte bAO = arrBuff[iStrPos + 4 + 3];
					if ((bA & 0xff) == 0 && (bAO & 0xff) != 0)
					{
						arrBuff[iStrPos + 0] = arrBuff[iStrPos + 4 + 0];
						arrBuff[iStrPos + 1] = arrBuff[iStrPos + 4 + 1];
						arrBuff[iStrPos + 2] = arrBuff[iStrPos + 4 + 2];
						arrPrevData[iStrPos >> 2] = bAO;
					}

					if ((bAO & 0xff) == 0 && (bA & 0xff) != 0)
					{
						arrBuff[iStrPos + 4 + 0] = arrBuff[iStrPos + 0];
						arrBuff[iStrPos + 4 + 1] = arrBuff[iStrPos + 1];
						arrBuff[iStrPos + 4 + 2] = arrBuff[iStrPos + 2];
						arrPrevData[(iStrPos + 4) >> 2] = bA;
					}
				}
			}

			// Same rule as above, pairing each pixel with the pixel one row below, so the last row
			// is only ever the lower partner.
			for (int iCurrHei = 0; iCurrHei < iHei - 1; iCurrHei++)
			{
				int iStrPos = iCurrHei * iLnLen;

				for (int iCurrWid = 0; iCurrWid < iWid; iCurrWid++, iStrPos += 4)
				{

					byte bA = arrBuff[iStrPos + 3];
					byte bAO = arrBuff[iStrPos + iLnLen + 3];
					if ((bA & 0xff) == 0 && (bAO & 0xff) != 0)
					{
						arrBuff[iStrPos + 0] = arrBuff[iStrPos + iLnLen + 0];
						arrBuff[iStrPos + 1] = arrBuff[iStrPos + iLnLen + 1];
						arrBuff[iStrPos + 2] = arrBuff[iStrPos + iLnLen + 2];
						arrPrevData[iStrPos >> 2] = bAO;
					}

					if ((bAO & 0xff) == 0 && (bA & 0xff) != 0)
					{
						arrBuff[iStrPos + iLnLen + 0] = arrBuff[iStrPos + 0];
						arrBuff[iStrPos + iLnLen + 1] = arrBuff[iStrPos + 1];
						arrBuff[iStrPos + iLnLen + 2] = arrBuff[iStrPos + 2];
						arrPrevData[(iStrPos + iLnLen) >> 2] = bA;
					}
				}
			}

			// Staged alphas are applied only here. During both passes a newly coloured pixel
			// therefore still counts as transparent and passes nothing on, so each iteration
			// spreads colour by one pixel; a gap two pixels wide needs two iterations.
			for (int iCurrHei = 0; iCurrHei < iHei; iCurrHei++)
			{
				int iStrPos = iCurrHei * iLnLen;
				for (int iCurrWid = 0; iCurrWid < iWid; iCurrWid++, iStrPos += 4)
				{
					if ((arrPrevData[iStrPos >> 2] & 0xff) != 0)
						arrBuff[iStrPos + 3] = arrPrevData[iStrPos >> 2];
				}
            }
		}
		// The array is copied back before unlockBits releases the lock.
		PointerAccess.writeBytes(arrBuff, 0, ptrData, arrBuff.length);

		oImg.unlockBits(oRLock);
	}
}
