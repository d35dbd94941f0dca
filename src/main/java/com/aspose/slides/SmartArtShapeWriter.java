/*
 * Reads and writes a downRevStg element for a package part. findDownRevStg opens the part, scans
 * every node, closes the part and returns an ElementWriter for the matching element, or null.
 * writeShape fills a new ElementWriter from a shape and its animation helper, then writes it
 * between beginWrite and endWrite.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ElementWriter;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.Rectangle;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.runtime.TypeHelper;

public class SmartArtShapeWriter extends BaseSerializer
{
	public SmartArtShapeWriter(PackagePart2 part, PartRegistry registry)
	{
		super(part, registry);
	}

	public SmartArtShapeWriter(PackagePart2 part, PresentationResources resources)
	{
		super(part, resources);
	}

	final ElementWriter findDownRevStg()
	{
		open();

		ElementWriter result = null;

		while (getReader().moveNext())
		{
			// Only nodes of type 1 are checked by name.
			if (getReader().getNodeType() == 1)
			{
				if ("downRevStg".equals(getReader().getLocalName()))
				{
					// Later matches replace earlier ones, so the last downRevStg element is
					// returned.
					result = new ElementWriter(getReader());
				}
			}
		}

		close();

		return result;
	}


	/**
	 * animation is dereferenced without a null check, while shape may be null; a non-null shape
	 * must be a Shape for the cast below.
	 */
	final void writeShape(IShape shape, ShapeAnimation animation)
	{
		beginWrite();

		ElementWriter elementWriter = new ElementWriter();

        if (animation.getHelper().getEffectNode() != null)
        {
            // Tables, SmartArt, and CellItem or TextItem animations take the helper's fallback
            // value; everything else takes its default value.
            elementWriter.setSpacing((TypeHelper.instanceOf(shape, Table.class) ||
                    TypeHelper.instanceOf(shape, SmartArt.class) ||
                    TypeHelper.instanceOf(animation, CellItem.class) ||
                    TypeHelper.instanceOf(animation, TextItem.class))
                    ? animation.getHelper().getFallbackValue()
                    : animation.getHelper().getDefaultValue());
        }

        if (animation.getHelper().getLabel() != null)
        {
            elementWriter.setTextValue(animation.getHelper().getLabelText());
        }
        else
        {
            // When there is no label, only SmartArt gets an explicit empty text.
            if (TypeHelper.instanceOf(shape, SmartArt.class))
            {
                elementWriter.setTextValue("");
            }
        }

        if (TypeHelper.instanceOf(shape, SmartArt.class))
        {
            // All four edges are set to value 0 and offset 0.
            Rectangle rectangle = new Rectangle();
            rectangle.getLeft().setValue(0L);
            rectangle.getLeft().setOffset(0L);
            rectangle.getTop().setValue(0L);
            rectangle.getTop().setOffset(0L);
            rectangle.getRight().setValue(0L);
            rectangle.getRight().setOffset(0L);
            rectangle.getBottom().setValue(0L);
            rectangle.getBottom().setOffset(0L);
            AnimationChildNode namedValue = new AnimationChildNode("preciseEffectOffsets", rectangle);
            elementWriter.addNamedValue(namedValue);
        }

        if (shape != null)
        {
            Shape val = (Shape) shape;
            long shpId = val.getShapeIdValue();

            // if shape id is zero, then use unique id
            elementWriter.setShapeId((shpId & 0xFFFFFFFFL) > 0 ? shpId : shape.getUniqueId());
        }

        // SmartArt shapes skip setting the flag.
        if (!TypeHelper.instanceOf(shape, SmartArt.class))
		elementWriter.setFlag((byte) 0x00);

		elementWriter.setVersion((long) 1);

		elementWriter.writeContent("a", getPartName(), "downRevStg");
		
		endWrite();
	}
}
