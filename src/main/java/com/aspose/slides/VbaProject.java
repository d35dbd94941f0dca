/*
 * Wraps VBA project data and exposes it as module and reference collections. Every constructor
 * ends in initialize, which builds both collections and fills them from the data's streams and
 * reference table. The collections keep a back-reference to this project and call it to create or
 * remove module data and to add references, so edits through them reach the stored data. toBinary
 * serializes that data.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.emfplus3.CompressedContainer;
import com.aspose.slides.internal.emfplus3.OtherRefRecord;
import com.aspose.slides.internal.emfplus3.ProjectRefRecord;
import com.aspose.slides.internal.emfplus3.ReferenceRecord;
import com.aspose.slides.internal.emfplus3.TypeLibRefRecord;
import com.aspose.slides.internal.emfplus3.VbaData;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

/** @brief 
*  represents VBA Project 
*/
public final class VbaProject implements IVbaProject
{
	private VbaData data;
	private VbaReferenceCollection references;
	private VbaModuleCollection modules;

	public VbaProject()
	{
		initialize(new VbaData(1252, "VBAProject"));
	}

	VbaProject(VbaData data)
	{
		initialize(data);
	}

	/** @brief 
	*  creates instance of VBA project, parsed from input.
	* @param input vba project binary data.
	*/
	public VbaProject(byte[] input)
	{
		initialize(new VbaData(input));
	}

	/**
	 * Rejects null, then creates empty collections that the two load steps fill; loadReferences
	 * throws if the data has no reference table.
	 */
	private void initialize(VbaData data)
	{
		if (data == null)
		{
			throw new ArgumentNullException();
		}
		modules = new VbaModuleCollection(this);
		references = new VbaReferenceCollection(this);
		this.data = data;

		loadModules();
		loadReferences();
	}

	private void loadModules()
	{
		Dictionary.Enumerator enumerator = data.getProjectStorage().getStreams().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				KeyValuePair item = (KeyValuePair) enumerator.next();
				CompressedContainer moduleStream = (CompressedContainer) item.getValue();
				// Only streams whose header marks them as modules become VbaModule objects, named
				// by their stream key; each module gets the stored container object itself, not a
				// copy.
				if (moduleStream.getHeader().getModuleInfo().isModule())
				{
					VbaModule module = new VbaModule((String) item.getKey(), moduleStream);
					modules.addModule(module);
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	private void loadReferences()
	{
		if (data.getProjectStorage().getDirectory().getReferenceTable() == null)
		{
			throw new InvalidOperationException();
		}
		List.Enumerator<ReferenceRecord> enumerator = data.getProjectStorage().getDirectory().getReferenceTable().getReferences().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ReferenceRecord item = enumerator.next();
				// A reference without a name record, or with a null name, gets an empty name.
				String name = "";
				if (item.getNameRecord() != null && item.getNameRecord().getName() != null)
				{
					name = item.getNameRecord().getName();
				}
				{
					ProjectRefRecord pref = null;
					// Each record's reference object is tried as a project, then a type library,
					// then another kind. Type library references keep their libid, and any other
					// type stops loading with an exception.
					pref = (ProjectRefRecord) TypeHelper.tryCast(item.getReferenceObject(), ProjectRefRecord.class);
					if (pref != null)
					{
						references.getReferenceList().addItem(new VbaReferenceProject(name));
					}
					else
					{
						{
							TypeLibRefRecord typeLibRef = null;
							typeLibRef = (TypeLibRefRecord) TypeHelper.tryCast(item.getReferenceObject(), TypeLibRefRecord.class);
							if (typeLibRef != null)
							{
								references.getReferenceList().addItem(new VbaReferenceOleTypeLib(name, typeLibRef.getLibid()));
							}
							else
							{
								{
									OtherRefRecord pref2 = null;
									pref2 = (OtherRefRecord) TypeHelper.tryCast(item.getReferenceObject(), OtherRefRecord.class);
									if (pref2 != null)
									{
										references.getReferenceList().addItem(new VbaReferenceOther(name));
									}
									else
									{
										throw new InvalidOperationException("Unknown VBA Project reference type");
									}
								}
							}
						}
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	/**
	 * Gets the module's stream container from the data by name, so the new module reads and writes
	 * that stored stream.
	 */
	final VbaModule createModule(String moduleName)
	{
		CompressedContainer moduleStream = data.getModuleStorage(moduleName);
		return new VbaModule(moduleName, moduleStream);
	}

	/**
	 * Starts from a new empty project and copies the name. It then recreates each module through
	 * addEmptyModule, so each gets its own storage in the new data, and copies its source.
	 * References are not copied.
	 */
	final VbaProject copy()
	{
		VbaProject copyProject = new VbaProject();
		copyProject.data.getProjectStorage().getDirectory().getProjectInfo().getNameRecord().setName(getName());
		IGenericEnumerator<IVbaModule> enumerator = getModules().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				IVbaModule module = enumerator.next();
				IVbaModule copyModule = copyProject.modules.addEmptyModule(module.getName());
				copyModule.setSourceCode(module.getSourceCode());
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		return copyProject;
	}

	/**
	 * Only OLE type library references can be written into the data; any other kind throws
	 * NotSupportedException.
	 */
	final void addOleReference(IVbaReference vbaReference)
	{
		VbaReferenceOleTypeLib oleRef = (VbaReferenceOleTypeLib) TypeHelper.tryCast(vbaReference, VbaReferenceOleTypeLib.class);
		if (oleRef == null)
		{
			throw new NotSupportedException("Only OLE TypeLib references allowed");
		}
		data.addReference(oleRef.getName(), oleRef.getLibid());
	}

	/**
	 * Compares name, module count and then modules pairwise by position, so the same modules in
	 * another order do not match; null gives false.
	 */
	final boolean isSameAs(VbaProject project)
	{
		if (project == null)
		{
			return false;
		}
		if (!com.aspose.slides.ms.System.StringUtil.equals(project.getName(), getName()))
		{
			return false;
		}
		if (project.getModules().size() != getModules().size())
		{
			return false;
		}
		for (int i = 0; i < getModules().size(); i++)
		{
			if (!((VbaModule) getModules().get_Item(i)).isSameAs((VbaModule) project.getModules().get_Item(i)))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * <para>Gets modules collection</para>
	 * <remarks>User can add/remove modules from this collection.</remarks>
	 * 
	 */
	@Override
	public final IVbaModuleCollection getModules()
	{
		return modules;
	}

	/**
	 * Gets project name.
	 * 
	 */
	@Override
	public final String getName()
	{
		return data.getProjectStorage().getDirectory().getProjectInfo().getNameRecord().getName();
	}

	/**
	 * <para>Gets references collection.</para>
	 * <remarks>User can add references to this collection.</remarks>
	 * 
	 */
	@Override
	public final IVbaReferenceCollection getReferences()
	{
		return references;
	}

	final VbaData getProjectData()
	{
		return this.data;
	}

	/**
	 * Removes only the stored stream; VbaModuleCollection.remove also drops the module object from
	 * its list.
	 */
	final void removeModuleData(String moduleName)
	{
		data.removeModule(moduleName);
	}

	/** @brief 
	*  exports project to binary form.
	* @return VBA Project binary data.
	*/
	@Override
	public final byte[] toBinary()
	{
		return data.toBinary();
	}

}
