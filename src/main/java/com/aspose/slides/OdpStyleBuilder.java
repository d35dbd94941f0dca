/*
 * Creates style and list-style entries in an automatic-styles element and records each one in the
 * maps inherited from OdpStyleRegistry, keyed by a generated name. Each name joins the prefix
 * given at construction, the caller's name and the current size of the matching map.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.AutomaticStylesElement;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.ms.System.StringUtil;

public class OdpStyleBuilder extends OdpStyleRegistry
{
	private final Dictionary<IShape, String> shapeNames = new Dictionary<IShape, String>();
	private final AutomaticStylesElement stylesheet;
	private final OdpExportContext exportContext;
	private final String namePrefix;
	
	public OdpStyleBuilder(AutomaticStylesElement stylesheet, OdpExportContext exportContext, String namePrefix)
	{
		super();
		this.stylesheet = stylesheet;
		this.exportContext = exportContext;
		this.namePrefix = namePrefix;
	}
	
	protected final AutomaticStylesElement getStylesheet()
	{
		return stylesheet;
	}
	
	public final StyleElement createStyle(String name, int family)
	{
		// The new element is added to the stylesheet first; its family and name are set afterwards
		// on the same object.
		StyleElement content = getStylesheet().getChildParser().createChild("style").<StyleElement>getValueAsExtends();
		content.setFamily(family);
		// Example: prefix "P", name "gr" and 3 registered styles give "Pgr3". The size is read
		// before the new style is stored, so each call raises it by one unless set_Item replaces
		// an entry of the same name.
		content.setName(StringUtil.format("{0}{1}{2}", this.namePrefix, name, getStyles().size()));
		getStyles().set_Item(content.getName(), content);

		return content;
	}
	
	public final ListStyle createListStyle(String name)
	{
		// The suffix counts list styles, so it changes each time a list
		// style is added.
		ListStyle content = getStylesheet().getChildParser().createChild("list-style").<ListStyle>getValueAsExtends();
		// Example: prefix "P", name "L" and two list styles already stored give "PL2".
		content.setStyleName(StringUtil.format("{0}{1}{2}", this.namePrefix, name, getListStyles().size()));
		getListStyles().set_Item(content.getStyleName(), content);

		return content;
	}
	
	public final OdpExportContext getExportContext()
	{
		return exportContext;
	}
}
