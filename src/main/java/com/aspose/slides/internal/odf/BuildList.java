/*
 * Holds an ordered list of animation build entries, each one of bldP, bldDgm, bldOleChart or
 * bldGraphic, wrapped in an AnimationChildNode tagged with that name. Entries arrive by parsing
 * child elements, through addChild, or through the buildFactory delegate, which creates an empty
 * entry by name and appends it. writeContent emits the entries in list order under the "p" prefix.
 * The list is created only in resetFields, so that method must have run before any entry is added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BuildList extends ElementBase
{
	/**
	 * The index of each name selects the concrete build type in all three switches; for example,
	 * indexOf("bldOleChart") gives 2, which maps to ShapeBuildProperties.
	 */
	private static final NameIndex BUILD_NAMES = new NameIndex(
		"bldP",
		"bldDgm",
		"bldOleChart",
		"bldGraphic");

	private AnimationChildNode.NamedValueFactory buildFactory;

	public final AnimationChildNode.NamedValueFactory getBuildFactory()
	{
		return buildFactory;
	}

	private List<AnimationChildNode> builds;

	public BuildList()
	{
		init();
	}

	public BuildList(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	* Creates a build child for the given element name and adds it to the builds.
	**/
	private AnimationChildNode p_CT_BuildListElementData_AddBuildInternal(String localName)
	{
		final AnimationChildNode child;
		// Every successful call appends a new entry, so repeated names give repeated entries; any
		// other name throws.
		switch (BUILD_NAMES.indexOf(localName))
		{
		case 0:// bldP
			child = new AnimationChildNode("bldP", new BuildParagraph());
			break;
		case 1:// bldDgm
			child = new AnimationChildNode("bldDgm", new OleBuild());
			break;
		case 2:// bldOleChart
			child = new AnimationChildNode("bldOleChart", new ShapeBuildProperties());
			break;
		case 3:// bldGraphic
			child = new AnimationChildNode("bldGraphic", new GraphicalObjectBuild());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
		}

		builds.addItem(child);
		return child;
	}

	/**
	* Parse element attributes.
	**/
	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// Replaces the list with an empty one, dropping any existing entries.
		builds = new List<AnimationChildNode>();
	}

	/**
	* Adds a build child.
	**/
	public final void addChild(AnimationChildNode value)
	{
		// No name check is made here: an entry whose name is not one of the four is stored, but
		// writeContent produces no output for it.
		builds.addItem(value);
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node, so no read is needed.
		boolean skipped = false;
		// Node types are compared as raw numbers, 15 for an end element and 1 for an element. The
		// loop stops on the end tag matching elementName or at the end of input.
		while (((skipped && !reader.isEOF()) || reader.read())
			&& (reader.getNodeType() != 15/*EndElement*/
				|| !StringUtil.equals(reader.getName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() != 1/*Element*/)
				continue;

			final AnimationChildNode child;
			// Uses the reader's local name, so a prefixed tag such as "p:bldP" still indexes to 0.
			switch (BUILD_NAMES.indexOf(reader.getLocalName()))
			{
			case 0:// bldP
				child = new AnimationChildNode("bldP", new BuildParagraph(reader));
				break;
			case 1:// bldDgm
				child = new AnimationChildNode("bldDgm", new OleBuild(reader));
				break;
			case 2:// bldOleChart
				child = new AnimationChildNode("bldOleChart", new ShapeBuildProperties(reader));
				break;
			case 3:// bldGraphic
				child = new AnimationChildNode("bldGraphic", new GraphicalObjectBuild(reader));
				break;
			default:
				// Unrecognised children are skipped whole, and the flag keeps the next test from
				// reading past the node where the skip left the reader.
				reader.skip();
				skipped = true;
				continue;
			}

			// Entries keep document order, which writeContent reproduces.
			builds.addItem(child);
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) 
	{
		// Write start tag for current element.
		writer.writeStartElement(prefix, elementName, null);

		List.Enumerator<AnimationChildNode> enumerator = builds.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode build = enumerator.next();
				switch (BUILD_NAMES.indexOf(build.getName()))
				{
				case 0:// bldP
					((BuildParagraph)build.getValue()).writeContent("p", writer, build.getName());
					break;
				case 1:// bldDgm
					((OleBuild)build.getValue()).writeContent("p", writer, build.getName());
					break;
				case 2:// bldOleChart
					((ShapeBuildProperties)build.getValue()).writeContent("p", writer, build.getName());
					break;
				case 3:// bldGraphic
					((GraphicalObjectBuild)build.getValue()).writeContent("p", writer, build.getName());
					break;
				}
			}
		}
		finally
		{
			// The enumerator is disposed in finally, so it is released even when a child's
			// writeContent throws.
			if (Operators.is(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		// Write end tag for current element.
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		buildFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String localName)
			{
				return p_CT_BuildListElementData_AddBuildInternal(localName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BuildListElementData.AddBuildInternal(System.String)";
			}
		};
	}

    public final AnimationChildNode[] getBuilds()
    {
        // Returns a new array on each call; changing it leaves the list untouched.
        return builds.toArray(new AnimationChildNode[0]);
    }

	/**
	 * Delegate types for assigning and creating a BuildList; this class itself does not call them.
	 */
	public static abstract class BuildListSetter extends Delegate
	{
	    public abstract void set(BuildList value);
	}

	public static abstract class BuildListFactory extends Delegate
	{
	    public abstract BuildList create();
	}
}
