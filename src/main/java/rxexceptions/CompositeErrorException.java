package rxexceptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Several errors that happened together; the first is the cause, all are kept in exceptions.
 */
public final class CompositeErrorException extends RuntimeException {

    public final List<Throwable> exceptions;

    public CompositeErrorException(Throwable... errors) {
        super(errors.length + " exceptions occurred. ", errors.length > 0 ? errors[0] : null);
        List<Throwable> list = new ArrayList<>();
        Collections.addAll(list, errors);
        this.exceptions = Collections.unmodifiableList(list);
    }
}
