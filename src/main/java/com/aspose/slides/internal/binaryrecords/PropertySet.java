/*
 * Models container record 4057 holding an optional ContainerProperties child of type 4058 and text
 * children keyed by instance: 0 for the key or default value, 1 for the name and 2 for the type.
 * getValueByKey and setValueByKey scan the children for the first TextRecord with the wanted
 * instance. equals compares the six flags of the properties child plus all three strings.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class PropertySet extends ContainerBase
{
	private static final int[] ids = {4058, 0x7fffffff, 4026, 0, 4026, 1, 4026, 2};

	public PropertySet()
	{
		getRecordHeader().setRecordType(4057);
	}

	/**
	 * Caches a found child; a null result is not cached, so later calls search again.
	 */
	private ContainerProperties properties = null;

	public final ContainerProperties getProperties()
	{
		if (properties != null)
		{
			return properties;
		}
		// When no 4058 child exists, one is created and added only if shouldCreateMissing allows
		// it; otherwise this returns null.
		if ((properties = (ContainerProperties)findChild(4058)) == null)
		{
			if (shouldCreateMissing())
			{
				addChild(properties = new ContainerProperties());
			}
		}
		return properties;
	}

	public final String getKey()
	{
		return getValueByKey((short)0);
	}

	public final String getName()
	{
		return getValueByKey((short)1);
	}

	public final String getType()
	{
		return getValueByKey((short)2);
	}

	public final void setName(String value)
	{
		setValueByKey((short)1, value);
	}

	public final void setType(String value)
	{
		setValueByKey((short)2, value);
	}

	public final void setDefaultValue(String value)
	{
		setValueByKey((short)0, value);
	}

	public final String getValueByKey(short key)
	{
		for (int i = 0; i < getChildren().size(); i++)
		{
			if (TypeHelper.isInstanceOf(getChildren().get_Item(i), TextRecord.class))
			{
				if (((TextRecord)getChildren().get_Item(i)).getRecordHeader().getInstance() == key)
				{
					return ((TextRecord)getChildren().get_Item(i)).getText();
				}
			}
		}
		// When no text child has that instance, the result is an empty string, not null.
		return StringUtil.Empty;
	}

	public final void setValueByKey(short key, String value)
	{
		boolean valueByKeyrequester = false;

		for (int i = 0; i < getChildren().size(); i++)
		{
			if (TypeHelper.isInstanceOf(getChildren().get_Item(i), TextRecord.class))
			{
				if (((TextRecord)getChildren().get_Item(i)).getRecordHeader().getInstance() == key)
				{
					((TextRecord)getChildren().get_Item(i)).setText(value);
					valueByKeyrequester = true;
					break;
				}
			}
		}
		// Only the first matching text is updated; a missing instance is appended as a new
		// TextRecord.
		if (valueByKeyrequester == false)
		{
			addChild(new TextRecord(value, key));
		}
	}

	@Override
	protected int[] getIdArray()
	{
		return ids;
	}


	@Override
	public boolean equals(Object obj)
	{

		// A non-PropertySet argument falls back to the base equality.
		PropertySet tmp = TypeHelper.asType(obj, PropertySet.class);

		if (tmp == null)
		{
			return super.equals(obj);
		}
		else
		{
			// getProperties may add a ContainerProperties child to either object when
			// shouldCreateMissing allows it, so comparing can change the children.
			ContainerProperties thisProps = this.getProperties();
			ContainerProperties tmpProps = tmp.getProperties();
			// If either side lacks a properties child, the sets match only when both lack it and
			// all three strings match.
			if (thisProps == null || tmpProps == null)
			{
				return thisProps == tmpProps
					&& StringUtil.equals(this.getType(), tmp.getType())
					&& StringUtil.equals(this.getName(), tmp.getName())
					&& StringUtil.equals(this.getKey(), tmp.getKey());
			}
			if (this.getProperties().hasDate() != tmp.getProperties().hasDate())
			{
				return false;
			}
			if (this.getProperties().hasTodayDate() != tmp.getProperties().hasTodayDate())
			{
				return false;
			}
			if (this.getProperties().hasUserDate() != tmp.getProperties().hasUserDate())
			{
				return false;
			}
			if (this.getProperties().hasSlideNumber() != tmp.getProperties().hasSlideNumber())
			{
				return false;
			}
			if (this.getProperties().hasHeader() != tmp.getProperties().hasHeader())
			{
				return false;
			}
			if (this.getProperties().hasFooter() != tmp.getProperties().hasFooter())
			{
				return false;
			}
			if (!StringUtil.equals(this.getType(), tmp.getType()))
			{
				return false;
			}
			if (!StringUtil.equals(this.getName(), tmp.getName()))
			{
				return false;
			}
			if (!StringUtil.equals(this.getKey(), tmp.getKey()))
			{
				return false;
			}

			return true;
		}
	}

	@Override
	public int hashCode()
	{
		// A constant hash keeps equal sets on equal hashes, since equals compares content that can
		// change.
		return 23454;
	}
}
