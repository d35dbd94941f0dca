/*
 * Moves a slide's color map between a ColorMapping and the XML string held in a binary record.
 * readColorMap parses the stored XML into a new mapping, and writeColorMap serializes the theme
 * context's mapping and adds a fresh record to the binding context. Both directions copy values
 * through ColorMapSync and use the default encoding to turn strings into bytes and back.
 */
package com.aspose.slides;

public class ColorMapSerializer
{
	static ColorMapping readColorMap (SlideHolder holder)
	{
        // Without a stored color map record there is nothing to parse, so callers receive null
        // rather than a default mapping.
        if (holder.getSlideContainer().getColorMapRecord() == null)
			return null;

		String data =
			holder.getSlideContainer().getColorMapRecord().getXml();
		com.aspose.slides.internal.io.MemoryStream memStream0 =
			new com.aspose.slides.internal.io.MemoryStream(
				com.aspose.slides.internal.encoding.Encoding.getDefault().
					getBytes(data));
		com.aspose.slides.ms.System.Xml.DelegatingXmlWriter writer0 =
			new com.aspose.slides.ms.System.Xml.DelegatingXmlWriter(memStream0);
		writer0.setOutput (null);
		ColorMapping res;

		// A substring test picks the form: any data containing clrMapOvr is read as an override
		// element, everything else as a plain map.
		if (com.aspose.slides.ms.System.StringUtil.contains (data, "clrMapOvr"))
		{
			ClrMapOverrideElement overrideSrc =
				new ClrMapOverrideElement(writer0);
			res = new ColorMapping (null);
			ColorMapSync.parseMapping (res, overrideSrc);
		}
		else
		{
			ClrMap clrMap =
				new ClrMap(writer0);
			res = new ColorMapping (null);
			ColorMapSync.loadMapping (res, clrMap);
		}
		return res;
	}

	public static void writeColorMap (SlideContext ctx)
	{
        ColorMapping map = ctx.getThemeContext().getColorMapping();

		com.aspose.slides.internal.io.MemoryStream memStream =
			new com.aspose.slides.internal.io.MemoryStream();
		com.aspose.slides.internal.markup.OoxmlRelationshipWriter extWriter =
			new com.aspose.slides.internal.markup.OoxmlRelationshipWriter(
				memStream, com.aspose.slides.internal.encoding.Encoding.getDefault ());
		extWriter.setIndentation (4);
		extWriter.setFormatting (1);
		extWriter.setNamespaces (true);

		ClrMap clrMap = new ClrMap ();
		ColorMapSync.saveMapping (map, clrMap);
		clrMap.writeTo (null, extWriter, "a:clrMap");

		// Ending, flushing and closing come before toArray so that buffered output is in the
		// stream when it is decoded back to a string.
		extWriter.writeEndDocument();
		extWriter.flush();
		extWriter.close();

		String data =
			com.aspose.slides.internal.encoding.Encoding.getDefault().
				getString(memStream.toArray());
		com.aspose.slides.internal.binaryrecords.XmlStringRecord record =
			new com.aspose.slides.internal.binaryrecords.XmlStringRecord();
		record.setXml(data);
		ctx.getBindingContext().addRecord(record);
	}
}
