/*
 * Wraps a java.net.InetAddress for the end point classes: of builds the ANY and NONE constants
 * from raw bytes, toInet hands the address to socket code, and equality and hashing defer to
 * InetAddress.
 */
package com.aspose.slides.internal.net;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * An IPv4 or IPv6 address; equal when the address bytes are equal.
 */
public final class IpAddress {
    /** 0.0.0.0: any local address. */
    public static final IpAddress ANY = of(new byte[] { 0, 0, 0, 0 });
    /** 255.255.255.255: no address. */
    public static final IpAddress NONE = of(new byte[] { -1, -1, -1, -1 });

    private final InetAddress address;

    public IpAddress(InetAddress address) {
        this.address = address;
    }

    private static IpAddress of(byte[] bytes) {
        try {
            return new IpAddress(InetAddress.getByAddress(bytes));
        } catch (UnknownHostException e) {
            // The exception is rethrown unchecked so the field initializers of ANY and NONE can
            // call of; getByAddress only rejects arrays that are not 4 or 16 bytes long.
            throw new IllegalArgumentException(e);
        }
    }

    public InetAddress toInet() {
        return address;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IpAddress && address.equals(((IpAddress) obj).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
