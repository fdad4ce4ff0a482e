package csv;

import java.io.FilterWriter;
import java.io.Writer;

/** The writer CSV rows are written through, a character at a time or a cell at a time. */
public final class CsvWriter extends FilterWriter {
    public CsvWriter(Writer out) {
        super(out);
    }
}
