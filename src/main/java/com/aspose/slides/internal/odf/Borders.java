/*
 * Holds one border definition: up to seven side elements (left, right, top, bottom, diagonal,
 * vertical, horizontal), each parsed into a BorderPr, plus the diagonalUp, diagonalDown and
 * outline attributes. One name table serves the child elements at indexes 0 to 6 and the
 * attributes at 7 to 9. parseContent reads the attributes, then fills the sides from the children
 * until the element's own end tag. writeContent emits the non-default attributes and then each
 * side that is set, in a fixed order. Sides left null are not written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Borders extends ElementBase
{
	public Borders()
	{
		init();
	}
	
	public Borders(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Left border.
	 */
	private BorderPr left;

	/**
	 * Right border.
	 */
	private BorderPr right;

	/**
	 * Top border.
	 */
	private BorderPr top;

	/**
	 * Bottom border.
	 */
	private BorderPr bottom;

	/**
	 * Diagonal border.
	 */
	private BorderPr diagonal;

	/**
	 * Vertical border.
	 */
	private BorderPr vertical;

	/**
	 * Horizontal border.
	 */
	private BorderPr horizontal;

	/**
	 * Diagonal Up.
	 */
	private byte diagonalUp;

	/**
	 * Diagonal Down.
	 */
	private byte diagonalDown;

	/**
	 * Outline.
	 */
	private boolean outline;


	/**
	 * Only indexes 7 to 9 are attributes; an attribute carrying a side name matches no case and is
	 * ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			boolean handled = true;
			switch (borderSideNames.indexOf(reader.getLocalName()))
			{
			case 7:
				// diagonalUp and diagonalDown are parsed into a byte by the inherited
				// parseBoolean; -1, their reset value, marks them as absent, and writeContent
				// omits them.
				diagonalUp = parseBoolean(reader.getValue());
				break;
			case 8:
				diagonalDown = parseBoolean(reader.getValue());
				break;
			case 9:
				outline = NameValidator.parseBoolean(reader.getValue());
				break;
			default:
				handled = false;
				break;
			}
			// When the local name matches nothing, the name from resolveName is tried against the
			// same table.
			if (!handled)
			{
				switch (borderSideNames.indexOf(resolveName(reader)))
				{
				case 7:
					diagonalUp = parseBoolean(reader.getValue());
					break;
				case 8:
					diagonalDown = parseBoolean(reader.getValue());
					break;
				case 9:
					outline = NameValidator.parseBoolean(reader.getValue());
					break;
				default:
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element, so the isEmptyElement
		// check and the reads in parseContent start from the element.
		reader.moveToElement();
	}

	/**
	 * diagonalUp and diagonalDown reset to -1, so they are written only if an attribute set them.
	 * outline defaults to true and is written only as "0". The side fields are not touched here.
	 */
	@Override
	protected void resetFields()
	{
		diagonalUp = -1;
		diagonalDown = -1;
		outline = true;
	}

	/**
	 * Reads the attributes, then the child elements, until it reaches the end tag with the start
	 * element's name or the input runs out. An empty element ends right after its attributes.
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getElementName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean readChild = false;
		do
		{
			// After a skip the reader already stands on the next node
			if (!readChild)
			{
				// Returning on end of input keeps the sides parsed so far.
				if (!reader.read())
				{
					return;
				}
			}
			readChild = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				if (StringUtil.isEqual(reader.getElementName(), elementName))
				{
					return;
				}
			}

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Cases 0 to 6 map to the seven sides in table order; a repeated side element
				// replaces the earlier one.
				switch (borderSideNames.indexOf(reader.getLocalName()))
				{
				case 0:
					left = new BorderPr(reader);
					break;
				case 1:
					right = new BorderPr(reader);
					break;
				case 2:
					top = new BorderPr(reader);
					break;
				case 3:
					bottom = new BorderPr(reader);
					break;
				case 4:
					diagonal = new BorderPr(reader);
					break;
				case 5:
					vertical = new BorderPr(reader);
					break;
				case 6:
					horizontal = new BorderPr(reader);
					break;
				default:
					// Any other child is skipped whole, including ones whose local names match the
					// attribute entries at 7 to 9.
					reader.skip();
					readChild = true;
					break;
				}
			}
		} while (true);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Worked values: diagonalUp 1 writes "1", 0 writes "0", -1 writes nothing, and any other
		// byte also writes "0".
		if (diagonalUp != -1)
		{
			writer.writeUriAttribute("diagonalUp", diagonalUp == 1 ? "1" : "0");
		}
		if (diagonalDown != -1)
		{
			writer.writeUriAttribute("diagonalDown", diagonalDown == 1 ? "1" : "0");
		}
		if (!outline)
		{
			writer.writeUriAttribute("outline", outline ? "1" : "0");
		}
		// Sides are written in the fixed order left, right, top, bottom, diagonal, vertical,
		// horizontal, whatever order they had in the input; all come after the attributes.
		if (left != null)
		{
			left.writeContent("ssml", writer, "left");
		}
		if (right != null)
		{
			right.writeContent("ssml", writer, "right");
		}
		if (top != null)
		{
			top.writeContent("ssml", writer, "top");
		}
		if (bottom != null)
		{
			bottom.writeContent("ssml", writer, "bottom");
		}
		if (diagonal != null)
		{
			diagonal.writeContent("ssml", writer, "diagonal");
		}
		if (vertical != null)
		{
			vertical.writeContent("ssml", writer, "vertical");
		}
		if (horizontal != null)
		{
			horizontal.writeContent("ssml", writer, "horizontal");
		}
		writer.writeEndElement();
	}

	/**
	 * Order matters: indexes 0 to 6 are the side elements and 7 to 9 are the attributes, matching
	 * the case numbers in readAttributes and parseContent.
	 */
	private static final NameIndex borderSideNames = new NameIndex("left", "right", "top", "bottom", "diagonal", "vertical", "horizontal", "diagonalUp", "diagonalDown", "outline");

	private BorderPr.StyleHandler addLeftDelegate;
	private BorderPr.ColorHandler setLeftDelegate;
	private BorderPr.StyleHandler addRightDelegate;
	private BorderPr.ColorHandler setRightDelegate;
	private BorderPr.StyleHandler addTopDelegate;
	private BorderPr.ColorHandler setTopDelegate;
	private BorderPr.StyleHandler addBottomDelegate;
	private BorderPr.ColorHandler setBottomDelegate;
	private BorderPr.StyleHandler addDiagonalDelegate;
	private BorderPr.ColorHandler setDiagonalDelegate;
	private BorderPr.StyleHandler addVerticalDelegate;
	private BorderPr.ColorHandler setVerticalDelegate;
	private BorderPr.StyleHandler addHorizontalDelegate;
	private BorderPr.ColorHandler setHorizontalDelegate;

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Creates fourteen callback objects, an add and a set object for each of the seven sides, and
	 * each returns only an identifier string.
	 */
	@Override
	protected void initDelegates()
	{
		addLeftDelegate = new BorderPr.StyleHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddLeftInternal()";
			}
		};
		setLeftDelegate = new BorderPr.ColorHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
			}
		};
		addRightDelegate = new BorderPr.StyleHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddRightInternal()";
			}
		};
		setRightDelegate = new BorderPr.ColorHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
			}
		};
		addTopDelegate = new BorderPr.StyleHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddTopInternal()";
			}
		};
		setTopDelegate = new BorderPr.ColorHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetTopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
			}
		};
		addBottomDelegate = new BorderPr.StyleHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddBottomInternal()";
			}
		};
		setBottomDelegate = new BorderPr.ColorHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetBottomInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
			}
		};
		addDiagonalDelegate = new BorderPr.StyleHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddDiagonalInternal()";
			}
		};
		setDiagonalDelegate = new BorderPr.ColorHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetDiagonalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
			}
		};
		addVerticalDelegate = new BorderPr.StyleHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddVerticalInternal()";
			}
		};
		setVerticalDelegate = new BorderPr.ColorHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetVerticalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
			}
		};
		addHorizontalDelegate = new BorderPr.StyleHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddHorizontalInternal()";
			}
		};
		setHorizontalDelegate = new BorderPr.ColorHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetHorizontalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
			}
		};
	}

	public static abstract class AddBorderSideDelegate extends Delegate
	{
	}
	public static abstract class SetBorderSideDelegate extends Delegate
	{
	}
	public static abstract class BorderDelegate extends Delegate
	{
	}
}
