/*
 * Represents a run of text inside a paragraph. It holds raw text, its own PortionFormat and an
 * optional field. The portion finds its paragraph, slide and presentation through the
 * PortionCollection it is attached to, and caches the slide and presentation components until
 * setCollection changes the owner. Text reads go through resolveText, which evaluates slide-number
 * and header/footer fields into the raw text. getText then returns that result either as is or
 * through LicenseInfo.applyLimits. Coordinates and bounds come from the owning table cell or from
 * the text frame's layout.
 */
package com.aspose.slides;

import android.graphics.PointF;
import android.graphics.RectF;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.license.ErrorLog;
import com.aspose.slides.internal.license.LicenseInfo;
import com.aspose.slides.internal.license.LicenseRegistry;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IntegerFormatter;
import com.aspose.slides.ms.System.StringUtil;

public class Portion implements IPortion, ParentContainer
{
	/**
	 * Resolved lazily from the collection by getSlideComponent and cleared by setCollection,
	 * because the lookup depends on the owner.
	 */
	private ISlideComponent slideComponent;
	private Portion parentPortion;
	private PortionCollection collection;
	/**
	 * Cached the same way as slideComponent, through getPresentationComponent.
	 */
	private IPresentationComponent presentationComponent;
	/**
	 * Starts empty. Field resolution writes evaluated text back here, so the value can change on
	 * any read that resolves a field.
	 */
	private String text = "";
	PortionFormat format;
	private Field field;

	public Portion()
	{
		this.format = new PortionFormat(this);
	}

	/**
	 * Copies the format, the raw text and a new Field bound to this portion. No collection is set,
	 * so the copy can be added elsewhere; PortionCollection.add rejects portions that already have
	 * a parent.
	 */
	public Portion(Portion sourcePortion)
	{
		this.format = new PortionFormat(this);
		this.format.copyFrom(sourcePortion.format);
		rawText(sourcePortion.rawText());

		if (sourcePortion.hasField())
		{
			this.field = new Field(this, sourcePortion.field);
		}
	}

	/**
	 * Used by cloneWithFormat. It starts with empty text and a format copied from the given one.
	 */
	Portion(PortionFormat portionFormat)
	{
		this.format = new PortionFormat(this);
		rawText(StringUtil.Empty);
		this.format.copyFrom(portionFormat);
	}

	public Portion(String text)
	{
		this.format = new PortionFormat(this);
		rawText(text);
	}

	private String rawText()
	{
		return this.text;
	}

	/**
	 * Cell text is measured by Cell.measurePortion. Otherwise the paragraph and the text frame
	 * layout are updated first, so the size reflects current text, and the normalized rectangle is
	 * shifted by the effective margins. Example: layout x 10 and left margin 7.2 give xMin 17.2.
	 * Throws NullReferenceException when detached.
	 */
	private GeometryMath measure(boolean applyAutofit)
	{
		if (this.getParagraph() == null)
		{
			throw new NullReferenceException("Parent paragraph couldn't be empty.");
		}
		if (TypeHelper.isInstanceOf(TypeHelper.as(this.getParagraph().getParentCollection().getTextFrame(), ParentContainer.class).getParent_Immediate(), Cell.class))
		{
			return TypeHelper.as(TypeHelper.as(this.getParagraph().getParentCollection().getTextFrame(), ParentContainer.class).getParent_Immediate(), Cell.class).measurePortion(this);
		}
		else
		{
			checkParagraph();
			this.getParagraph().getParentCollection().getTextFrame().updateLayout();
			TextFrame tf = this.getParagraph().getParentCollection().getTextFrame();
			GeometryMath metrics = tf.getLayout().measure(this, applyAutofit).normalize();
			ITextFrameFormatEffectiveData tff = tf.getTextFrameFormat().getEffective();
			float xMin = metrics.getX() + (float)tff.getMarginLeft();
			float yMin = metrics.getY() + (float)tff.getMarginTop();
			return new GeometryMath(xMin, yMin, metrics.getWidth(), metrics.getHeight());
		}
	}

	/**
	 * Throws InvalidOperationException, a different type from measure's own detached check, then
	 * brings the paragraph up to date.
	 */
	private void checkParagraph()
	{
		if (this.getParagraph() == null)
		{
			throw new InvalidOperationException("Parent paragraph cannot be null");
		}
		this.getParagraph().update();
	}

	private void rawText(String value)
	{
		this.text = value;
	}

	public final void addField(IFieldType fieldType)
	{
		// Replaces any existing field. The argument must be a FieldType for the cast.
		this.field = new Field(this, (FieldType) fieldType);
	}

	public final void addField(String fieldText)
	{
		this.field = new Field(this, new FieldType(fieldText));
	}

	final boolean hasFieldOrText()
	{
		// True when a field exists or the raw text is non-null and non-empty.
		return this.field != null || !(this.rawText() == null || StringUtil.areEqual(this.rawText(), StringUtil.Empty));
	}

	final Portion getParentPortion()
	{
		return this.parentPortion;
	}

