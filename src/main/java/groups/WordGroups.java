package groups;

import app.book.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * Words in named groups, in the order the groups were first added: keys holds the group names
 * and lists, at the same index, each group's words.
 */
public class WordGroups {
    public final ArrayList<String> keys = new ArrayList<>();
    public final ArrayList<List> lists = new ArrayList<>();

    /** The group names. */
    public List<String> getGroups() {
        return keys;
    }

    public int size() {
        return keys.size();
    }

    /** The words of group index. */
    public List get(int index) {
        return lists.get(index);
    }

    public void clear() {
        keys.clear();
        lists.clear();
    }

    /** Adds an empty group named key, unless there is one already. */
    public void add(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
            lists.add(new ArrayList());
        }
    }

    /** Adds words to the group named key, which is created after the others when new. */
    public void add(String key, List words) {
        add(key);
        lists.get(keys.indexOf(key)).addAll(words);
    }

    /** Takes word child out of group group (after the word itself was deleted). */
    /** A group of the mistakes screen, titled with the category's localized name. */
    public void add(quiz.MistakeCategory category, List words) {
        add(category.getLocalizedName(), words);
    }

    public void moveTo(int child, int group) {
        lists.get(group).remove(child);
    }

    /** The words of group index, or null when there is no such group. */
    public List getGroup(int index) {
        return index >= 0 && index < lists.size() ? lists.get(index) : null;
    }

    /** All words of all groups, group by group (as toList). */
    public ArrayList getAllItems() {
        return toList();
    }

    /** All words of all groups, group by group. */
    public ArrayList<Word> toList() {
        ArrayList<Word> all = new ArrayList<>();
        for (List list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
