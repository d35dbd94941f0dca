/*
 * Models a VBA storage as three parts: the _VBA_PROJECT stream (projectInfo), the dir stream
 * (dir), and one compressed stream per module, kept in a dictionary keyed by stream name. Loading
 * reads them in that order because module stream names come from the module list inside dir, and
 * write emits them in the same order. addModule and removeModule keep the dictionary and dir in
 * step, and addReference appends a reference record to dir.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.compoundfile2.ChainStream;
import com.aspose.slides.internal.compoundfile2.StorageEntry;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class VbaProject
{
	private Dictionary<String, CompressedContainer> modules =
			new Dictionary<String, CompressedContainer>();
	private ProjectInfo projectInfo;
	private ProjectInfoContext dir;

	/**
	 * Starts an empty project with a default projectInfo and a fresh dir context built from the
	 * given code page and name; no modules exist yet.
	 */
	VbaProject(int codePage, String prodName)
	{
		this.projectInfo = new ProjectInfo();
		this.dir = new ProjectInfoContext(codePage, prodName);
	}

	/**
	 * Accepts only a storage named VBA; any other name throws InvalidOperationException before
	 * anything is read.
	 */
	VbaProject(StorageEntry sourceStorage)
	{
		if (sourceStorage == null)
			throw new ArgumentNullException();

		if (!"VBA".equals(sourceStorage.getName()))
			throw new InvalidOperationException();

		this.readProjectStream(sourceStorage);
		this.readDirStream(sourceStorage);
		readModuleStreams(sourceStorage);
	}

	private void writeModules(StorageEntry destinationStorage)
	{
		Dictionary.Enumerator enumerator = this.modules.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				KeyValuePair item = (KeyValuePair) enumerator.next();
				// Each module is written as a stream named by its dictionary key, which is the
				// identifier value of its module record.
				ChainStream module = new ChainStream((String) item.getKey());
				((CompressedContainer) item.getValue()).writeTo(module);
				destinationStorage.addEntry(module);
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

	private CompressedContainer createModule(ContainerHeader moduleRecord)
	{
		CompressedContainer module = new CompressedContainer(moduleRecord, getDir());
		this.modules.addItem(moduleRecord.getIdentifier().getValue(), module);
		return module;
	}

	private void writeProjectStream(StorageEntry destinationStorage)
	{
		ChainStream projectStream = new ChainStream("_VBA_PROJECT");
		this.projectInfo.write(projectStream);
		destinationStorage.addEntry(projectStream);
	}

	private void readProjectStream(StorageEntry sourceStorage)
	{
		ChainStream stream = TypeHelper.cast(sourceStorage.getEntry("_VBA_PROJECT"), ChainStream.class);
		if (stream != null)
		{
			// A missing stream is an error, but an empty one yields a default projectInfo.
			if (stream.getLength() > 0l)
				this.projectInfo = new ProjectInfo(stream);
			else
				this.projectInfo = new ProjectInfo();
		}
		else
		{
			throw new InvalidFormatException("Can't read VBA project");
		}
	}

	private void readDirStream(StorageEntry sourceStorage)
	{
		ChainStream stream = TypeHelper.cast(sourceStorage.getEntry("dir"), ChainStream.class);
		if (stream != null)
		{
			// An empty dir stream leaves dir as it was instead of replacing it.
			if (stream.getLength() > 0l)
				this.dir = new ProjectInfoContext(stream);
		}
		else
		{
			throw new InvalidFormatException("Can't read VBA project");
		}
	}

	private void writeDirStream(StorageEntry destinationStorage)
	{
		ChainStream stream = new ChainStream("dir");
		getDir().write(stream);
		destinationStorage.addEntry(stream);
	}

	private void readModuleStreams(StorageEntry sourceStorage)
	{
		// Every module listed in dir must have a stream of that name, or InvalidOperationException
		// is thrown. A zero-length stream is skipped, so that module gets no dictionary entry and
		// writeModules does not write it back.
		List.Enumerator<ContainerHeader> enumerator = getDir().getModuleList().getModules()
				.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ContainerHeader module = enumerator.next();
				ChainStream stream = TypeHelper.cast(sourceStorage.getEntry(module
						.getIdentifier().getValue()), ChainStream.class);
				if (stream == null)
					throw new InvalidOperationException();
				if (stream.getLength() > 0l)
				{
					CompressedContainer container = new CompressedContainer(stream, module,
							getDir());
					this.modules.addItem(module.getIdentifier().getValue(),
							container);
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

	final CompressedContainer addModule(String name)
	{
		// The duplicate check is made against the dictionary keys; the new entry is then keyed by
		// the identifier of the record that dir creates.
		if (this.modules.containsKey(name))
			throw new ArgumentException(StringUtil.format(
					"Module with name {0} already exists", name));
		return createModule(this.dir.createModuleRecord(name));
	}

	public final ProjectInfoContext getDir()
	{
		return this.dir;
	}

	final void write(StorageEntry compoundStorage)
	{
		writeProjectStream(compoundStorage);
		writeDirStream(compoundStorage);
		writeModules(compoundStorage);
	}

	final void addReference(String name, String libid)
	{
		// The 16-bit masked code of the information's offset record is used as the code page for
		// the reference and for both its name and libid records.
		int codePage = getDir().getInformation().getOffsetRecord().getCode() & 65535;
		ProjectReference reference = new ProjectReference(codePage);
		reference.setName(new ReferenceName(codePage, name));
		reference.setLibid(new ReferenceLibid(codePage, libid));
		getDir().addRecord(reference);
	}

	public final Dictionary<String, CompressedContainer> getModules()
	{
		return this.modules;
	}

	final void removeModule(String name)
	{
		// Fails before touching dir when the dictionary lacks the key, so a module skipped for
		// having an empty stream cannot be removed here.
		if (!this.modules.containsKey(name))
			throw new ArgumentException(StringUtil.format(
					"Module with name {0} is not exists", name));
		getDir().removeModule(name);
		this.modules.removeItemByKey(name);
	}
}
