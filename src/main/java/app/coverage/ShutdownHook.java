package app.coverage;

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
			// A missing "dumponexit" means dump. Any value other than "true", ignoring case,
			// disables the dump.
			final String destfile = (String) ((I7.c_2) controller.context).a.get(
					"dumponexit");
			final boolean dump = destfile == null ? true : Boolean
					.parseBoolean(destfile);
			if (dump) {
				((J7.a_2) controller.handler).r();
			}
			((J7.a_2) controller.handler).shutdown();
			final JmxRegistration r = (JmxRegistration) controller.listeners;
			if (r != null) {
				r.unregister();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

}
