/*
 * Opens one socket at startup and reads the server's commands on a daemon thread, while
 * writeExecutionData sends data over the same TcpConnection. shutdown closes it, then waits for
 * the reader.
 */
package app.coverage;

import java.io.IOException;
import java.net.Socket;

import org.jacoco.core.runtime.AgentOptions;
import org.jacoco.core.runtime.RuntimeData;

/**
 * Output mode "tcpclient": connects to the options' address and port at start; execution data
 * goes to that server.
 */
public final class TcpClientOutput implements AgentOutput {

	private TcpConnection connection;
	private Thread worker;

	@Override
	public void startup(final AgentOptions options, final RuntimeData data) throws IOException {
		final Socket socket = new Socket(options.getAddress(), options.getPort());
		connection = new TcpConnection(socket, data);
		// init must run before the thread starts, so the reader exists when run() begins.
		connection.init();
		worker = new Thread(new Runnable() {
			public void run() {
				try {
					connection.run();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
		});
		worker.setName(getClass().getName());
		worker.setDaemon(true);
		worker.start();
	}

	@Override
	public void writeExecutionData(final boolean reset) throws IOException {
		connection.writeExecutionData(reset);
	}

	@Override
	public void shutdown() throws Exception {
		connection.close();
		// Closing the socket ends run()'s read loop, so join returns.
		worker.join();
	}
}
