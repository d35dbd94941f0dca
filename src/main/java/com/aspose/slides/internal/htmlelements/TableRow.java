/*
 * Represents a table section element whose tag name decides how the visitor sees it, and manages
 * the TR rows beneath it. getRows gathers the TR elements found by tag name on every call.
 * insertRow and deleteRow work on that list by index, with -1 meaning the end. The other members
 * are attribute accessors with empty-string defaults.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.DomException;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.NodeList;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class TableRow extends HtmlElement {
	public TableRow(final Document document, final QualifiedName name) {
		super(document, name);
	}

	public final String getAlign() {
		return this.getAttributeOrDefault("align", StringUtil.EMPTY);
	}

	public final HtmlTableRowElement insertRow(final int index) {
		final NodeList rows = this.getRows();
		// Valid indexes run from -1 to the row count inclusive; with 3 rows, -1 and 0 to 3 are
		// accepted and 4 throws DomException with code 1.
		if (index < -1 || index > rows.size()) {
			throw new DomException((byte) 1);
		}
		final HtmlTableRowElement row = TypeHelper.castAs(this.getOwnerDocument().createElement("TR"), HtmlTableRowElement.class);
		// -1 or the row count appends the new row; any other index inserts it before the row at
		// that index, so with 3 rows index 1 places it before the second row.
		return TypeHelper.castAs((index == -1 || index == rows.size()) ? this.appendChild(row)
				: this.insertBefore(row, TypeHelper.castAs(rows.getItem(index), ChildNode.class)), HtmlTableRowElement.class);
	}

	@Override
	public void accept(final StyleContext context) {
		// Tag names are compared exactly in upper case; any other tag gets no visit calls and its
		// children are not walked.
		if ("TBODY".equals(this.getTagName())) {
			context.visitTableBodyStart(this);
			this.acceptChildren(context);
			context.visitTableBodyEnd(this);
		} else if ("THEAD".equals(this.getTagName())) {
			context.visitTableHeadStart(this);
			this.acceptChildren(context);
			context.visitTableHeadEnd(this);
		} else if ("TFOOT".equals(this.getTagName())) {
			context.visitTableFootStart(this);
			this.acceptChildren(context);
			context.visitTableFootEnd(this);
		}
	}

	public final void setVAlign(final String value) {
		this.setAttribute("valign", value);
	}

	public final String getChar() {
		return this.getAttributeOrDefault("char", StringUtil.EMPTY);
	}

	public final String getCharOff() {
		return this.getAttributeOrDefault("charoff", StringUtil.EMPTY);
	}

	public final String getVAlign() {
		return this.getAttributeOrDefault("valign", StringUtil.EMPTY);
	}

	public final HtmlCollection getRows() {
		return new RowCollection(this, this.getElementsByTagName("TR"));
	}

	public final void deleteRow(final int index) {
		final NodeList rows = this.getRows();
		if (index < -1 || index >= rows.size()) {
			throw new DomException((byte) 1);
		}
		// Valid indexes run from -1 to one less than the row count; -1 picks the last row, so with
		// 3 rows it removes the row at index 2.
		final int rowIndex = (index == -1) ? (rows.size() - 1) : index;
		final HtmlElement row = TypeHelper.castAs(rows.getItem(rowIndex), HtmlElement.class);
		// The row is detached through its own parent, which need not be this element.
		row.getParent().removeChild(row);
	}

	public final void setAlign(final String value) {
		this.setAttribute("align", value);
	}

	public final void setChar(final String value) {
		this.setAttribute("char", value);
	}

	public final void setCharOff(final String value) {
		this.setAttribute("charoff", value);
	}
}
