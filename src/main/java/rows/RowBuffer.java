package rows;

import java.util.Arrays;

/**
 * The fields of one CSV record while it is read: values holds them (a String[] that grows as
 * needed), size how many there are, lines how many physical lines the record spans.
 */
public final class RowBuffer {
    public Object values;
    public int size;
    public int lines;

    public RowBuffer(int capacity) {
        this.values = new String[capacity];
    }

    public final void add(String field) {
        String[] array = (String[]) this.values;
        if (this.size == array.length) {
            array = Arrays.copyOf(array, Math.max(8, array.length * 2));
            this.values = array;
        }
        array[this.size++] = field;
    }
}
