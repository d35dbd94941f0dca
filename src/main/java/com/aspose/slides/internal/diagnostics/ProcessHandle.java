/*
 * Declares a DelegateBase subtype with no members of its own.
 */
package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.internal.threading.DelegateBase;

public class ProcessHandle extends DelegateBase
{
}
