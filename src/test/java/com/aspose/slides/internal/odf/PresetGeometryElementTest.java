/*
 * Reads DrawingML a:prstGeom and PresentationML p:spPr markup into the odf element classes, checks
 * the parsed preset kind codes, builds an ellipse from one of them, and writes the elements back
 * to compare the output text. readerOn places an XmlReader on the first element for the
 * constructors, and write serializes an element inside a wrapper root.
 */
package com.aspose.slides.internal.odf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.geometry2.PresetGeometry;
import com.aspose.slides.internal.geometry2.ShapeFrame;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * a:prstGeom and p:spPr read through the odf element classes and written back.
 */
public class PresetGeometryElementTest
{
	private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";
	private static final String P = "http://schemas.openxmlformats.org/presentationml/2006/main";

	private static XmlReader readerOn(String xml)
	{
		XmlReader reader = XmlReader.open(new MemoryStream(xml.getBytes(StandardCharsets.UTF_8)));
		// Advances past the XML declaration and any whitespace until node type 1, the element
		// start, so each constructor receives the reader positioned on its own element.
		while (reader.read() && reader.getNodeType() != 1)
		{
		}
		return reader;
	}

	private static String write(ElementBase element, String prefix, String uri, String name)
	{
		MemoryStream stream = new MemoryStream();
		OoxmlRelationshipWriter writer = new OoxmlRelationshipWriter(stream, Encoding.getUtf8());
		writer.writeStartElement(prefix, "root", uri);
		// Declaring the a prefix on the wrapper root lets the expected strings match child a: tags
		// that carry no xmlns attribute of their own.
		writer.writeQualifiedAttribute("xmlns", "a", null, A);
		element.writeContent(prefix, writer, name);
		writer.writeEndElement();
		// The writer is closed before toArray so that all written output is in the stream.
		writer.close();
		return new String(stream.toArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void presetNameReadIsTheKindGeometryBuildsAndIsWrittenBack()
	{
		PresetGeometry3 ellipse = new PresetGeometry3(readerOn("<a:prstGeom xmlns:a='" + A + "' prst='ellipse'/>"));
		// the kind builds the ellipse: its text box is the rectangle inscribed at 45 degrees
		com.aspose.slides.internal.geometry2.Rectangle box = PresetGeometry.create(ellipse.getValue(), new ShapeFrame(0, 0, 200, 100)).buildPath().getBounds();
		// For the 200 by 100 frame, the inscribed box measures 200/√2 ≈ 141.42 wide and 100/√2 ≈
		// 70.71 high.
		assertEquals(200 / Math.sqrt(2), box.getSize().getWidth(), 1e-6);
		assertEquals(100 / Math.sqrt(2), box.getSize().getHeight(), 1e-6);
		assertTrue(write(ellipse, "a", A, "prstGeom").contains("<a:prstGeom prst=\"ellipse\" />"));
		// kinds run from line (1) through upArrow (46, the one create() refuses) to chartPlus (187)
		assertEquals(1, PresetShapeConverter.parse("line"));
		assertEquals(46, PresetShapeConverter.parse("upArrow"));
		assertEquals("chartPlus", PresetShapeConverter.format(187));
		assertEquals(-1, PresetShapeConverter.parse("circle"));
	}

	@Test
	public void shapePropertiesKeepPresetGeometryAndAdjustValues()
	{
		ShapeProperties spPr = new ShapeProperties(readerOn("<p:spPr xmlns:p='" + P + "' xmlns:a='" + A + "'>"
			+ "<a:xfrm><a:off x='10' y='20'/><a:ext cx='300' cy='400'/></a:xfrm>"
			+ "<a:prstGeom prst='roundRect'><a:avLst><a:gd name='adj' fmla='val 4000'/></a:avLst></a:prstGeom>"
			+ "</p:spPr>"));
		assertEquals("prstGeom", spPr.getGeometry().getName());
		PresetGeometry3 geometry = (PresetGeometry3) spPr.getGeometry().getValue();
		assertEquals(PresetShapeConverter.parse("roundRect"), geometry.getValue());
		// The preset code for roundRect is 26.
		assertEquals(26, geometry.getValue());
		String xml = write(spPr, "p", P, "spPr");
		// Passing xml as the message means a failing check prints the whole written document.
		assertTrue(xml, xml.contains("<a:prstGeom prst=\"roundRect\"><a:avLst><a:gd name=\"adj\" fmla=\"val 4000\" /></a:avLst></a:prstGeom>"));
		assertTrue(xml, xml.contains("<a:off x=\"10\" y=\"20\" /><a:ext cx=\"300\" cy=\"400\" />"));
	}
}
