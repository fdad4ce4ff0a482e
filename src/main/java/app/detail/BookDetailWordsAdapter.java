/*
 * Builds label and value rows once, in the constructor, from either a plan or a book, and getView
 * shows each row in the platform's two-line list item. The plan constructor adds summary rows
 * first and then one row per day with that day's new-word count. The rows are never rebuilt, so
 * later changes to the plan or book show only in a new adapter.
 */
package app.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.book.Book;

import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail rows of a plan for the plan-detail list: name, start date, word counts and learned count,
 * then one row per day of the plan with the number of its new words.
 */
public final class BookDetailWordsAdapter extends BaseAdapter {
    public final Context context;
    public final Plan plan;
    /**
     * Each entry is {label, value}: getView puts index 0 in text1 and index 1 in text2, and the
     * order of the adds is the order on screen.
     */
    public final List<String[]> rows = new ArrayList<>();

    public BookDetailWordsAdapter(Context context, Plan plan) {
        this.context = context;
        this.plan = plan;
        rows.add(new String[]{"Plan", plan.name != null ? plan.name : ""});
        // The Start row is added only when the plan has a date, so the row count varies: a plan
        // with no date and three days gives 4 summary rows plus 3 day rows, 7 in all.
        if (plan.date != null) {
            rows.add(new String[]{"Start", DateFormat.getDateInstance().format(plan.date)});
        }
        rows.add(new String[]{"Words", String.valueOf(plan.getAllWordIds().size())});
        rows.add(new String[]{"Words per day", String.valueOf(plan.countPerDay)});
        rows.add(new String[]{"Learned", String.valueOf(plan.getLearnedWordIds().size())});
        // Each item of groupBoxesByDay is cast to DayOf, so an item of another type throws
        // ClassCastException here.
        for (Object item : plan.groupBoxesByDay()) {
            DayOf dayOf = (DayOf) item;
            rows.add(new String[]{dayOf.getDayLabel(), String.valueOf(plan.getNewWords(dayOf).size())});
        }
    }

    /** Detail rows of a book (the book-detail screen): name, description, word count, creation date. */
    public BookDetailWordsAdapter(Context context, Book book) {
        this.context = context;
        // A book adapter has no plan, so any code that reads plan must allow for null.
        this.plan = null;
        rows.add(new String[]{"Book", book.bookName != null ? book.bookName : ""});
        if (book.bookDesc != null) {
            rows.add(new String[]{"Description", book.bookDesc});
        }
        rows.add(new String[]{"Words", String.valueOf(book.countWords(false))});
        if (book.createDate != null) {
            rows.add(new String[]{"Created", DateFormat.getDateInstance().format(book.createDate)});
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; rows never change after construction, so ids stay stable.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only a missing one is inflated; attachToRoot is false
        // because the list attaches the row itself.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        String[] row = rows.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(row[0]);
        ((TextView) view.findViewById(android.R.id.text2)).setText(row[1]);
        return view;
    }
}
