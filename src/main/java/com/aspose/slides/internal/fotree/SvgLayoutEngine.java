/*
 * Lays out an embedded SVG element by rendering its outer XML with SvgConverter and returning the
 * rendered width and height as a Span. External resources the SVG refers to are fetched through
 * ResourceResolver, which uses the settings' UriResolver when one is configured and a
 * SourceFactory otherwise.
 */
package com.aspose.slides.internal.fotree;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.layout.LayoutInput;
import com.aspose.slides.internal.layout.Span;
import com.aspose.slides.internal.rendering.SourceFactory;
import com.aspose.slides.internal.resolving.ResolvedSource;
import com.aspose.slides.internal.resolving.UriReference;
import com.aspose.slides.internal.resolving.UriResolver;
import com.aspose.slides.internal.resources.ResourceRequest;
import com.aspose.slides.internal.resources.ResourceResult;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.internal.svg.SvgConverter;
import com.aspose.slides.internal.svgdom.SvgDocument;
import com.aspose.slides.internal.svgresources.ExternalResourceResolver;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UriInfo;

public class SvgLayoutEngine extends LayoutEngineBase
{
	public SvgLayoutEngine(FoNode parent)
	{
		super(parent);
	}

	/**
	 * Set by layout to the last rendered document; null until layout has run.
	 */
	public SvgDocument renderResult = null;

	@Override
	public Span layout(LayoutInput info, String baseUri)
	{
		UriResolver handler = node.getLayoutContext().getFactory().getSettings().getUriResolver();

		SvgLayoutEngine.ResourceResolver resolver = new SvgLayoutEngine.ResourceResolver(handler, baseUri);
		SvgConverter converter = new SvgConverter(resolver);
		renderResult = converter.render(xmlElement.getOuterXml());

		return new Span(renderResult.getSize().getWidth(),
				renderResult.getSize().getHeight());
	}

	public static class ResourceResolver implements ExternalResourceResolver
	{
		private UriResolver context;
		private String baseUri;

		public ResourceResolver(UriResolver context, String baseUri)
		{
			this.context = context;
			this.baseUri = baseUri;
		}

		private static ResourceResult wrap(ResolvedSource input)
		{
			return new ResourceResult(input.getStream(), input.getSystemId());
		}

		/**
		 * Absolute hrefs pass through; relative ones, and any the UriInfo parse rejects with a
		 * runtime exception, are joined to the base URI.
		 */
		private String resolve(String href)
		{
			try
			{
				if (new UriInfo(href, 0).isAbsolute())
					return href;
			}
			catch (RuntimeException re)
			{
				// not parseable as a URI: treat it as relative to the base
			}

			return PathNormalizer.combine(this.baseUri, href);
		}

		@Override
		public final ResourceResult resolveResource(Object ownerDocument, ResourceRequest request)
		{
			ResolvedSource result;
			// Without a resolver the raw href and base URI go to SourceFactory, so resolve() is
			// not applied on this path.
			if (this.context == null)
			{
				ByteSource dataSource = new SourceFactory()
						.createSource(request.getHref(),
								StringUtil.EMPTY, baseUri);

				result = new ResolvedSource(StringHelper.toStream(dataSource));
			}
			else
			{
				// With a resolver the href is first made absolute against the base URI, then
				// handed over together with the owner document.
				result = this.context.resolve(ownerDocument,
						new UriReference(resolve(request.getHref())));
			}

			return wrap(result);
		}
	}
}
