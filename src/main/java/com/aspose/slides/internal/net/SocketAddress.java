package com.aspose.slides.internal.net;

import java.net.InetSocketAddress;

/**
 * An end point in the form native socket calls read and return: an address and a port.
 */
public final class SocketAddress {
    private final InetSocketAddress address;

    public SocketAddress(InetSocketAddress address) {
        this.address = address;
    }

    public InetSocketAddress toInet() {
        return address;
    }
}
