/*
 * Pairs an IpAddress with a port and converts it to and from SocketAddress; create ignores this
 * instance's fields and builds a new end point from the given address's host and port.
 */
package com.aspose.slides.internal.net;

import java.net.InetSocketAddress;

/**
 * An IP address with a port.
 */
public class IpEndPoint extends EndPoint {
    private final IpAddress address;
    private final int port;

    public IpEndPoint(IpAddress address, int port) {
        this.address = address;
        this.port = port;
    }

    public IpAddress getAddress() {
        return address;
    }

    @Override
    public SocketAddress serialize() {
        return new SocketAddress(new InetSocketAddress(address.toInet(), port));
    }

    @Override
    public EndPoint create(SocketAddress address) {
        InetSocketAddress a = address.toInet();
        return new IpEndPoint(new IpAddress(a.getAddress()), a.getPort());
    }
}
