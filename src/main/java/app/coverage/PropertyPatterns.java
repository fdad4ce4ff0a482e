package app.coverage;

import java.util.regex.Pattern;

/**
 * Pattern for ${name} property references in agent options.
 */
public abstract class PropertyPatterns {

	/**
	 * Group 1 is the name inside the braces. For example, "${user.home}" yields "user.home". An
	 * empty "${}" does not match.
	 */
	public static final Pattern variablePattern = Pattern
			.compile("\\$\\{([^\\}]+)\\}");

}
