/*
 * Keeps the project's text properties as an ordered list of key/value entries. readRecords parses
 * pairs from a StringReader; it requires ID first and stops after the GC entry. writeRecords lets
 * each entry write itself in list order. addProjectRecords fills the list for a new project, while
 * addModule and removeModule edit Module entries in place.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Guid;

public class VbaProjectInfo
{
    /**
     * The position of each name here is the case number used in readRecords, so reordering the
     * names would map keys to the wrong entry types.
     */
    private static final NameIndex recordIdTable = new NameIndex("ID", "Module", "Name", "HelpContextID", "CMG", "DPB", "GC");

    private List<ProjectEntry> records = new List<ProjectEntry>();

    VbaProjectInfo()
    {
    }

    // New modules go after the last module record, or after the ID record if there is none.
    private int findInsertIndex()
    {
        ProjectEntry found = records.findLast(new Predicate()
        {
            public boolean test(ProjectEntry record)
            {
                return "Module".equals(record.getKey());
            }


            @Override
            public boolean invoke(Object o1)
            {
                return test((ProjectEntry) o1);
            }
        });

        if (found != null)
        {
            records.indexOf(found);
        }
        else
        {
            found = records.findLast(new Predicate()
            {
                public boolean test(ProjectEntry record)
                {
                    return "ID".equals(record.getKey());
                }


                @Override
                public boolean invoke(Object o1)
                {
                    return test((ProjectEntry) o1);
                }
            });
            // With neither a Module nor an ID entry there is nowhere to anchor the insert, so the
            // call fails.
            if (found == null)
                throw new InvalidOperationException();
        }


        // For [ID, Name, Module A, Module B, HelpContextID], the last Module is at 3 and the new
        // module goes to 4; with no Module entry and ID at 0, it goes to 1.
        return records.indexOf(found) + 1;
    }

    private boolean isEndMarker(String name)
    {
        return "GC".equals(name);
    }

    final void readRecords(com.aspose.slides.internal.io.StringReader reader)
    {
        // The first pair must have the key ID; otherwise InvalidFormatException is thrown before
        // anything is stored.
        KeyValuePair<String, String> record = (KeyValuePair<String, String>) LinePairReader.readPair(reader).Clone();
        if (!"ID".equals(record.getKey()))
            throw new InvalidFormatException();

        ProjectIdKey idKey = new ProjectIdKey(record.getValue());
        records.addItem(idKey);

        // CloneTo overwrites the same pair object on each pass. The GC entry is added before the
        // loop condition sees its key, so GC ends up in the list and lines after it stay unread.
        do
        {
            LinePairReader.readPair(reader).CloneTo(record);

            ProjectEntry entry;

            switch (recordIdTable.indexOf(record.getKey()))
            {
                case 0:
                    entry = new ProjectIdKey(record.getValue());
                    break;

                case 1:
                    entry = new ModuleRecord(record.getValue());
                    break;

                case 2:
                    entry = new ProjectNameRecord(record.getValue());
                    break;

                case 3:
                    entry = new ProjectHelpContextRecord(record.getValue());
                    break;

                case 4:
                    entry = new CmgRecord(record.getValue());
                    break;

                case 5:
                    entry = new ProjectDpbRecord(record.getValue());
                    break;

                case 6:
                    entry = new GcRecord(record.getValue());
                    break;

                // Keys missing from recordIdTable keep their own name through NamedIdentifier.
                default:
                    entry = new NamedIdentifier(record.getValue(), record.getKey());
                    break;
            }
            records.addItem(entry);
        } while (!isEndMarker(record.getKey()));
    }


    final void writeRecords(com.aspose.slides.internal.io.StringWriter output)
    {
        // Entries are written in list order, and the enumerator is disposed only if it implements
        // IDisposable.
        List.Enumerator<ProjectEntry> enumerator = records.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().write(output);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }


    final void addProjectRecords(final String projectName)
    {
        // One new GUID is shared by the ID entry and all three protection values.
        Guid environment = Guid.newGuid();

        ProjectIdKey key = new ProjectIdKey(environment.toString("B"));
        records.addItem(key);


        ProjectNameRecord name = new ProjectNameRecord(projectName);
        records.addItem(name);

        ProjectHelpContextRecord helpcontext = new ProjectHelpContextRecord("0");
        records.addItem(helpcontext);

        ProjectProtection state = new ProjectProtection(environment, 4L, new byte[]{0, 0, 0, 0});
        CmgRecord record2 = new CmgRecord(state.toString());
        records.addItem(record2);

        ProjectProtection password = new ProjectProtection(environment, 1L, new byte[]{0});
        ProjectDpbRecord record3 = new ProjectDpbRecord(password.toString());
        records.addItem(record3);

        // GC goes last, so text written from this list ends with the entry readRecords uses as its
        // end marker.
        ProjectProtection visibility = new ProjectProtection(environment, 1L, new byte[]{(byte) 255});
        GcRecord record4 = new GcRecord(visibility.toString());
        records.addItem(record4);
    }


    /**
     * Only the first Module entry whose value equals the name is removed; no match throws
     * ArgumentException.
     */
    final void removeModule(final String moduleName)
    {
        ProjectEntry entry = records.find(new Predicate()
            {
                public boolean test(ProjectEntry resourceEntry)
                {
                    return "Module".equals(resourceEntry.getKey()) && StringUtil.equals(resourceEntry.getValue(), moduleName);
                }

                @Override
                public boolean invoke(Object o1)
                {
                    return test((ProjectEntry) o1);
                }
            }
        );

        if (entry == null)
        {
            throw new ArgumentException(StringUtil.format("Property for module with name {0} is not exists", moduleName));
        }
        records.removeItem(entry);
    }

    /**
     * New module entries are placed by findInsertIndex, which fails if the list has neither a
     * Module nor an ID entry.
     */
    final void addModule(String moduleName)
    {
        ModuleRecord record = new ModuleRecord(moduleName);
        records.insertItem(findInsertIndex(), record);
    }
}
