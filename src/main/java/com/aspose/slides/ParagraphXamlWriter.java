/*
 * Turns one slide paragraph into a XAML TextBlock string. The constructor reads everything up
 * front: the alignment, whether the bullet type makes it bulleted, the margins and size scaled
 * from slide size to page size, and one run record per portion with escaped text, colors, font
 * settings and hyperlink. toString builds the markup only from those stored values, so later
 * changes to the paragraph are not seen. A paragraph with no portions yields an empty string.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.ArgbColor;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class ParagraphXamlWriter implements IXamlElementMarker
{
	private float height;
	private int alignment;
	private boolean bulleted;
	/**
	 * Filled once by loadParagraph in portion order and read by buildXaml on every toString call.
	 */
	private List<ShapeContext> runs;
	private float marginLeft;
	private float marginTop;
	private float width;
	private String bulletText;
	private XamlOptions options;

	public ParagraphXamlWriter(IParagraph paragraph, XamlOptions options)
	{
		if (paragraph == null)
			throw new XamlException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfTextBoxObject", "paragraph"));
		if (options == null)
			throw new XamlException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfTextBoxObject", "options"));

		this.setMarginLeft(0);
		this.setMarginTop(0);
		// This is already an XML character reference, so it goes into the Text attribute without
		// escapeXml. Escaping it would turn the & into &amp; and show the reference literally.
		this.bulletText = "&#x2022; ";
		this.setRuns(new List<ShapeContext>());
		this.options = options;
		this.loadParagraph(paragraph);
	}

	private String buildXaml()
	{
		// With no runs there is nothing to show, so not even an empty TextBlock is emitted.
		if (getRuns().size() < 1)
			return StringUtil.EMPTY;

		// Despite its name this holds the alignment attributes; the tag receives margin, then
		// width and height, then alignment.
		String sizeAttributes = this.alignmentAttribute();
		String text = StringUtil.format("<TextBlock TextWrapping=\"Wrap\"{0}{1}{2}>", this.marginAttribute(), this.sizeAttributes(), sizeAttributes);

		// The bullet glyph is written as its own run, styled with the first run's font family,
		// size and text color.
		if (this.isBulleted())
		{
			String fontFamilyAttribute = this.fontFamilyAttribute(this.getRuns().get_Item(0).getNodeStyle().getFontFamily());
			String fontSizeAttribute = this.fontSizeAttribute(this.getRuns().get_Item(0).getNodeStyle().getFontSize());
			String colorAttribute = this.colorAttribute(this.getRuns().get_Item(0).getPrimaryBox().copy(), "Foreground");
			text = StringUtil.concat(text, StringUtil.format("<Run Text=\"{0}\"{1}{2}{3}/>", this.bulletText, fontFamilyAttribute, fontSizeAttribute, colorAttribute));
		}

		List.Enumerator<ShapeContext> enumerator = getRuns().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				// Run text was escaped in loadParagraph, so it goes in unchanged here. Each
				// attribute helper returns an empty string for a missing value, so an absent style
				// adds no attribute.
				ShapeContext run = enumerator.next();
				String fontFamilyAttribute = this.fontFamilyAttribute(run.getNodeStyle().getFontFamily());
				String fontSizeAttribute = this.fontSizeAttribute(run.getNodeStyle().getFontSize());
				String colorAttribute = this.colorAttribute(run.getPrimaryBox().copy(), "Foreground");
				String boldAttribute = this.boldAttribute(run.getNodeStyle());
				String italicAttribute = this.italicAttribute(run.getNodeStyle());
				String underlineAttribute = this.underlineAttribute(run.getNodeStyle());
				String colorAttribute2 = this.colorAttribute(run.getSecondaryBox().copy(), "Background");

				if (run.getHyperlink() != null)
				{
					// the link target goes into an attribute value, so it is escaped like the run text
					String url = run.getHyperlink().getExternalUrl();
					// A hyperlinked run is wrapped in a Hyperlink element whose target is the
					// escaped external URL; the inner run carries the same attributes as a plain
					// run.
					text = StringUtil.concat(text, StringUtil.format("<Hyperlink NavigateUri=\"{0}\"><Run Text=\"{1}\"{2}{3}{4}{5}{6}{7}{8}/></Hyperlink>", url != null ? escapeXml(url) : null, run.getName(), fontFamilyAttribute, fontSizeAttribute, colorAttribute, boldAttribute, italicAttribute, underlineAttribute, colorAttribute2));
				}
				else
					text = StringUtil.concat(text, StringUtil.format("<Run Text=\"{0}\"{1}{2}{3}{4}{5}{6}{7}/>", run.getName(), fontFamilyAttribute, fontSizeAttribute, colorAttribute, boldAttribute, italicAttribute, underlineAttribute, colorAttribute2));
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		return StringUtil.concat(text, "</TextBlock>");
	}

	private String marginAttribute()
	{
		// Invariant culture keeps a dot as the decimal separator whatever the system locale, so
		// 12.5 is written as "12.5".
		return StringUtil.format(" Margin=\"{0}, {1}\"", SingleUtil.toString(getMarginLeft(), CultureHelper.getInvariantCulture()), SingleUtil.toString(getMarginTop(), CultureHelper.getInvariantCulture()));
	}

	private String boldAttribute(FontSettings2 s)
	{
		if (s == null)
			return StringUtil.EMPTY;

		return s.isBold() ? " FontWeight=\"Bold\"" : StringUtil.EMPTY;
	}

	private String colorAttribute(ArgbColor c, String propertyName)
	{
		// A null or empty color produces no attribute, leaving that property unset.
		if (c == null || ArgbColor.areEqual(c, ArgbColor.EMPTY))
			return StringUtil.EMPTY;

		// Hex pairs are written alpha first: A=255, R=0, G=128, B=255 gives #FF0080FF.
		return StringUtil.format(" {0}=\"#{1}{2}{3}{4}\"", propertyName, ByteHelper.toString(c.getA(), "X2"), ByteHelper.toString(c.getR(), "X2"), ByteHelper.toString(c.getG(), "X2"), ByteHelper.toString(c.getB(), "X2"));
	}

	// Escapes the XML special characters and drops vertical tabs.
	private String escapeXml(String text)
	{
		// & must be replaced first. Otherwise the & inside &quot;, &lt; and the other entities
		// added below would be escaped again.
		text = StringUtil.replace(text, "&", "&amp;");
		text = StringUtil.replace(text, "\"", "&quot;");
		text = StringUtil.replace(text, "<", "&lt;");
		text = StringUtil.replace(text, ">", "&gt;");
		text = StringUtil.replace(text, "'", "&apos;");
		text = StringUtil.replace(text, String.valueOf((char)0x0B), "");

		return text;
	}

	private void setMarginLeft(float value)
	{
		marginLeft = value;
	}

	private void setAlignment(int value)
	{
		alignment = value;
	}

	private void setRuns(List<ShapeContext> value)
	{
		runs = value;
	}

	private void loadParagraph(IParagraph paragraph)
	{
		this.setAlignment(paragraph.getParagraphFormat().getAlignment());

		// Only bullet type 1 marks the paragraph as bulleted; any other type gets no bullet run.
		if (paragraph.getParagraphFormat().getBullet().getType() == 1)
			this.setBulleted(true);

		// With no layout bounds the margins stay 0, and width and height keep their field default
		// of 0.
		Rectangle rectangle = ((Paragraph)paragraph).getLayoutData().getBounds();
		if (rectangle != null)
		{
			float margin;
			// A bulleted paragraph starts 40 units further left and is 40 units wider, so its
			// right edge matches the unbulleted case. A scaled x of 100 gives margin 60, and a
			// scaled width of 200 gives 241 instead of 201.
			if (this.isBulleted())
				margin = ScaleHelper.scaleSize(this.options, (this.options.getPageSize().toSizeF()), ((SlideSize)paragraph.getPresentation().getSlideSize()).getSizeData().toSizeF(), rectangle.getX()) - 40;
			else
				margin = ScaleHelper.scaleSize(this.options, (this.options.getPageSize().toSizeF()), ((SlideSize)paragraph.getPresentation().getSlideSize()).getSizeData().toSizeF(), rectangle.getX());
			this.setMarginLeft(margin);
			this.setMarginTop(ScaleHelper.scaleSize(this.options, (this.options.getPageSize().toSizeF()), ((SlideSize)paragraph.getPresentation().getSlideSize()).getSizeData().toSizeF(), rectangle.getY()));
			// Both cases add one unit on top of the scaled width.
			if (this.isBulleted())
				width = ScaleHelper.scaleSize(this.options, (this.options.getPageSize().toSizeF()), ((SlideSize)paragraph.getPresentation().getSlideSize()).getSizeData().toSizeF(), rectangle.getWidth()) + 1 + 40;
			else
				width = ScaleHelper.scaleSize(this.options, (this.options.getPageSize().toSizeF()), ((SlideSize)paragraph.getPresentation().getSlideSize()).getSizeData().toSizeF(), rectangle.getWidth()) + 1;
			this.setWidth(width);
			this.setHeight(ScaleHelper.scaleSize(this.options, (this.options.getPageSize().toSizeF()), ((SlideSize)paragraph.getPresentation().getSlideSize()).getSizeData().toSizeF(), rectangle.getHeight()));
		}
		IGenericEnumerator<IPortion> enumerator = paragraph.getPortions().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				IPortion portion = enumerator.next();
				IPortionFormatEffectiveData portionFormat = portion.getPortionFormat().getEffective();
				// Text is escaped once here, and buildXaml inserts it without escaping again.
				String text = escapeXml(portion.getText());
				ArgbColor color = ((FillEffectiveDataBase)portionFormat.getFillFormat()).getSolidColor().copy();
				ArgbColor portionColor = ((PortionEffectiveDataBase)portionFormat).getHighlightColor().copy();

				float size = TypeHelper.castToFloat(ScaleHelper.scaleSize(this.options, (this.options.getPageSize().toSizeF()), ((SlideSize)paragraph.getPresentation().getSlideSize()).getSizeData().toSizeF(), portionFormat.getFontHeight()), 13);

				String fontFamily;
				// Without a Latin font the family is empty, and fontFamilyAttribute then emits no
				// FontFamily.
				if (portionFormat.getLatinFont() != null)
					fontFamily = portionFormat.getLatinFont().getFontName();
				else
					fontFamily = StringUtil.EMPTY;

				// Underline values 0 and -1 both count as no underline.
				boolean hasUnderline = portionFormat.getFontUnderline() != 0 && portionFormat.getFontUnderline() != -1;

				// A click hyperlink with color source 0 takes the theme's hyperlink color and is
				// always underlined, whatever the portion's own color and underline settings say.
				if (portionFormat.getHyperlinkClick() != null && portionFormat.getHyperlinkClick().getColorSource() == 0)
				{
					((ColorFormat)paragraph.getPresentation().getMasterTheme().getColorScheme().getHyperlink()).getComputedColor().copyTo(color);

					hasUnderline = true;
				}

				FontSettings2 fontStyle = new FontSettings2();
				fontStyle.setFontFamily(fontFamily);
				fontStyle.setBold(portionFormat.getFontBold());
				fontStyle.setFontSize(size);
				fontStyle.setItalic(portionFormat.getFontItalic());
				fontStyle.setUnderline(hasUnderline);

				// The run record reuses ShapeContext fields: Name holds the text, PrimaryBox the
				// foreground color and SecondaryBox the highlight used as background.
				ShapeContext run = new ShapeContext();
				run.setName(text);
				run.setPrimaryBox(color.copy());
				run.setSecondaryBox(portionColor.copy());
				run.setNodeStyle(fontStyle);
				run.setHyperlink(portionFormat.getHyperlinkClick());
				getRuns().addItem(run);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}
	}

	private void setBulleted(boolean value)
	{
		bulleted = value;
	}

	private String sizeAttributes()
	{
		return StringUtil.format(" Width=\"{0}\" Height=\"{1}\"", SingleUtil.toString(getWidth(), CultureHelper.getInvariantCulture()), SingleUtil.toString(getHeight(), CultureHelper.getInvariantCulture()));
	}

	private String underlineAttribute(FontSettings2 s)
	{
		if (s == null)
			return StringUtil.EMPTY;

		return s.isUnderline() ? " TextDecorations=\"Underline\"" : StringUtil.EMPTY;
	}

	private void setWidth(float value)
	{
		width = value;
	}

	private String alignmentAttribute()
	{
		// Vertical alignment is always Top; the horizontal value comes from alignmentName.
		return StringUtil.format(" HorizontalAlignment=\"{0}\" VerticalAlignment=\"Top\"", alignmentName(this.getAlignment2()));
	}

	private String alignmentName(int value)
	{
		// Alignment 1 maps to Center and 2 to Right; every other value, including unknown ones,
		// falls back to Left.
		switch (value)
		{
			case 1:
				return "Center";
			case 2: 
				return "Right";
			default: 
				return "Left";
		}
	}

	private String italicAttribute(FontSettings2 s)
	{
		if (s == null)
			return StringUtil.EMPTY;

		return s.isItalic() ? " FontStyle=\"Italic\"" : StringUtil.EMPTY;
	}

	private String fontFamilyAttribute(String value)
	{
		if (StringUtil.isNullOrEmpty(value))
			return StringUtil.EMPTY;

		// Font names are escaped because they are placed in an attribute value; null or empty
		// names give no attribute.
		return StringUtil.format(" FontFamily=\"{0}\"", escapeXml(value));
	}

	private void setMarginTop(float value)
	{
		marginTop = value;
	}

	private void setHeight(float value)
	{
		height = value;
	}

	private String fontSizeAttribute(float value)
	{
		// A NaN size is skipped, so no FontSize attribute is written for it.
		if (SingleUtil.isNaN(value))
			return StringUtil.EMPTY;

		return StringUtil.format(" FontSize=\"{0}\"", SingleUtil.toString(value, CultureHelper.getInvariantCulture()));
	}

	public final float getHeight()
	{
		return height;
	}

	public final int getAlignment2()
	{
		return alignment;
	}

	public final boolean isBulleted()
	{
		return bulleted;
	}

	public final List<ShapeContext> getRuns()
	{
		return runs;
	}

	public final float getMarginLeft()
	{
		return marginLeft;
	}

	public final float getMarginTop()
	{
		return marginTop;
	}

	@Override
	public String toString()
	{
		// The markup is rebuilt from the stored runs on each call.
		return buildXaml();
	}

	public final float getWidth()
	{
		return width;
	}
}
