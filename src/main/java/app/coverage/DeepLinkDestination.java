package app.coverage;

import android.os.Bundle;

/**
 * One destination of a deep link being built by the AgentController's deep link role (as in
 * AndroidX Navigation's NavDeepLinkBuilder): the destination id and the arguments passed to it.
 */
public final class DeepLinkDestination {
	public final int destinationId;
	public final Bundle arguments;

	public DeepLinkDestination(int destinationId, Bundle arguments) {
		this.destinationId = destinationId;
		this.arguments = arguments;
	}
}
