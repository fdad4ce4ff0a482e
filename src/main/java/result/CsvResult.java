package result;

import app.csv.CsvRow;

import java.util.List;

/**
 * What CsvReader.parse read: the records of the file in order.
 */
public final class CsvResult {
    public final List<CsvRow> rows;

    public CsvResult(List<CsvRow> rows) {
        this.rows = rows;
    }
}
