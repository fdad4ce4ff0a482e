package task;

/**
 * Stand-in for the source of a pending task result that a delayed send task completes (library
 * internal). The task only holds it, so no member is needed.
 */
public interface TaskSource {
}
