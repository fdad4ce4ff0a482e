package rxexceptions;

/**
 * An error that came after its consumer was gone, so nothing could take it.
 */
public final class UndeliverableException extends IllegalStateException {

    public UndeliverableException(String message, Throwable cause) {
        super(message, cause);
    }
}
