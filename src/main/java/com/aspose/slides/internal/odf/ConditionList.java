/*
 * Holds an ordered list of time condition elements. parseContent adds one TimeConditionElement per
 * cond child found under this element, and writeContent writes them back in the same order inside
 * an element opened with the caller's prefix and namespace. The no-argument constructor starts
 * through init() and the reader constructor through parseElement. resetFields supplies the empty
 * list that both parsing and addCondition append to. initDelegates wraps addCondition in a
 * delegate that getConditionCreator hands out, so a caller can create and register a condition in
 * one step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConditionList extends ElementBase
{
	/**
	 * Position 0 is the cond child name; a child whose name gives any other index is skipped.
	 */
	private static final NameIndex condKeys = new NameIndex("cond");

	public abstract static class ConditionCreator extends Delegate {
		public abstract ConditionList create();
	}

	public abstract static class ConditionSetter extends Delegate {
		public abstract void accept(ConditionList _lst);
	}

	/**
	 * Kept in document order, which writeContent and getConditions preserve; resetFields replaces
	 * it with a new empty list.
	 */
	private List<TimeConditionElement> conditions;

	private TimeConditionElement.AppendDelegate conditionAppender;
	private TimeConditionElement.AddTriggerDelegate conditionCreator;

	public ConditionList()
	{
		init();
	}

	public ConditionList(XmlReader reader)
		{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		/*No attrs*/
	}

	/**
	 * Appends a blank condition first and returns that same instance, so the caller fills in a
	 * condition that is already part of the list.
	 */
	private TimeConditionElement addCondition()
	{
		TimeConditionElement item = new TimeConditionElement();
		conditions.addItem(item);
		return item;
	}

	@Override
	protected void resetFields()
	{
		conditions = new List<TimeConditionElement>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elemName = reader.getName();
		readAttributes(reader);

		// A self-closing element has no children, so the list keeps whatever it already held.
		if (reader.isEmptyElement())
			return;

		// a skipped element leaves the reader on the next node, so no read is needed then
		reader_loop:
		for (boolean additionalReaderCheck = false;
			 (additionalReaderCheck && !reader.isEndElement()) || reader.read();
			 )
		{
			additionalReaderCheck = false;
			switch (reader.getNodeType())
			{
				case 1: // element
				{
					String nodeName = reader.getLocalName();
					// Compares the local name, so a cond child is accepted whatever namespace
					// prefix it carries.
					if ((0) == condKeys.indexOf(nodeName))
					{
						TimeConditionElement condition = new TimeConditionElement(reader);
						conditions.addItem(condition);
					}
					else
					{
						reader.skip();
						additionalReaderCheck = true;
					}
					break;
				}
				case 15: // end element
				{
					// Only an end tag with the qualified name captured on entry stops the loop;
					// the loop also stops when read() reports no more input.
					if (StringUtil.equals(reader.getName(), elemName))
						break reader_loop;
					break;
				}
				default:
				{
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);

		// The enumerator is disposed in the finally block when it implements IDisposable, so it is
		// released even if writing a child throws.
		List.Enumerator<TimeConditionElement> enumerator = conditions.iterator();
		try
		{
			// Each entry is written as a cond element under prefix p, whatever prefix was passed
			// for the list itself.
			while (enumerator.hasNext())
				enumerator.next().writeContent("p", writer, "cond");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{}

	@Override
	protected void initDelegates()
	{
		// Each invocation forwards to addCondition, so every call appends exactly one new
		// condition.
		conditionCreator = new TimeConditionElement.AddTriggerDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData.AddCondInternal()";
			}

			@Override
			public TimeConditionElement invoke()
			{
				return addCondition();
			}
		};
		conditionAppender = new TimeConditionElement.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData.AppendCondInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionElementData)";
			}
		};
	}

	public final TimeConditionElement.AddTriggerDelegate getConditionCreator()
	{
		return conditionCreator;
	}

	public final TimeConditionElement[] getConditions()
	{
		// Returns the current conditions as an array in list order; an empty list gives a
		// zero-length array.
		return conditions.toArray(new TimeConditionElement[] {});
	}
}
