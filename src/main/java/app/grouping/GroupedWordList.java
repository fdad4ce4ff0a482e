package app.grouping;

import groups.WordGroups;

import java.util.ArrayList;
import java.util.List;

/**
 * Words shown in titled groups (the words of one plan day, one group per review box): WordGroups
 * under the member names the plan screens use.
 */
public final class GroupedWordList extends WordGroups {

    public final void addGroup(String title, List words) {
        add(title, words);
    }

    /** All words of all groups, group after group. */
    public final ArrayList getWords() {
        return toList();
    }
}
