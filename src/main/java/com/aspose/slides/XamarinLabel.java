package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.ArgbColor;
import com.aspose.slides.internal.drawing.FloatRect;
import com.aspose.slides.internal.globalization.Culture;
import com.aspose.slides.ms.System.Bytes;
import com.aspose.slides.ms.System.Floats;
import com.aspose.slides.ms.System.Strings;

public class XamarinLabel implements IXamlElementMarker
{
	private float x;

	public final float getX()
	{
		return x;
	}
	private void setX(float value)
	{
		x = value;
	}

	private float y;

	public final float getY()
	{
		return y;
	}
	private void setY(float value)
	{
		y = value;
	}

	private float height;

	public final float getHeight()
	{
		return height;
	}
	private void setHeight(float value)
	{
		height = value;
	}

	private int alignment;

	public final int getAlignment()
	{
		return alignment;
	}
	private void setAlignment(int value)
	{
		alignment = value;
	}

	private boolean bullet;

	public final boolean getBullet()
	{
		return bullet;
	}
	private void setBullet(boolean value)
	{
		bullet = value;
	}

	private String bulletText;

	private List<ShapeContext> runs;

	public final List<ShapeContext> getRuns()
	{
		return runs;
	}
	private void setRuns(List<ShapeContext> value)
	{
		runs = value;
	}

	private XamlOptions options;

	private float width;

	public final float getWidth()
	{
		return width;
	}
	private void setWidth(float value)
	{
		width = value;
	}

