/*
 * Immutable record of an error's code, index, message, source, path, detail and timestamp, all set
 * once in the constructor. Only the message has a getter.
 */
package com.aspose.slides.internal.encoding;

public class ErrorInfo
{
	public ErrorInfo(int code, int index, String message, String source, String path, String detail,
					 long timestamp)
	{
		this.code = code;
		this.index = index;
		this.message = message;
		this.source = source;
		this.path = path;
		this.detail = detail;
		this.timestamp = timestamp;
	}

	private final int code;
	private final int index;
	private final String message;
	private final String source;
	private final String path;
	private final String detail;
	private final long timestamp;

	public final String getMessage()
	{
		return message;
	}
}
