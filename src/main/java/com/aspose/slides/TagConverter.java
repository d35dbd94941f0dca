package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.binaryrecords.DocumentListContainer;
import com.aspose.slides.internal.binaryrecords.DocumentListRecord;
import com.aspose.slides.internal.records.RecordContainer;
import com.aspose.slides.internal.binaryrecords.TextRecord;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;

public class TagConverter
{
	static void readTags(ITagCollection tags, DocumentListContainer tagContainer)
	{
		if (tagContainer == null)
			return;

		for (DocumentListRecord listRecord : tagContainer.getListRecords())
		{
			String name = "";
			String value = "";
			if (listRecord.getTextRecord() == null || listRecord.getValueRecord() == null)
				value = "";
			else
			{

				name = listRecord.getTextRecord().getText();
				// control characters other than tab, line feed and carriage return are removed
				value = com.aspose.slides.ms.System.StringUtil.isValidText(listRecord.getValueRecord().getText())
						? listRecord.getValueRecord().getText()
						: Regex.replace(listRecord.getValueRecord().getText(), "[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]", "");
			}

			if (name.length() > 0)
				tags.add(com.aspose.slides.ms.System.StringUtil.toKey(name), value);
		}
	}

	static void writeTags(ITagCollection tags, DocumentListContainer tagContainer)
	{
		if (tags == null)
			return;

		IGenericEnumerator<KeyValuePair<String, String>> enumerator = tags.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				KeyValuePair<String, String> tag = enumerator.next();
				RecordContainer record = new DocumentListRecord();
				tagContainer.getItems().addItem(record);
				TextRecord recordText = new TextRecord(tag.getKey(), (short) 0);
				record.getItems().addItem(recordText);
				TextRecord recordValue = new TextRecord(tag.getValue(), (short) 1);
				record.getItems().addItem(recordValue);
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
	}
}
