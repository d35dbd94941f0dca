/*
 * Reads and writes the source settings of a user-defined index: scope, tab stop mode, index name,
 * six boolean switches, an optional title template, and lists of entry templates and source style
 * groups. readAttributes fills the scalar fields, and parseContent builds child objects from the
 * matching child elements and skips the rest. writeContent writes each attribute only when it
 * differs from the default set in resetFields, except the index name, then writes the children
 * grouped by kind under the prefix text. initDelegates assigns delegate objects that each supply a
 * fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class UserIndexSource extends ElementBase
{
	/**
	 * Scope code for document; it is both the default scope in resetFields and the value that
	 * writeContent omits.
	 */
	public static final int documentFamily = SectionScope.parse("document");
	/**
	 * Entries 0 to 2 are child element local names looked up in parseContent; entries 3 to 11 are
	 * attribute names looked up in readAttributes. The attribute switches have no cases 0 to 2, so
	 * an attribute hitting those entries on the first lookup falls through to the second.
	 */
	private static final NameIndex propertyNames = new NameIndex("index-title-template", "user-index-entry-template", "index-source-styles", "text:index-scope", "text:relative-tab-stop-position", "text:index-name", "text:use-index-marks", "text:use-graphics", "text:use-tables", "text:use-floating-frames", "text:use-objects", "text:copy-outline-levels");
	/**
	 * Scope code from SectionScope.parse, turned back into a keyword by SectionScope.format on
	 * write.
	 */
	private int indexScope;
	private boolean relativeTabStopPosition;
	private String indexName;
	private boolean useIndexMarks;
	private boolean useGraphics;
	private boolean useTables;
	private boolean useFloatingFrames;
	private boolean useObjects;
	private boolean copyOutlineLevels;
	/**
	 * Holds only the last index-title-template child read; earlier ones are replaced.
	 */
	private StyleNameElement titleTemplate;
	/**
	 * Entry templates and source style groups keep their document order and are written back in
	 * that order.
	 */
	private List<UserIndexEntryTemplate> entryTemplates;
	private List<IndexSource> sourceStyles;

	public UserIndexSource()
	{
		init();
	}

	public UserIndexSource(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			boolean processed = true;
			// Two-pass lookup: local name first, then the name from resolveName; an attribute
			// matched by neither is ignored, and a repeated one keeps its last value.
			switch (propertyNames.indexOf(reader.getLocalName()))
			{
				case 3: // text:index-scope
					indexScope = SectionScope.parse(reader.getValue());
					break;

				case 4: // text:relative-tab-stop-position
					// The boolean attributes go through NameValidator.toBoolean, and writeContent
					// writes them back as the literals true or false.
					relativeTabStopPosition = NameValidator.toBoolean(reader.getValue());
					break;

				case 5: // text:index-name
					indexName = reader.getValue();
					break;

				case 6: // text:use-index-marks
					useIndexMarks = NameValidator.toBoolean(reader.getValue());
					break;

				case 7: // text:use-graphics
					useGraphics = NameValidator.toBoolean(reader.getValue());
					break;

				case 8: // text:use-tables
					useTables = NameValidator.toBoolean(reader.getValue());
					break;

				case 9: // text:use-floating-frames
					useFloatingFrames = NameValidator.toBoolean(reader.getValue());
					break;

				case 10: // text:use-objects
					useObjects = NameValidator.toBoolean(reader.getValue());
					break;

				case 11: // text:copy-outline-levels
					copyOutlineLevels = NameValidator.toBoolean(reader.getValue());
					break;

				default:
					processed = false;
					break;
			}

			if (processed)
				continue;

			switch (propertyNames.indexOf(resolveName(reader)))
			{
				case 3: // text:index-scope
					indexScope = SectionScope.parse(reader.getValue());
					break;

				case 4: // text:relative-tab-stop-position
					relativeTabStopPosition = NameValidator.toBoolean(reader.getValue());
					break;

				case 5: // text:index-name
					indexName = reader.getValue();
					break;

				case 6: // text:use-index-marks
					useIndexMarks = NameValidator.toBoolean(reader.getValue());
					break;

				case 7: // text:use-graphics
					useGraphics = NameValidator.toBoolean(reader.getValue());
					break;

				case 8: // text:use-tables
					useTables = NameValidator.toBoolean(reader.getValue());
					break;

				case 9: // text:use-floating-frames
					useFloatingFrames = NameValidator.toBoolean(reader.getValue());
					break;

				case 10: // text:use-objects
					useObjects = NameValidator.toBoolean(reader.getValue());
					break;

				case 11: // text:copy-outline-levels
					copyOutlineLevels = NameValidator.toBoolean(reader.getValue());
					break;

				default:
					break;
			}

			
		}

		reader.endAttributes();
	}

	@Override
	protected void resetFields()
	{
		// These defaults are what writeContent compares against to decide which attributes to
		// omit.
		indexScope = documentFamily;
		relativeTabStopPosition = true;
		useIndexMarks = false;
		useGraphics = false;
		useTables = false;
		useFloatingFrames = false;
		useObjects = false;
		copyOutlineLevels = false;
		// The lists are replaced, not cleared, on every reset, so children gathered before the
		// reset are dropped.
		entryTemplates = new List<UserIndexEntryTemplate>();
		sourceStyles = new List<IndexSource>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read() is needed then
		for (boolean subtreeEmpty = false; (subtreeEmpty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName));)
		{
			subtreeEmpty = false;
			// Non-element nodes, text included, are ignored.
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			// Matching uses the local name, so a child is recognised under any prefix.
			switch (propertyNames.indexOf(reader.getLocalName()))
			{
				case 0: // index-title-template
					titleTemplate = new StyleNameElement(reader);
					break;

				case 1: // user-index-entry-template
					entryTemplates.addItem(new UserIndexEntryTemplate(reader));
					break;

				case 2: // index-source-styles
					sourceStyles.addItem(new IndexSource(reader));
					break;

				default:
					// Unknown children are skipped whole, and the flag stops the loop from reading
					// past the node skip() already moved to.
					reader.skip();
					subtreeEmpty = true;
					break;
			}

			
		}
	}

	  @Override
	  public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	  {
	    writer.writeStartElement(prefix, name, (String)null);
	    // A scope parsed from document equals documentFamily and is not written, so a reader of
	    // the output falls back to the same default.
	    if (this.indexScope != UserIndexSource.documentFamily)
	      writer.writeUriAttribute("text:index-scope", SectionScope.format(this.indexScope));

	    // Written only when false, so the value written here is always false.
	    if (!this.relativeTabStopPosition)
	      writer.writeUriAttribute("text:relative-tab-stop-position", this.relativeTabStopPosition ? "true" : "false");

	    // The index name is written unconditionally, even when no text:index-name attribute was
	    // read.
	    writer.writeUriAttribute("text:index-name", this.indexName);
	    // Each use or copy switch is written only when true, so its written value is always true;
	    // a false value leaves the attribute out.
	    if (this.useIndexMarks)
	      writer.writeUriAttribute("text:use-index-marks", this.useIndexMarks ? "true" : "false");

	    if (this.useGraphics)
	      writer.writeUriAttribute("text:use-graphics", this.useGraphics ? "true" : "false");

	    if (this.useTables)
	      writer.writeUriAttribute("text:use-tables", this.useTables ? "true" : "false");

	    if (this.useFloatingFrames)
	      writer.writeUriAttribute("text:use-floating-frames", this.useFloatingFrames ? "true" : "false");

	    if (this.useObjects)
	      writer.writeUriAttribute("text:use-objects", this.useObjects ? "true" : "false");

	    if (this.copyOutlineLevels)
	      writer.writeUriAttribute("text:copy-outline-levels", this.copyOutlineLevels ? "true" : "false");

	    // Children are written as title template, then entry templates, then source styles,
	    // whatever their order in the input.
	    if (this.titleTemplate != null)
	      this.titleTemplate.writeContent("text", writer, "index-title-template");

	    List.Enumerator<UserIndexEntryTemplate> entryEnumerator = this.entryTemplates.iterator();
	    try {
	      while (entryEnumerator.hasNext())
	        entryEnumerator.next().writeContent("text", writer, "user-index-entry-template");
	    } finally {
	      // The enumerator is disposed in the finally block when it is IDisposable, so it is
	      // released even if writing a child throws.
	      if (TypeHelper.isInstanceOf(entryEnumerator, IDisposable.class))
	        entryEnumerator.dispose();
	    }

	    List.Enumerator<IndexSource> sourceEnumerator = this.sourceStyles.iterator();
	    try {
	      while (sourceEnumerator.hasNext())
	        sourceEnumerator.next().writeContent("text", writer, "index-source-styles");
	    } finally {
	      if (TypeHelper.isInstanceOf(sourceEnumerator, IDisposable.class))
	        sourceEnumerator.dispose();
	    }
	    writer.writeEndElement();
	  }

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Delegate fields assigned in initDelegates; none is read elsewhere in this class.
	 */
	private IndexSource.AddStyleDelegate sourceStylesAdder;
	private IndexSource.AppendStyleDelegate sourceStylesAppender;
	private UserIndexEntryTemplate.TemplateAdder entryTemplateAdder;
	private UserIndexEntryTemplate.TemplateAppender entryTemplateAppender;

	@Override
	protected void initDelegates()
	{
		// Each anonymous delegate overrides only getDelegateId, returning a fixed identifier
		// string.
		titleTemplateAdder = new StyleNameElement.ValueHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AddIndexTitleTemplateInternal()";
			}
		};

		titleTemplateSetter = new StyleNameElement.ChildHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
			}
		};

		entryTemplateAdder = new UserIndexEntryTemplate.TemplateAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AddUserIndexEntryTemplateInternal()";
			}
		};

		entryTemplateAppender = new UserIndexEntryTemplate.TemplateAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AppendUserIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexEntryTemplateElementData)";
			}
		};

		sourceStylesAdder = new IndexSource.AddStyleDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AddIndexSourceStylesInternal()";
			}
		};

		sourceStylesAppender = new IndexSource.AppendStyleDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AppendIndexSourceStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData)";
			}
		};
	}

	private StyleNameElement.ValueHandler titleTemplateAdder;
	private StyleNameElement.ChildHandler titleTemplateSetter;
}
