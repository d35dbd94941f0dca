/*
 * Reads and writes a list of dependency children. Each child is parsed into its own Dependency and
 * kept in document order. parseContent collects them and skips any other child. writeContent
 * writes them back as table:dependency elements between the start and end tag it writes with the
 * given prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Dependencies extends ElementBase
{
	public Dependencies()
	{
		init();
	}

	public Dependencies(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// After a reset the list is empty, so an element with no children writes back as an empty
		// wrapper element.
		dependencyList = new List<Dependency>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String rootName = reader.getName();
		boolean wasNormalized = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is only read again otherwise.
		while ((wasNormalized && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || (!StringExtensions.equals(reader.getName(), rootName))))
		{
			wasNormalized = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Matching uses the local name, so the child's prefix does not matter when
				// reading, while writing always uses table.
				switch (dependencyNames.get(reader.getLocalName()))
				{
				case 0:
					Dependency dependency = new Dependency(reader);
					dependencyList.addItem(dependency);
					break;
				default:
					reader.skip();
					wasNormalized = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		{
			List.Enumerator<Dependency> enumerator = dependencyList.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					Dependency dependency = enumerator.next();
					// Each entry is written as table:dependency, whatever prefix it had when read.
					dependency.writeContent("table", writer, "dependency");
				}
			}
			finally
			{
				// Runs in finally, so the enumerator is released even if a dependency write
				// throws.
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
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
		// Both handlers only return fixed identifier strings from getDelegateId.
		addDependencyHandler = new Dependency.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData.AddDependencyInternal()";
			}
		};
		appendDependencyHandler = new Dependency.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData.AppendDependencyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependencyElementData)";
			}
		};
	}

	private static final NameIndex dependencyNames = new NameIndex(new String[] { "dependency" });
	private List<Dependency> dependencyList;
	private Dependency.SetHandler appendDependencyHandler;
	private Dependency.AddHandler addDependencyHandler;

	/**
	 * Delegate types with no members. ChangeInfo uses them as the types of its handler fields.
	 */
	public static abstract class SetHandler extends Delegate
	{
	}

	public static abstract class AddHandler extends Delegate
	{
	}
}
