/*
 * Container record of type 14100 that declares its expected children through getIdArray.
 */
package com.aspose.slides.internal.binaryrecords;

public class ProofingTableRecord extends ContainerBase
{
	/**
	 * Lists record type 4026 twice, both times with 0, then 14101 with Integer.MAX_VALUE.
	 */
	private final static int[] privateChildTypes = { 4026, 0, 4026, 0, 14101, Integer.MAX_VALUE };

	ProofingTableRecord()
	{
			getRecordHeader().setRecordType(14100);
	}

	@Override
	protected int[] getIdArray() 
	{
		return ProofingTableRecord.privateChildTypes;
	}
}
