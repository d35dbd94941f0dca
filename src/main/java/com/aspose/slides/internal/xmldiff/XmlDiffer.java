/*
 * Compares two XML inputs by reading them in lockstep through two NodeCursor readers and recording
 * each difference in a DiffState. getResult opens both readers once, skips the walk when the
 * sources are equal, and caches the state. Each node pair is compared by node type, then by local
 * name and attributes, or by value. A significant difference is recorded and then thrown as
 * XmlDiffException, which ends the walk. Some attribute values are never reported; instead they
 * widen the public distance field, which holds the largest numeric gap seen.
 */
package com.aspose.slides.internal.xmldiff;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ApplicationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.DelegatingXmlWriter;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlReaderSettings;

public class XmlDiffer
{
	/**
	 * Created on the first getResult call and returned unchanged by later calls.
	 */
	private DiffState result;
	private final DiffOptions options;
	private final XmlSource leftInput;
	private final XmlSource rightInput;
	/**
	 * Largest absolute gap between paired numeric attribute values; starts at 0 and can only grow.
	 */
	public float distance;

	public XmlDiffer(XmlSource left, XmlSource right, DiffOptions options)
	{
		this.options = options;
		this.leftInput = left;
		this.rightInput = right;
		this.distance = 0.0F;
	}

	/**
	 * Matches by local name for attributes that have a namespace and by full name otherwise;
	 * returns the first match, or null.
	 */
	private static XmlAttribute findAttributeByName(XmlAttribute[] attributes, String name)
	{
		for (XmlAttribute attribute : attributes)
		{
			if (StringUtil.stringEquals(getNodeName(attribute), name))
				return attribute;
		}
		return null;
	}

	/**
	 * Like findAttributeByName, but the namespace URI must also be equal.
	 */
	private static XmlAttribute findAttributeByNameAndNamespace(XmlAttribute[] attributes, String name, String namespaceUri)
	{
		for (XmlAttribute attribute : attributes)
		{
			if (StringUtil.stringEquals(getNodeName(attribute), name)
					&& StringUtil.stringEquals(attribute.getNamespaceURI(), namespaceUri))
				return attribute;
		}
		return null;
	}

	/**
	 * Each call opens a new reader on the source with default settings. The level is applied as
	 * the quote character only when the reader is a DelegatingXmlWriter.
	 */
	private XmlReader loadDocument(XmlSource source)
	{
		XmlReader reader = XmlReader.wrapWithSettings(source.open(), new XmlReaderSettings());

		DelegatingXmlWriter writer = TypeHelper.<DelegatingXmlWriter>tryCast(reader, DelegatingXmlWriter.class);
		if (writer != null)
			writer.setQuoteChar(this.options.getLevel());

		// Strict mode asks for XML Schema validation, only for readers that expose settings.
		if (this.options.getStrictMode() && reader.getSettings() != null)
		{
			reader.getSettings().setValidationType(4);
		}

		return reader;
	}

	private static String getNodeName(XmlNode node)
	{
		return selectName(node, hasNamespace(node));
	}

	private static String selectName(XmlNode node, boolean condition)
	{
		if (condition)
			return node.getLocalName();
		return node.getName();
	}

	private void reportPairDifference(int type, int controlNodeType, int testNodeType, DiffState state)
	{
		applyDifference(new DiffOperation(type, controlNodeType, testNodeType), state);
	}

	/**
	 * Handles a pair whose node types differ. If either side has node type 17, checking the
	 * control side first, that side's extra node is skipped. Kind 22 is recorded, which is
	 * insignificant and so not thrown, and then the pair is compared again. This can recurse over
	 * several such nodes in a row. Otherwise kind 17 is recorded, which is significant and throws.
	 */
	private void compareTypedNodes(int controlType, int testType, DiffState state, NodeCursor control, NodeCursor test)
	{
		NodeCursor advanceCursor = null;

		if (EnumHelper.equalValues(XmlNodeKind.class, controlType, XmlNodeKind.class, 17L))
			advanceCursor = control;
		else if (EnumHelper.equalValues(XmlNodeKind.class, testType, XmlNodeKind.class, 17L))
			advanceCursor = test;

		if (advanceCursor != null)
		{
			reportPairDifference(22, controlType, testType, state);

			// Skip the extra node on the side that has it and compare again
			advanceCursor.advance();

			compareNodePair(state, control, test);
			return;
		}

		reportPairDifference(17, controlType, testType, state);
	}

