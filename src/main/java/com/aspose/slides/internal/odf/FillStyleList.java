/*
 * Keeps an ordered list of fill children, each an AnimationChildNode pairing one of six tag names
 * with the parser object built for it. parseContent appends a node for each recognised child in
 * document order and skips the rest. addFillProperties appends an empty node by name and is
 * reached through the factory built in initDelegates. writeContent replays the list in order,
 * dispatching on each node's name to the matching type and writing it with prefix "a".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FillStyleList extends ElementBase
{
	/**
	 * Positions here drive every switch in the class, from 0 noFill through 5 grpFill, so
	 * reordering this list changes which type is built, cast and written.
	 */
	private static final NameIndex fillTypeNames = new NameIndex("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");

	/**
	 * Duplicates are kept: two solidFill children yield two entries, written back in the same
	 * order.
	 */
	private List<AnimationChildNode> fillProperties;

	private AnimationChildNode.NamedValueFactory fillPropertiesFactory;

	public FillStyleList()
	{
		init();
	}

	public FillStyleList(XmlReader reader)
	{
		parseElement(reader);
	}

	private AnimationChildNode addFillProperties(String name)
	{
		AnimationChildNode value = null;

		// Example: "gradFill" maps to 2 and appends an empty GradientFillParser node. A name
		// outside the six throws before the list is touched.
		switch (fillTypeNames.indexOf(name))
		{
		case 0:
			value = new AnimationChildNode("noFill", new BlipElement());
			break;
		case 1:
			value = new AnimationChildNode("solidFill", new SolidColorFillParser());
			break;
		case 2:
			value = new AnimationChildNode("gradFill", new GradientFillParser());
			break;
		case 3:
			value = new AnimationChildNode("blipFill", new BlipFillProperties());
			break;
		case 4:
			value = new AnimationChildNode("pattFill", new PatternFill3());
			break;
		case 5:
			value = new AnimationChildNode("grpFill", new IgnoredElementThree());
			break;
		default:
			throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}

		fillProperties.addItem(value);

		return value;
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// Starts the list empty on each reset, so earlier entries do not carry over.
		fillProperties = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String name = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skipped = false;

		while (true)
		{
			// after a skipped element the reader may already stand on the next node
			if (!(skipped && !reader.isEndElement()) && !reader.readNextNode())
			{
				break;
			}

			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), name))
			{
				break;
			}

			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Matches on the local name, so the element's prefix does not change which case is
				// taken.
				switch (fillTypeNames.indexOf(reader.getLocalName()))
				{
				case 0:
					AnimationChildNode noFill = new AnimationChildNode("noFill", new BlipElement(reader));
					fillProperties.addItem(noFill);
					break;
				case 1:
					AnimationChildNode solidFill = new AnimationChildNode("solidFill", new SolidColorFillParser(reader));
					fillProperties.addItem(solidFill);
					break;
				case 2:
					AnimationChildNode gradFill = new AnimationChildNode("gradFill", new GradientFillParser(reader));
					fillProperties.addItem(gradFill);
					break;
				case 3:
					AnimationChildNode blipFill = new AnimationChildNode("blipFill", new BlipFillProperties(reader));
					fillProperties.addItem(blipFill);
					break;
				case 4:
					AnimationChildNode pattFill = new AnimationChildNode("pattFill", new PatternFill3(reader));
					fillProperties.addItem(pattFill);
					break;
				case 5:
					AnimationChildNode grpFill = new AnimationChildNode("grpFill", new IgnoredElementThree(reader));
					fillProperties.addItem(grpFill);
					break;
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		List.Enumerator<AnimationChildNode> enumerator = fillProperties.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode p = enumerator.next();
				switch (fillTypeNames.indexOf(p.getName()))
				{
				// Each cast relies on the name-to-type pairing set up in addFillProperties and
				// parseContent.
				case 0:
					((BlipElement)p.getValue()).writeContent("a", writer, p.getName());
					break;
				case 1:
					((SolidColorFillParser)p.getValue()).writeContent("a", writer, p.getName());
					break;
				case 2:
					((GradientFillParser)p.getValue()).writeContent("a", writer, p.getName());
					break;
				case 3:
					((BlipFillProperties)p.getValue()).writeContent("a", writer, p.getName());
					break;
				case 4:
					((PatternFill3)p.getValue()).writeContent("a", writer, p.getName());
					break;
				case 5:
					((IgnoredElementThree)p.getValue()).writeContent("a", writer, p.getName());
					break;
				}
			}
		}
		finally
		{
			// Disposes the enumerator only when it implements IDisposable, and does so even if
			// writing a child throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// The factory lets outside code create and append an empty fill by name; getDelegateId
		// returns a fixed identifier string for it.
		fillPropertiesFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return FillStyleList.this.addFillProperties(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillStyleListElementData.AddFillPropertiesInternal(System.String)";
			}
		};
	}

	public final AnimationChildNode.NamedValueFactory getFillPropertiesFactory()
	{
		return fillPropertiesFactory;
	}

	public final AnimationChildNode[] getFillProperties()
	{
		// Returns the entries as an array in insertion order.
		return fillProperties.toArray(new AnimationChildNode[0]);
	}
}
