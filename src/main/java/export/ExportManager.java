package export;

import android.content.Context;

import app.book.Book;
import app.book.Word;
import app.db.ComponentProvider;
import app.lazy.LazyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Exports a book's words as a CSV file to share (ComponentProvider 19 builds the one instance). The
 * file has the layout the CSV import reads back: a header row, then one "title,translation" row a
 * word, in UTF-8.
 */
public final class ExportManager {
    public static final Object instance = LazyUtils.lazy(new ComponentProvider(19));

    /**
     * Writes words to export/&lt;book name&gt;.csv in the cache folder, which the app's FileProvider
     * shares. Returns the file's path, or null when it can't be written.
     */
    public final String exportCsv(Context context, Book book, List words) {
        String name = book != null && book.bookName != null && book.bookName.trim().length() != 0 ? book.bookName.trim() : "words";
        File dir = new File(context.getCacheDir(), "export");
        dir.mkdirs();
        File file = new File(dir, name.replaceAll("[\\\\/:*?\"<>|]", "_") + ".csv");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write("word,translation\n");
            for (Object item : words) {
                Word word = (Word) item;
                writer.write(field(word.title) + "," + field(word.translation) + "\n");
            }
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }

    /** A field as CSV writes it: quoted, with doubled quotes, when it holds a comma, quote or line break. */
    private static String field(String value) {
        if (value == null) {
            return "";
        }
        if (value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }
}
