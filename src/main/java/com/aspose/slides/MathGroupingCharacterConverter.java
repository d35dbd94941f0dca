/*
 * Converts a math grouping character to and from its XML element. Reading fills defaults for the
 * character, position and vertical justification, then builds the base element through
 * MathElementConverter, then applies control-run text formatting. Writing always emits all three
 * properties and the formatting, then writes the base.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.CharValueElement;
import com.aspose.slides.internal.odf.GroupChrElement;
import com.aspose.slides.internal.odf.GroupChrPrElement;
import com.aspose.slides.internal.odf.HexIntValueElement;

public class MathGroupingCharacterConverter
{
	public static MathGroupingCharacter createMathGroupingCharacter(GroupChrElement elementData, DeserializationContext resources)
	{
		if (elementData == null) throw new ArgumentNullException("elementData");

		// These defaults apply only when the element has no properties block. When a block is
		// present, each missing child falls back to '\0' for the character and to 2 for both
		// position and vertical justification, so the vertical justification default is 1 in one
		// case and 2 in the other.
		char character = '⏟';
		int position = 2;
		int verticalJustification = 1;

		GroupChrPrElement groupCharProps = elementData.getGroupChrPr();
		if (groupCharProps != null)
		{
			character = groupCharProps.getChr() != null ?
				groupCharProps.getChr().getValue() : '\0';

			position = groupCharProps.getPos() != null ?
				IntMappings.fromXmlValue(groupCharProps.getPos().getValue()) : 2;

			verticalJustification = groupCharProps.getVertJc() != null ?
				IntMappings.fromXmlValue(groupCharProps.getVertJc().getValue()) : 2;
		}

		IMathElement baseElement = MathElementConverter.readElement(elementData.getE(), resources);

		MathGroupingCharacter groupCharacter = new MathGroupingCharacter(
			baseElement, character, position, verticalJustification);

		// Formatting is applied after construction because it writes into the new object's portion
		// cache, which exists only once the object is built.
		if (elementData.getGroupChrPr() != null)
		{
			PortionFormatUtil.setTextFormat(groupCharacter.getPortionCache(), elementData.getGroupChrPr().getCtrlPr(), resources);
		}

		return groupCharacter;
	}

	public static void writeMathGroupingCharacter(MathGroupingCharacter domObject, GroupChrElement elementData, PartRegistry registry)
	{
		if (domObject == null) throw new ArgumentNullException("domObject");
		if (elementData == null) throw new ArgumentNullException("elementData");

		GroupChrPrElement groupCharacterProps = new GroupChrPrElement();
		
		HexIntValueElement positionElement = new HexIntValueElement();
		positionElement.setValue(IntMappings.toXmlValue(domObject.getPosition()));
		groupCharacterProps.getSetPosDelegate().invoke(positionElement);

		HexIntValueElement vertJcElement = new HexIntValueElement();
		vertJcElement.setValue(IntMappings.toXmlValue(domObject.getVerticalJustification()));
		groupCharacterProps.getSetVertJcDelegate().invoke(vertJcElement);

		CharValueElement chrElement = new CharValueElement();
		chrElement.setValue(domObject.getCharacter());
		groupCharacterProps.getSetChrDelegate().invoke(chrElement);

		PortionFormatUtil.applyTextFormat(domObject.getPortionCache(), groupCharacterProps.getAddCtrlPrDelegate(), registry);

		// The properties block is attached only after its position, vertical justification,
		// character and control formatting are all filled in; the base element is written after
		// it.
		elementData.getGroupChrPrSetter().invoke(groupCharacterProps);

		MathElementConverter.writeElement(elementData.getE(), domObject.getBase(), registry);
	}
}
