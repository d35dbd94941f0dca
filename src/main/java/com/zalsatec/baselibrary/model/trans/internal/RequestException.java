package com.zalsatec.baselibrary.model.trans.internal;

/**
 * A transfer request the server refused; the message is "code/message" from the reply, the
 * server's message alone, or "error_unknown".
 */
public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
