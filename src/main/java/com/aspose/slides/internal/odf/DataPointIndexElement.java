/*
 * Reads and writes an element whose single idx attribute holds a data point index as an unsigned
 * 32-bit number kept in a long. parseContent reads the attribute, then skips any child elements up
 * to the matching end tag, and writeContent always emits idx.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A class which represents an element holding a data point index.
 */
public class DataPointIndexElement extends ElementBase
{
	private static final NameIndex attributeNames =
		new NameIndex("idx");

	/**
	 * Holds 0 to 4294967295 when read from XML; resetFields does not touch it.
	 */
	private long idx;

	public DataPointIndexElement() { init(); }

	public DataPointIndexElement(XmlReader r)
	{
		parseElement(r);
	}

	private void readAttributes(XmlReader r){
		String attName;
		while(r.moveToNextAttribute()){
			attName = r.getPrefix();
			if ("xmlns".equals(attName)) continue;

			boolean done = true;
			switch (attributeNames.indexOf(r.getName()))
			{
				case 0:
				{
					// The mask keeps only the low 32 bits, so a 32-bit result of -1 comes back as
					// 4294967295 rather than a negative long.
					idx = NameValidator.parseUInt32(r.getValue()) & 0xFFFFFFFFL;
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
					idx = NameValidator.parseUInt32(r.getValue()) & 0xFFFFFFFFL;
					break;
				}
			}
		}
		r.moveToElement();
	}

	@Override
	protected void resetFields(){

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

		// Written as 64-bit decimal text, so values above 2147483647 keep their unsigned form.
		w.writeUriAttribute("idx", NameValidator.formatInt64(idx));

		w.writeEndElement();
	}

	public final long getIdx(){
		return idx;
	}

	/**
	 * No range check here: any long is stored and later written as is, even outside the 32-bit
	 * range.
	 */
	public final void setIdx(long value)
	{
		idx = value;
	}

	@Override
	protected void onConstructed()
	{

	}

	@Override
	protected void initDelegates()
	{

	}

	public abstract static class DataPointIndexSetter extends Delegate
	{
	}

	public abstract static class DataPointIndexFactory extends Delegate
	{
		public abstract DataPointIndexElement create();
	}


}
