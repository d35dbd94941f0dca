/*
 * Samples colors for a path from a bitmap texture, with optional smaller mipmap levels. The
 * constructor stores the full-size level and, when mipmapping is positive, adds halved copies.
 * setWidth picks a level, beginPath copies every level's pixels into byte arrays, addCurve reads
 * the texel nearest to a wrapped (u, v) into colors[0], and endPath drops the arrays. addCurve
 * therefore needs beginPath to have run first.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.marshal.PointerAccess;
import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.Graphics;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.imaging.RasterLock;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Describes vertex color shader for bitmap textures.
 */
public final class TextureShader implements PathSink
{
	private List<MipmapLevel> levels = new List<MipmapLevel>();
	private int wrapMode;
	private MipmapLevel currentLevel;

	/**
	 * Initializes the vertex shader from a texture.
	 * 
	 * @param texture The texture.
	 * @param wrapMode The wrap mode.
	 */
	public TextureShader(Bitmap texture, int wrapMode)
	{
		// 32 matters only as a positive value, which turns mipmapping on.
		this(texture, wrapMode, 32);
	}

	public TextureShader(Bitmap texture, int wrapMode, int mipmapping)
	{
		if (texture == null)
		{
			throw new ArgumentNullException("texture");
		}

		this.wrapMode = wrapMode;

		MipmapLevel level = new MipmapLevel(texture);
		levels.addItem(level);
		currentLevel = level;

		if (mipmapping > 0)
		{
			buildMipmaps();
		}
	}

	private void buildMipmaps()
	{
		if (levels == null || levels.size() == 0)
		{
			throw new NullReferenceException("texture");
		}

		MipmapLevel level = levels.get_Item(0);
		Bitmap source = level.getTexture();

		// Each level halves the previous one and is drawn from the full-size texture.
		while (level.getTexture().getWidth() > 64 && level.getTexture().getHeight() > 64)
		{
			int newWidth = level.getTexture().getWidth() / 2;
			int newHeight = level.getTexture().getHeight() / 2;
			Bitmap bmp = new Bitmap(newWidth, newHeight, 2498570 /*PixelFormat.Format32bppArgb*/);
			Graphics gfx = Graphics.fromImage(bmp);

			try
			{
				gfx.setSmoothingMode(2);
				gfx.setInterpolationMode(7);
				gfx.setPixelOffsetMode(4);
				gfx.setTextRenderingHint(1);
				gfx.drawImage(source, new Rectangle(0, 0, newWidth, newHeight));
			}
			finally
			{
				if (gfx != null)
				{
					gfx.dispose();
				}
			}

			level = new MipmapLevel(bmp);
			levels.addItem(level);
		}
	}

	@Override
	public final void beginPath()
	{
		if (levels == null || levels.size() == 0)
		{
			throw new NullReferenceException("texture");
		}

		for (MipmapLevel level : levels)
		{
			level.fillPixels();
		}
	}

	@Override
	public final void setWidth(float width)
	{
		// Levels run from largest to smallest, so this keeps the first level whose scale is at
		// most width and falls back to the smallest level when none is; with scales 255, 127 and
		// 64, a width of 200 selects the 127 level.
		currentLevel = null;

		for (MipmapLevel level : levels)
		{
			currentLevel = level;
			if (width >= currentLevel.getScale())
			{
				break;
			}
		}
	}

