package text.config;

/**
 * Context for case mapping across a text: CaseMapping.DEFAULT is the one for plain strings, where
 * no text outside the mapped range is looked at.
 */
public final class CaseContext {
}
