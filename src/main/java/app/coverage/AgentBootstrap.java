package app.coverage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jacoco.core.runtime.AgentOptions;
import org.jacoco.core.runtime.RuntimeData;

/**
 * Provides a static accessor to the initialized agent runtime.
 */
public abstract class AgentBootstrap {

	public static final RuntimeData agentRuntime;

	static {
		final Properties properties = System.getProperties();
		final Pattern pattern = PropertyPatterns.variablePattern;

		// Load defaults from properties file:
		final Properties runtimeProperties = new Properties();
		InputStream in;
		in = AgentBootstrap.class.getResourceAsStream("/jacoco-agent.properties");
		if (in != null) {
			try {
				runtimeProperties.load(in);
			} catch (final IOException e) {
				throw new RuntimeException(e);
			}
		}

		// System properties with the prefix "jacoco-agent." override values from the file.
		// substring(13) removes that 13-character prefix, so "jacoco-agent.output" becomes
		// "output".
		for (final Map.Entry<Object, Object> e : properties.entrySet()) {
			final String key = e.getKey().toString();
			if (key.startsWith("jacoco-agent.")) {
				runtimeProperties.put(key.substring(13), e.getValue());
			}
		}

		// Each ${name} is replaced by the system property of that name, and unknown names are left
		// as written. This is a single pass, so replaced text is not expanded again. For example,
		// "${user.home}/a.exec" with user.home=/h becomes "/h/a.exec".
		for (final Map.Entry<Object, Object> e : runtimeProperties.entrySet()) {
			final String value = (String) e.getValue();
			final StringBuilder result = new StringBuilder();
			final Matcher matcher = pattern.matcher(value);
			int pos = 0;
			while (matcher.find()) {
				result.append(value.substring(pos,matcher.start()));
				String replacement = properties.getProperty(matcher.group(1));
				if (replacement == null) {
					replacement = matcher.group(0);
				}
				result.append(replacement);
				pos = matcher.end();
			}
			result.append(value.substring(pos));
			e.setValue(result.toString());
		}

		final AgentOptions options = new AgentOptions(runtimeProperties);

		final AgentController controller;
		// The lock ensures only one controller, session and shutdown hook are created. An existing
		// instance is reused, and these options are then ignored.
		synchronized (AgentController.class) {
			if (AgentController.instance == null) {
				final AgentController created = new AgentController(options);
				created.startSession();
				Runtime.getRuntime().addShutdownHook(new ShutdownHook(created));
				AgentController.instance = created;
			}
			controller = AgentController.instance;
		}

		// The payload holds the RuntimeData created by the options constructor.
		agentRuntime = (RuntimeData) controller.payload;

	}

	/**
	 * Returns the probe array for class with the given id and given name.
	 *
	 * @param className    name of the class
	 * @param probecount   number of boolean probe values
	 * @param classid id of the class
	 * @return recorded execution probes for this class
	 */
	public static boolean[] getProbes(final String className, final int probecount,
									  final long classid) {
		// probecount is passed through unchanged, and the array returned is field c of the result
		// of b.
		return agentRuntime.getExecutionData(Long.valueOf(classid), className,
				probecount).getProbes();
	}

}
