/*
 * Defines the organization chart layout values 0 to 4 as int constants and registers each with
 * EnumBase under the same name and value. A new layout needs both a constant and a matching
 * addConstant entry.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Represents an alternative layout for an organization chart tree.
 */
public final class OrganizationChartLayoutType extends EnumBase
{
	public static final int Initial = 0;

	public static final int Standart = 1;

	public static final int BothHanging = 2;

	public static final int LeftHanging = 3;

	public static final int RightHanging = 4;

	static
	{
		EnumBase.register(new EnumBase.EnumBuilder(OrganizationChartLayoutType.class, Integer.class)
			{
			{
				
					addConstant("Initial", 0L);
				
					addConstant("Standart", 1L);
				
					addConstant("BothHanging", 2L);
				
					addConstant("LeftHanging", 3L);
				
					addConstant("RightHanging", 4L);
				
			}
		});
	}

	/**
	 * The private constructor stops instances; the type exists only for its constants and their
	 * registration.
	 */
	private OrganizationChartLayoutType() {}

}
