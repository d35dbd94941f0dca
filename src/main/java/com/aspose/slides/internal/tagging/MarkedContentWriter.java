/*
 * Emits PDF marked-content operators to a node's writer: BDC with an /MCID property dictionary for
 * spans, figures and links, BMC for artifacts, and EMC to close either.
 */
package com.aspose.slides.internal.tagging;

import com.aspose.slides.internal.pdf.TagNode;

public class MarkedContentWriter
{
	public final void writeLink(int mcid, TagNode node)
	{
		writeMarked("/Link", mcid, node);
	}

	public final void writeArtifact(TagNode node)
	{
		node.getWriter().writeToken("/Artifact");
		node.getWriter().writeSpace();
		node.getWriter().writeOperator("BMC");
	}

	/**
	 * For writeSpan(3, node) this writes /Span, a dictionary holding /MCID 3, then BDC; every such
	 * call needs a later writeEndMarkedContent on the same writer.
	 */
	public final void writeMarked(String type, int mcid, TagNode node)
	{
		node.getWriter().writeToken(type);
		node.getWriter().writeSpace();
		node.getWriter().beginDict();
		node.getWriter().writeIntEntry("/MCID", mcid);
		node.getWriter().endDict();
		node.getWriter().writeSpace();
		node.getWriter().writeOperator("BDC");
	}

	public final void writeSpan(int mcid, TagNode node)
	{
		writeMarked("/Span", mcid, node);
	}

	public final void writeFigure(int mcid, TagNode node)
	{
		writeMarked("/Figure", mcid, node);
	}

	public final void writeEndMarkedContent(TagNode node)
	{
		node.getWriter().writeOperator("EMC");
	}
}
