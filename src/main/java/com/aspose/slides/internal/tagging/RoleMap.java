/*
 * Maps this program's own structure type names to standard PDF structure types and writes the
 * mapping as one dictionary node. The four pairs are fixed in the constructor, so a slide becomes
 * /Part and the whole presentation becomes /Document.
 */
package com.aspose.slides.internal.tagging;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdf.TagNode;
import com.aspose.slides.internal.pdf.TagWriter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class RoleMap extends TagNode
{
	private Dictionary<String, String> roleMap;

	public RoleMap(PdfExportContext context)
	{
		super(context);

		roleMap = new Dictionary<String, String>();

		addMapping("/Header", "/Sect");
		addMapping("/Footer", "/Sect");
		addMapping("/Slide", "/Part");
		addMapping("/Presentation", "/Document");
	}

	private void addMapping(String slidesType, String pdfType)
	{
		roleMap.addItem(slidesType, pdfType);
	}

	@Override
	public void write(TagWriter writer)
	{
		writer.beginNode(this);
		writer.beginDict();

		Dictionary.Enumerator<String, String> tempVar = roleMap.iterator();
		try
		{
			while (tempVar.hasNext())
			{
				KeyValuePair<String, String> entry = tempVar.next();
				// Each pair becomes a dictionary entry, such as /Slide mapped to /Part, written in
				// the dictionary's enumeration order.
				writer.writeEntry(entry.getKey(), entry.getValue());
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVar, IDisposable.class))
			{
				tempVar.dispose();
			}
		}

		writer.endDict();
		writer.endNode();
	}
}
