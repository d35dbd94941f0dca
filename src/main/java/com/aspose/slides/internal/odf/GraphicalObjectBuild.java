/*
 * Models one graphical-object build element: an spid attribute, a grpId kept as an unsigned 32-bit
 * number, an optional uiExpand flag, and at most one build-property child, either bldAsOne or
 * bldSub. parseContent reads the attributes first, then walks the children and keeps the last
 * recognised one in buildProperty. writeContent emits the attributes, then that child.
 * attributeTable serves as the lookup for both child element names (indices 0 and 1) and attribute
 * names (2 to 4), so every switch in the class depends on its order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GraphicalObjectBuild extends ElementBase
{
	/**
	 * Order matters: indices 0 and 1 are child element names and 2 to 4 are attribute names, so
	 * reordering breaks every switch below.
	 */
	private static final NameIndex attributeTable = new NameIndex("bldAsOne", "bldSub", "spid", "grpId", "uiExpand");

	@Override
	protected void resetFields()
	{
		// uiExpand defaults to false, so writeContent leaves the attribute out unless it is read
		// or set as true.
		uiExpand = false;
	}

	private String spid;

	private boolean uiExpand;

	private long grpId;

	private AnimationChildNode buildProperty;

	private AnimationChildNode.NamedValueFactory buildPropertyFactory;


	public GraphicalObjectBuild()
	{

		init();

	}

	public GraphicalObjectBuild(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Builds the child for an element name and records it. Only "bldAsOne" and "bldSub" are
	 * accepted and any other name throws. A second call also throws, because buildProperty is
	 * already set.
	 */
	private AnimationChildNode createBuildProperty(String name)
	{
		if (buildProperty != null)
		{
			throw new Exception("BuildProperties already is initialized.");
		}

		AnimationChildNode createdElement = null;
switch (attributeTable.indexOf(name))
		{
			case 0:
				createdElement = new AnimationChildNode("bldAsOne", new BuildAsOneElement());
				break;
			case 1:
				createdElement = new AnimationChildNode("bldSub", new BuildSubElement());
				break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}
		buildProperty = createdElement;

		return buildProperty;
	}

	private void readAttributes(XmlReader reader)
	{

		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = false;
// The local name is tried first. Any attribute not matched here falls through to the resolveName
// lookup below, including one whose name maps to a child index.
switch (attributeTable.indexOf(reader.getLocalName()))
			{
				case 2:
					spid = reader.getValue();
					handled = true;
					break;
				case 3:
					// the group id is stored as an unsigned 32-bit value
					grpId = NameValidator.parseInt(reader.getValue()) & 0xffffffffL;
					handled = true;
					break;
				case 4:
					uiExpand = NameValidator.parseBoolean(reader.getValue());
					handled = true;
					break;
			}
			if (!handled)
			{
				switch (attributeTable.indexOf(resolveName(reader)))
				{
					case 2:
						spid = reader.getValue();
						break;
					case 3:
						// For example, grpId="-1" parses to int -1, and masking with 0xffffffffL
						// turns it into 4294967295.
						grpId = NameValidator.parseInt(reader.getValue()) & 0xffffffffL;
						break;
					case 4:
						uiExpand = NameValidator.parseBoolean(reader.getValue());
						break;
				}
			}
		}
		// Moves the reader from the attribute list back to the element node, so parseContent can
		// test isEmptyElement and read the children.
		reader.moveToElement();
	}

	public final String getSpid()
	{
 return spid;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String localName = reader.getName();
		AnimationChildNode readedValue;
		boolean skipped = false;

		readAttributes(reader);

		// A self-closing element has no end tag, so the loop below would have nothing to stop at.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After reader.skip() the reader already sits on the next node, so the skipped flag
		// suppresses the read() that would otherwise pass over it. The loop stops at the end tag
		// whose name equals this element's.
		while (((skipped && !reader.isDoneReading()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), localName)))
		{
			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}


switch (attributeTable.indexOf(reader.getLocalName()))
			{
				case 0:
					readedValue = new AnimationChildNode("bldAsOne", new BuildAsOneElement(reader));
					// A later bldAsOne or bldSub child overwrites an earlier one, so only the last
					// is kept.
					buildProperty = readedValue;
					break;
				case 1:
					readedValue = new AnimationChildNode("bldSub", new BuildSubElement(reader));
					buildProperty = readedValue;
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("spid", spid);
		// spid and grpId are always written; a grpId of 4294967295 goes out through formatLong as
		// that unsigned number.
		writer.writeUriAttribute("grpId", NameValidator.formatLong(grpId));
		if (uiExpand)
		{
			writer.writeUriAttribute("uiExpand", (uiExpand ? "1" : "0"));
		}

		if (buildProperty != null)
		{
// The child's stored name selects the cast and writer. The child is written with the "p" prefix,
// whatever prefix this element was given.
switch (attributeTable.indexOf(buildProperty.getName()))
			{
				case 0:
					((BuildAsOneElement)(buildProperty.getValue())).writeContent("p", writer, buildProperty.getName());
					break;
				case 1:
					((BuildSubElement)(buildProperty.getValue())).writeContent("p", writer, buildProperty.getName());
					break;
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
		// Routes a name-based create request to createBuildProperty, so callers of the factory get
		// the same duplicate and unknown-name checks.
		buildPropertyFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createBuildProperty(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLGraphicalObjectBuildElementData.AddBuildPropertiesInternal(System.String)";
			}
		};

	}

}