	public XamarinLabel(IParagraph paragraph, XamlOptions options)
	{
		if (paragraph == null)
		{
			throw new XamlException(Strings.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinLabelObject", "paragraph"));
		}

		if (options == null)
		{
			throw new XamlException(Strings.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinLabelObject", "options"));
		}

		this.setX(0);
		this.setY(0);
		this.bulletText = "&#x2022; ";
		this.setRuns(new List<ShapeContext>());

		this.options = options;

		loadParagraph(paragraph);
	}

	private void loadParagraph(IParagraph paragraph)
	{
		setAlignment(((IParagraphFormat)paragraph.getParagraphFormat()).getAlignment());

		FloatRect rect = ((Paragraph)paragraph).getTextLayout().getBounds();

		if (rect != null)
		{
			this.setX(XamlUnitConverter.scale(options, options.getOutputSize().getHeight(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getPointSize().getHeight(), rect.getX()));
			this.setY(XamlUnitConverter.scale(options, options.getOutputSize().getHeight(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getPointSize().getHeight(), rect.getY()));
			this.setWidth(XamlUnitConverter.scale(options, options.getOutputSize().getHeight(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getPointSize().getHeight(), rect.getWidth()));
			this.setHeight(XamlUnitConverter.scale(options, options.getOutputSize().getHeight(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getPointSize().getHeight(), rect.getHeight()));
		}

		for (IPortion portion : paragraph.getPortions())
		{
			//parsing of portions
			IPortionFormatEffectiveData portionData = portion.getPortionFormat().getEffective();

			String portionText = this.escapeXml(portion.getText());

			ArgbColor primaryBox = ((EffectiveFillFormat)portionData.getFillFormat()).getSolidFillColor().copy();
			ArgbColor secondaryBox = ((PortionFormatEffectiveData)portionData).getBackgroundColor().copy();

			float nodeFontSize = (float)XamlUnitConverter.scale(options, options.getOutputSize().getHeight(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getPointSize().getHeight(), portionData.getFontHeight());
			String nodeFontName = portionData.getLatinFont() != null ? portionData.getLatinFont().getFontName() : Strings.EMPTY;
			boolean isUnderline = (portionData.getFontUnderline() != 0 && portionData.getFontUnderline() != -1);

			// Hyperlinks colored from the theme take the scheme's hyperlink color and are underlined
			if (portionData.getHyperlinkClick() != null)
			{
				if (portionData.getHyperlinkClick().getColorSource() == (byte)0)
				{
					((ColorFormat)((IColorScheme)paragraph.getPresentation().getMasterTheme().getColorScheme()).getHyperlink()).getInternalColor().copyTo(primaryBox);
					isUnderline = true;
				}
			}

			FontSettings2 nodeSourceText = new FontSettings2();
			nodeSourceText.setFontFamily(nodeFontName);
			nodeSourceText.setBold(portionData.getFontBold());
			nodeSourceText.setFontSize(nodeFontSize);
			nodeSourceText.setItalic(portionData.getFontItalic());
			nodeSourceText.setUnderline(isUnderline);

			//add run
			ShapeContext mainNode = new ShapeContext();
			mainNode.setName(portionText);
			mainNode.setPrimaryBox(primaryBox.copy());
			mainNode.setSecondaryBox(secondaryBox.copy());
			mainNode.setNodeStyle(nodeSourceText);
			mainNode.setHyperlink(portionData.getHyperlinkClick());

			getRuns().addItem(mainNode);
		}

		if (paragraph.getParagraphFormat().getBullet().getType() == (byte)1)
		{
			setBullet(true);
		}
	}

	private String escapeXml(String value)
	{
		String xml = value;

		xml = Strings.replace(xml, "&", "&amp;");
		xml = Strings.replace(xml, "\"", "&quot;");
		xml = Strings.replace(xml, "<", "&lt;");
		xml = Strings.replace(xml, ">", "&gt;");
		xml = Strings.replace(xml, "'", "&apos;");
		// Remove vertical tab (0x0B) chars
		xml = Strings.replace(xml, "\u000b", Strings.EMPTY);

		return xml;
	}

	private String gestureRecognizers(IHyperlink hyperlink)
	{
		String url = hyperlink.getExternalUrl();
		return Strings.format("<Span.GestureRecognizers>\r\n                    <TapGestureRecognizer Command=\"{0}\" CommandParameter=\"{1}\"/>\r\n                </Span.GestureRecognizers>", "{Binding ClickCommand}", url != null ? escapeXml(url) : url);
	}

	private String colorAttribute(ArgbColor color, String attrName)
	{
		if (color != null && !ArgbColor.areEqual(color, ArgbColor.EMPTY))
		{
			return Strings.format(" {0}=\"#{1}{2}{3}{4}\"", attrName, Bytes.format(color.getAlpha(), "X2"), Bytes.format(color.getRed(), "X2"), Bytes.format(color.getGreen(), "X2"), Bytes.format(color.getBlue(), "X2"));
		}
		else
		{
			return Strings.EMPTY;
		}
	}

	private String layoutBounds()
	{
		return Strings.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}, {2}, {3}\"", Floats.toStringWithProvider(this.getX(), Culture.getInvariantCulture()), Floats.toStringWithProvider(this.getY(), Culture.getInvariantCulture()), Floats.toStringWithProvider(this.getWidth(), Culture.getInvariantCulture()), Floats.toStringWithProvider(this.getHeight(), Culture.getInvariantCulture()));
	}

	private String horizontalAlignment()
	{
		return Strings.format(" HorizontalTextAlignment=\"{0}\"", alignmentName(this.getAlignment()));
	}

	private String alignmentName(int alignment)
	{
		switch (alignment)
		{
			case 0:
				return "Start";

			case 1:
				return "Center";

			case 2:
				return "End";

			default:
				return "Start";

		}
	}

	private String textDecorations(FontSettings2 nodeSettings)
	{
		if (nodeSettings == null)
		{
			return Strings.EMPTY;
		}

		String textDecorations = Strings.EMPTY;

		final boolean isUnderline = nodeSettings.isUnderline();

		if (isUnderline == true)
		{
			textDecorations = " TextDecorations=\"Underline\"";
		}

		return textDecorations;
	}

	private String fontAttributes(FontSettings2 nodeSettings)
	{
		if (nodeSettings == null)
		{
			return Strings.EMPTY;
		}

		String fontAttributes = Strings.format(" FontAttributes=\"{0}{1}{2}\"", nodeSettings.isBold() ? "Bold" : Strings.EMPTY, nodeSettings.isBold() && nodeSettings.isItalic() ? ", " : Strings.EMPTY, nodeSettings.isItalic() ? "Italic" : Strings.EMPTY);

		if (!nodeSettings.isBold() && !nodeSettings.isItalic())
		{
			fontAttributes = Strings.EMPTY;
		}

		return fontAttributes;
	}

	private String fontSize(float fontSize)
	{
		if (Floats.isNaN(fontSize))
		{
			return Strings.EMPTY;
		}

		return Strings.format(" FontSize=\"{0}\"", Floats.toStringWithProvider(fontSize, Culture.getInvariantCulture()));
	}

	private String fontFamily(String fontName)
	{
		if (Strings.isNullOrEmpty(fontName))
		{
			return Strings.EMPTY;
		}
		else
		{
			return Strings.format(" FontFamily=\"{0}\"", fontName);
		}
	}

	private String buildLabel()
	{
		if (getRuns().size() < 1)
		{
			return Strings.EMPTY;
		}

		String prefix = Strings.format("<Label LineBreakMode=\"WordWrap\"{0}{1}>\r\n    <Label.FormattedText>\r\n        <FormattedString>", layoutBounds(), horizontalAlignment());
		String suffix = "      </FormattedString>\r\n    </Label.FormattedText>\r\n</Label>";
		String result = prefix;

		if (this.getBullet())
		{
			String fontName = fontFamily(getRuns().get_Item(0).getNodeStyle().getFontFamily());
			String fontSize = fontSize(getRuns().get_Item(0).getNodeStyle().getFontSize());
			String fontColor = colorAttribute(getRuns().get_Item(0).getPrimaryBox().copy(), "TextColor");

			result = Strings.concat(result, Strings.format("<Span Text=\"{0}\"{1}{2}{3}/>", bulletText, fontName, fontSize, fontColor));
		}

		for (ShapeContext run : getRuns())
		{
			String fontColor = colorAttribute(run.getPrimaryBox().copy(), "TextColor");
			String fontName = fontFamily(run.getNodeStyle().getFontFamily());
			String fontSize = fontSize(run.getNodeStyle().getFontSize());
			String fontAttributes = fontAttributes(run.getNodeStyle());
			String textDecorations = textDecorations(run.getNodeStyle());
			String fontBackgroundColor = colorAttribute(run.getSecondaryBox().copy(), "BackgroundColor");

			if (run.getHyperlink() != null)
			{
				String gesture = gestureRecognizers(run.getHyperlink());
				result = Strings.concat(result, Strings.format("<Span Text=\"{0}\"{1}{2}{3}{4}{5}{6}>{7}</Span>", run.getName(), fontName, fontSize, fontColor, fontAttributes, textDecorations, fontBackgroundColor, gesture));
			}
			else
			{
				result = Strings.concat(result, Strings.format("<Span Text=\"{0}\"{1}{2}{3}{4}{5}{6}/>", run.getName(), fontName, fontSize, fontColor, fontAttributes, textDecorations, fontBackgroundColor));
			}
		}

		result = Strings.concat(result, suffix);

		return result;
	}

	@Override
	public String toString()
	{
		return buildLabel();
	}

}
