/*
 * Keeps an ordered list of Transform child elements and writes them back, one Transform tag each.
 * The list is filled either by parsing or by addTransform, which callers reach through
 * getAddTransformDelegate. parseContent walks the children until the matching end tag, builds a
 * TransformElementData for each "Transform" element and skips every other name. Both paths append
 * to the list that resetFields creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TransformsElementData extends ElementBase
{
	private List<TransformElementData> transforms;
	
	/**
	 * Holds a single name, so index 0 is the only child recognized and any other element name is
	 * skipped.
	 */
	private static final NameIndex transformNames = new NameIndex("Transform");
	
	private TransformElementData.AddTransformDelegate addTransformDelegate;
	
	private TransformElementData.AppendTransformDelegate appendTransformDelegate;
	
	public TransformsElementData()
	{
		init();
	}
	
	public TransformsElementData(XmlReader r)
	{
		parseElement(r);
	}
	
	private void readHeader(XmlReader r)
	{
	}

	/**
	 * Appends an empty transform and returns that same instance so the caller can fill it in
	 * place.
	 */
	private TransformElementData addTransform()
	{
		TransformElementData result;
		transforms.addItem(result = new TransformElementData());
		return result;
	}

	@Override
	protected void resetFields()
	{
		transforms = new List<TransformElementData>();
	}

	@Override
	protected void parseContent(XmlReader r)
	{
		String _outerXmlName = r.getName();
		readHeader(r);
		if (r.isEmptyElement()) return;
		boolean skipped = false;
		// The skipped flag keeps the loop from calling read() after skip(), which has already
		// advanced the reader; the loop ends on the end tag named like the parsed element.
		while ((skipped && !r.isEof() || r.read())
				&& (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(r.getName(), _outerXmlName)))
		{
			skipped = false;
			if (r.getNodeType() != XmlNodeKind.Element) continue;
			int index = transformNames.indexOf(r.getLocalName());
			switch (index)
			{
				case 0:
					TransformElementData _localTransform;
					// Transforms accumulate in document order, and repeated ones are all kept.
					transforms.addItem(_localTransform = new TransformElementData(r));
					break;
				// Unknown children go to r.skip() and set the flag that changes how the next
				// loop test advances.
				default:
					r.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);
		List.Enumerator<TransformElementData> enumerator = this.transforms.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				// Each transform is written with an empty prefix and the fixed tag "Transform", in
				// list order; an empty list yields only the wrapper's start and end.
				enumerator.next().writeContent("", writer, "Transform");
			}
		}
		finally
		{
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
		addTransformDelegate = new TransformElementData.AddTransformDelegate()
		{
			@Override
			public TransformElementData create()
			{
				return addTransform();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_TransformsElementData.AddTransformInternal()";
			}
		};
		// This delegate supplies only an identifier and wraps no method of this class.
		appendTransformDelegate = new TransformElementData.AppendTransformDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_TransformsElementData.AppendTransformInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_TransformElementData)";
			}
		};
	}

	public final TransformElementData.AddTransformDelegate getAddTransformDelegate()
	{
		return addTransformDelegate;
	}
	
	public final TransformElementData[] getTransforms()
	{
		// Returns the transforms in list order; with none, an empty array.
		return transforms.toArray(new TransformElementData[0]);
	}

	public static abstract class TransformAppendDelegate extends Delegate
	{
	}

	public static abstract class TransformCreatorDelegate extends Delegate
	{
		public abstract TransformsElementData create();
	}

	/**
	 * The owner's hook for this element (AddTransformDelegate).
	 */
	public abstract static class AddTransformDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract TransformsElementData create();
	}

	/**
	 * The owner's hook for this element (AppendTransformDelegate).
	 */
	public abstract static class AppendTransformDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
