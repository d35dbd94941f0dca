/*
 * Drives AsyncStream against a real loopback TCP peer. Each asynchronous read or write starts with
 * a begin call and is finished by the matching end call, and the bytes are checked on the other
 * socket. A second test checks the exception text when connecting to the unspecified address.
 */
package com.aspose.slides.internal.stream;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.net.IpAddress;
import com.aspose.slides.internal.net.IpEndPoint;
import com.aspose.slides.ms.System.IValueHolder;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

public class AsyncStreamTest {
    @Test
    public void queuedReadsRunInOrderAndWritesReachThePeer() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 lets the OS pick a free port. A backlog of 1 is enough because connect completes
        // into the backlog before accept is called.
        try (ServerSocket server = new ServerSocket(0, 1, loopback)) {
            AsyncStream s = new AsyncStream(2, 1, 6);
            s.connect(new IpEndPoint(new IpAddress(loopback), server.getLocalPort()));
            try (Socket peer = server.accept()) {
                byte[] a = new byte[1], b = new byte[1];
                // Both reads are queued before any data exists, so "xy" below shows that the first
                // queued read took the first byte.
                IValueHolder first = s.beginRead(a, 0, 1, 0, null, null);
                IValueHolder second = s.beginRead(b, 0, 1, 0, null, null);
                peer.getOutputStream().write(new byte[] { 'x', 'y' });
                assertEquals(1, s.endRead(first));
                assertEquals(1, s.endRead(second));
                assertEquals("xy", new String(new byte[] { a[0], b[0] }, "US-ASCII"));

                // The array holds three bytes but the count is 2, so only "ok" is sent and
                // endWrite reports 2.
                assertEquals(2, s.endWrite(s.beginWrite(new byte[] { 'o', 'k', '!' }, 0, 2, 0, null, null)));
                InputStream in = peer.getInputStream();
                assertEquals('o', in.read());
                assertEquals('k', in.read());
            }
            s.close();
        }
    }

    @Test
    public void connectingToTheAnyAddressFailsWithAddressNotAvailable() {
        AsyncStream s = new AsyncStream(2, 1, 6);
        try {
            // The finally block closes the stream both after the expected exception and when
            // connect returns normally.
            s.connect(new IpEndPoint(IpAddress.ANY, 80));
        } catch (AsyncStreamException e) {
            assertEquals("Socket error 10049", e.getMessage());
            return;
        } finally {
            s.close();
        }
        // Reached only if connect returned normally, because the catch block returns.
        throw new AssertionError("connect did not fail");
    }
}
