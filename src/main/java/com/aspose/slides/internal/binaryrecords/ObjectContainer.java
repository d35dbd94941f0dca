/*
 * Models container record 4111 holding a PropertyRecord header and an IdentifierAtom, both created
 * by the default constructor; ids gives 4115 with instance 1, the instance IdentifierAtom sets on
 * itself.
 */
package com.aspose.slides.internal.binaryrecords;

public class ObjectContainer extends ContainerBase
{
	public ObjectContainer()
	{
		getRecordHeader().setRecordType(4111);
		getChildren().addItem(new PropertyRecord());
		getChildren().addItem(new IdentifierAtom());
	}

	private static final int[] ids = {4100, 0x7fffffff, 4115, 1};

	public final PropertyRecord getHeader()
	{
		return (PropertyRecord)findChild(4100);
	}

	public final IdentifierAtom getIdentifierAtom()
	{
		return (IdentifierAtom)findChild(4115);
	}

	@Override
	protected int[] getIdArray()
	{
		return ids;
	}

	public ObjectContainer(int registerStrategySkipInit)
	{
		getRecordHeader().setRecordType(4111);
	}
}
