/*
 * A checked exception that carries only a caller-supplied message.
 */
package com.zalsatec.transmission.exception;

public class LockedByOtherException extends Exception {
	private static final long serialVersionUID = 5918739378224615888L;

	public LockedByOtherException(String message) {
		super(message);
	}

}
