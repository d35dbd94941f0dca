/*
 * Record with type id 15 that reads two header fields, then a TerminatorRecord, then a run of
 * module headers that stops at the first record whose id is not 25. Modules are kept in one list
 * exposed by getModules, and removeModule drops one by name. Each ContainerHeader is built with
 * the version passed to the constructor. writeBody emits a 32-bit 2, the module count, the
 * terminator and then every module in list order.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.StringUtil;

public class ProjectRecord extends Record
{
	private int codePage;

	private long reserved;

	private TerminatorRecord terminator = new TerminatorRecord();

	private final List<ContainerHeader> modules = new List<ContainerHeader>();

	private final int version;

	ProjectRecord(int version)
	{
		this.version = version;
	}

	/**
	 * Matches on the value of each module's name record and returns the first hit, so with
	 * duplicate names only the earliest module is found; removeModule treats a null result as no
	 * match.
	 */
	private ContainerHeader findModule(final String moduleName)
	{
		return modules.find(new Predicate()
		{
			public boolean matches(ContainerHeader module)
			{
				return StringUtil.areEqual(module.getNameRecord().getValue(), moduleName);
			}

			@Override
			public boolean invoke(Object obj)
			{
				return matches((ContainerHeader)obj);
			}
		});
	}

	@Override
	public int getTypeId()
	{
		return 15;
	}

	final void removeModule(String moduleName)
	{
		// Only the first module with that name is removed, and a name that matches nothing throws
		// ArgumentException.
		ContainerHeader module = findModule(moduleName);
		if (module == null)
		{
			throw new ArgumentException(StringUtil.format("Module with name {0} is not exists", moduleName));
		}
		modules.removeItem(module);
	}

	public final List<ContainerHeader> getModules()
	{
		return modules;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		reserved = reader.readUInt32();
		codePage = reader.readUInt16();
		terminator.read(reader);
		// module records follow as long as the next record id is 25
		while ((StreamReaderUtil.peekUInt16(reader) & 0xffff) == 25)
		{
			ContainerHeader moduleInfo = new ContainerHeader(version);
			moduleInfo.read(reader);
			modules.addItem(moduleInfo);
		}
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeUInt32(2L);
		stream.writeUInt16(modules.size() & 0xffff);
		terminator.write(stream);
		for (ContainerHeader mod : modules)
		{
			mod.write(stream);
		}
	}
}
