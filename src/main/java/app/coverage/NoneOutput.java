package app.coverage;

import org.jacoco.core.runtime.AgentOptions;
import org.jacoco.core.runtime.RuntimeData;

/**
 * Output mode "none": execution data is only collected in memory (for example to be read over
 * JMX) and never written anywhere.
 */
public final class NoneOutput implements AgentOutput {

	@Override
	public void startup(final AgentOptions options, final RuntimeData data) {
	}

	@Override
	public void writeExecutionData(final boolean reset) {
	}

	@Override
	public void shutdown() {
	}
}
