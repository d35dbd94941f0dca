package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.internal.threading.DelegateBase;

/**
 * The delegate type of a process's output handler (as ProcessHandle, it adds no members).
 */
public class ProcessOutputHandler extends DelegateBase
{
}
