package common;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where a switch over an enum's ordinal meets a case that no branch handles; the Kotlin runtime's
 * NoWhenBranchMatchedException, carrying the number of the switch that failed.
 */
public final class UnexpectedCaseException extends NoWhenBranchMatchedException {

    public final int site;

    public UnexpectedCaseException(int site) {
        super("no branch for case at switch " + site);
        this.site = site;
    }
}
