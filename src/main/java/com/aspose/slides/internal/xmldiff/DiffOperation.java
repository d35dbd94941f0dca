/*
 * Holds one reported difference: a numeric kind, whether that kind counts as significant, and the
 * node types of the two sides. Significance is fixed at construction by NodeTypeChecker, and
 * toString renders all three values for use in result text and exception messages.
 */
package com.aspose.slides.internal.xmldiff;

import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DiffOperation
{

	private final int type;
	private final boolean significant;
	/**
	 * Both node fields stay 0 when the one-argument constructor is used.
	 */
	private int controlNode;
	private int testNode;

	public DiffOperation(int type)
	{
		this.type = type;
		this.significant = NodeTypeChecker.isSignificantType(type);
	}

	public DiffOperation(int type, int controlNode, int testNode)
	{
		this(type);
		this.controlNode = controlNode;
		this.testNode = testNode;
	}

	public final boolean isSignificant()
	{
		return this.significant;
	}

	@Override
	public String toString()
	{
		return StringUtil.concat(super.toString(), " type: ", Int32Helper.intToString(this.type), ", control Node: ", EnumHelper.nameOf(XmlNodeKind.class, this.controlNode), ", test Node: ", EnumHelper.nameOf(XmlNodeKind.class, this.testNode));
	}
}
