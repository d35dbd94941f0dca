/*
 * Holds static namespace data for Office Open XML markup, filled once by the static initializer
 * when the class is first used. It stores the 2010 presentation namespace as a char array and an
 * xml prefix declaration that also sets space preservation. It also builds a NamespaceRegistry
 * from a fixed, ordered list of relationship, presentation, drawing and chart namespace URIs.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringUtil;

public class OoxmlNamespaces
{
	public static char[] p14Namespace;
	
	
	public static NamespaceRegistry knownNamespaces;		
		
	static void buildKnownNamespaces()
	{
		List<LabeledName> list = new List<LabeledName>();

		list.addItem(new LabeledName("http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
		list.addItem(new LabeledName("http://schemas.openxmlformats.org/presentationml/2006/main"));
		list.addItem(new LabeledName("http://schemas.openxmlformats.org/drawingml/2006/main"));
		list.addItem(new LabeledName("http://schemas.microsoft.com/office/drawing/2007/8/2/chart"));
		list.addItem(new LabeledName("http://schemas.microsoft.com/office/powerpoint/2016/slidezoom"));
		list.addItem(new LabeledName("http://schemas.microsoft.com/office/2006/activeX"));
		// Only this entry passes extra names to LabeledName, here the local names transition and
		// contentPart.
		list.addItem(new LabeledName("http://schemas.microsoft.com/office/powerpoint/2010/main", new String[] {"transition", "contentPart"}));
		list.addItem(new LabeledName("http://schemas.microsoft.com/office/powerpoint/2012/main"));
		list.addItem(new LabeledName("http://schemas.microsoft.com/office/powerpoint/2015/09/main"));
		// chart namespaces
		list.addItem(new LabeledName("http://schemas.microsoft.com/office/drawing/2015/9/8/chartex"));
		list.addItem(new LabeledName("http://schemas.microsoft.com/office/drawing/2015/10/21/chartex"));
		list.addItem(new LabeledName("http://schemas.microsoft.com/office/drawing/2016/5/10/chartex"));
		list.addItem(new LabeledName("http://schemas.microsoft.com/office/drawing/2010/main"));
		
		knownNamespaces = new NamespaceRegistry(list);
	}
	
	static
	{
		p14Namespace = StringUtil.toCharArray("http://schemas.microsoft.com/office/powerpoint/2010/main");
		
		// Produces the xml prefix declaration followed by xml:space="preserve", starting with a
		// space so it can follow other text directly.
		xmlNamespaceDeclaration = StringUtil.toCharArray(StringUtil.format(" xmlns:xml=\"{0}\" xml:space=\"preserve\"", 
				"http://www.w3.org/XML/1998/namespace"));
		
		// Runs last in the initializer, so knownNamespaces is set once class initialization
		// completes.
		buildKnownNamespaces();
	}

	
	static final char[] xmlNamespaceDeclaration;
}
