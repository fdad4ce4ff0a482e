package app.errors;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where a switch over an enum meets a case that no branch handles; the Kotlin runtime's
 * NoWhenBranchMatchedException, carrying the number of the switch that failed.
 */
public final class UnmatchedCaseException extends NoWhenBranchMatchedException {

    public final int site;

    public UnmatchedCaseException(int site) {
        super("no branch for case at switch " + site);
        this.site = site;
    }
}
