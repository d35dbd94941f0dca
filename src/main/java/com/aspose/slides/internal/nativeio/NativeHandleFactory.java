package com.aspose.slides.internal.nativeio;

import java.io.IOException;
import java.net.ProtocolFamily;
import java.net.StandardProtocolFamily;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SocketChannel;

/**
 * Opens sockets. Address family 2 is IPv4 and 23 IPv6; socket type 1 is a stream (protocol 6,
 * TCP) and 2 a datagram socket (protocol 17, UDP).
 */
public final class NativeHandleFactory {
    private NativeHandleFactory() {
    }

    /**
     * Null with err[0] set when the socket cannot be made: 10047 unsupported address family,
     * 10044 unsupported socket type, 10043 protocol not matching the type.
     */
    public static NativeHandle create(int addressFamily, int socketType, int protocol, int[] err) {
        ProtocolFamily family = addressFamily == 2 ? StandardProtocolFamily.INET : addressFamily == 23 ? StandardProtocolFamily.INET6 : null;
        if (family == null) {
            err[0] = 10047;
            return null;
        }
        if (socketType != 1 && socketType != 2) {
            err[0] = 10044;
            return null;
        }
        if (protocol != 0 && protocol != (socketType == 1 ? 6 : 17)) {
            err[0] = 10043;
            return null;
        }
        try {
            return new NativeHandle(socketType == 1 ? SocketChannel.open(family) : DatagramChannel.open(family));
        } catch (UnsupportedOperationException e) {
            err[0] = 10047;
        } catch (IOException e) {
            err[0] = NativeHandle.errorCode(e);
        }
        return null;
    }
}