	private void reportDifference(int type, DiffState state)
	{
		applyDifference(new DiffOperation(type), state);
	}

	/**
	 * The operation is recorded before the throw, so the state keeps the operation that stopped
	 * the walk. Only kinds 4 and 22 let the walk continue.
	 */
	private void applyDifference(DiffOperation operation, DiffState state)
	{
		state.recordOperation(this, operation);
		if (!isInsignificant(operation))
			throw new XmlDiffException(operation);
	}

	/**
	 * Acts only when the control side read a node. If the test side has no node, kind 19 is
	 * recorded and thrown. When the control side has run out, nothing is reported here.
	 */
	private void compareNodes(DiffState state, NodeCursor control, NodeCursor test)
	{
		boolean hasControlNext = control.hasNext;
		if (hasControlNext)
		{
			boolean hasTestNext = test.hasNext;
			if (hasTestNext)
			{
				compareNodePair(state, control, test);

				compareFlags(state, control, test);
			}
			else
			{
				reportDifference(19, state);
			}
		}
	}

	/**
	 * The loop ends after the first pass on which either cursor has no node left. XmlDiffException
	 * is the normal exit after a significant difference, and its operation is already in the
	 * state.
	 */
	private void walkDocuments(DiffState state, XmlReader controlDoc, XmlReader testDoc)
	{
		try
		{
			NodeCursor controlCursor = new NodeCursor(controlDoc);
			NodeCursor testCursor = new NodeCursor(testDoc);
			while (true)
			{
				controlCursor.advance();
				testCursor.advance();

				compareNodes(state, controlCursor, testCursor);
				if ((!controlCursor.hasNext) || (!testCursor.hasNext))
					break;
			}
		}
		catch (XmlDiffException ignored)
		{
		}
	}

	/**
	 * Pairs each control attribute with a test attribute by name, adding the namespace URI when
	 * the control attribute has one. Matches are removed from a copy of the test list. A control
	 * attribute with no match records kind 2, and so does each test attribute left over
	 * afterwards. Kind 2 is significant, so the first such report throws.
	 */
	private void compareAttributes(DiffState state, XmlAttribute[] controlAttrs, XmlAttribute[] testAttrs)
	{
		List<XmlAttribute> unmatched = new List();
		unmatched.addRange(ArrayBase.<XmlAttribute>asList(testAttrs));

		for (int i = 0; i < controlAttrs.length; i++)
		{
			XmlAttribute found = null;
			boolean hasNamespace = hasNamespace(controlAttrs[i]);

			String nodeName = getNodeName(controlAttrs[i]);
			if (!hasNamespace)
				found = findAttributeByName(testAttrs, nodeName);
			else
				found = findAttributeByNameAndNamespace(testAttrs, nodeName, controlAttrs[i].getNamespaceURI());

			if (found != null)
			{
				unmatched.removeItem(found);

				// With ignore-case off, a match that is not the test attribute at the same index
				// records kind 4. Kind 4 is insignificant, so the comparison goes on.
				if ((!this.options.getIgnoreCase()) && found != testAttrs[i])
				{
					reportDifference(4, state);
				}

				if (!StringUtil.stringEquals(controlAttrs[i].getValue(), found.getValue()))
				{
					String val1 = controlAttrs[i].getValue();
					String val2 = found.getValue();
					float a;
					// Numeric geometry attributes only widen the distance instead of reporting a difference
					if ("OriginX".equals(controlAttrs[i].getLocalName()) || "OriginY".equals(controlAttrs[i].getLocalName()))
					{
						// For example, OriginX values "10.5" and "12" give a gap of 1.5, so
						// distance becomes at least 1.5 and no difference is recorded.
						a = Convert.toSingle(val1);
						float b = Convert.toSingle(val2);
						this.distance = MathUtil.max(this.distance, MathUtil.abs(a - b));
						continue;
					}
					if ("RenderTransform".equals(controlAttrs[i].getLocalName()))
					{
						// Only the fifth comma-separated field is compared. For "1,0,0,1,20,30"
						// against "1,0,0,1,23,30" that is 20 against 23, a gap of 3.
						a = Convert.toSingle(StringUtil.split(val1, ',')[4]);
						val2 = StringUtil.split(val2, ',')[4];
						float b = Convert.toSingle(val2);
						this.distance = MathUtil.max(this.distance, MathUtil.abs(a - b));

						continue;
					}
					if ("Data".equals(controlAttrs[i].getLocalName()))
					{
						// Points are space-separated, and each has an x and a y field split on
						// commas. The loop stops one token short of the shorter list. For "1,2 3,4
						// 9,9" against "1,2 3,6 9,9", the first two points are compared, the y gap
						// of 2 makes distance at least 2, and the last token is not read.
						String[] points1 = StringUtil.split(val1, ' ');
						String[] points2 = StringUtil.split(val2, ' ');
						// Each point is compared with the point at the same position
						for (int j = 0; j < points1.length - 1 && j < points2.length - 1; j++)
						{
							a = Convert.toSingle(StringUtil.replace(StringUtil.split(points1[j], ',')[0], 'M', 'L'));
							val2 = StringUtil.replace(StringUtil.split(points2[j], ',')[0], 'M', 'L');
							float b = Convert.toSingle(val2);
							this.distance = MathUtil.max(this.distance, MathUtil.abs(a - b));
							a = Convert.toSingle(StringUtil.split(points1[j], ',')[1]);
							val2 = StringUtil.split(points2[j], ',')[1];
							b = Convert.toSingle(val2);
							this.distance = MathUtil.max(this.distance, MathUtil.abs(a - b));
						}

						continue;
					}
					// Any other differing value records kind 3, which throws.
					reportDifference(3, state);
				}

			}
			else
			{
				reportDifference(2, state);
			}
		}

		for (int i = 0; i < unmatched.size(); i++)
			reportDifference(2, state);
	}

