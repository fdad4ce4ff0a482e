package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.book.Book;
import app.book.Word;

import com.ou.speedword.models.managers.bookonline.OnlineWord;

import java.util.List;

/**
 * A simple list adapter over one row layout, its rows filled by kind: 1 books to pick (name in
 * text1, the check box from Book.selected); 2 online words and 4 a test's words (title in text1,
 * translation in text2). Row layouts hold android:id/text1, optionally android:id/text2 and
 * android:id/checkbox.
 */
public final class CopyToBooksAdapter extends ArrayAdapter {
    public final int layoutRes;
    public final int kind;

    public CopyToBooksAdapter(Context context, int layoutRes, List items, int kind) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.kind = kind;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        TextView text1 = row.findViewById(android.R.id.text1);
        TextView text2 = row.findViewById(android.R.id.text2);
        Object item = getItem(position);
        String title;
        String detail = null;
        switch (kind) {
            case 1: {
                Book book = (Book) item;
                title = book.bookName;
                CheckBox checkBox = row.findViewById(android.R.id.checkbox);
                if (checkBox != null) {
                    checkBox.setChecked(Boolean.TRUE.equals(book.selected));
                }
                break;
            }
            case 2: {
                OnlineWord word = (OnlineWord) item;
                title = word.getTitle();
                detail = word.getTranslation();
                break;
            }
            default: {
                Word word = (Word) item;
                title = word.title;
                detail = word.translation;
                break;
            }
        }
        if (text1 != null) {
            text1.setText(title);
        }
        if (text2 != null) {
            text2.setText(detail);
        }
        return row;
    }
}
