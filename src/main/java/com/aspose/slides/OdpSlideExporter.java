/*
 * Writes a slide and its shapes into ODF page data. exportSlide first sets the page's names, its
 * id and a drawing-page style with visibility and background fill. It then hands each shape to
 * ShapeExporter through the page's shape factory, and finally may add one centred text frame.
 * Every style comes from the shared OdpStyleBuilder, whose export context also supplies the
 * cancellation token checked before each shape. exportShapes runs the same per-shape loop against
 * any collection and factory.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.SizeF;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.markup.MarkupSupport;
import com.aspose.slides.internal.markup.NativeHolder;
import com.aspose.slides.internal.odf.DrawingPageProperties;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.OdfFrameElement2;
import com.aspose.slides.internal.odf.OdfParagraphProperties;
import com.aspose.slides.internal.odf.PageElementData;
import com.aspose.slides.internal.odf.ParagraphElement;
import com.aspose.slides.internal.odf.SpanElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.TextBoxElement;
import com.aspose.slides.internal.odf.TextProperties;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt32Helper;

public class OdpSlideExporter
{
	/**
	 * Creates a new "gr" style, with family argument 9, each time exportTextFrame gets past its
	 * early return, so each such frame gets a style of its own from the builder.
	 */
	private static StyleElement createDefaultGraphicStyle(OdpStyleBuilder builder)
	{
		StyleElement graphicStyle = builder.createStyle("gr", 9);
		OdfParagraphProperties parProps = (OdfParagraphProperties)graphicStyle.getAddPropertiesDelegate().create("paragraph-properties").getValueAsExtends();
		parProps.setFontIndependentLineSpacing((byte)1);
		parProps.setWritingMode(1);
		GraphicProperties grProps = (GraphicProperties)graphicStyle.getAddPropertiesDelegate().create("graphic-properties").getValueAsExtends();
		grProps.setWrapOption(1);
		grProps.setFillGradientName("0.05in");
		grProps.setBottomBorderWidth("0.05in");
		grProps.setBlue("0.1in");
		grProps.setSuperValue("0.1in");
		grProps.setTextAnchorType(2);
		grProps.setTextareaHorizontalAlign(2);
		grProps.setFillStyle(1);
		grProps.setDrawMode(1);
		grProps.setAutoGrowWidth((byte)1);
		grProps.setAutoGrowHeight((byte)1);
		grProps.setProtect("position size");
		grProps.setWrapDynamicFlag((byte)0);
		return graphicStyle;
	}

	/**
	 * A null collection or factory throws ArgumentNullException, but styleBuilder is used without
	 * a check. Cancellation is tested before each shape, so an interruption stops the loop between
	 * shapes rather than partway through one.
	 */
	public static void exportShapes(IShapeCollection shapeCollection, AnimationChildNode.NamedValueFactory addShapeDelegate, OdpStyleBuilder styleBuilder)
	{
		if (shapeCollection == null) throw new ArgumentNullException("shapeCollection");
		if (addShapeDelegate == null) throw new ArgumentNullException("addShapeDelegate");
		IGenericEnumerator<IShape> enumerator = shapeCollection.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				IShape shape = enumerator.next();
				styleBuilder.getExportContext().getCancellationToken().throwIfInterruptionRequested();
				ShapeExporter.exportShape(shape, addShapeDelegate, styleBuilder);
			}
		}
		finally
		{
			// Disposal sits in finally so the enumerator is released even when a shape export or
			// the cancellation check throws.
			if (Operators.is(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	/**
	 * Order matters: page properties and the page style come first, then the shapes, and the
	 * optional text frame is requested from the same shape factory only after every shape.
	 */
	public static void exportSlide(Slide slide, PageElementData pageElementData, OdpStyleBuilder styleBuilder)
	{
		if (slide == null) throw new ArgumentNullException("slide");
		if (pageElementData == null) throw new ArgumentNullException("pageElementData");

		exportSlideProperties(slide, pageElementData, styleBuilder);

		IGenericEnumerator<IShape> enumerator = slide.getShapes().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				IShape shape = enumerator.next();
				styleBuilder.getExportContext().getCancellationToken().throwIfInterruptionRequested();
				ShapeExporter.exportShape(shape, pageElementData.getShapeFactory(), styleBuilder);
			}
		}
		finally
		{
			if (Operators.is(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		exportTextFrame(slide, pageElementData, styleBuilder);
	}

	/**
	 * Builds the "P" style with family argument 1, which the text frame assigns to every span it
	 * creates.
	 */
	private static StyleElement createTextStyle(OdpStyleBuilder styleBuilder)
	{
		StyleElement textStyle = styleBuilder.createStyle("P", 1);
		TextProperties textProps = (TextProperties)textStyle.getAddPropertiesDelegate().create("text-properties").getValueAsExtends();
		textProps.setFontWeight(1);
		textProps.setFontSize(1);
		textProps.setColor("#ff9999");
		textProps.setTextLineThrough("none");
		textProps.setUnderlineMode(1);
		textProps.setTextUnderlineColor("auto");
		textProps.setFontColorName("font-color");
		textProps.setBackgroundPosition("0% 100");
		textProps.setFontFamily("Calibri");
		textProps.setMarginStart("0.4in");
		textProps.setMarginEnd("0in");
		textProps.setLanguage("en");
		textProps.setCountry("US");
		textProps.setScriptType(1);
		textProps.setBorderDefinition("0.04in 0in 0pc #000000");
		textProps.setTextTransform(1);
		textProps.setTextBlink(1);
		textProps.setTextPosition(2);
		textProps.setTextAutoSpace((byte)1);
		return textStyle;
	}

	/**
	 * Reads a payload from the presentation's user data. Only when the read reports SUCCESS and
	 * returns a non-empty array is it decoded and split on CR LF, LF, CR or LF CR; otherwise the
	 * line array stays empty.
	 */
	private static void exportTextFrame(Slide slide, PageElementData pageElementData, OdpStyleBuilder styleBuilder)
	{
		Presentation presentation = (Presentation)slide.getPresentation();
		byte[][] payload = new byte[][] { null };
		int errorCode = Presentation.readPayloadVersion((PresentationData)presentation.getUserData(), payload);
		String[] text = MarkupSupport.emptyArray();
		// The lines are taken from the payload only when it was read successfully
		if (errorCode == BinaryStatus.SUCCESS && payload[0] != null && payload[0].length > 0)
		{
			text = StringUtil.split(Presentation.decodeReversedString(payload[0]), new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
		}
		// paragraphCount stays 0 unless ParagraphCounter reports a count of 1. In that case the
		// current counter is incremented and the count is read again. An IllegalStateException
		// goes to ExceptionHandler and leaves paragraphCount at 0, because the assignment is the
		// last step in the try.
		int paragraphCount = 0;
		ParagraphCounter.getCurrent();
		if (ParagraphCounter.getCount() == 1)
		{
			try
			{
				ParagraphCounter.getCurrent().increment();
				ParagraphCounter.getCurrent();
				paragraphCount = ParagraphCounter.getCount();
			}
			catch (IllegalStateException e)
			{
				ExceptionHandler.handle(e);
			}
		}

		boolean markupEnabled = NativeHolder.getInstance() != null && NativeHolder.getInstance() instanceof MarkupSupport;
		// The frame is written only when markup is disabled or the native holder is not a
		// MarkupSupport, the payload read did not report FAILED, and paragraphCount is not 1.
		// Every other combination returns before anything is added.
		boolean skipFormatting = !((MarkupSupport.isDisabled() || !markupEnabled)
			&& errorCode != BinaryStatus.FAILED && paragraphCount != 1);
		if (skipFormatting)
			return;

		SizeF slideSize = ((SlideSize)slide.getPresentation().getSlideSize()).getInternalSize().toSizeF();
		// Centres the frame using fixed extents. For a 720 by 540 slide, x = (720 − 504.8) / 2 =
		// 107.6 and y = (540 − 123.6) / 2 = 208.2.
		double x = (slideSize.getWidth() - 504.8f) / 2.0;
		double y = (slideSize.getHeight() - 123.6f) / 2.0;

		OdfFrameElement2 odfFrame2 = (OdfFrameElement2)pageElementData.getShapeFactory().create("frame").getValueAsExtends();
		StyleElement grStyle = createDefaultGraphicStyle(styleBuilder);
		odfFrame2.setStyleName(grStyle.getListStyleName());
		odfFrame2.setSvgX(OdpHelpers.formatLength(x));
		odfFrame2.setSvgY(OdpHelpers.formatLength(y));
		odfFrame2.setSvgWidth("7in");
		odfFrame2.setSvgHeight("1.7in");
		TextBoxElement odfTextBox = (TextBoxElement)odfFrame2.getFrameObjectFactory().create("text-box").getValueAsExtends();

		StyleElement paragraphStyle = createParagraphStyle(styleBuilder);
		StyleElement textStyle = createTextStyle(styleBuilder);

		// Each line becomes one paragraph holding one span with the line's text, and all of them
		// share the same two styles. An empty line array still leaves the frame and an empty text
		// box in place.
		for (String textLine : text)
		{
			ParagraphElement paragraph = (ParagraphElement)odfTextBox.getContentFactory().create("p").getValueAsExtends();
			paragraph.setStyleName(paragraphStyle.getListStyleName());
			SpanElement span = (SpanElement)paragraph.getChildFactory().create(StringUtil.concat("text:", "span")).getValueAsExtends();
			span.setStyleName(textStyle.getListStyleName());
			AnimationChildNode textRun = span.getChildFactory().create("_TEXT");
			textRun.setValue(textLine);
		}
	}

	/**
	 * Builds the "P" style with family argument 2, which the text frame assigns to every
	 * paragraph.
	 */
	private static StyleElement createParagraphStyle(OdpStyleBuilder styleBuilder)
	{
		StyleElement parStyle = styleBuilder.createStyle("P", 2);
		OdfParagraphProperties parProps = (OdfParagraphProperties)parStyle.getAddPropertiesDelegate().create("paragraph-properties").getValueAsExtends();
		parProps.setLineHeight("150%");
		parProps.setTextAlign(5);
		parProps.setTabStopDistance("1in");
		parProps.setMarginRight("0in");
		parProps.setMarginRight("0in");
		parProps.setMarginBottom("0in");
		parProps.setMarginLeft("0in");
		parProps.setPunctuationWrap(2);
		parProps.setVerticalAlign(4);
		parProps.setWritingMode(1);
		return parStyle;
	}

	/**
	 * A slide without a name is renamed to "Slide_" plus its index, for example "Slide_3", so this
	 * call changes the slide itself. The master page name joins the master and layout names with
	 * "-".
	 */
	private static void exportSlideProperties(Slide slide, PageElementData pageElementData, OdpStyleBuilder styleBuilder)
	{
		if (StringUtil.isNullOrEmpty(slide.getName()))
		{
			slide.setName(StringUtil.concat("Slide_", UInt32Helper.toString(slide.getSlideInfo().getIndex())));
		}
		pageElementData.setDrawName(slide.getName());
		pageElementData.setDrawId(StringUtil.format("Slide-{0}", slide.getSlideId()));
		pageElementData.setMasterPageName(StringUtil.concat(slide.getMasterSlide().getName(), "-", slide.getLayoutSlideImpl().getName()));

		StyleElement grpStyle = styleBuilder.createStyle("gp", 11);

		pageElementData.setStyleName(grpStyle.getListStyleName());
		DrawingPageProperties drawPageProps = (DrawingPageProperties)grpStyle.getAddPropertiesDelegate().create("drawing-page-properties").getValueAsExtends();
		drawPageProps.setDisplayPageNumber((byte)0);
		drawPageProps.setDisplayDateTime((byte)0);
		drawPageProps.setDisplayFooter((byte)0);
		drawPageProps.setDisplayHeader((byte)0);
		drawPageProps.setBackgroundObjectsVisible(OdpHelpers.toFlag(slide.getShowMasterShapes()));
		if (slide.getHidden())
		{
			drawPageProps.setVisibility(2);
		}

		// A background of type -1 falls back to the layout's background and then to the master's.
		// Each step happens only when the previous level was also -1 and the next level exists.
		Background currentBackground = (Background)slide.getBackground();
		if (currentBackground.getType() == -1 && slide.getLayoutSlide() != null)
		{
			currentBackground = (Background)slide.getLayoutSlide().getBackground();
			if (currentBackground.getType() == -1 && slide.getLayoutSlide().getMasterSlide() != null)
			{
				currentBackground = (Background)slide.getLayoutSlide().getMasterSlide().getBackground();
			}
		}
		// Type 1 with fill type 0 sets fill type 3 with an empty image name and adds no graphic
		// properties. Any other case converts the effective fill of the resolved background into a
		// new graphic-properties block.
		if (currentBackground.getType() == 1 && currentBackground.getFillFormat().getFillType() == 0)
		{
			drawPageProps.setFillType(3);
			drawPageProps.setFillImageName(StringUtil.EMPTY);
		}
		else
		{
			GraphicProperties drawPageGraphicProps = (GraphicProperties)grpStyle.getAddPropertiesDelegate().create("graphic-properties").getValueAsExtends();
			FillFormatConverter.convert(
					currentBackground.getEffective().getFillFormat(),
					new PictureFillSerializationContext(drawPageGraphicProps),
					styleBuilder.getExportContext());
		}
	}
}
