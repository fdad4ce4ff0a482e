package errors;

/** A resource was read as a type it does not have (for example a table read as a string). */
public class ResourceMismatchException extends RuntimeException {
    public ResourceMismatchException(String message) {
        super(message);
    }
}
