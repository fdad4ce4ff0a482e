package app.csv;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents a single parsed record from a CSV source,
 * together with the header index map if header parsing is enabled.
 */
public final class CsvRow {
    /**
     * The line number on which this row starts.
     */
    public final long lineNumber;
    /**
     * A map of header names to their column index.
     */
    public final Map headerIndex;
    /**
     * The field values of this row.
     */
    public final List fields;

    /**
     * headerIndex is null when header parsing is off. The fields list is kept as passed in.
     */
    public CsvRow(long lineNumber, Map headerIndex, List fields) {
        this.lineNumber = lineNumber;
        this.headerIndex =
                headerIndex;
        this.fields =
                fields;
    }

    /**
     * Returns a string representation of this row.
     * The string will include the line number, and then field-by-field representation of the row.
     * When headers are present this representation will involve them.
     *
     * @return a string representation of this row
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CsvRow{originalLineNumber=");
        builder.append(lineNumber);
        builder.append(", fields=");
        List fieldList = this.fields;
        // Prints header=value in header order and leaves out columns that have no header. Headers
        // {a=0, b=1} with fields [x] give "CsvRow{originalLineNumber=3, fields={a=x, b=}}".
        if (this.headerIndex != null) {
            builder.append('{');
            if (headerIndex == null) {
                throw new IllegalStateException("No header available");
            }
            Map columns = new LinkedHashMap<String, String>(headerIndex.size());

            for (Map.Entry entry : (Set<Map.Entry>) headerIndex.entrySet()) {
                String header = (String) entry.getKey();
                Integer columnNum = (Integer) headerIndex.get(header);
                String value = null;
                if (columnNum != null) {
                    int colNum = columnNum.intValue();
                    // A header beyond this row's length maps to null, which prints as an empty
                    // value.
                    if (colNum < fieldList.size()) {
                        value = (String) fieldList.get(colNum);
                    }
                }
                columns.put(header, value);
            }

            Map columnMap = Collections.unmodifiableMap(columns);
            for (Iterator iterator = columnMap.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry cell = (Map.Entry) iterator.next();

                builder.append((String) cell.getKey());
                builder.append('=');
                if (cell.getValue() != null) {
                    builder.append((String) cell.getValue());
                }
                if (iterator.hasNext()) {
                    builder.append(", ");
                }
            }

            builder.append('}');
        } else {
            // Without headers the list form is printed, for example [x, y].
            builder.append(fieldList.toString());
        }

        builder.append('}');
        return builder.toString();
    }
}
