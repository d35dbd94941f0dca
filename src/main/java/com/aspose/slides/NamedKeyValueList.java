package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;

/** 
 List representation with the name, id and list of key and value pairs
*/
public class NamedKeyValueList
{
		/** 
	 Initializes instance of NamedKeyValueList class with specified name and id.
	 
	 @param name Name of list
	 @param id Id of list
	*/
	NamedKeyValueList(String name, String id)
	{
		// A capacity of 0 only sets the starting size; the list still grows as pairs are added.
		this(name, id, 0);
	}

		/** 
	 Initializes instance of NamedKeyValueList class with specified name, id and capacity.
	 
	 @param name Name of list
	 @param id Id of list
	 @param capacity Capacity of the list.
	*/
	NamedKeyValueList(String name, String id, int capacity)
	{
		setName(name);
		setId(id);
		setItems(new List<KeyValuePair<String, String>>(capacity));
	}

	NamedKeyValueList(String name, String id, IGenericEnumerable<KeyValuePair<String, String>> collection)
	{
		setName(name);
		setId(id);
		setItems(new List<KeyValuePair<String, String>>(collection));
	}

private String privateName;
/** 
 Name of list
*/
final String getName()
{
	return privateName;
}
final void setName(String value)
{
	privateName = value;
}

	private List<KeyValuePair<String, String>> privateItems;
	/** 
	 Returns list of key and value pairs.
	*/
	final List<KeyValuePair<String, String>> getItems()
	{
		return privateItems;
	}
	/**
	 * Replaces the whole list. Pairs added through the old reference are no longer seen by this
	 * object.
	 */
	final void setItems(List<KeyValuePair<String, String>> value)
	{
		privateItems = value;
	}

private String privateId;
/** 
 Id of list
*/
final String getId()
{
	return privateId;
}
final void setId(String value)
{
	privateId = value;
}

	/**
	 * No check is made for an existing key, so a repeated key is kept as a separate pair in
	 * insertion order.
	 */
	final void addPair(String key, String value)
	{
		getItems().addItem(new KeyValuePair<String, String>(key, value));
	}
}
