/*
 * Holds a VBA module's name and its compressed stream container; source code is read and written
 * as that container's text, so setting it changes the stored module data.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

/** @brief 
*  represents VBA Module with read/write permissions.
*/
public final class VbaModule implements IVbaModule
{
	private final String name;
	private final com.aspose.slides.internal.emfplus3.CompressedContainer moduleData;

	VbaModule(String name, com.aspose.slides.internal.emfplus3.CompressedContainer moduleData)
	{
		this.name = name;
		this.moduleData = moduleData;
	}

	/**
	 * Builds a new container from the same header and body and then copies the source text across
	 * explicitly.
	 */
	final VbaModule copy()
	{
		VbaModule copyModule = new VbaModule(getName(), new com.aspose.slides.internal.emfplus3.CompressedContainer(moduleData.getHeader(), moduleData.getBody()));
		copyModule.setSourceCode(getSourceCode());
		return copyModule;
	}

	/** @brief 
	* Compares two instances for equality.
	*/
	final boolean isSameAs(VbaModule module)
	{
		// Equality covers only name and source code. A null argument throws instead of returning
		// false, unlike VbaProject.isSameAs.
		if (module == null)
		{
			throw new ArgumentNullException("module");
		}
		if (!com.aspose.slides.ms.System.StringUtil.equals(getName(), module.getName()))
		{
			return false;
		}
		if (!com.aspose.slides.ms.System.StringUtil.equals(getSourceCode(), module.getSourceCode()))
		{
			return false;
		}
		return true;
	}

	/**
	 * Gets module name.
	 * 
	 */
	@Override
	public final String getName()
	{
		return this.name;
	}

	/**
	 * <para>Gets module source code.</para>
	 * 
	 */
	@Override
	public final String getSourceCode()
	{
		return this.moduleData.getText();
	}

	/**
	 * <para>Sets module source code.</para>
	 * 
	 */
	@Override
	public final void setSourceCode(String value)
	{
		this.moduleData.setText(value);
	}
}
