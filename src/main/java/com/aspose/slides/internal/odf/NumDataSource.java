/*
 * Models a chart's numeric data source. It holds at most one child: either a numRef (a formula
 * with optional cached data) or a numLit (literal numeric data). The child is wrapped in an
 * AnimationChildNode, and the node's name selects which kind it is. The XmlReader constructor
 * fills the child through parseContent, while the no-argument constructor leaves it empty until
 * dataSourceAdder calls addDataSource. The getters and writeContent all look up the stored name in
 * elementKeys and cast the wrapped value to NumRef or NumData to use it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumDataSource extends DataSourceBase
{
	/**
	 * Index 0 is numRef and index 1 is numLit, and every switch in this class depends on that
	 * order.
	 */
	private static final NameIndex elementKeys = new NameIndex("numRef", "numLit");
	// Child elements properties
	private AnimationChildNode dataSource;

	public final AnimationChildNode getDataSource()
	{
		return this.dataSource;
	}

	/**
	 Adds element <c>c:numRef</c> or <c>c:numLit</c>.
	 @param eleName Element name. Must be either <em>numRef</em> or <em>numLit</em>;
	 otherwise <c>Exception</c> is thrown. 
	*/
	private AnimationChildNode addDataSource(String eleName)
	{
		// Only one data source may be created this way, so a second call throws instead of
		// replacing the first.
		if (this.dataSource != null)
		{
			throw new Exception("DataSource already is initialized.");
		}

		// For example, "numLit" maps to index 1, so the field becomes a numLit node that wraps a
		// new NumData, and the same node is returned; any name that indexOfName does not map to 0
		// or 1 throws.
		switch (elementKeys.indexOfName(eleName))
		{
			case 0: return this.dataSource = new AnimationChildNode("numRef", new NumRef());
			case 1: return this.dataSource = new AnimationChildNode("numLit", new NumData());
			default: throw new Exception(StringExtensions.concat("Wrong element: ", eleName));
		}
	}

	private void readElement(XmlReader xmlReader)
	{
	}


	// Factory delegates
	public AnimationChildNode.NamedValueFactory dataSourceAdder;

	NumDataSource()
	{
		init();
	}

	NumDataSource(XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}

	public String getFormula()
	{
		// For numRef the result is the format code of its numCache, or "" when no cache is
		// present; for numLit it is the literal data's own format code.
		switch (elementKeys.indexOfName(getDataSource().getName()))
		{
			case 0: NumRef numRef = (NumRef) getDataSource().getValue();
				return numRef.getNumCache() != null ? numRef.getNumCache().getFormatCode() : "";
			case 1: return ((NumData) getDataSource().getValue()).getFormatCode();
			default: throw new Exception(StringExtensions.concat("Unknown element \"", getDataSource().getName(), "\""));
		}
	}

	@Override
	protected void initDelegates()
	{
		// Exposes addDataSource as a factory keyed by element name, so callers create the child
		// through the same one-instance check.
		dataSourceAdder = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String eleName)
			{
				return addDataSource(eleName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData.AddDataSourceInternal(System.String)";
			}
		};
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		// The start element's local name marks where reading stops: the loop ends at the matching
		// end element or when read() returns false.
		String startEle = xmlReader.getLocalName();
		this.readElement(xmlReader);

		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// Node type 15 is an end element, node type 1 a start element.
		boolean nextLoopRequired = false;

		// After skip() the reader already sits on the next node, so when nextLoopRequired is set
		// the loop tests isEOF instead of calling read(), which would pass over that node.
		while (((nextLoopRequired && !xmlReader.isEOF()) || xmlReader.read())
			&& (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(xmlReader.getLocalName(), startEle)))
		{
			nextLoopRequired = false;

			if (xmlReader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			AnimationChildNode namedValue = null;

			switch (elementKeys.indexOfName(xmlReader.getLocalName()))
			{
				case 0: namedValue = new AnimationChildNode("numRef", new NumRef(xmlReader));
					break;
				case 1: namedValue = new AnimationChildNode("numLit", new NumData(xmlReader));
					break;
				// Unrecognized children are skipped together with their whole subtree and never
				// reach the assignment below.
				default: nextLoopRequired = true;
					xmlReader.skip();
					break;
			}

			if (nextLoopRequired)
			{
				continue;
			}

			// Each recognized child replaces the one stored before it, so if both numRef and
			// numLit appear, the later one is kept.
			this.dataSource = namedValue;
		}
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// The outer element is written even when no data source is set, which gives an empty
		// element.
		writer.writeStartElement(prefix, name, null);

		if (this.dataSource != null)
		{
			// The child is written with the "c" prefix under its own stored name, and a name
			// outside elementKeys writes nothing inside the outer element.
			switch (elementKeys.indexOfName(this.dataSource.getName()))
			{
				case 0:
					((NumRef) this.dataSource.getValue()).writeContent("c", writer, this.dataSource.getName());
					break;
				case 1:
					((NumData) this.dataSource.getValue()).writeContent("c", writer, this.dataSource.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	public abstract static class NumDataSourceSetter extends Delegate
	{

	}

	public abstract static class NumDataSourceFactory extends Delegate
	{
		public abstract NumDataSource create();
	}

	@Override
	public int getChildType()
	{
		// numRef reports child type 0 and numLit reports 2.
		switch (elementKeys.indexOfName(getDataSource().getName()))
		{
			case 0: return 0;
			case 1: return 2;
			default: throw new Exception(StringExtensions.concat("Unknown element \"", getDataSource().getName(), "\""));
		}
	}

	@Override
	public ExtensionCollection getExtension()
	{
		switch (elementKeys.indexOfName(getDataSource().getName()))
		{
			case 0: return ((NumRef) getDataSource().getValue()).getExtLst();
			case 1: return ((NumData) getDataSource().getValue()).getExtLst();
			default: throw new Exception(StringExtensions.concat("Unknown element \"", getDataSource().getName(), "\""));
		}
	}

	@Override
	public String getValueText()
	{
		// With no data source the text is ""; for numRef it is the reference formula.
		if (getDataSource() == null)
		{
			return "";
		}

		switch (elementKeys.indexOfName(getDataSource().getName()))
		{
			case 0: return ((NumRef) getDataSource().getValue()).getFormula();
			case 1: throw new Exception();
			default: throw new Exception(StringExtensions.concat("Unknown element \"", getDataSource().getName(), "\""));
		}
	}
}
