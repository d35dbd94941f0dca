package com.aspose.slides.internal.nativeio;

import com.aspose.slides.internal.net.EndPoint;
import com.aspose.slides.internal.net.SocketAddress;

import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.StandardSocketOptions;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;

/**
 * An open socket (a stream or datagram channel). Each call reports failure through err[0] as a
 * socket error code instead of throwing: 10035 the call would block, 10038 socket closed, 10042
 * unknown option, 10048 address in use, 10049 address not available, 10054 connection reset or
 * other I/O failure, 10057 not connected, 10060 timed out, 10061 refused, 10065 no route.
 */
public final class NativeHandle {
    private static final int WOULD_BLOCK = 10035;
    private final SelectableChannel channel;

    NativeHandle(SelectableChannel channel) {
        this.channel = channel;
    }

    static int errorCode(Exception e) {
        if (e instanceof SocketTimeoutException) return 10060;
        if (e instanceof ConnectException) return 10061;
        if (e instanceof BindException) return 10048;
        if (e instanceof NoRouteToHostException) return 10065;
        if (e instanceof ClosedChannelException) return 10038;
        if (e instanceof NotYetConnectedException) return 10057;
        if (e instanceof UnresolvedAddressException) return 10049;
        return 10054;
    }

    private static InetSocketAddress inet(EndPoint ep) {
        return ep.serialize().toInet();
    }

    private boolean isStream() {
        return channel instanceof SocketChannel;
    }

    /**
     * Receives up to size bytes; from[0], when given, becomes the sender. A closed peer gives 0.
     */
    private int receive(byte[] buf, int off, int size, SocketAddress[] from) throws IOException {
        if (isStream()) {
            SocketChannel sc = (SocketChannel) channel;
            int n = sc.isBlocking() ? sc.socket().getInputStream().read(buf, off, size) : sc.read(ByteBuffer.wrap(buf, off, size));
            if (n == 0 && size > 0 && !sc.isBlocking())
                return -WOULD_BLOCK;
            if (from != null)
                from[0] = new SocketAddress((InetSocketAddress) sc.getRemoteAddress());
            return Math.max(n, 0);
        }
        DatagramChannel dc = (DatagramChannel) channel;
        java.net.SocketAddress sender;
        int n;
        if (dc.isBlocking()) {
            DatagramPacket p = new DatagramPacket(buf, off, size);
            dc.socket().receive(p);
            sender = p.getSocketAddress();
            n = p.getLength();
        } else {
            ByteBuffer bb = ByteBuffer.wrap(buf, off, size);
            sender = dc.receive(bb);
            if (sender == null)
                return -WOULD_BLOCK;
            n = bb.position() - off;
        }
        if (from != null)
            from[0] = new SocketAddress((InetSocketAddress) sender);
        return n;
    }

    /**
     * Sends the bytes to the connected peer, or for a datagram socket with an end point, to it.
     * A blocking stream sends all of them.
     */
    private int send(byte[] buf, int off, int size, EndPoint to) throws IOException {
        ByteBuffer bb = ByteBuffer.wrap(buf, off, size);
        int n;
        if (isStream() && channel.isBlocking()) {
            ((SocketChannel) channel).socket().getOutputStream().write(buf, off, size);
            return size;
        }
        if (isStream())
            n = ((SocketChannel) channel).write(bb);
        else
            n = to != null ? ((DatagramChannel) channel).send(bb, inet(to)) : ((DatagramChannel) channel).write(bb);
        return n == 0 && size > 0 ? -WOULD_BLOCK : n;
    }

    private static int result(int n, int[] err) {
        if (n < 0) {
            err[0] = -n;
            return 0;
        }
        return n;
    }

    public int read(byte[] buf, int off, int size, int flags, int[] err) {
        try {
            return result(receive(buf, off, size, null), err);
        } catch (IOException | RuntimeException e) {
            err[0] = errorCode(e);
            return 0;
        }
    }

