package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;

/** @brief 
* Represents collection of VBA Modules with read/write permissions.
*/
public final class VbaModuleCollection implements IVbaModuleCollection
{
	/**
	 * Order is load order, then additions. isSameAs on the project compares modules by index.
	 */
	private final List<IVbaModule> modules = new List<IVbaModule>();

	private final VbaProject project;

	VbaModuleCollection(VbaProject project)
	{
		this.project = project;
	}

	/** @brief 
	*  adds module with specified name to the current project.
	*  <p><b>Note</b> Name should not duplicate other module names in current project.</p>
	* @param name module name.
	* @return Added module .
	*/
	@Override
	public final IVbaModule addEmptyModule(String name)
	{
		// Names that are empty or whitespace only are rejected. The duplicate check below uses the
		// untrimmed name.
		if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(com.aspose.slides.ms.System.StringUtil.trim(name)))
		{
			throw new ArgumentException("Name should not be an empty string", "name");
		}
		if (modules.find(new com.aspose.slides.ms.System.Predicate() {
			public boolean matchesName(IVbaModule module) {
				{
					return com.aspose.slides.ms.System.StringUtil.equals(module.getName(), name);
				}
			}
			@Override
				public boolean invoke(Object obj)
			{
				return matchesName((IVbaModule) obj);
			}
		}) != null)
		{
			throw new ArgumentException(com.aspose.slides.ms.System.StringUtil.format("Module with name {0} already exists", name));
		}
		// createModule returns the module without listing it. It is appended here.
		VbaModule result = project.createModule(name);
		modules.addItem(result);
		return result;
	}


	@Override
	public final void copyTo(com.aspose.slides.ms.System.ArrayBase array, int arrayIndex)
	{
		modules.copyTo(array, arrayIndex);
	}

	/** @brief 
	* Adds module to the end of collection.
	*/
	final void addModule(IVbaModule item)
	{
		// Unlike addEmptyModule, this has no name or duplicate checks. Loading and copying use it.
		modules.addItem(item);
	}

	@Override
	public final Object getSyncRoot()
	{
		return this;
	}

	/** @brief 
	*  gets module at specified index.
	* @param index Index.
	* @return Module object.
	*/
	@Override
	public final IVbaModule get_Item(int index)
	{
		return modules.get_Item(index);
	}

	@Override
	public final boolean isSynchronized()
	{
		return false;
	}

	@Override
	public final IGenericEnumerator<IVbaModule> iterator()
	{
		return modules.iterator();
	}
	
	@Override public final IGenericEnumerator<IVbaModule> iteratorJava() { return modules.iteratorJava(); }

	/** @brief 
	*  removes module from the collection.
	* @param module Removed module object.
	*/
	@Override
	public final void remove(IVbaModule module)
	{
		// A module that is not in the collection is ignored.
		if (modules.containsItem(module))
		{
			// Module data is dropped from the project by name before the module leaves the list.
			project.removeModuleData(module.getName());
			modules.removeItem(module);
		}
	}

	/**
	 * Gets count of modules in the collection.
	 * 
	 */
	@Override
	public final int size()
	{
		return modules.size();
	}
}
