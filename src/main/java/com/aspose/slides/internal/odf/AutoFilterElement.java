/*
 * Reads and writes an auto-filter XML element. The reader constructor hands the element to the
 * inherited parseElement, which calls back into parseContent. Parsing collects a ref attribute,
 * any number of filterColumn children, and one sortState and one extLst. The no-argument
 * constructor goes through init, for elements built in code. writeContent emits the same shape
 * back: the start tag, the optional ref attribute, each filter column in list order, then
 * sortState and extLst when set, and the end tag. Both parsing and writing use filterColumns,
 * which is only assigned in resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AutoFilterElement extends ElementBase
{
	// sml_CT_AutoFilterElementData

	private static final NameIndex autoFilterKeys =
		new NameIndex("filterColumn", "sortState", "extLst", "ref");

	/**
	 * These delegate objects are built in initDelegates, and each carries a fixed identifier
	 * string. The two binders forward their argument to setSortState or setExtLst.
	 */
	private SortState.SortStateAdder sortStateCreator;
	private SortState.SortStateAppender sortStateBinder;
	private ExtensionListElementData.ExtensionListAdder extLstCreator;
	private String ref;
	private ExtensionListElementData.ExtensionListSetter extLstBinder;
	private SortState sortState;
	/**
	 * Holds the filter columns in document order, and writeContent emits them in this same order.
	 */
	private List<FilterColumnElement> filterColumns;
	private ExtensionListElementData extLst;
	private FilterColumnElement.AddDelegate filterColumnCreator;
	private FilterColumnElement.AppendDelegate filterColumnAppender;

	// OOXML WRITING
	public AutoFilterElement()
	{
		init();
	}

	// OOXML PARSING
	public AutoFilterElement(XmlReader reader)
	{
		parseElement(reader);
	}

	private void setSortState(SortState sortState)
	{
		this.sortState = sortState;
	}

	private void setExtLst(ExtensionListElementData value)
	{
		this.extLst = value;
	}

	/**
	 * Walks every attribute and skips namespace declarations whose prefix is xmlns. A name is
	 * first matched as getName returns it. If that fails, it is resolved through resolveName and
	 * matched again, so a name that only matches after resolution still sets ref. Other attributes
	 * are ignored. moveToElement returns the reader to the element, so parseContent can then test
	 * isEmptyElement and read the children.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = true;
			switch (autoFilterKeys.indexOf(reader.getName()))
			{
				case 3:	/*\"ref\"*/	this.ref = reader.getValue(); break;
				default: processed = false; break;
			}
			if (processed)
			{
				continue;
			}
			String prefKey = resolveName(reader);
			switch (autoFilterKeys.indexOf(prefKey))
			{
				case 3:	/*\"ref\"*/	this.ref = reader.getValue(); break;
                default: break;
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.filterColumns = new List<FilterColumnElement>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) // true for self-closed elements
		{
			return;
		}

		// read contents of sub-elements until the matching end element (node type 15)
		for (boolean skipped = false; ((skipped && !reader.isEOF()) || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), localName)); )
		{
			// Text, whitespace and other non-element nodes are passed over.
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				skipped = false;
				continue;
			}
			switch (autoFilterKeys.indexOf(reader.getLocalName()))
			{
				// Each filterColumn adds a new entry to the list, while a repeated sortState or
				// extLst overwrites the earlier one, so only the last of those is kept.
				case 0: // filterColumn
				{
					FilterColumnElement value = new FilterColumnElement(reader);
					this.filterColumns.addItem(value);
					skipped = false;
					break;
				}
				case 1: // sortState
				{
					this.sortState = new SortState(reader);
					skipped = false;
					break;
				}
				case 2: // extLst
				{
					this.extLst = new ExtensionListElementData(reader);
					skipped = false;
					break;
				}
				// Unknown children are consumed whole, and skipped=true marks that the reader is
				// already past them.
				default:
				{
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		String value;
		String n;
		// The ref attribute is written only when it is non-null, and it must precede any child
		// element.
		if (this.ref != null)
		{
			n = "ref";
			value = this.ref;
			writer.writeUriAttribute(n, value);
		}
		// The enumerator is disposed in the finally block when it is an IDisposable, so it is
		// released even if writing a column throws.
		List.Enumerator<FilterColumnElement> enumerator = this.filterColumns.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				FilterColumnElement col = enumerator.next();
				// Children are written with the ssml prefix whatever prefix was passed for this
				// element.
				col.writeContent("ssml", writer, "filterColumn");
			}
		}
		finally
		{
			if (TypeHelper.canCast(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		// The child order in the output is the filterColumn entries, then sortState, then extLst.
		if (this.sortState != null)
		{
			this.sortState.writeContent("ssml", writer, "sortState");
		}
		if (this.extLst != null)
		{
			this.extLst.writeContent("ssml", writer, "extLst");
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
		// The two filter-column delegates and the two creators override only getDelegateId,
		// returning fixed identifier strings.
		this.filterColumnCreator = new FilterColumnElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AddFilterColumnInternal()";
			}
		};

		this.filterColumnAppender = new FilterColumnElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AppendFilterColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FilterColumnElementData)";
			}
		};

		this.sortStateCreator = new SortState.SortStateAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AddSortStateInternal()";
			}
		};

		// apply forwards its value to setSortState, so code holding only this delegate can set
		// this element's sortState.
		this.sortStateBinder = new SortState.SortStateAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.SetSortStateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData)";
			}

			@Override
			public void apply(SortState value)
			{
				setSortState(value);
			}
		};

		this.extLstCreator = new ExtensionListElementData.ExtensionListAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AddExtLstInternal()";
			}
		};

		// invoke forwards its value to setExtLst, in the same way as the sort-state binder.
		this.extLstBinder = new ExtensionListElementData.ExtensionListSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

			@Override
			public void invoke(ExtensionListElementData v)
			{
				setExtLst(v);
			}
		};
	}

	/**
	 * An abstract delegate whose bindTo receives an AutoFilterElement.
	 */
	public abstract static class AutoFilterBinder extends Delegate
	{
		public abstract void bindTo(AutoFilterElement value);
	}

	public abstract static class AutoFilterFactory extends Delegate
	{
	}
}
