package com.aspose.slides.internal.fo;

/**
 * Receives the start and end of a table's header and footer.
 */
public interface TableEventHandler
{
	void startHeader(TableHeader header);

	void endHeader(TableHeader header);

	void startFooter(TableFooter footer);

	void endFooter(TableFooter footer);
}
