package data;

import groups.WordGroups;

/** The favorite words, grouped by book name (WordGroups). */
public final class FavoriteWordsData extends WordGroups {
}
