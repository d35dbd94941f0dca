/*
 * Reads and writes a path element whose only data are four string attributes: draw:name,
 * draw:display-name, svg:viewBox and svg:d. parseContent copies those attributes through
 * readAttributes, then skips every child element up to the element's own end tag. writeContent
 * writes the attributes back with no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PathElement extends ElementBase
{
	/**
	 * The index order 0 to 3 fixes the switch cases in readAttributes.
	 */
	private static final com.aspose.slides.internal.util.NameIndex knownAttributes = new com.aspose.slides.internal.util.NameIndex("draw:name","draw:display-name","svg:viewBox","svg:d");
	// name
	private String name;
	// viewBox
	private String viewBox;
	// displayName
	private String displayName;
	// d
	private String d;

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	/**
	 * No defaults are set, so every field stays null until it is read or set.
	 */
	@Override
	protected void resetFields()
	{
	}

	/**
	 * Matches each attribute by its written name first and retries unmatched ones through
	 * resolveName; anything still unmatched is ignored, as are xmlns declarations.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		int state;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			state = knownAttributes.indexOf(reader.getName());
			switch (state)
			{
				case 0:
				{
					this.name = reader.getValue();
					break;
				}
				case 1:
				{
					this.displayName = reader.getValue();
					break;
				}
				case 2:
				{
					this.viewBox = reader.getValue();
					break;
				}
				case 3:
				{
					this.d = reader.getValue();
					break;
				}
				default:
				{
					// unknown as written: retry with the resolved attribute name
					state = knownAttributes.indexOf(this.resolveName(reader));
					switch (state)
					{
						case 0:
						{
							this.name = reader.getValue();
							break;
						}
						case 1:
						{
							this.displayName = reader.getValue();
							break;
						}
						case 2:
						{
							this.viewBox = reader.getValue();
							break;
						}
						case 3:
						{
							this.d = reader.getValue();
							break;
						}
						default:
						}
					break;
				}
			}
		}
		// Moves back to the element so that isEmptyElement in parseContent refers to it and not to
		// an attribute.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String name = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		nextNode:
		while (true)
		{
			// after skip() the reader already stands on the next node
			boolean flag = false;
			while ((flag && !reader.isEOF() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), name)))
			{
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue nextNode;
				}
				// No child is recognised: every element child is skipped whole, and flag keeps the
				// loop from reading past the node where skip stops.
				switch (knownAttributes.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						flag = true;
					}
				}
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// draw:name, svg:viewBox and svg:d are written without a null check; only
		// draw:display-name is optional.
		writer.writeUriAttribute("draw:name", this.name);
		if (this.displayName != null)
		{
			writer.writeUriAttribute("draw:display-name", this.displayName);
		}
		writer.writeUriAttribute("svg:viewBox", this.viewBox);
		writer.writeUriAttribute("svg:d", this.d);
		writer.writeEndElement();
	}

	public PathElement()
	{
		this.init();
	}

	public PathElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseElement(reader);
	}

	public final String getName()
	{
		return this.name;
	}

	public final void setName(String value)
	{
		this.name = value;
	}

	public final String getViewBox()
	{
		return this.viewBox;
	}

	public final void setViewBox(String value)
	{
		this.viewBox = value;
	}

	public final String getD()
	{
		return this.d;
	}

	public final void setD(String value)
	{
		this.d = value;
	}
}
