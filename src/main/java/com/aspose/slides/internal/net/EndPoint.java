package com.aspose.slides.internal.net;

/**
 * A network address a socket binds, connects or sends to. serialize gives the form native calls
 * take; create rebuilds an end point of the same kind from such a form.
 */
public abstract class EndPoint {
    public abstract SocketAddress serialize();

    public abstract EndPoint create(SocketAddress address);
}
