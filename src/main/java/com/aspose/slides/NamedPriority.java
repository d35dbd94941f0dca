/*
 * Pairs a name with a priority and a rank; ordering uses only priority, descending, while equality
 * and hashing use only the name.
 */
package com.aspose.slides;

public class NamedPriority
	implements Comparable
{
	private int rank;
	private String name;
	private int priority;

	NamedPriority(String name0, int priority0)
	{
		name = name0;
		priority = priority0;
	}

	final String getName ()
	{
		return name;
	}

	final int getPriority ()
	{
		return priority;
	}

	final void setPriority(int value)
	{
		priority = value;
	}

	final int getRank ()
	{
		return rank;
	}

	final void setRank (int value)
	{
		rank = value;
	}

	@Override
	public int compareTo (java.lang.Object obj)
	{
		// Any argument that is not a NamedPriority throws ClassCastException.
		return comparePriority ((NamedPriority)obj);
	}

	// Higher priorities sort first
	public final int comparePriority (NamedPriority np)
	{
		// For example, this priority 5 against 3 returns -1, placing this item earlier; equal
		// priorities compare as 0 even when names differ.
		if (np.getPriority() == getPriority())
			return 0;
		else if (np.getPriority() > getPriority())
			return 1;
		else
			return -1;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;

		java.lang.Class objType = obj.getClass ();
		// The class must match exactly, so subclass instances never equal a NamedPriority.
		if (NamedPriority.class != objType)
			return false;

		NamedPriority item = (NamedPriority)obj;
		return com.aspose.slides.ms.System.StringUtil.equals (getName (), item.getName ());
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}

}
