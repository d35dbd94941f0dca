/*
 * Part of the replacement server (stand-in for the enterprise file server, not a part of the app).
 * The app sends some query values unescaped, as its requests write them ("neid=[7]",
 * "fileInfo=[{..}]"); a web server takes them, but com.sun.net.httpserver refuses any request
 * line java.net.URI cannot parse (400). This front takes the connections on the server's port and
 * hands each request to the HTTP server with its target percent-encoded where URI needs it, alone
 * on its connection (Connection: close): a kept-alive connection would carry the app's next
 * requests past the front unmended.
 */
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class RequestLineFront {
	private static final String URI_REFUSED = "[]{}|\"^`<>\\ ";
	private final ServerSocket socket;
	private final int backendPort;
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "replacement-server-front");
		t.setDaemon(true);
		return t;
	});

	RequestLineFront(int port, int backendPort) throws IOException {
		this.socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		this.backendPort = backendPort;
		pool.execute(this::accept);
	}

	int getPort() {
		return socket.getLocalPort();
	}

	void stop() {
		try {
			socket.close();
		} catch (IOException ignored) {
			// already closed
		}
		pool.shutdownNow();
	}

	private void accept() {
		while (!socket.isClosed()) {
			try {
				Socket client = socket.accept();
				pool.execute(() -> serve(client));
			} catch (IOException e) {
				return;
			}
		}
	}

	/** The request target with what java.net.URI refuses (and non-ASCII bytes) percent-encoded. */
	static String escape(String target) {
		StringBuilder out = new StringBuilder();
		for (char c : target.toCharArray()) {
			if (c >= 0x80 || c < 0x20 || URI_REFUSED.indexOf(c) >= 0) {
				out.append('%').append(String.format("%02X", (int) c & 0xFF));
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/** The head of a request or answer: the lines up to the empty line. */
	private static String readHead(InputStream in) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0) {
			head.write(b);
			byte[] h = head.toByteArray();
			int n = h.length;
			if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
				break;
			}
		}
		return head.toString(StandardCharsets.ISO_8859_1);
	}

	private void serve(Socket client) {
		try (Socket c = client; Socket backend = new Socket("127.0.0.1", backendPort)) {
			InputStream in = new BufferedInputStream(c.getInputStream());
			String[] lines = readHead(in).split("\r\n");
			if (lines.length == 0 || lines[0].isEmpty()) {
				return;
			}
			String[] first = lines[0].split(" ");
			StringBuilder request = new StringBuilder();
			if (first.length >= 3) {
				// the target may itself hold spaces: everything between the method and the version
				String target = lines[0].substring(first[0].length() + 1, lines[0].lastIndexOf(' '));
				request.append(first[0]).append(' ').append(escape(target)).append(' ').append(first[first.length - 1]);
			} else {
				request.append(lines[0]);
			}
			request.append("\r\n");
			for (int i = 1; i < lines.length; i++) {
				if (!lines[i].isEmpty() && !lines[i].regionMatches(true, 0, "Connection:", 0, 11)) {
					request.append(lines[i]).append("\r\n");
				}
			}
			request.append("Connection: close\r\n\r\n");
			OutputStream toBackend = backend.getOutputStream();
			toBackend.write(request.toString().getBytes(StandardCharsets.ISO_8859_1));
			toBackend.flush();
			// the body (if any) follows as sent; the answer goes back until the server closes
			pool.execute(() -> {
				try {
					in.transferTo(toBackend);
				} catch (IOException ignored) {
					// the exchange ended
				}
			});
			// the answer says Connection: close too, so the app opens a new connection next time
			InputStream answer = new BufferedInputStream(backend.getInputStream());
			String[] answerHead = readHead(answer).split("\r\n");
			StringBuilder reply = new StringBuilder();
			for (String line : answerHead) {
				if (!line.isEmpty() && !line.regionMatches(true, 0, "Connection:", 0, 11)) {
					reply.append(line).append("\r\n");
				}
			}
			reply.append("Connection: close\r\n\r\n");
			OutputStream toClient = c.getOutputStream();
			toClient.write(reply.toString().getBytes(StandardCharsets.ISO_8859_1));
			answer.transferTo(toClient);
			toClient.flush();
		} catch (IOException ignored) {
			// the client or the server closed the connection
		}
	}
}
