// Stand-in for the push server of the app's socket push mode: a device connects, sends
// "BIND <token>", and then gets each message sent to its token as one JSON line.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class PushServer {
	private final ServerSocket server = new ServerSocket();
	private final Map<String, Writer> devices = new HashMap<String, Writer>();

	public PushServer(int port) throws Exception {
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress("127.0.0.1", port));
		new Thread(this::accept).start();
	}

	private void accept() {
		try {
			while (true) {
				final Socket device = server.accept();
				new Thread(() -> bind(device)).start();
			}
		} catch (Exception closed) {
		}
	}

	private void bind(Socket device) {
		try {
			String line = new BufferedReader(new InputStreamReader(device.getInputStream(), "UTF-8")).readLine();
			if (line != null && line.startsWith("BIND "))
				synchronized (this) {
					devices.put(line.substring(5), new OutputStreamWriter(device.getOutputStream(), "UTF-8"));
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized boolean isConnected(String token) {
		return devices.containsKey(token);
	}

	/** Sends one message line to the device of token; false when it is not connected. */
	public synchronized boolean send(String token, String message) {
		Writer out = devices.get(token);
		if (out == null)
			return false;
		try {
			out.write(message + "\n");
			out.flush();
			return true;
		} catch (Exception e) {
			devices.remove(token);
			return false;
		}
	}

	public void stop() throws Exception {
		server.close();
	}
}
