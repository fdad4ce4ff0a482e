/*
 * Parses a whole CSV text into CsvRow objects, returned inside a CsvResult. parse reads
 * 8192-character blocks and walks them one character at a time using a bit-flag state. It copies
 * runs of field text into fieldBuilder, closes a field at a comma, and closes a record at CR, LF
 * or CRLF. Each record is then dropped as blank, taken as the header, or stored with its start
 * line and the header map. checkHeader and skipEmptyLines are read once at the start of parse, so
 * they must be set before calling it.
 */
package app.csv;

import app.core.ResourceHolder;

import result.CsvResult;

import rows.RowBuffer;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CsvReader {

    public boolean checkHeader;

    public boolean skipEmptyLines;

    public final CsvResult parse(StringReader reader) throws IOException {

        boolean checkHeader = this.checkHeader;
        boolean skipEmptyLines = this.skipEmptyLines;

        char[] sourceBuffer = new char[8192];
        RowBuffer rowBuilder = new RowBuffer(8);
        rowBuilder.values = new String[32];
        ResourceHolder fieldBuilder = new ResourceHolder(12, false);
        fieldBuilder.payload = new char[512];

        var rows = new ArrayList<CsvRow>();
        int rowEndChar = -1; // last character of the previous record
        int lastChar;
        int srcPos = 0;
        int anchor = 0;
        int readLen = 0;
        long rowNum = 0;
        List<String> headers = null;
        Map<String, Integer> headerMap = null;
        // Flag bits: 4 means inside quotes. 8 marks a quoted field closed with no text pending. 2
        // marks an unquoted field, so later quotes in it are literal. 1 is set together with 4
        // when a quote opens and survives the closing quote, which keeps 2 from being set.
        int flags;
        boolean eof = false;
        while (!eof) {
            // A first record spanning three lines, with two newlines inside quotes, moves rowNum
            // to 3, so the next startLine is 4.
            long startLine = rowNum + 1;
            rowBuilder.size = 0;
            rowBuilder.lines = 1;
            int charCount = 0;
            lastChar = rowEndChar;
            int lineCount = 1;
            flags = 0;

            // collect fields forming one record
            while (true) {
                // read block if needed
                if (readLen == srcPos) {
                    // Pending text in [anchor, anchor + charCount) must be copied before read
                    // overwrites sourceBuffer. The initial readLen == srcPos == 0 triggers the
                    // first read.
                    if (charCount > 0) {
                        fieldBuilder.appendChars(sourceBuffer, anchor, charCount);
                    }

                    readLen = reader.read(sourceBuffer, 0, sourceBuffer.length);
                    if (readLen < 0) {
                        // A last field is emitted after a trailing comma, after an empty quoted
                        // pair, or when fieldBuilder holds text. Otherwise the record stays empty
                        // and the loop stops below.
                        if (lastChar == 44 || (flags & 8) == 8 || fieldBuilder.offset > 0) {
                            rowBuilder.add(fieldBuilder.takeString());
                        }
                        rowEndChar = lastChar;
                        eof = true;
                        break;
                    }
                    srcPos = anchor = charCount = 0;
                }

                int c = sourceBuffer[srcPos++];

                if ((flags & 4) != 0) { // quoted field
                    if (c == 34) { // double quote
                        flags &= -5;
                        if (charCount > 0) {
                            fieldBuilder.appendChars(sourceBuffer, anchor, charCount);
                            charCount = 0;
                        } else {
                            // Bit 8 records the quoted field as having been present, so an empty
                            // "" is still emitted at end of input.
                            flags = flags | 8;
                        }
                        anchor = srcPos;
                        lastChar = c;
                        continue;
                    }
                    // Newlines inside quotes stay in the field but raise lineCount: a CR always
                    // does, and an LF does unless rowEndChar is a CR.
                    if (c == 13 || (c == 10 && rowEndChar != 13)) {
                        lineCount++;
                    }
                    charCount++;
                    lastChar = c;
                    continue;
                }
                if (c == 44) { // comma, end of field
                    if (charCount > 0) {
                        fieldBuilder.appendChars(sourceBuffer, anchor, charCount);
                        charCount = 0;
                    }
                    rowBuilder.add(fieldBuilder.takeString());
                    flags = 0;
                    anchor = srcPos;
                    lastChar = c;
                    continue;
                }
                if (c == 34 && (flags & 2) == 0) { // double quote
                    flags = 5; // quoted field
                    // In "a""b", the second quote of the pair reopens quoting while anchor still
                    // points at it. It is therefore copied, and the field becomes a"b.
                    if (lastChar == 34) {
                        charCount++;
                    } else {
                        anchor = srcPos;
                    }
                    lastChar = c;
                    continue;
                }
                // A CR ends the record at once. An LF right after a CR only moves anchor past
                // itself, so CRLF ends one record, not two.
                if (c == 13) { // carriage return
                } else {
                    if (c != 10) {  // line feed
                        charCount++;
                        if (flags == 0) {
                            flags = 2;
                        }
                        lastChar = c;
                        continue;
                    }
                    if (lastChar == 13) {
                        anchor = srcPos;
                        lastChar = c;
                        continue;
                    }
                }
                if (charCount > 0) {
                    fieldBuilder.appendChars(sourceBuffer, anchor, charCount);
                }
                rowBuilder.add(fieldBuilder.takeString());
                rowEndChar = c;
                anchor = srcPos;
                break;
            }

            rowBuilder.lines = lineCount;
            String[] fieldsArr = Arrays.copyOf((String[]) rowBuilder.values, rowBuilder.size);
            rowNum += rowBuilder.lines;
            // Non-final records always add a field, so zero fields means the input ended with
            // nothing pending.
            if (fieldsArr.length == 0) {
                break;
            }

            // A blank line parses to one empty field.
            if (skipEmptyLines && fieldsArr.length == 1 && fieldsArr[0].isEmpty()) {
                continue;
            }

            var fieldsList = Arrays.asList(fieldsArr);

            if (checkHeader && headers == null) {
                headers = Collections.unmodifiableList(fieldsList);

                Map<String, Integer> headerTmp = new LinkedHashMap<String, Integer>(fieldsList.size());
                for (int i = 0; i < fieldsList.size(); ++i) {
                    String header = fieldsList.get(i);
                    // Empty names are left unmapped and a repeated name keeps its first column, so
                    // headers id,,id map only id to 0.
                    if (header != null && !header.isEmpty() && !headerTmp.containsKey(header)) {
                        headerTmp.put(header, i);
                    }
                }
                headerMap = Collections.unmodifiableMap(headerTmp);
                continue;
            }

            CsvRow parsedRow = new CsvRow(startLine, headerMap, fieldsList);
            rows.add(parsedRow);
        }

        if (this.checkHeader) {
            if (!checkHeader) {
                throw new IllegalStateException("No header available - header parsing is disabled");
            }
            if (rowNum == 0L) {
                throw new IllegalStateException("No header available - call nextRow() first");
            }
        }

        return new CsvResult(rows);
    }
}
