/*
 * Represents a reference to numeric data: formula text in f, an optional numCache (a NumData
 * holding cached values) and an optional extLst. The XmlReader constructor fills these from child
 * elements. When built in code, numCache and extLst are created through the factory delegates set
 * up in initDelegates, and each of those refuses to create a second instance. writeContent always
 * writes f, then numCache and extLst if they are present, in that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumRef extends ElementBase
{
	/**
	 * Index 0 is f, index 1 is numCache and index 2 is extLst, matching the cases in parseContent.
	 */
	private static final NameIndex childKeys = new NameIndex("f", "numCache", "extLst");

	private ExtensionListElement extLst;

	public final ExtensionCollection getExtLst()
	{
		return this.extLst;
	}

	/**
	 Creates the <c>extLst</c> child element; only one can be added.
	*/
	private ExtensionCollection createExtLst()
	{
		// A second call throws instead of replacing the list that already exists.
		if (this.extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}

		return this.extLst = new ExtensionListElement();
	}

	private void setExtLst(ExtensionCollection extensionCollection)
	{
		// The collection passed in must be an ExtensionListElement, otherwise the cast throws
		// ClassCastException; unlike createExtLst, this replaces any existing list without a
		// check.
		this.extLst = (ExtensionListElement) extensionCollection;
	}

	private void readChildren(XmlReader xmlReader)
	{
	}

	private String formula;
	private NumData numCache;

	public final String getFormula()
	{
		return this.formula;
	}

	/**
	 String for the formula.
	*/
	public final void setFormula(String value)
	{
		this.formula = value;
	}

	public final NumData getNumCache()
	{
		return this.numCache;
	}

	/**
	 Creates the <c>numCache</c> child element; only one can be added.
	*/
	private NumData createNumCache()
	{
		// A second call throws instead of discarding the existing cache.
		if (this.numCache != null)
		{
			throw new Exception("Only one <numCache> element can be added.");
		}

		return this.numCache = new NumData();
	}

	public NumRef()
	{
		init();
	}

	public NumRef(XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}

	@Override
	protected void initDelegates()
	{
		// Both factories route to the create methods, so callers who go through the delegates get
		// the one-instance checks.
		numCacheFactory = new NumData.NumDataFactory()
		{
			@Override
			public NumData create()
			{
				return createNumCache();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.AddNumCacheInternal()";
			}
		};
		numCacheSetter = new NumData.NumDataSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.SetNumCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData)";
			}
		};
		extLstFactory = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return createExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection instanceFactory)
			{
				setExtLst(instanceFactory);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
		String startEle = xmlReader.getLocalName();
		this.readChildren(xmlReader);

		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// Node type 15 is an end element, node type 1 a start element.
		boolean nextLoopRequired = false;

		while (((nextLoopRequired && !xmlReader.isEOF()) || xmlReader.read())
			&& (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(xmlReader.getLocalName(), startEle)))
		{
			nextLoopRequired = false;

			if (xmlReader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			switch (childKeys.indexOfName(xmlReader.getLocalName()))
			{
				case 0:
					// Gathers the f text the same way NumPoint gathers v: it appends text until an
					// end element is reached.
					this.formula = xmlReader.readString();

					if (xmlReader.isEmptyElement())
					{
						break;
					}

					while (xmlReader.getNodeType() != XmlNodeKind.EndElement)
					{
						xmlReader.read();
						this.formula = StringExtensions.append(this.formula, xmlReader.readString());
					}

					break;
				case 1:
					// Parsing assigns numCache and extLst directly and bypasses the one-instance
					// checks, so a repeated child replaces the earlier one.
					this.numCache = new NumData(xmlReader);
					break;
				case 2:
					this.extLst = new ExtensionListElement(xmlReader);
					break;
				default:
					// Unknown children are skipped with their subtree, and nextLoopRequired
					// prevents the following node from being passed over.
					xmlReader.skip();
					nextLoopRequired = true;
					break;
			}
		}
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// f is written first in every case, before the optional numCache and extLst children.
		writeTextNode("c", writer, "f", this.formula, false);

		if (this.numCache != null)
		{
			this.numCache.writeContent("c", writer, "numCache");
		}

		if (this.extLst != null)
		{
			this.extLst.writeContent("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	private NumData.NumDataFactory numCacheFactory;

	private NumData.NumDataSetter numCacheSetter;
	private ExtensionCollection.ExtensionFactory extLstFactory;
	private ExtensionCollection.ExtensionSetter extLstSetter;
	/**
	 * Calling create on the returned factory a second time throws, because it goes through
	 * createNumCache.
	 */
	public final NumData.NumDataFactory getNumCacheFactory()
	{
		return this.numCacheFactory;
	}

}
