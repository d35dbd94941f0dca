/*
 * Keeps a list of comment elements. parseContent collects each cm child into comments.
 * writeContent writes them back in the same order as p:cm inside a p-prefixed element in the
 * PresentationML namespace. getCommentFactory hands out a delegate that appends new empty
 * comments.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LayoutEngineBase extends ElementBase {
	private static final NameIndex keys = new NameIndex("cm");

	public LayoutEngineBase() {
		this.init();
	}

	public LayoutEngineBase(XmlReader reader) {
		this.parseElement(reader);
	}

	/**
	 * Comments in the order they were read or added; getComments copies them into an array.
	 */
	private List<CommentElementData> comments;
	private CommentElementData.CommentSink commentAppender;
	private CommentElementData.CommentFactory commentFactory;

	/**
	 * No attributes are read, so any on the element are dropped and the reader never leaves the
	 * element.
	 */
	private void readAttributes(XmlReader reader) {
	}

	/**
	 * Appends a new empty comment and returns it for the caller to fill; reached through
	 * commentFactory's create().
	 */
	private CommentElementData addComment() {
		CommentElementData p = new CommentElementData();
		comments.addItem(p);
		return p;
	}

	public final CommentElementData.CommentFactory getCommentFactory() {
		return commentFactory;
	}

	public final CommentElementData[] getComments() {
		return comments.toArray(new CommentElementData[0]);
	}

	@Override
	protected void resetFields() {
		comments = new List<CommentElementData>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;
		while ((skipRead && !reader.hasEndOfElement()) || reader.read()) {
			skipRead = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equalsName(reader.getName(), name))
				break;

			switch (reader.getNodeType()) {

				case 1: // element
					{
						// Only cm children are kept, matched by local name; any other element is
						// skipped with its content, and non-element nodes are ignored.
						switch (keys.indexOf(reader.getLocalName())) {
							case 0:
								{
								CommentElementData p = new CommentElementData(reader);
								comments.addItem(p);

								break;
								}
							default:
								{
									reader.skip();
									skipRead = true;
									break;
								}
						}
						break;
					}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		// The prefix argument is not used: the element always gets the p prefix and the
		// PresentationML namespace.
		writer.writeStartElement("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
		// Declares the a prefix for DrawingML only when the writer has no prefix for that
		// namespace in scope, which avoids a second declaration when an enclosing element already
		// binds it.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

		List.Enumerator<CommentElementData> enumerator = comments.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("p", writer, "cm");
			}
		} finally {
			if (TypeUtils.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		commentFactory = new CommentElementData.CommentFactory() {
			@Override
			public CommentElementData create() {
				return addComment();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentListElementData.AddCmInternal()";
			}
		};
		commentAppender = new CommentElementData.CommentSink() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentListElementData.AppendCmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentElementData)";
			}
		};
	}
}
