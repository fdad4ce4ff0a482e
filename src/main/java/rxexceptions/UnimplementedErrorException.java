package rxexceptions;

/**
 * An error that reached a consumer without an error handler.
 */
public final class UnimplementedErrorException extends RuntimeException {

    public UnimplementedErrorException(Throwable cause) {
        super("The exception was not handled due to missing onError handler in the subscribe() method call.", cause);
    }
}
