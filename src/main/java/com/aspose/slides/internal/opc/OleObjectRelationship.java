/*
 * OLE object relationship whose content type is the Open XML oleObject media type.
 */
package com.aspose.slides.internal.opc;

public class OleObjectRelationship extends OleObjectRelationshipBase
{
	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.oleObject";
	}
}
