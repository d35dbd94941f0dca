/*
 * Runtime exception carrying a numeric error code and optional message arguments.
 */
package com.aspose.slides;

public class OdpException extends RuntimeException
{
	private String message;
	private int errorCode;
	private String[] messageArgs;

	public OdpException()
	{
	}

	public OdpException(int errorCode, String message)
	{
		super(message);
		this.message = message;
		this.errorCode = errorCode;
	}

	public OdpException(int errorCode, String[] messageArgs)
	{
		super();
		this.errorCode = errorCode;
		this.messageArgs = messageArgs;
	}

	public OdpException(int errorCode, String[] messageArgs, String message, Throwable cause)	
	{
		super(message, cause);
		this.message = message;
		this.errorCode = errorCode;
		this.messageArgs = messageArgs;
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	/**
	 * Returns only the stored field, so the no-argument and argument-array constructors yield a
	 * null message.
	 */
	@Override
	public String getMessage()
	{
		return this.message;
	}
}