    /**
     * Receives like read; bufs[0] becomes the sender's address.
     */
    public int readBuffers(byte[] buf, int off, int size, int flags, SocketAddress[] bufs, int[] err) {
        try {
            return result(receive(buf, off, size, bufs), err);
        } catch (IOException | RuntimeException e) {
            err[0] = errorCode(e);
            return 0;
        }
    }

    /**
     * Sends buf[off, off + size) to the connected peer and gives the count sent.
     */
    public int readAll(byte[] buf, int off, int size, int flags, int[] err) {
        return readEndPoint(buf, off, size, flags, null, err);
    }

    /**
     * Sends buf[off, off + size) to ep; a stream socket, or a null ep, sends to the connected peer.
     */
    public int readEndPoint(byte[] buf, int off, int size, int flags, EndPoint ep, int[] err) {
        try {
            return result(send(buf, off, size, ep), err);
        } catch (IOException | RuntimeException e) {
            err[0] = errorCode(e);
            return 0;
        }
    }

    /**
     * Supported options: level 6 option 1 (no delay, on when length is not 0) and level 65535
     * option 0x1006 (receive timeout of length milliseconds, 0 for none).
     */
    public void setOption(int level, int optionName, Object optionValue, byte[] optionValueBytes, int optionLength, int[] err) {
        try {
            if (level == 6 && optionName == 1 && isStream())
                ((SocketChannel) channel).setOption(StandardSocketOptions.TCP_NODELAY, optionLength != 0);
            else if (level == 65535 && optionName == 0x1006)
                if (isStream())
                    ((SocketChannel) channel).socket().setSoTimeout(optionLength);
                else
                    ((DatagramChannel) channel).socket().setSoTimeout(optionLength);
            else
                err[0] = 10042;
        } catch (IOException e) {
            err[0] = errorCode(e);
        }
    }

    public void bind(EndPoint localEnd, int[] err) {
        try {
            ((java.nio.channels.NetworkChannel) channel).bind(inet(localEnd));
        } catch (IOException | RuntimeException e) {
            err[0] = errorCode(e);
        }
    }

    /**
     * A non-blocking stream reports 10035 while its connection is still being made.
     */
    public void connect(EndPoint remoteEP, int[] err) {
        try {
            if (isStream()) {
                if (!((SocketChannel) channel).connect(inet(remoteEP)))
                    err[0] = WOULD_BLOCK;
            } else {
                ((DatagramChannel) channel).connect(inet(remoteEP));
            }
        } catch (IOException | RuntimeException e) {
            err[0] = errorCode(e);
        }
    }

    public void setBlocking(boolean blocking, int[] err) {
        try {
            channel.configureBlocking(blocking);
        } catch (IOException e) {
            err[0] = errorCode(e);
        }
    }

    public void close(int[] err) {
        try {
            channel.close();
        } catch (IOException e) {
            err[0] = errorCode(e);
        }
    }

    /**
     * Waits up to micros microseconds (forever when negative) for the socket to be readable (mode
     * 0) or writable (mode 1); mode 2 tells whether a pending connection has failed.
     */
    public boolean poll(int mode, int micros, Object owner, int[] err) {
        try {
            if (mode == 2) {
                if (!isStream() || !((SocketChannel) channel).isConnectionPending())
                    return false;
                try {
                    ((SocketChannel) channel).finishConnect();
                    return false;
                } catch (IOException e) {
                    return true;
                }
            }
            boolean blocking = channel.isBlocking();
            try (Selector selector = Selector.open()) {
                channel.configureBlocking(false);
                channel.register(selector, mode == 0 ? SelectionKey.OP_READ : SelectionKey.OP_WRITE);
                int ready = micros < 0 ? selector.select() : micros < 1000 ? selector.selectNow() : selector.select(micros / 1000);
                return ready > 0;
            } finally {
                channel.configureBlocking(blocking);
            }
        } catch (IOException e) {
            err[0] = errorCode(e);
            return false;
        }
    }
}
