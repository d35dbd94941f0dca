/*
 * A VBA module: a name that is read-only here, and editable source code.
 */
package com.aspose.slides;

public interface IVbaModule
{
	String getName();
	String getSourceCode();
	void setSourceCode(String value);
}
