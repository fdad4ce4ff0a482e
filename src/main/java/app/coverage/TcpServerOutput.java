package app.coverage;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.jacoco.core.runtime.AgentOptions;
import org.jacoco.core.runtime.RuntimeData;

/**
 * Output mode "tcpserver": listens on the options' address and port and serves one client
 * connection at a time; execution data goes to the connected client.
 */
public final class TcpServerOutput implements AgentOutput {

	private TcpConnection connection;
	private ServerSocket serverSocket;
	private Thread worker;

	@Override
	public void startup(final AgentOptions options, final RuntimeData data) throws IOException {
		final String address = options.getAddress();
		final InetAddress inetAddress = "*".equals(address) ? null : InetAddress.getByName(address);
		serverSocket = new ServerSocket(options.getPort(), 1, inetAddress);
		worker = new Thread(new Runnable() {
			public void run() {
				while (!serverSocket.isClosed()) {
					try {
						synchronized (serverSocket) {
							connection = new TcpConnection(serverSocket.accept(), data);
						}
						connection.init();
						connection.run();
					} catch (final IOException e) {
						// A closed server socket ends the loop; other errors are reported.
						if (!serverSocket.isClosed()) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		worker.setName(getClass().getName());
		worker.setDaemon(true);
		worker.start();
	}

	@Override
	public void writeExecutionData(final boolean reset) throws IOException {
		if (connection != null) {
			connection.writeExecutionData(reset);
		}
	}

	@Override
	public void shutdown() throws Exception {
		serverSocket.close();
		synchronized (serverSocket) {
			if (connection != null) {
				connection.close();
			}
		}
		worker.join();
	}
}