	/**
	 * Reads one more node on the cursor. Unless that read yields a node of type 15, kind 19 is
	 * recorded and thrown.
	 */
	private void checkNodeEnd(NodeCursor cursor, DiffState state)
	{
		if ((!cursor.advance()) || (cursor.node.getNodeType() != 15))
			reportDifference(19, state);
	}

	private static boolean isInsignificant(DiffOperation operation)
	{
		return !operation.isSignificant();
	}

	/**
	 * Catches both prefixed declarations and the default xmlns attribute.
	 */
	private static boolean isNamespaceDeclaration(XmlAttribute attr)
	{
		return (("xmlns".equals(attr.getPrefix())) || ("xmlns".equals(attr.getName())));
	}

	/**
	 * Copies the reader's current attributes into detached XmlAttribute objects from a scratch
	 * document, and returns an empty array when there are none. The reader is stepped through its
	 * attributes and is not moved back to the element afterwards.
	 */
	private static XmlAttribute[] readAttributes(NodeCursor cursor)
	{
		List<XmlAttribute> list = new List();

		int count = cursor.node.getAttributeCount();
		if (count > 0)
		{
			XmlDocument doc = new XmlDocument();
			cursor.node.moveToFirstAttribute();

			for (int i = 0; i < count; i++)
			{
				XmlAttribute attr = doc.createAttribute(cursor.node.getLocalName(), cursor.node.getNamespaceURI());
				// Namespace declarations are left out of the comparison
				if (!isNamespaceDeclaration(attr))
				{
					attr.setValue(cursor.node.getValue());
					list.addItem(attr);
				}
				cursor.node.moveToNextAttribute();
			}
		}

		return list.toArray(new XmlAttribute[0]);
	}

	/**
	 * Different local names record kind 10 and throw. Otherwise, differing attribute counts record
	 * kind 11, which also throws, so attributes are only paired when the counts are equal.
	 */
	private void compareNames(DiffState state, NodeCursor control, NodeCursor test)
	{
		if (!StringUtil.stringEquals(control.node.getLocalName(), test.node.getLocalName()))
		{
			reportDifference(10, state);
		}
		else
		{
			XmlAttribute[] controlAttrs = readAttributes(control);
			XmlAttribute[] testAttrs = readAttributes(test);
			if (controlAttrs.length != testAttrs.length)
			{
				reportDifference(11, state);
			}

			compareAttributes(state, controlAttrs, testAttrs);
		}
	}

