/*
 * Runs once at JVM exit: dumps execution data if dump-on-exit is set, shuts the output down, then
 * unregisters JMX when present.
 */
package app.coverage;

import org.jacoco.core.runtime.AgentOptions;

/**
 * Shutdown hook performed when the JVM exits.
 */
public final class ShutdownHook extends Thread {

	public final AgentController agent;

	/**
	 * Create a new hook for the given agent.
	 */
	public ShutdownHook(final AgentController agent) {
		super();
		this.agent = agent;
	}

	@Override
	public final void run() {
		final AgentController controller = this.agent;
		try {
			final boolean dump = ((AgentOptions) controller.context).getDumpOnExit();
			if (dump) {
				((AgentOutput) controller.handler).writeExecutionData(false);
			}
			((AgentOutput) controller.handler).shutdown();
			// Null when JMX was off.
			final JmxRegistration r = (JmxRegistration) controller.listeners;
			if (r != null) {
				r.unregister();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

}