	@Override
	public final void addCurve(float u, float v, Vector4[] colors)
	{
		int texWidth = currentLevel.getTexture().getWidth();
		int texHeight = currentLevel.getTexture().getHeight();

		float x = 0;
		float y = 0;

		// Mode 1 mirrors, mode 2 clamps, and mode 0 or any other value repeats; each mapping lands
		// in [0, 1].
		switch (wrapMode)
		{
			case 1:
				if (u < 0)
				{
					x = TypeHelper.objectToInt(Float.valueOf(u), 13) % 2 == 0 ? -u % 1 : u % 1 + 1;
				}
				else
				{
					// For non-negative u, an even integer part keeps the fraction and an odd one
					// reverses it, so 1.25 maps to 0.75.
					x = TypeHelper.castToInt(u, 13) % 2 == 0 ? u % 1 : 1 - u % 1;
				}

				if (v < 0)
				{
					y = TypeHelper.objectToInt(Float.valueOf(v), 13) % 2 == 0 ? -v % 1 : v % 1 + 1;
				}
				else
				{
					y = TypeHelper.objectToInt(Float.valueOf(v), 13) % 2 == 0 ? v % 1 : 1 - v % 1;
				}

				break;

			case 2:
				if (u < 0)
				{
					x = 0;
				}
				else if (u > 1)
				{
					x = 1;
				}
				else
				{
					x = u;
				}

				if (v < 0)
				{
					y = 0;
				}
				else if (v > 1)
				{
					y = 1;
				}
				else
				{
					y = v;
				}

				break;

			case 0:
			default:
				// Java's % keeps the sign, so a negative remainder is shifted up by one: -0.25
				// becomes 0.75, and -1 becomes 1.
				x = u % 1;
				if (u < 0)
				{
					x += 1;
				}

				y = v % 1;
				if (v < 0)
				{
					y += 1;
				}

				break;
		}

		// Picks the nearest texel with round-half-even, using 4 bytes per pixel in rows of
		// texWidth pixels; width 4, height 3, x 0.5 and y 1 give column 2, row 2 and index 40.
		int index = 4 * (TypeHelper.castToInt(MathUtil.roundHalfEven(x * (texWidth - 1)), 14) + TypeHelper.castToInt(MathUtil.roundHalfEven(y * (texHeight - 1)), 14) * texWidth);
		// Each of the four bytes, in memory order, becomes a channel in [0, 1].
		colors[0] = new Vector4(
			(currentLevel.getPixels()[index] & 0xff) / 255.0f,
			(currentLevel.getPixels()[index + 1] & 0xff) / 255.0f,
			(currentLevel.getPixels()[index + 2] & 0xff) / 255.0f,
			(currentLevel.getPixels()[index + 3] & 0xff) / 255.0f);
	}

	@Override
	public final void endPath()
	{
		if (levels == null || levels.size() == 0)
		{
			throw new NullReferenceException("texture");
		}

		for (MipmapLevel level : levels)
		{
			// After this, addCurve needs another beginPath before it can read pixels.
			level.setPixels(null);
		}
	}

	/**
	 * Represents texture mipmapping level.
	 */
	public static class MipmapLevel
	{
		private Bitmap texture;
		private float scale;
		private byte[] pixels;

		/**
		 * Initializes the <see cref="MipmapLevel"/> from a provided texture.
		 * 
		 * @param texture The texture.
		 */
		public MipmapLevel(Bitmap texture)
		{
			if (texture == null)
			{
				throw new ArgumentNullException("texture");
			}

			setTexture(texture);
			// Scale is the diagonal divided by sqrt(2), about 255 for a 300x200 texture.
			setScale(new Vector2(texture.getWidth(), texture.getHeight()).getLength() /
				(float)MathUtil.sqrt(2.0));
		}

		/**
		 * Retrieves pixels data.
		 */
		public final void fillPixels()
		{
			Rectangle rect = new Rectangle(0, 0, getTexture().getWidth(), getTexture().getHeight());
			RasterLock lock = getTexture().lockBits(rect.cloneValue(),
				1, 2498570 /*PixelFormat.Format32bppArgb*/);
			// The byte count is abs(getBitsPerPixel()) times the height, and the lock is released
			// only after the copy.
			int num = MathUtil.abs(lock.getBitsPerPixel()) * getTexture().getHeight();
			byte[] array = new byte[num];
			PointerAccess.readBytes(lock.getData(), array, 0, num);
			setPixels(array);
			getTexture().unlockBits(lock);
		}

		public final void setScale(float value)
		{
			scale = value;
		}

		public final void setTexture(Bitmap value)
		{
			texture = value;
		}

		public final void setPixels(byte[] value)
		{
			pixels = value;
		}

		public final byte[] getPixels()
		{
			return pixels;
		}

		public final Bitmap getTexture()
		{
			return texture;
		}

		public final float getScale()
		{
			return scale;
		}
	}
}