	/**
	 * When both types agree, the control type decides the check: type 1 compares names and
	 * attributes, type 3 compares values, and any other type is not compared further.
	 */
	private void compareNodePair(DiffState state, NodeCursor control, NodeCursor test)
	{
		int controlType = control.node.getNodeType();
		int testType = test.node.getNodeType();

		if (!EnumHelper.<XmlNodeKind, XmlNodeKind>equalValues(XmlNodeKind.class, controlType, XmlNodeKind.class, testType))
			compareTypedNodes(controlType, testType, state, control, test);
		else if (controlType == 1)
			compareNames(state, control, test);
		else if (controlType == 3)
			compareValues(state, control, test);
	}

	/**
	 * A null URI and an empty URI both count as no namespace.
	 */
	private static boolean hasNamespace(XmlNode node)
	{
		String ns = node.getNamespaceURI();

		return (ns != null) && (ns.length() > 0);
	}

	private void compareValues(DiffState state, NodeCursor control, NodeCursor test)
	{
		if (!StringUtil.stringEquals(control.node.getValue(), test.node.getValue()))
			reportDifference(14, state);
	}

	/**
	 * When exactly one side's hasValue flag is set, the other side must read a node of type 15
	 * next. checkNodeEnd advances that cursor to test this.
	 */
	private void compareFlags(DiffState state, NodeCursor control, NodeCursor test)
	{
		if (control.hasValue)
		{
			if (!test.hasValue)
				checkNodeEnd(test, state);
		}
		else if (test.hasValue)
		{
			checkNodeEnd(control, state);
		}
	}

	/**
	 * The finally block closes both readers, including when loading the second reader or the walk
	 * throws. If closing the right reader fails, the left one is closed before the failure is
	 * rethrown. Equal sources leave the state with no operations recorded.
	 */
	public final DiffState getResult()
	{
		if (this.result == null)
		{
			this.result = new DiffState();
			XmlReader leftDoc = null;
			XmlReader rightDoc = null;
			try
			{
				leftDoc = loadDocument(this.leftInput);
				rightDoc = loadDocument(this.rightInput);
				if (!this.leftInput.equals(this.rightInput))
				{
					walkDocuments(this.result, leftDoc, rightDoc);
				}
			}
			finally
			{
				if (rightDoc != null)
				{
					try
					{
						rightDoc.close();
					}
					catch (Throwable e)
					{
						if (leftDoc != null)
						{
							leftDoc.close();
						}
						throw e;
					}
				}
				if (leftDoc != null)
				{
					leftDoc.close();
				}
			}
		}
		return this.result;
	}

	public final String getOptionsName()
	{
		return this.options.getName();
	}

	/**
	 * Wraps a reader together with flags from its last read. hasNext holds the result of read().
	 * hasValue is set from isEmptyElement on type-1 nodes and cleared on type-15 nodes, and other
	 * node types keep the previous value.
	 */
	public static class NodeCursor
	{
		public final XmlReader node;
		public boolean hasNext;
		public boolean hasValue;

		public NodeCursor(XmlReader node)
		{
			this.node = node;
			this.hasNext = false;
			this.hasValue = false;
		}

		public final boolean advance()
		{
			this.hasNext = this.node.read();
			if (this.hasNext)
			{
				boolean isElement = this.node.getNodeType() == 1;
				if (isElement)
					this.hasValue = this.node.isEmptyElement();
				else
				{
					if (this.node.getNodeType() == 15)
					{
						this.hasValue = false;
					}
				}
			}
			return this.hasNext;
		}
	}

	/**
	 * Carries the operation's text as its message; it is thrown to stop the walk at a significant
	 * difference.
	 */
	public static class XmlDiffException extends ApplicationException
	{
		public XmlDiffException(DiffOperation operation)
		{
			super(operation.toString());
		}
	}
}
