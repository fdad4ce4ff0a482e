package util;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;

import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Reads columns of a database row by name (null when the column is missing or holds SQL NULL), and a few other
 * shared look-ups.
 */
public final class CursorColumns {

    /** How dates are stored in the app's tables. */
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private CursorColumns() {
    }

    private static int column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index != -1 && !cursor.isNull(index) ? index : -1;
    }

    public static Integer getInteger(Cursor cursor, String name) {
        int index = column(cursor, name);
        return index != -1 ? Integer.valueOf(cursor.getInt(index)) : null;
    }

    public static Integer getIntValue(Cursor cursor, String name) {
        return getInteger(cursor, name);
    }

    public static Integer getIntOrNull(Cursor cursor, String name) {
        return getInteger(cursor, name);
    }

    public static String getString(Cursor cursor, String name) {
        int index = column(cursor, name);
        return index != -1 ? cursor.getString(index) : null;
    }

    public static String getStringValue(Cursor cursor, String name) {
        return getString(cursor, name);
    }

    /**
     * A date column: text as "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd"), or a number of milliseconds; null when it
     * is absent or can't be read.
     */
    public static Date getDate(Cursor cursor, String name) {
        int index = column(cursor, name);
        if (index == -1) {
            return null;
        }
        if (cursor.getType(index) == Cursor.FIELD_TYPE_INTEGER) {
            return new Date(cursor.getLong(index));
        }
        String text = cursor.getString(index);
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    /** A date column stored as text or milliseconds (see getDate). */
    public static Date getLongValue(Cursor cursor, String name) {
        return getDate(cursor, name);
    }

    public static <T> Set<T> toSet(Collection<? extends T> items) {
        return new LinkedHashSet<>(items);
    }

    /** The subscription state refresher shared by the app. */
    public static SubscriptionInfoRefresher getInstance() {
        return (SubscriptionInfoRefresher) ((kotlin.Lazy) SubscriptionInfoRefresher.lazyInstance).getValue();
    }

    /**
     * The value of a theme attribute (e.g. a colour); throws IllegalArgumentException naming the component when
     * the theme doesn't set it.
     */
    public static int resolveAttr(Context context, int attributeResId, String componentName) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                            + "You can either set the attribute in your theme or update your theme to inherit from "
                            + "Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attributeResId)));
        }
        return typedValue.data;
    }
}
