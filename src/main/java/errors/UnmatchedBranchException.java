package errors;

/**
 * Thrown when a switch over a closed set of values meets a value it doesn't list (as Kotlin's
 * NoWhenBranchMatchedException).
 */
public final class UnmatchedBranchException extends RuntimeException {

    public UnmatchedBranchException() {
    }

    public UnmatchedBranchException(int unused) {
    }
}
