package com.aspose.slides.internal.pdfexport;


import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.cache2.LruCache2;
import com.aspose.slides.internal.imagecache.CacheValue;
import com.aspose.slides.internal.imagecache.ImageCacheKey;
import com.aspose.slides.internal.images.ImageSettings;
import com.aspose.slides.internal.output.OutputSettings;
import com.aspose.slides.internal.pdfcore.EncryptionSettings;
import com.aspose.slides.internal.rendering.ColorMode;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Export settings. Setters store values unchecked, except setQuality, so conflicting combinations
 * are caught only when validate is called.
 */
public class PdfExportOptions
{
	private int textCompression = 3;
	private int imageCompression = 0;
	private boolean enabled = true;
	private ImageSettings imageSettings;
	private int resolution;
	private int quality = 95;
	private OutputSettings outputSettings;
	private boolean optimizeResources;
	/**
	 * 0 means no compliance. 1 and 2 are PDF/A (conformance A and B in the XMP), and 3 is PDF/UA.
	 * Levels 1 and 3 count as strict.
	 */
	private int complianceLevel = 0;
	private boolean pdfAEnabled = true;
	private boolean wrapped;
	private boolean embedFonts = false;
	private EncryptionSettings passwords;
	private LruCache2<ImageCacheKey, CacheValue> cache;
	private AnyElementData data = new AnyElementData();
	private ExportSettings settings = new ExportSettings();
	private int threshold = 2;
	private ColorMode colorMode = ColorMode.DEFAULT;
	private boolean _isXfa = false;
	private long maxSize = 8l;

	public final boolean isXfa()
	{
		return _isXfa;
	}

	public final int getQuality()
	{
		return this.quality;
	}

	public final boolean isWrapped()
	{
		return this.wrapped;
	}


	public final OutputSettings getOutputSettings()
	{
		return this.outputSettings;
	}

	/**
	 Gets the compliance level.

	 */
	public final int getComplianceLevel()
	{
		return this.complianceLevel;
	}

	public final boolean isOptimizeResources()
	{
		return this.optimizeResources;
	}

	public final ExportSettings getSettings()
	{
		return this.settings;
	}

	/**
	 * Throws on the first conflict found. The conflicts are PDF/A with encryption, PDF/A with text
	 * compression 2, PDF/A with image compression 3 or 4, encryption with neither password set,
	 * and encryption with equal passwords.
	 */
	public final void validate()
	{
		if (this.isPdfACompliant())
		{
			if (this.hasEncryption())
			{
				throw new ArgumentException(
						"You have requested both PDF/A compliance and PDF encryption but these options cannot be used together.");
			}
			if (this.getTextCompression() == 2)
			{
				throw new ArgumentException("LZW text compression algorithm does not conforms with PDF/A standard.");
			}
			if ((this.getImageCompression() == 3) || (this.getImageCompression() == 4))
			{
				throw new ArgumentException(
						"LZW image compression algorithms does not conforms with PDF/A standard.");
			}
		}

		if (this.passwords != null)
		{

			if ((!StringHelper.hasText(this.passwords.getUserPassword()) && !StringHelper.hasText(this.passwords.getOwnerPassword())))
			{
				throw new ArgumentException(
						"You have requested PDF encryption, but not specified either a user password or an owner password.");
			}

			// This is reached only when at least one password has text, so two empty passwords
			// never get here.
			if (StringUtil.areEqual(this.passwords.getUserPassword(), this.passwords.getOwnerPassword()))
			{
				throw new ArgumentException(
						"The PDF user password and owner password cannot be the same. Please enter different passwords.");
			}
		}

	}

	public final void setTextCompression(int value)
	{
		this.textCompression = value;
	}

	public final void setPasswords(EncryptionSettings value)
	{
		this.passwords = value;
	}

	public final void setImageSettings(ImageSettings value)
	{
		this.imageSettings = value;
	}

	public final void setCache(LruCache2<ImageCacheKey, CacheValue> value)
	{
		this.cache = value;
	}

	public final void setColorMode(ColorMode value)
	{
		this.colorMode = value;
	}

	public final void setEnabled(boolean value)
	{
		this.enabled = value;
	}

	public final AnyElementData getData()
	{
		return this.data;
	}

	public final int getThreshold()
	{
		return this.threshold;
	}

	public final ImageSettings getImageSettings()
	{
		return this.imageSettings;
	}

	public final int getResolution()
	{
		return this.resolution;
	}


	public final void setComplianceLevel(int value)
	{
		this.complianceLevel = value;
	}


	public final boolean isPdfACompliant()
	{
		return this.complianceLevel == 1 || this.complianceLevel == 2;
	}

	public final void setQuality(int value)
	{
		// Both ends are inclusive: 0 and 100 are accepted, and 101 throws.
		if ((value < 0) || (value > 100))
		{
			throw new ArgumentException("value");
		}

		this.quality = value;
	}

	public final void setXfa(boolean value)
	{
		this._isXfa = value;
	}


	public final boolean isStrictCompliance()
	{
		return ((this.complianceLevel == 1) || (this.complianceLevel == 3));
	}

	public final int getTextCompression()
	{
		return this.textCompression;
	}


	public final void setThreshold(int value)
	{
		this.threshold = value;
	}

	public final EncryptionSettings getPasswords()
	{
		return this.passwords;
	}

	public final int getImageCompression()
	{
		return this.imageCompression;
	}

	public final long getMaxSize()
	{
		return this.maxSize;
	}

	public final LruCache2<ImageCacheKey, CacheValue> getCache()
	{
		return this.cache;
	}

	public final boolean hasEncryption()
	{
		return this.passwords != null;
	}

	public final boolean isEnabled()
	{
		return this.enabled;
	}

	public final ColorMode getColorMode()
	{
		return this.colorMode;
	}
}
