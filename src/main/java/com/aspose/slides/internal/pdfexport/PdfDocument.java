/*
 * Holds the document info and page size given at construction, plus a live list of pages that
 * callers fill through getPages. The catalog, state and settings objects are made with the
 * document. The resource registry, form and structure tree are made only by open, from the export
 * context passed in. Callers must call open before using those three getters.
 */
package com.aspose.slides.internal.pdfexport;

import com.aspose.slides.internal.acroform.AcroForm;
import com.aspose.slides.internal.common.XmlNames;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.pdf.PdfPage;
import com.aspose.slides.internal.pdfcore.PdfCatalog;
import com.aspose.slides.internal.tagging.StructureTree;
import java.util.LinkedList;

/**
 * The document being exported: its info, page size, pages and the parts the context forwards to.
 * The parts that number objects are made by open, once the context exists.
 */
public class PdfDocument
{
	private final XmlNames documentInfo;
	private final SizeF2 pageSettings;
	/**
	 * getPages hands out this list itself, so pages a caller adds or removes change the document.
	 */
	private final LinkedList<PdfPage> pages = new LinkedList<PdfPage>();
	private final PdfCatalog catalog = new PdfCatalog();
	private final DocumentState documentState = new DocumentState();
	private final DocumentSettings documentSettings = new DocumentSettings();
	/**
	 * These three stay null until open runs, so their getters return null before then.
	 */
	private AcroForm acroForm;
	private PdfResourceRegistry resourceRegistry;
	private StructureTree structureTree;

	public PdfDocument(XmlNames documentInfo, SizeF2 pageSettings)
	{
		this.documentInfo = documentInfo;
		this.pageSettings = pageSettings;
	}

	/**
	 * Each call builds all three anew from the given context and replaces any made by an earlier
	 * call.
	 */
	public final void open(PdfExportContext context)
	{
		resourceRegistry = new PdfResourceRegistry(context);
		acroForm = new AcroForm(context);
		structureTree = new StructureTree(context);
	}

	public final XmlNames getDocumentInfo()
	{
		return documentInfo;
	}

	public final SizeF2 getPageSettings()
	{
		return pageSettings;
	}

	public final LinkedList<PdfPage> getPages()
	{
		return pages;
	}

	public final PdfCatalog getCatalog()
	{
		return catalog;
	}

	public final DocumentState getDocumentState()
	{
		return documentState;
	}

	public final DocumentSettings getDocumentSettings()
	{
		return documentSettings;
	}

	public final AcroForm getAcroForm()
	{
		return acroForm;
	}

	public final PdfResourceRegistry getResourceRegistry()
	{
		return resourceRegistry;
	}

	public final StructureTree getStructureTree()
	{
		return structureTree;
	}
}
