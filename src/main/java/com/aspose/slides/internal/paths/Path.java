package com.aspose.slides.internal.paths;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A path as the list of its drawing commands, in drawing order.
 */
public class Path implements Iterable<PathCommand>
{
	private final List<PathCommand> commands = new ArrayList<PathCommand>();

	public void add(PathCommand command)
	{
		commands.add(command);
	}

	@Override
	public Iterator<PathCommand> iterator()
	{
		return commands.iterator();
	}
}
