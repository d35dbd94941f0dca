/*
 * Holds the ordered module entries of a module list, parsed from and written back to a
 * ChainStream. The reading constructor decodes ModuleEntry records back to back until two bytes
 * remain, then requires a zero 16-bit terminator. save writes the same layout: each entry, then a
 * final zero. addModule and removeModule edit the in-memory list, and every entry is built with
 * the code page the list was given.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.compoundfile2.ChainStream;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.StringUtil;

public class DirModuleList
{
	private final List<ModuleEntry> modules = new List<ModuleEntry>();
	private final int codePage;

	DirModuleList(int codePage)
	{
		this.codePage = codePage;
	}

	DirModuleList(ChainStream dir, int codePage)
	{
		if (dir == null)
			throw new ArgumentNullException();

		this.codePage = codePage;

		byte[] buffer = dir.toArray();
		MemoryStream memoryStream = new MemoryStream(buffer);
		try
		{
			BinaryReader reader = new BinaryReader(memoryStream);
			try
			{
				// Stops two bytes short of the end so the terminator is left for the check below;
				// for a 10-byte buffer, entries are read while the position is below 8.
				while (memoryStream.getPosition() < buffer.length - 2)
				{
					ModuleEntry module = new ModuleEntry(this.codePage);
					module.read(reader);
					this.modules.addItem(module);
				}

				// the list ends with a zero terminator
				if ((reader.readUInt16() & 0xffff) != 0)
					throw new InvalidFormatException();
			}
			finally
			{
				reader.dispose();
			}
		}
		finally
		{
			memoryStream.dispose();
		}
	}

	/**
	 * Entries are buffered in memory and reach the target stream in one write, after the zero
	 * terminator that the reading constructor expects.
	 */
	final void save(ChainStream stream)
	{
		MemoryStream memoryStream = new MemoryStream();
		try
		{
			WriteStream writer = new WriteStream(memoryStream);
			try
			{
				List.Enumerator<ModuleEntry> enumerator = this.modules.iterator();
				try
				{
					while (enumerator.hasNext())
						enumerator.next().write(writer);
				}
				finally
				{
					if (TypeHelper.isInstance(enumerator, IDisposable.class))
					{
						enumerator.dispose();
					}
				}

				writer.writeUInt16(0);

				stream.write(memoryStream.toArray());
			}
			finally
			{
				writer.dispose();
			}
		}
		finally
		{
			memoryStream.dispose();
		}
	}

	final void addModule(String name)
	{
		ModuleEntry entry = new ModuleEntry(this.codePage, name);
		this.modules.addItem(entry);
	}

	/**
	 * Removes only the first entry whose name matches exactly; addModule does not reject duplicate
	 * names, so any later duplicates stay. An unknown name throws ArgumentException.
	 */
	final void removeModule(final String name)
	{
		ModuleEntry entry = this.modules.find(new Predicate()
		{
			public boolean matches(ModuleEntry module)
			{
				return StringUtil.equals(module.getName(), name);
			}

			@Override
			public boolean invoke(Object o)
			{
				return matches((ModuleEntry) o);
			}
		});
		if (entry == null)
			throw new ArgumentException(StringUtil.format(
					"NAMEMAP entry for module with name {0} is not exists", name));
		this.modules.removeItem(entry);
	}
}
