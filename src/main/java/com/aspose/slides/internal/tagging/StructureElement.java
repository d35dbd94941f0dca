/*
 * Represents one node of a PDF logical structure tree and writes it as a /StructElem dictionary.
 * The add methods create child elements that usually share this element's page reference, record
 * this element as their parent and append them to an ordered child list. write emits this
 * element's dictionary, listing child references under /K, then recursively writes each child, so
 * parents precede their descendants in the output. Bounding box, placement, alternate text, actual
 * text and language are optional and appear only when set.
 */
package com.aspose.slides.internal.tagging;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdf.TagItem;
import com.aspose.slides.internal.pdf.TagNode;
import com.aspose.slides.internal.pdf.TagWriter;

public class StructureElement extends TagNode
{
	private final String structType;
	private String altText;
	private String actualText;
	private String lang;
	private String placement;
	/**
	 * Stored and handed out only as copies, so callers cannot change it after setting or reading
	 * it.
	 */
	private GeometryFormulas attributes;
	private final String parentRef;
	/**
	 * Stays null when the element is built from a raw parent reference, as the tree's root element
	 * is.
	 */
	private StructureElement parent;
	private final String pageRef;
	private final List<TagItem> children;

	public StructureElement(PdfExportContext context, String structType, StructureElement parent, String pageRef)
	{
		super(context);
		attributes = new GeometryFormulas();

		this.structType = structType;
		this.parentRef = parent.getRef();
		this.parent = parent;
		this.pageRef = pageRef;
		children = new List<TagItem>();

		this.setAttributes(GeometryFormulas.DEFAULT.copy());
	}

	/**
	 * Takes a parent reference string rather than an element, so getParent returns null.
	 */
	public StructureElement(PdfExportContext context, String structType, String parentRef, String pageRef)
	{
		super(context);
		attributes = new GeometryFormulas();

		this.structType = structType;
		this.parentRef = parentRef;
		this.pageRef = pageRef;
		children = new List<TagItem>();

		this.setAttributes(GeometryFormulas.DEFAULT.copy());
	}

	public final String getActualText()
	{
		return actualText;
	}

	public final void setLang(String value)
	{
		lang = value;
	}

	public final void setPlacement(String value)
	{
		placement = value;
	}

	public final String getLang()
	{
		return lang;
	}

	/**
	 * Unlike the other add methods, the new child gets the given page reference instead of this
	 * element's.
	 */
	public final StructureElement addSlideChild(String pageRef)
	{
		StructureElement element = new StructureElement(getContext(), "/Slide", this, pageRef);
		children.addItem(element);
		return element;
	}

	public final GeometryFormulas getAttributes()
	{
		return attributes.copy();
	}

	public final String getPlacement()
	{
		return placement;
	}

	/**
	 * The box is copied and placement is forced to /Block, so the figure's /A dictionary is always
	 * written.
	 */
	public final StructureElement addFigure(String altText, GeometryFormulas bbox)
	{
		StructureElement figure = new StructureElement(getContext(), "/Figure", this, pageRef);
		figure.setAltText(altText);
		figure.setAttributes(bbox.copy());
		figure.setPlacement("/Block");

		children.addItem(figure);

		return figure;
	}

	public final StructureElement addElementWithText(String structType, String text)
	{
		StructureElement element = new StructureElement(getContext(), structType, this, pageRef);
		element.setActualText(text);

		children.addItem(element);

		return element;
	}

	@Override
	public void write(TagWriter writer)
	{
		writer.beginNode(this);
		writer.beginDict();

		writer.writeEntry("/Type", "/StructElem");
		writer.writeEntry("/S", structType);

		writer.writeEntry("/P", parentRef);

		if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(pageRef))
		{
			writer.writeEntry("/Pg", pageRef);
		}

		// The /A dictionary appears when either a non-default bounding box or a placement is set;
		// /O /Layout is always inside it.
		if (!GeometryFormulas.isEqual(getAttributes(), GeometryFormulas.DEFAULT) || !com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(getPlacement()))
		{
			writer.writeToken("/A");
			writer.beginDict();

			if (!GeometryFormulas.isEqual(getAttributes(), GeometryFormulas.DEFAULT))
			{
				writer.writeRectEntry("/BBox", getAttributes().copy());
			}

			writer.writeEntry("/O", "/Layout");

			if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(getPlacement()))
			{
				writer.writeEntry("/Placement", getPlacement());
			}

			writer.endDict();
		}

		// This checks for null, not for empty, so an empty alt text is still written.
		if (getAltText() != null)
		{
			writer.writeTextEntry("/Alt", getAltText());
		}

		if (getActualText() != null)
		{
			writer.writeTextEntry("/ActualText", getActualText());
		}

		writer.writeToken("/K");
		writer.writeToken("[");

		int i;
		for (i = 0; i < children.size(); i++)
		{
			writer.writeToken(children.get_Item(i).getRef());
			writer.writeSpace();
		}
		writer.writeToken("]");

		if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(getLang()))
		{
			writer.writeTextEntry("/Lang", getLang());
		}

		writer.endDict();
		writer.endNode();

		// Children are written after this dictionary closes, so each child's object follows its
		// parent's.
		for (i = 0; i < children.size(); i++)
		{
			children.get_Item(i).write(writer);
		}
	}

	public final void setAttributes(GeometryFormulas value)
	{
		attributes = value.copy();
	}

	public final StructureElement addChild(String structType)
	{

		StructureElement element = new StructureElement(getContext(), structType, this, pageRef);
		children.addItem(element);
		return element;
	}

	public final StructureElement getParent()
	{
		return parent;
	}

	/**
	 * The link's only kid is an /OBJR pointing to objRef on this element's page.
	 */
	public final StructureElement addLink(String objRef)
	{

		StructureElement element = new StructureElement(getContext(), "/Link", this, pageRef);
		element.children.addItem(new ObjectReference(getContext(), objRef, pageRef));
		element.setPlacement("/Block");
		children.addItem(element);

		return element;
	}

	public final String getStructType()
	{
		return structType;
	}

	public final void setAltText(String value)
	{
		altText = value;
	}

	public final void setActualText(String value)
	{
		actualText = value;
	}

	public final String getAltText()
	{
		return altText;
	}
}
