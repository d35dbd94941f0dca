/*
 * Holds a list of format override children. Parsing appends one FormatOverrideElement per "fmtOvr"
 * child in document order and skips any other child. Writing emits each entry in list order inside
 * a single start/end pair, so an empty list gives an empty element. The two delegates built in
 * initDelegates only supply id strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormatOverridesElement extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex(_AttributeNames.ByIndex);
	private static class _AttributeNames
	{
		public static final String[] ByIndex = {
			"fmtOvr"
		};
		public static final int FmtOvr = 0;
	}

	private List<FormatOverrideElement> formatOverrides;
	private FormatOverrideElement.FormatOverrideAdder formatOverrideAdder;
	private FormatOverrideElement.FormatOverrideSetter formatOverrideAppender;

	public FormatOverridesElement() {
		init();
	}

	public FormatOverridesElement(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
		// Both parseContent and writeContent use the list without a null check, so it has to exist
		// before either runs.
		this.formatOverrides = new List<FormatOverrideElement>();
	}

	private void readAttributes(XmlReader r) {
	}

	@Override
	protected void parseContent(XmlReader r) {
		String localName = r.getName();
		int t;

		readAttributes(r);

		// A self-closing element leaves the list empty.
		if (r.isEmptyElement())
			return;

		boolean hasn = false;

		// node type 15 is an end element, 1 an element
		while ((hasn && !r.isEof() || r.read()) && ((t = r.getNodeType()) != 15 || !StringUtil.isEqual(r.getName(), localName))) {
			hasn = false;
			if (t != 1)
				continue;

			int c = attributeNames.indexOf(r.getName());

			switch (c)
			{
			case _AttributeNames.FmtOvr:
				// Every fmtOvr child is kept, duplicates included, in the order read; the
				// constructor consumes the child so hasn stays false.
				FormatOverrideElement d = new FormatOverrideElement(r);
				this.formatOverrides.addItem(d);
				break;
			default:
				// skip() lands on the next node already, which hasn tells the loop condition.
				r.skip();
				hasn = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns) {
		w.writeStartElement(name, ns, null);

		// Entries are written in list order, each as a "fmtOvr" element.
		List.Enumerator<FormatOverrideElement> enumerator = this.formatOverrides.iterator();
		try {
			while (enumerator.hasNext()) 
				enumerator.next().writeContent("cx", w, "fmtOvr");
		} finally {
			// The enumerator is released in finally so an exception from a child write still
			// disposes it.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		w.writeEndElement();
	}

	@Override
	protected void initDelegates() {
		this.formatOverrideAdder = new FormatOverrideElement.FormatOverrideAdder() {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverridesElementData.AddFmtOvrInternal()"; }
		};

		this.formatOverrideAppender = new FormatOverrideElement.FormatOverrideSetter() {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverridesElementData.AppendFmtOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData)"; }
		};
	}

	public static abstract class FormatOverrideAppender extends Delegate {
		public abstract void invoke(FormatOverridesElement g);
	}
	public static abstract class FormatOverrideAdder extends Delegate {
	}
}
