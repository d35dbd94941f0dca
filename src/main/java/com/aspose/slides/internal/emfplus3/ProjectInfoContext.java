package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.compoundfile2.ChainStream;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;

/**
 * The VBA storage's dir stream (MS-OVBA 2.3.4.2), stored compressed: the project's information
 * records, its references, its modules, then the terminator 0x10 and a reserved uint32.
 */
public class ProjectInfoContext extends SerializableNode
{
	private DirStream information;
	private RecordGroup references;
	private ProjectRecord modules;

	/** The dir of a new project with no references and no modules. */
	ProjectInfoContext(int codePage, String name)
	{
		information = new DirStream(codePage, name);
		references = new RecordGroup(codePage);
		modules = new ProjectRecord(codePage);
	}

	/** Reads the dir from its compressed stream. */
	ProjectInfoContext(ChainStream stream)
	{
		MemoryStream data = new MemoryStream(VbaCompression.decompress(stream.toArray()));
		try
		{
			read(new BinaryReader(data));
		}
		finally
		{
			data.dispose();
		}
	}

	/** The project's information records (name, code page, ...). */
	public final DirStream getInformation()
	{
		return information;
	}

	public final ProjectRecord getModuleList()
	{
		return modules;
	}

	/** Adds a module record for a new module: its stream is named as the module. */
	final ContainerHeader createModuleRecord(String name)
	{
		ContainerHeader module = new ContainerHeader(information.getOffsetRecord().getCode() & 0xffff, name);
		modules.getModules().addItem(module);
		return module;
	}

	final void addRecord(RecordEntry reference)
	{
		references.getItems().addItem(reference);
	}

	final void removeModule(String name)
	{
		modules.removeModule(name);
	}

	@Override
	void read(BinaryReader reader)
	{
		information = new DirStream();
		information.read(reader);
		int codePage = information.getOffsetRecord().getCode() & 0xffff;
		references = new RecordGroup(codePage);
		references.read(reader);
		modules = new ProjectRecord(codePage);
		modules.read(reader);
		if ((reader.readUInt16() & 0xffff) != 0x10 || reader.readUInt32() != 0L)
		{
			throw new InvalidRecordException();
		}
	}

	@Override
	void write(WriteStream stream)
	{
		information.write(stream);
		references.write(stream);
		modules.write(stream);
		stream.writeUInt16(0x10);
		stream.writeUInt32(0L);
	}

	/** Writes the dir compressed to stream. */
	final void write(ChainStream stream)
	{
		MemoryStream data = new MemoryStream();
		WriteStream writer = new WriteStream(data);
		write(writer);
		writer.flush();
		stream.write(VbaCompression.compress(data.toArray()));
	}
}
