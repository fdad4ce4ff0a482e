package connection;

/**
 * Stand-in for the transport backend a delayed send task is created for (library internal). The
 * task that takes it does not keep it, so no member is needed.
 */
public interface Backend {
}
