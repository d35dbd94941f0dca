/*
 * Reads and writes the ODF document-content part of a presentation on top of the export base
 * class. Reading walks the XML reader until it finds document-content elements. For each one, the
 * layout state loads its content, and the body is then loaded with a context built from the parsed
 * automatic styles. Writing starts with an empty content parser and exports every slide into its
 * presentation element through a style builder over the automatic styles. The parser is then
 * serialised as document-content between beginWriting and endWriting.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.AutomaticStylesElement;
import com.aspose.slides.internal.odf.DocumentContentParser;
import com.aspose.slides.internal.odf.PresentationElement;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class ContentWriter
	extends OdpExportElementBase
{
	public ContentWriter(PackagePart documentContent, PresentationImageLoader images)
	{
		super(documentContent, images);
	}

	public ContentWriter(PackagePart documentContent, OdpExportContext context)
	{
		super(documentContent, context);
	}

	private void writeSlides(Presentation presentation, DocumentContentParser parser)
	{
		AutomaticStylesElement styles = parser.getAddAutomaticStylesDelegate().invoke();
		OdpStyleBuilder builder = new OdpStyleBuilder(styles, getExportContext(), StringUtil.defaultPrefix);

		PresentationElement presenattion = (PresentationElement)((parser
				.getBody()
				.getChildren()
				.getChild("presentation")).getElement());
		IGenericEnumerator<ISlide> enumerator = presentation.getSlides().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				Slide slide = (Slide) enumerator.next();
				// The current slide is set on the shared export context before each export, so the
				// style builder and exporter see the slide being written.
				builder.getExportContext().setCurrentSlide(slide);
				OdpSlideExporter.exportSlide(slide, presenattion.getPagesAdder().getNode(), builder);
			}
		}
		finally
		{
			// Disposal sits in finally and runs only when the enumerator implements IDisposable,
			// so a failing slide export still releases it.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) enumerator.dispose();
		}
	}

	final void readPresentation(Presentation presentation)
	{
		// parseElements prepares the reader before the loop, and finishReading runs only after the
		// reader is exhausted.
		parseElements();
		while (getReader().moveNext())
		{
			// Node type 1 is an element node; every document-content element found is loaded, and
			// all other nodes are skipped.
			if ((getReader().getNodeType() == 1) && ("document-content").equals(getReader()
					.getLocalName()))
			{
				DocumentContentParser parser = new DocumentContentParser(getReader());
				presentation.getLayoutState().loadContent(parser);
				OdpContext context = new OdpContext(getPresentationState(), parser.getAutomaticStyles());
				PresentationBodyLoader.loadBody(presentation, parser.getBody(), context);
			}
		}
		finishReading();
	}

	final void writePresentation(Presentation presentation)
	{
		beginWriting();
		DocumentContentParser parser = new DocumentContentParser();

		writeSlides(presentation, parser);

		// The root is written under the local name document-content, after all slides have been
		// added to the parser.
		parser.writeContent(null, getXmlWriter(), "document-content");
		endWriting();
	}
}
