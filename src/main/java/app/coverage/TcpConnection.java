package app.coverage;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

import org.jacoco.core.runtime.IRemoteCommandVisitor;
import org.jacoco.core.runtime.RemoteControlReader;
import org.jacoco.core.runtime.RemoteControlWriter;
import org.jacoco.core.runtime.RuntimeData;

/**
 * One socket connection of the TCP outputs: answers dump and reset commands from the other side
 * and sends execution data on request.
 */
public final class TcpConnection implements IRemoteCommandVisitor {

	private final RuntimeData data;
	private final Socket socket;
	private RemoteControlWriter writer;
	private RemoteControlReader reader;
	private boolean initialized;

	public TcpConnection(final Socket socket, final RuntimeData data) {
		this.socket = socket;
		this.data = data;
		this.initialized = false;
	}

	public void init() throws IOException {
		this.writer = new RemoteControlWriter(socket.getOutputStream());
		this.reader = new RemoteControlReader(socket.getInputStream());
		this.reader.setRemoteCommandVisitor(this);
		this.initialized = true;
	}

	/**
	 * Reads commands until the other side closes the connection. A socket closed by close() ends
	 * this quietly.
	 */
	public void run() throws IOException {
		try {
			while (reader.read()) {
			}
		} catch (final SocketException e) {
			if (initialized) {
				throw e;
			}
		} finally {
			close();
		}
	}

	/** Sends the execution data, when the connection is open. */
	public void writeExecutionData(final boolean reset) throws IOException {
		if (initialized && !socket.isClosed()) {
			visitDumpCommand(true, reset);
		}
	}

	public void close() throws IOException {
		initialized = false;
		if (!socket.isClosed()) {
			socket.close();
		}
	}

	@Override
	public void visitDumpCommand(final boolean dump, final boolean reset) throws IOException {
		if (dump) {
			data.collect(writer, writer, reset);
		} else if (reset) {
			data.reset();
		}
		writer.sendCmdOk();
	}
}
