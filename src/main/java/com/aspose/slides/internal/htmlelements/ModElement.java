package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.ms.System.StringUtil;

/**
 * HTML element exposing the cite and datetime attributes.
 */
public class ModElement extends HtmlElement {
 
    /**
     * Initializes a new instance of the ModElement class.
     */
	public ModElement(final Document owner, final QualifiedName document) {
		super(owner, document);
	}
    
	/**
     * Gets the cite attribute.
     */
	public final String getCite() {
		// Returns an empty string, not null, when the attribute is absent. getDatetime does the
		// same.
		return this.getAttributeOrDefault("cite", StringUtil.EMPTY);
	}

 

    /**
     * Accepts the specified visitor, visiting the children between the start and end calls.
     * @param context The visitor to accept.
     */
	@Override
	public void accept(final StyleContext context) {
		context.visitModStart(this);
		this.acceptChildren(context);
		context.visitModEnd(this);
	}

 

    /**
     * Gets the datetime attribute.
     */
	public final String getDatetime() {
		return this.getAttributeOrDefault("datetime", StringUtil.EMPTY);
	}

	public final void setCite(final String value) {
		this.setAttribute("cite", value);
	}

	public final void setDatetime(final String value) {
		// The value is passed through as given, and no date format is enforced here.
		this.setAttribute("datetime", value);
	}
}
