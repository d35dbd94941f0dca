/*
 * Holds per-slide ODP loading state on top of the style registry. The constructor indexes the
 * automatic styles into the inherited style and list-style maps. The object then keeps name
 * lookups for shapes and paragraphs, plus a shape id counter that callers install later. The owner
 * loader is kept so its document can be reached.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/// <summary>
/// ODP slide/shape/etc context
/// </summary>
public class OdpContext extends OdpStyleRegistry
{
	public OdpContext(PresentationImageLoader owner, com.aspose.slides.internal.odf.AutomaticStylesElement autoStyles)
	{
		// styleSource must be assigned before registerStyles runs, since that method iterates its
		// children.
		this.owner = owner;
		this.styleSource = autoStyles;
		registerStyles();
	}

	private void registerStyles() {
		// Every child node is offered to both registrations, so one node may feed either map,
		// depending on the element type and name passed.
		for (com.aspose.slides.internal.odf.AnimationChildNode node : styleSource.getChildren()) 
		{
			// The anonymous delegate bridges the untyped invoke call to a typed getter, which
			// supplies the property registerElements reads from each matched element.
			OdpHelpers.registerElements(com.aspose.slides.internal.odf.StyleElement.class, getStyles(), "style", node, new com.aspose.slides.OdpHelpers.GetPropertyDelegate() {
				public String getProperty(com.aspose.slides.internal.odf.StyleElement style) { return style.getListStyleName(); }

				@Override
				public String invoke(Object o) { return getProperty((com.aspose.slides.internal.odf.StyleElement) o); }
			});
			OdpHelpers.registerElements(com.aspose.slides.internal.odf.ListStyle.class, getListStyles(), "list-style", node, new com.aspose.slides.OdpHelpers.GetPropertyDelegate() {
				public String getProperty(com.aspose.slides.internal.odf.ListStyle style) { return style.getStyleName(); }

				@Override
				public String invoke(Object o) { return getProperty((com.aspose.slides.internal.odf.ListStyle) o); }
			});
		}
	}

	public final Dictionary<String, Shape> getShapesByName()
	{
		return shapesByName;
	}
	public final Dictionary<String, Paragraph> getParagraphsByName()
	{
		return paragraphsByName;
	}
	
	public final PresentationImageLoader getOwner()
	{
		return owner;
	}

	/**
	 * Null until set; getIdCounter returns whatever was last assigned.
	 */
	public final void setIdCounter(ShapeIdCounter value)
	{
		idCounter = value;
	}

	/**
	 * Returns the owner's export options as the package document.
	 */
	public final PackageDocument getDocument()
	{
		return owner.getExportOptions();
	}

	public final ShapeIdCounter getIdCounter()
	{
		return idCounter;
	}

	private ShapeIdCounter idCounter;
	private final Dictionary<String, Shape> shapesByName = new Dictionary<String, Shape>();
	private final Dictionary<String, Paragraph> paragraphsByName = new Dictionary<String, Paragraph>();
	private final PresentationImageLoader owner;
	private final com.aspose.slides.internal.odf.AutomaticStylesElement styleSource;
}
