/*
 * Exports each non-skipped slide of a presentation as a separate XAML page. It returns the page
 * files together with any resources the shapes produce, all in one dictionary keyed by file path.
 * Each page is built from an opening template, then a Canvas holding the layout slide's markup
 * followed by each shape's markup from the slide exporter, then the closing tags. Those lines are
 * joined and stored as bytes under the page's file name. Resources from every shape of every
 * exported slide are merged into the same dictionary as the pages.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class PresentationXamlExporter implements IXamlResourceExporter
{
	private IXamlSlideExporter shapeParser;

	public PresentationXamlExporter(IXamlSlideExporter shapeParser)
	{
		if (shapeParser == null)
			throw new XamlException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfXaml", "shapeParser"));

		this.shapeParser = shapeParser;
	}

	private String buildPageXaml(XamlOptions options, String pageCode, float width, float height)
	{
		String pageTemplate = EmbeddedResourceReader.readTextResource("wpftemplates/Xaml_PageOpenTag_Template.txt");
		// A missing namespace falls back to "Xaml"; ClassName receives the page file name without
		// its extension.
		pageTemplate = StringUtil.replace(pageTemplate, "{Namespace}", (!StringUtil.isNullOrEmpty(options.getNamespace()) ? options.getNamespace() : "Xaml"));
		pageTemplate = StringUtil.replace(pageTemplate, "{ClassName}", pageCode);
		pageTemplate = StringUtil.replace(pageTemplate, "{Height}", SingleUtil.toStringDefault(height));
		pageTemplate = StringUtil.replace(pageTemplate, "{Width}", SingleUtil.toStringDefault(width));
		// The developer attributes template is inserted only when isExportHidden is set; otherwise
		// the placeholder is replaced with an empty string.
		pageTemplate = StringUtil.replace(pageTemplate, "{DevTags}", (options.isExportHidden() ? EmbeddedResourceReader.readTextResource("wpftemplates/Xaml_PageDevAttributes_Template.txt") : StringUtil.EMPTY));

		return pageTemplate;
	}

	@Override
	public final Dictionary<String, byte[]> exportResources(IPresentation presentation, XamlOptions options, InterruptionToken token)
	{
		// An empty presentation returns at once, before the start index is set.
		if (presentation.getSlides().size() == 0)
			return new Dictionary<String, byte[]>();

		options.setStartIndex(1);

		Dictionary<String, byte[]> resources = new Dictionary<String, byte[]>();
		List<String> pageXamls = new List<String>();

		try
		{
			// index counts only exported pages, so skipped hidden slides leave no gaps: with slide
			// 1 hidden, slide 2 is written as the _1 page.
			int index = 1;
			float pageWidth = options.getPageSize().getWidth();
			float pageHeight = options.getPageSize().getHeight();

			IGenericEnumerator<ISlide> enumerator = presentation.getSlides().iterator();
			try
			{
				while (enumerator.hasNext())
				{
					ISlide slide = enumerator.next();
					if (slide.getHidden() && !options.getExportHiddenSlides())
						continue;

					// The interruption check runs once per exported slide, after hidden slides are
					// skipped, so a request stops the export between slides.
					token.throwIfInterruptionRequested();

					// With prefix "Deck" and index 3 the page name is Deck_3.xaml, and the full
					// key joins it to the output directory.
					String pageCode = StringUtil.format(StringUtil.append(options.getFileNamePrefix(), "_{0}.xaml"), index);
					String fileName = PathNormalizer.combine(options.getOutputDirectory(), pageCode);
					pageXamls.addItem(buildPageXaml(options, PathNormalizer.getFileNameWithoutExtension(pageCode), pageWidth, pageHeight));
					pageXamls.addItem(StringUtil.format("<Canvas{0}>", StringUtil.EMPTY));

					ILayoutSlide layoutSlide = slide.getLayoutSlide();
					pageXamls.addRange(shapeParser.exportLayoutSlide(layoutSlide, options));

					IGenericEnumerator<IShape> shapeEnumerator = slide.getShapes().iterator();
					try
					{
						while (shapeEnumerator.hasNext())
						{
							IShape shape = shapeEnumerator.next();
							// The one-element array lets exportShape hand back the shape's
							// resource dictionary in slot 0.
							Dictionary<String, byte[]>[] currentSlideResources = new Dictionary[] { new Dictionary<String, byte[]>() } ;
							List<String> slideXamls = shapeParser.exportShape(shape, options, currentSlideResources);
							Dictionary<String, byte[]> currentSlideResource = currentSlideResources[0];

							pageXamls.addRange(slideXamls);
							// Each shape's resources go into the shared result, so resources from
							// all slides end up next to the pages.
							DictionaryMerger.mergeInto(currentSlideResource, resources);
						}
					}
					finally
					{
						if (TypeHelper.isInstance(shapeEnumerator, IDisposable.class))
							shapeEnumerator.dispose();
					}

					pageXamls.addItem("</Canvas>");
					pageXamls.addItem("</Page>");

					String resultCode = StringUtil.EMPTY;

					// The page becomes one string in which each buffered line is followed by the
					// value of Environment.getRootPath().
					List.Enumerator<String> bufferEnumerator = pageXamls.iterator();
					try
					{
						while (bufferEnumerator.hasNext())
						{
							String buffer = bufferEnumerator.next();
							buffer = StringUtil.append(buffer, Environment.getRootPath());
							resultCode = StringUtil.concat(resultCode, buffer);
						}
					}
					finally
					{
						if (TypeHelper.isInstance(bufferEnumerator, IDisposable.class))
							bufferEnumerator.dispose();
					}

					resources.addItem(fileName, BinaryHelper.stringToBytes(resultCode));
					index ++;
					// Clearing the buffer makes the next page start from its own opening tag
					// instead of carrying this page's lines.
					pageXamls.clear();
				}
			}
			finally
			{
				if (TypeHelper.isInstance(enumerator, IDisposable.class))
					enumerator.dispose();
			}

			return resources;
		}
		catch (ArgumentException ae)
		{
			// Only ArgumentException is wrapped in a XamlException carrying its message; other
			// exceptions pass through unchanged.
			throw new XamlException(StringUtil.format("Error during save to xaml files. Details: {0}", ae.getMessage()), ae);
		}
	}
}
