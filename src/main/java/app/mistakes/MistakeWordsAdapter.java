package app.mistakes;

import android.content.Context;

import app.adapter.DuplicatesAdapterData;

import groups.WordGroups;

/**
 * The grouped word list of the mistakes screen: each group's header row (the category name and
 * its word count) followed by one row per word (the word and its translation). kind tells the
 * screens apart (0 mistakes, 1 favorites).
 */
public final class MistakeWordsAdapter extends DuplicatesAdapterData {

    public MistakeWordsAdapter(Context context, int groupLayout, int childLayout, WordGroups groups, int kind) {
        super(context, groupLayout, childLayout, groups, kind);
    }
}
