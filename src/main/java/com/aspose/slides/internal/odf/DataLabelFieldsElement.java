/*
 * Reads, holds and writes three tri-state flags of a chart data label element: whether the series
 * name, category name and value are shown. parseContent reads the attributes through
 * readAttributes, then skips every child element up to the matching end tag, and writeContent
 * emits only the flags that are set. Each flag is a byte where -1 means unset and 1 means on, and
 * any other value is written as off; resetFields puts all three back to -1.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A class which holds the seriesName, categoryName and value flags; -1 means unset.
 */
public class DataLabelFieldsElement extends ElementBase
{
	/**
	 * The position of a name in this table selects the switch case, so seriesName is 0,
	 * categoryName 1 and value 2.
	 */
	private static final NameIndex attributeNames =
		new NameIndex("seriesName", "categoryName", "value");

	private byte seriesName;
	private byte categoryName;
	private byte value;

	public DataLabelFieldsElement() { init(); }

	public DataLabelFieldsElement(XmlReader r)
	{
		parseElement(r);
	}

	/**
	 * Walks every attribute of the current element, skipping namespace declarations with the xmlns
	 * prefix, and stores each known flag; unknown attributes change nothing. The reader is moved
	 * back to the element at the end so the caller can test isEmptyElement and go on reading.
	 */
	private void readAttributes(XmlReader r){
		String attName;
		while(r.moveToNextAttribute()){
			attName = r.getPrefix();
			if ("xmlns".equals(attName)) continue;

			boolean done = true;
			// The first lookup uses the full name as written, so a prefixed name misses here and
			// falls through to the retry below.
			switch (attributeNames.indexOf(r.getName()))
			{
				case 0:
				{
					this.seriesName = parseBoolean(r.getValue());
					break;
				}
				case 1:
				{
					this.categoryName = parseBoolean(r.getValue());
					break;
				}
				case 2:
				{
					this.value = parseBoolean(r.getValue());
					break;
				}
				default:
					done = false;
			}
			if (done) continue;

			// retry the lookup with the attribute's local name
			switch (attributeNames.indexOf(resolveName(r)))
			{
				case (0):
				{
					this.seriesName = parseBoolean(r.getValue());
					break;
				}
				case (1):
				{
					this.categoryName = parseBoolean(r.getValue());
					break;
				}
				case (2):
				{
					this.value = parseBoolean(r.getValue());
					break;
				}
			}
		}
		r.moveToElement();
	}

	@Override
	protected void resetFields(){
		seriesName = -1;
		categoryName = -1;
		value = -1;
	}

	@Override
	protected void parseContent(XmlReader r)
	{
		String endName;
		boolean calledNext = false;
		int nodeType;
		String localName;

		endName = r.getLocalName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so read() is not called again
		while ((calledNext && !r.isEOF()) || r.read())
		{
			calledNext=false;
			nodeType = r.getNodeType();

			// Node type 15 is an end element and 1 a start element, as in the System.Xml node
			// types; the loop stops only at the end tag whose local name matches this element's.
			if (nodeType ==15 && StringUtil.areEqual(r.getLocalName(), endName)){
				break;
			}
			if ( nodeType !=1) continue;

			localName = r.getLocalName();
			attributeNames.indexOf(localName);

			r.skip();
			calledNext=true;
		}
	}

	@Override
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns){
		w.writeStartElement(name, ns, null);

		// Example: seriesName 1 writes seriesName="1", categoryName 0 writes "0", value 2 also
		// writes "0", and a flag at -1 writes no attribute at all.
		if (seriesName != -1) w.writeUriAttribute("seriesName", (seriesName == 1 ? "1" : "0"));
		if (categoryName != -1) w.writeUriAttribute("categoryName", (categoryName == 1 ? "1" : "0"));
		if (value != -1) w.writeUriAttribute("value", (value == 1 ? "1" : "0"));

		w.writeEndElement();
	}

	public final byte getSeriesName(){
        return seriesName;
    }

	public final void setSeriesName(byte value)
	{
		seriesName = value;
	}

	public final byte getCategoryName(){
        return categoryName;
    }

	public final void setCategoryName(byte value)
	{
		categoryName = value;
	}

	public final byte getValue(){
        return value;
    }

	public final void setValue(byte value)
	{
		this.value = value;
	}

	@Override
	protected void onConstructed()
	{

	}

	@Override
	protected void initDelegates()
	{

	}

	public abstract static class DataLabelFieldsSetter extends Delegate
	{
	}

	public abstract static class DataLabelFieldsFactory extends Delegate
	{
		public abstract DataLabelFieldsElement create();
	}


}
