/*
 * Runs one of four jobs for a mistake-words screen, chosen by the type code given at construction.
 * Code 0 rebuilds the activity's word groups from the book's words that have at least one wrong
 * answer. Code 1 hands those groups to the list adapter and redraws it. Code 2 starts copying
 * every grouped word into books. Any other code erases the book's test records and then passes a
 * type-0 and a type-1 task for the same activity to another call. The activity's words field is
 * the shared state: case 0 writes it, and cases 1 and 2 read it.
 */
package app.mistakes;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.RecyclerView;

import app.book.Book;
import app.book.Word;

import com.ou.speedword.root.mybook.mistake.MistakeWordsActivity;

import app.db.DatabaseProvider;

import app.functions.Function0;

import kotlin.Lazy;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import groups.WordGroups;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import quiz.MistakeCategory;
import quiz.MistakeCategoryMapper;
import quiz.WordRecord;

import app.adapter.DuplicatesAdapterData;

import session.LoginSession;

import app.util.support.AppUtils;

import app.ui.util.ParcelUtils;

public final class MistakeWordsTask implements Function0 {
    /**
     * Selects the branch in invoke; 0, 1 and 2 have their own branches, and every other value
     * takes the default branch.
     */
    public final int type;
    public final MistakeWordsActivity activity;

    public MistakeWordsTask(MistakeWordsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Stays null when the activity has no book, so the map below stays empty and the groups
        // end up cleared with nothing added.
        Iterable iterable = null;
        Unit unitValue = Unit.INSTANCE;
        MistakeWordsActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    // Group the book's mistaken words by how often they were answered wrong
                    Book book = activity.book;
                    if (book != null) {
                        ArrayList list = book.getWords();
                        ArrayList mistakes = new ArrayList<>();
                        for (Object item : list) {
                            Object candidate;
                            Object kept = candidate = item;
                            WordRecord wordRecord = ParcelUtils.findEntry((Word) candidate);
                            Integer count;
                            int intValue;
                            // A word with no record or a null wrong count is treated as zero and
                            // left out, so only counts above zero reach the grouping.
                            if (wordRecord != null && (count = wordRecord.wrongTimes) != null) {
                                intValue = count;
                            } else {
                                intValue = 0;
                            }
                            if ((intValue > 0 ? 1 : 0) != 0) {
                                mistakes.add(kept);
                            }
                        }
                        iterable = mistakes;
                    }
                    // Maps each wrong count to the words with that count; the keys are sorted
                    // afterwards, so insertion order does not decide the group order.
                    LinkedHashMap map = new LinkedHashMap(MapsKt.emptyMap());
                    if (iterable != null) {
                        for (Word word : (Iterable<Word>) iterable) {
                            WordRecord wordRecord = ParcelUtils.findEntry(word);
                            if (wordRecord != null) {
                                Number count = wordRecord.wrongTimes;
                                if (count != null) {
                                    int intValue = count.intValue();
                                    // Words A and C wrong twice and B wrong once give {2=[A, C],
                                    // 1=[B]}.
                                    List list = (List) map.get(intValue);
                                    if (list != null) {
                                        list.add(word);
                                        map.put(intValue, list);
                                        continue;
                                    }
                                    map.put(intValue, ArraysKt.toMutableList(new Word[]{word}));
                                }
                            }
                        }
                    }
                    Set set = map.keySet();
                    Intrinsics.checkNotNullParameter(set, "<this>");
                    // Ascending sort, so groups are added from fewest to most mistakes: the
                    // example above adds 1=[B] before 2=[A, C].
                    List list = CollectionsKt.sortedWith(set, ComparisonsKt.naturalOrder());
                    WordGroups groups = activity.words;
                    // Clearing first keeps a rerun from adding the same words to the groups a
                    // second time.
                    groups.clear();
                    for (Number number : (List<Number>) list) {
                        int intValue = number.intValue();
                        List words = (List) map.get(intValue);
                        if (words != null) {
                            MistakeCategory.Companion.getClass();
                            // The group label comes from the wrong count through categoryOf, not
                            // from the count itself.
                            groups.add(MistakeCategoryMapper.categoryOf(intValue), words);
                        }
                    }
                    return unitValue;
                }
            case 1:
                {
                    // Hand the regrouped words to the adapter and refresh the list
                    DuplicatesAdapterData adapterData = activity.adapter;
                    if (adapterData != null) {
                        WordGroups groups = activity.words;
                        Intrinsics.checkNotNullParameter(groups, "<set-?>");
                        // The adapter data is given the activity's own groups object instead of a
                        // separate list.
                        adapterData.groups = groups;
                    }
                    // The same field is read as a RecyclerView adapter; when it is null, no
                    // refresh happens.
                    RecyclerView.Adapter adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return unitValue;
                }
            case 2:
                AppUtils.startCopyToBooks(activity, activity.words.toList(), null);
                return unitValue;
            default:
                {
                    // Clear the book's test records, then reload and refresh
                    Book book = activity.book;
                    if (book != null) {
                        // The in-memory records are dropped even when the book has no id; the
                        // database rows are deleted only when an id exists.
                        book.testRecords = null;
                        Number bookId = book.bookId;
                        if (bookId != null) {
                            int intValue = bookId.intValue();
                            DatabaseProvider provider = (DatabaseProvider) ((Lazy) DatabaseProvider.lazyDatabase).getValue();
                            provider.getClass();
                            // The id is bound as a query parameter, so every Test row for this
                            // book is deleted.
                            LoginSession.execute(provider, "DELETE FROM Test  WHERE bookId = ? ", new Object[]{intValue});
                        }
                    }
                    // Builds a regroup task and a refresh task for the same activity; case 1
                    // depends on the groups that case 0 fills.
                    com.bumptech.glide.c_2.u(new MistakeWordsTask(activity, 0), new MistakeWordsTask(activity, 1));
                    return unitValue;
                }
        }
    }
}
