package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.book.Word;
import app.validation.WordValidator;

import com.ou.speedword.R;

import groups.WordGroups;

import java.util.List;

/**
 * Base of the grouped word-list adapters (duplicates, search results, the words of a plan day,
 * mistakes): a flat list where each group of groups has a header row (group layout: tvTitle the
 * group name, tvContent its word count) followed by one row per word (child layout: tvTitle the
 * word, tvContent its translation). With a validator only the words it passes get rows. kind tells
 * the screens apart; listener is an object the screen hands to the rows' click handlers.
 */
public abstract class DuplicatesAdapterData extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    public final Context context;
    public final int groupLayout;
    public final int childLayout;
    public final int kind;
    public WordGroups groups;
    public WordValidator validator;
    public Object listener;

    public DuplicatesAdapterData(Context context, int groupLayout, int childLayout, WordGroups groups, int kind) {
        this.context = context;
        this.groupLayout = groupLayout;
        this.childLayout = childLayout;
        this.groups = groups;
        this.kind = kind;
    }

    /** Whether a word gets a row. */
    public final boolean isShown(Object word) {
        return validator == null || validator.isValid((Word) word);
    }

    /**
     * The group and the word a row shows: {group, -1} for a group's header, {group, index of the
     * word in its group} for a word, null past the end.
     */
    public final int[] locate(int position) {
        int row = position;
        for (int group = 0; group < groups.size(); group++) {
            if (row == 0) {
                return new int[]{group, -1};
            }
            row--;
            List words = groups.get(group);
            for (int index = 0; index < words.size(); index++) {
                if (isShown(words.get(index))) {
                    if (row == 0) {
                        return new int[]{group, index};
                    }
                    row--;
                }
            }
        }
        return null;
    }

    public final boolean isHeader(int position) {
        int[] place = locate(position);
        return place != null && place[1] < 0;
    }

    /** The group of a row (header or word), or null past the end. */
    public final Integer getGroupId(int position) {
        int[] place = locate(position);
        return place != null ? Integer.valueOf(place[0]) : null;
    }

    /** Where a word row's word is in groups.getAllItems(), or null for a header row. */
    public final Integer getItemIndex(int position) {
        int[] place = locate(position);
        if (place == null || place[1] < 0) {
            return null;
        }
        int index = place[1];
        for (int group = 0; group < place[0]; group++) {
            index += groups.get(group).size();
        }
        return Integer.valueOf(index);
    }

    /** The word a row shows, or null for a header row. */
    public final Word wordAt(int position) {
        int[] place = locate(position);
        if (place == null || place[1] < 0) {
            return null;
        }
        return (Word) groups.get(place[0]).get(place[1]);
    }

    /** The number of rows the words of a group get. */
    public final int shownCount(int group) {
        int count = 0;
        for (Object word : groups.get(group)) {
            if (isShown(word)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < groups.size(); group++) {
            count += 1 + shownCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_GROUP ? groupLayout : childLayout;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        if (place == null) {
            return;
        }
        if (place[1] < 0) {
            bindHeader((RowHolder) holder, place[0], position);
        } else {
            bindWord((RowHolder) holder, (Word) groups.get(place[0]).get(place[1]), position);
        }
    }

    /** A header row: the group name and the number of its words that get rows. */
    public void bindHeader(RowHolder holder, int group, int position) {
        holder.setTexts(groups.getGroups().get(group), String.valueOf(shownCount(group)));
    }

    /** A word row: the word and its translation. */
    public void bindWord(RowHolder holder, Word word, int position) {
        holder.setTexts(word.title, word.translation);
    }

    /** One row: a title, a detail text and, where the layout has one, an icon. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView detailView;
        public final ImageView iconView;

        public RowHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tvTitle);
            this.detailView = itemView.findViewById(R.id.tvContent);
            this.iconView = itemView.findViewById(R.id.icon);
        }

        public void setTexts(CharSequence title, CharSequence detail) {
            if (titleView != null) {
                titleView.setText(title);
            }
            if (detailView != null) {
                detailView.setText(detail);
            }
        }
    }
}