	final boolean containsRtlText()
	{
		if (this.getFormat().isComplexScript())
		{
			return true;
		}

		for (int i = 0; i < this.resolveText().length(); i++)
		{
			char character = this.resolveText().charAt(i);
			// Matches characters whose bidirectional type is right-to-left; the first match ends
			// the scan. A complex-script format returns true before any text is resolved.
			byte directionality = Character.getDirectionality(character);
			if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * The new portion's format first copies targetFormat, and then this format is copied over it,
	 * so this portion's own values take precedence. The raw text and a rebound field are copied,
	 * and no collection is attached.
	 */
	final Portion cloneWithFormat(PortionFormat targetFormat)
	{
		Portion portion = new Portion(targetFormat);
		this.getFormat().copyTo(portion.getFormat());

		portion.rawText(rawText());
		if (this.field != null)
		{
			portion.field = new Field(portion, this.field);
		}

		return portion;
	}

	/**
	 * With no field or a null presentation, the raw text is returned unchanged. A "slidenum" field
	 * becomes the slide number formatted in the current culture; for example, 3 gives "3", and -1
	 * or evaluate false gives empty. Any other field type listed in FieldType.getAll takes its
	 * text from PresentationHeaderFooterManager in the format's language. Field types not in that
	 * list leave the text alone. The result is stored as raw text.
	 */
	final String resolveSlideField(Presentation presentation, boolean evaluate, int slideNumber)
	{
		if (this.hasField())
		{
			IField field = this.getField();
			if (presentation != null)
			{
				String resolvedText;
				if ("slidenum".equals(field.getType().getInternalString()))
				{
					if (evaluate && slideNumber != -1)
					{
						resolvedText = IntegerFormatter.format(slideNumber, CultureHelper.getCurrentCulture());
					}
					else
					{
						resolvedText = StringUtil.Empty;
					}

					rawText(resolvedText);
				}
				else if (FieldType.getAll().containsItem((FieldType) field.getType()))
				{
					if (evaluate)
					{
						resolvedText = PresentationHeaderFooterManager.getFieldText(field.getType().getInternalString(), (getPortionFormat() != null ? getPortionFormat().getLanguageId() : null));
					}
					else
					{
						resolvedText = StringUtil.Empty;
					}

					rawText(resolvedText);
				}
			}
		}
		return rawText();
	}

	/**
	 * Copies the format and field but not the text. If the source has no field, the current field
	 * is kept.
	 */
	final void copyFrom(Portion srcPortion)
	{
		this.getFormat().copyFrom(srcPortion.getFormat());
		if (srcPortion.hasField())
		{
			this.field = new Field(this, srcPortion.field);
		}
	}

	/**
	 * Cached components are cleared because they were resolved through the previous owner.
	 */
	final void setCollection(PortionCollection value)
	{
		this.collection = value;
		this.presentationComponent = null;
		this.slideComponent = null;
	}

	/**
	 * Rejects any paragraph break character, since a portion cannot span paragraphs. The paragraph
	 * is invalidated only when the text really changes and the portion is attached.
	 */
	final void replaceText(String value)
	{
		if (StringUtil.indexOfAny(value, ParagraphCollection.newLineChars) != -1)
		{
			throw new PptxException("Can't assign string which contains paragraph break character");
		}

		String oldText = this.rawText();
		rawText(value);
		if (!StringUtil.areEqual(this.rawText(), oldText))
		{
			invalidateParagraph();
		}
	}

	final void invalidateParagraph()
	{
		if (collection != null)
		{
			this.collection.getParagraph().invalidate();
		}
	}

	final boolean hasField()
	{
		return this.field != null;
	}

	/** Gets the coordinates of the portion. Left upper corner of portion's bounds.
	 
	  */
	public final PointF getCoordinates()
	{
		// Uses getPosition, which measures with autofit applied; getRect measures without it.
		return (PointF) Span.toPointF(getPosition());
	}

	/** Gets the field associated with a portion.
	 
	  */
	public final IField getField()
	{
		return this.field;
	}

	/** Gets the immediate parent of this object. Can be null.
	  *  
	  * */
	public final ParentContainer getParent_Immediate()
	{
		return this.collection;
	}

	public final IPortionFormat getPortionFormat()
	{
		return getFormat();
	}

	/** Gets the presentation the portion belongs to.
	 
	  */
	public final IPresentation getPresentation()
	{
		// Null when no slide component can be resolved, as for a portion outside any collection.
		return getSlideComponent() != null ? getSlideComponent().getPresentation() : null;
	}

	/** Gets portion rectangle. Coordinates and size of portion's bounds.
	 
	  */
	public final RectF getRect()
	{
		return (RectF) GeometryMath.toRectF(getBounds());
	}

	/** Returns the object's related <see cref="IBaseSlide" />.
	 
	  */
	public final IBaseSlide getSlide()
	{
		return getSlideComponent() != null ? getSlideComponent().getSlide() : null;
	}

	/** Gets the text within slide portion.
	 
	  */
	public final String getText()
	{
		PresentationData presData = (getPresentationComponent() != null && getPresentationComponent().getPresentation() != null) ? (PresentationData)((Presentation)getPresentationComponent().getPresentation()).getUserData() : null;
		String[] priorText = new String[1];
		boolean realPresentationText = true;
		int[] readPayloadError = new int[1];
		String[][] strorig = new String[1][];
		byte[][] b = new byte[1][];

		// Reads the payload status from the presentation's user data; presData is null for a
		// detached portion.
		readPayloadError[0] = Presentation.readPayloadVersion(presData, b);
		byte[] byteOrig = b[0];

		strorig[0] = LicenseInfo.getDefaultLines();

		if (readPayloadError[0] == BinaryStatus.READ_OK && byteOrig != null && byteOrig.length > 0)
		{
			strorig[0] = StringUtil.split(Presentation.decodeReversedString(byteOrig), new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
		}

		// Read only when the counter state is 1. It refreshes and re-reads the state, and an
		// IllegalStateException is reported and treated as 0.
		Integer originalLogsCnt = 0;
		ParagraphCounter.getInstance();
		if (ParagraphCounter.getState() == 1)
		{
			try
			{
				ParagraphCounter.getInstance().refresh();
				ParagraphCounter.getInstance();
				originalLogsCnt = ParagraphCounter.getState();
			}
			catch (IllegalStateException ex)
			{
				originalLogsCnt = 0;
				ErrorLog.report(ex);
			}
		}

		boolean hasLicenseInstance = (LicenseRegistry.getCurrent() != null) && (LicenseRegistry.getCurrent() instanceof LicenseInfo);

		// Plain text is kept when licensing is disabled while a LicenseInfo is registered, when
		// the payload read was SKIPPED, or when the counter state is 1.
		boolean keepPlainText = (!LicenseInfo.isEnabled()) && hasLicenseInstance ||
			readPayloadError[0] == BinaryStatus.SKIPPED || originalLogsCnt.intValue() == 1;

		priorText[0] = StringUtil.join(" ", strorig[0]);

		// && binds tighter than ?:, so this is keepPlainText || status == READ_OK. Example: status
		// SKIPPED sets keepPlainText, so the text is returned raw.
		boolean returnRaw = !keepPlainText && readPayloadError[0] != BinaryStatus.READ_OK ? false : realPresentationText;

		// Text is resolved the same way on both paths; only the final limiting differs.
		String txt = this.resolveText();
		if (returnRaw)
		{
			return txt;
		}
		return LicenseInfo.applyLimits(txt);
	}

	/**
	 * The one-element array acts as an out parameter for ComponentResolver. If resolution yields
	 * null, the next call tries again.
	 */
	final IPresentationComponent getPresentationComponent()
	{
		if (this.presentationComponent == null)
		{
			IPresentationComponent[] result = new IPresentationComponent[] { this.presentationComponent };
			ComponentResolver.resolve(IPresentationComponent.class, collection, result);
			this.presentationComponent = result[0];
		}
		return this.presentationComponent;
	}

	final PortionFormat getFormat()
	{
		return this.format;
	}

	final void setParentPortion(Portion value)
	{
		this.parentPortion = value;
	}

	GeometryMath getBounds()
	{
		return measure(false);
	}

	final ISlideComponent getSlideComponent()
	{
		if (this.slideComponent == null)
		{
			ISlideComponent[] target = new ISlideComponent[] { this.slideComponent };
			ComponentResolver.resolve(ISlideComponent.class, this.collection, target);
			this.slideComponent = target[0];
		}
		return this.slideComponent;
	}

	/**
	 * Normalizes the autofit-aware measurement and keeps only its top-left corner.
	 */
	Span getPosition()
	{
		GeometryMath m = measure(true).normalize();
		return new Span(m.getX(), m.getY());
	}

	/** Remove field.
	 
	  */
	public final void removeField()
	{
		this.field = null;
	}

	/** Sets the text of portion.
	 
	  */
	public final void setText(String value)
	{
		replaceText(value);
	}

	/**
	 * Null whenever the portion is not in a collection, which makes measure and checkParagraph
	 * throw.
	 */
	final Paragraph getParagraph()
	{
		return this.collection != null ? this.collection.getParagraph() : null;
	}

	/**
	 Returns the text with the field, if any, resolved for the slide.
	 
	 @return text.
	*/
	final String resolveText()
	{
		// For a Slide, the display number is used; for a NotesSlide, the parent slide's number is
		// used. On any other slide kind, the stored raw text is returned without evaluation.
		if (this.hasField())
		{
			if (TypeHelper.isInstanceOf(this.getSlideComponent().getSlide(), Slide.class))
			{
				return this.resolveSlideField((Presentation)this.getPresentationComponent().getPresentation(), true, ((Slide)this.getSlideComponent().getSlide()).getDisplayNumber());
			}
			else if (TypeHelper.isInstanceOf(this.getSlideComponent().getSlide(), NotesSlide.class))
			{
				return this.resolveSlideField((Presentation)this.getPresentationComponent().getPresentation(), true, ((NotesSlide)this.getSlideComponent().getSlide()).getParentSlide().getSlideNumber());
			}
		}
		return rawText();
	}

	/**
	 * Drops the cached effective data so the next getEffective call rebuilds it.
	 */
	final void resetFormat()
	{
		this.getFormat().clearEffectiveData();
	}
}
