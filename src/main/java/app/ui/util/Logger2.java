package app.ui.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.CursorColumns;

/**
 * Small helpers of the app: dates as the database stores them.
 */
public final class Logger2 {
    private Logger2() {
    }

    /** Writes a debug line to the log. */
    public static void d(String message) {
        android.util.Log.d("SpeedWord", String.valueOf(message));
    }

    /** A date as stored in the database: "yyyy-MM-dd HH:mm:ss". */
    /**
     * Opens the test setup screen for the given words (passed as "bookId_wordId" under KEY_WORD_IDS).
     * With reuse, an open test setup screen is brought forward and gets the words through onNewIntent.
     */
    public static void launch(android.app.Activity activity, java.util.List words, boolean reuse) {
        java.util.ArrayList<String> ids = new java.util.ArrayList<>();
        for (Object item : words) {
            app.book.Word word = (app.book.Word) item;
            if (word.bookId != null && word.wordId != null) {
                ids.add(word.bookId + "_" + word.wordId);
            }
        }
        android.content.Intent intent = new android.content.Intent(activity, com.ou.speedword.root.test.start.TestStartActivity.class);
        intent.putStringArrayListExtra("KEY_WORD_IDS", ids);
        if (reuse) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        activity.startActivity(intent);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(CursorColumns.DATE_PATTERN, Locale.CHINA).format(date);
    }
}
