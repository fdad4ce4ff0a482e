package fonts;

/** The outcome of fetching a font: status 0 with the typeface in value, or a failure status. */
public final class FetchResult {
    public final Object value;
    public final int status;

    public FetchResult(Object value, int status) {
        this.value = value;
        this.status = status;
    }
}
