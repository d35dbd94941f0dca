/*
 * Carries the shared state of one PDF export: the document being built, the export options, a
 * pattern registry, a switch state and a running object-number counter. Most getters forward to
 * the document, so the resource registry, catalog, pages, structure tree and document info belong
 * to the document and look the same to every holder of the context. The options reference is final
 * and set once at construction. The counter and the pattern registry live as long as the context.
 */
package com.aspose.slides.internal.pdfexport;

import com.aspose.slides.internal.acroform.AcroForm;
import com.aspose.slides.internal.common.XmlNames;
import com.aspose.slides.internal.drawing.CachedImage;
import com.aspose.slides.internal.imagecache.CacheValue;
import com.aspose.slides.internal.imagecache.ImageCacheKey;
import com.aspose.slides.internal.pattern.PatternRegistry;
import com.aspose.slides.internal.pdf.PdfPage;
import com.aspose.slides.internal.pdfcore.PdfCatalog;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.tagging.StructureTree;
import java.util.LinkedList;

public class PdfExportContext
{
	private final PdfDocument document;
	private final PatternRegistry patternRegistry;
	private int objectNumber;
	private final PdfExportOptions options;
	private SwitchState switchState;

	public PdfExportContext(PdfDocument document, PdfExportOptions options)
	{
		this.document = document;
		// The registry is given this context before options is assigned, so anything its
		// constructor read through getOptions() would be null.
		patternRegistry = new PatternRegistry(this);
		this.options = options;
		switchState = new SwitchState();
	}

	public final AcroForm getAcroForm()
	{
		return document.getAcroForm();
	}

	public final PdfCatalog getCatalog()
	{
		return document.getCatalog();
	}

	public final PatternRegistry getPatternRegistry()
	{
		return patternRegistry;
	}

	/**
	 * Numbers start at 1 and rise by one per call, so the third call returns 3; every call uses up
	 * a number whether or not the caller writes an object with it.
	 */
	public final int nextObjectNumber()
	{
		++objectNumber;
		return objectNumber;
	}

	/**
	 * Out-parameter style: result[0] is cleared first, so every false return leaves it null. False
	 * means no cache is configured, the key is absent, the cached value has no source, or that
	 * source is not a CachedImage.
	 */
	public final boolean tryGetCachedObject(byte[] data, CachedImage[] result)
	{
		result[0] = null;
		if (getOptions().getCache() == null)
		{
			return false;
		}
		else
		{
			ImageCacheKey key = ImageCacheKey.fromBytes(data);
			CacheValue[] values = new CacheValue[]{null};
			boolean notFound = !getOptions().getCache().tryGet(key, values);
			CacheValue value = values[0];
			if (notFound)
			{
				return false;
			}
			else if (!value.hasSource())
			{
				return false;
			}
			else
			{
				result[0] = TypeHelper.castOrNull(value.getSource(), CachedImage.class);
				return result[0] != null;
			}
		}
	}

	public final boolean hasStrictCompliance()
	{
		return options.isStrictCompliance();
	}

	public final PdfResourceRegistry getResourceRegistry()
	{
		return document.getResourceRegistry();
	}

	public final boolean isPdfACompliant()
	{
		return options.isPdfACompliant();
	}

	public final PdfExportOptions getOptions()
	{
		return options;
	}

	public final DocumentState getDocumentState()
	{
		return document.getDocumentState();
	}

	public final PdfDocument getDocument()
	{
		return document;
	}

	public final DocumentSettings getDocumentSettings()
	{
		return document.getDocumentSettings();
	}

	public final StructureTree getStructureTree()
	{
		return document.getStructureTree();
	}

	public final XmlNames getDocumentInfo()
	{
		return document.getDocumentInfo();
	}

	public final SwitchState getSwitchState()
	{
		return switchState;
	}

	/**
	 * The pattern factory the pattern files call: the pattern registry.
	 */
	public final PatternRegistry getPatternFactory()
	{
		return patternRegistry;
	}

	public final LinkedList<PdfPage> getPages()
	{
		return document.getPages();
	}

	/**
	 * The fonts of the form come from the document's resource registry.
	 */
	public final PdfResourceRegistry getFontManager()
	{
		return document.getResourceRegistry();
	}
}
