package app.util;

import java.io.IOException;

import org.jacoco.core.runtime.AgentOptions;
import org.jacoco.core.runtime.RuntimeData;

/**
 * A socket connection that sends coverage execution data to a remote side: connect opens it,
 * closeSocket sends the current data, shutdown closes it and waits for its reader.
 */
public interface SocketTransport {
    void connect(AgentOptions request, RuntimeData sink) throws IOException;

    void closeSocket() throws IOException;

    void shutdown() throws IOException, InterruptedException;
}
