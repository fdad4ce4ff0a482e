package actions;

/**
 * Work handed to a scheduler worker to run as soon as possible.
 */
public interface ScheduledAction extends Runnable {
}
