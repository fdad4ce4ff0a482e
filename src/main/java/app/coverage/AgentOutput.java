package app.coverage;

import java.io.IOException;

import org.jacoco.core.runtime.AgentOptions;
import org.jacoco.core.runtime.RuntimeData;

/**
 * Where the coverage agent writes its execution data (as the JaCoCo agent runtime's output
 * interface, which lives in the agent's runtime jar and not in org.jacoco.core).
 */
public interface AgentOutput {

	/** Prepares the output for the given options and runtime data. */
	void startup(AgentOptions options, RuntimeData data) throws Exception;

	/** Writes the collected execution data, resetting it afterwards when reset is true. */
	void writeExecutionData(boolean reset) throws IOException;

	/** Releases what startup acquired. */
	void shutdown() throws Exception;
}
