/*
 * Holds the settings and progress of one quiz session and picks its questions. selectWords refills
 * the shared pool with words taken in sorted or shuffled order, capped by questionLimit.
 * nextQuestion walks that pool by advancing questionIndex and records the word in currentQuestion.
 * reset rewinds the index to -1 and clears the answer lists but keeps the pool, so the next
 * nextQuestion call starts again at the first pooled word. selectWords must fill the pool before
 * nextQuestion is called.
 */
package quiz;

import app.book.Book;
import app.book.Word;
import app.components.ProviderFactory;
import app.layout.compat.SortComparator;

import common.Checks;
import common.UnexpectedCaseException;

import kotlin.jvm.internal.Intrinsics;

import shuffle.ListShuffleKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class QuizManager {
    public QuestionOrder order;
    public QuizMode mode;
    public SpeedLevel speed;
    public ShakeState shakeState;
    public boolean showHint;

    public int questionLimit;
    public float pace;
    public ArrayList words;
    public Word currentQuestion;
    public int questionIndex;
    public int hintIndex;
    public ArrayList answeredWords;
    public ArrayList wrongWords;

    /**
     * selectWords clears and refills this same list and returns it, so a caller holding the
     * returned reference sees it change on the next selection.
     */
    public ArrayList pool;

    public static final Object lazyInstance;

    static {
        lazyInstance = Checks.lazy(new ProviderFactory(5));
    }

    public final ArrayList selectWords(ArrayList srcWords) {
        int srcWordsSize;
        List sortedWords;
        ArrayList shuffled;
        int i;

        ArrayList pool = this.pool;
        pool.clear();

        // 10000 acts as "no limit": with 37 source words the count becomes 37.
        int count = this.questionLimit;
        if (count == 10000) {
            // use all source words
            srcWordsSize = srcWords.size();
            count = srcWordsSize;
        }

        // The variable is reused here to hold the order's ordinal: 0 for serialNo, 1 for random.
        srcWordsSize = this.order.ordinal();

        switch (srcWordsSize) {
            case 0:
                // sort and pick the first `count` elements
                srcWordsSize = srcWords.size();

                // use smaller of count or size
                if (srcWordsSize < count) {
                    count = srcWordsSize;
                }

                // sortedWith builds a new sorted list, so srcWords keeps its own order.
                sortedWords = CollectionsKt.sortedWith(srcWords, new SortComparator(12));

                // Copies the first count sorted words; with a limit of 20 and only 8 words, count
                // was lowered to 8, so get stays in range.
                shuffled = new ArrayList(CollectionsKt.emptyList());

                i = 0;
                while (i < count) {
                    shuffled.add(sortedWords.get(i));
                    i++;
                }

                pool.addAll(shuffled);
                return pool;

            case 1:
                // random pick `count` elements
                srcWordsSize = srcWords.size();

                // smaller of count or size
                if (srcWordsSize < count) {
                    count = srcWordsSize;
                }

                // Same capping as the sorted branch, so get below stays within the shuffled list.
                sortedWords = ListShuffleKt.shuffled(srcWords);

                shuffled = new ArrayList(CollectionsKt.emptyList());

                i = 0;
                while (i < count) {
                    shuffled.add(sortedWords.get(i));
                    i++;
                }

                pool.addAll(shuffled);
                return pool;

            default:
                // Reached only for an ordinal other than 0 or 1.
                throw new UnexpectedCaseException(4);
        }
    }

    /**
     * Each call moves one step forward; after reset the index goes from -1 to 0 and returns the
     * first pooled word.
     */
    public final Word nextQuestion() {
        int shuffledIndex;

        // Increment index
        shuffledIndex = this.questionIndex + 1;
        this.questionIndex = shuffledIndex;

        // Reset hint index
        this.hintIndex = -1;

        // Bounds check, only logged
        shuffledIndex = this.questionIndex;
        // An out-of-range index is only printed, so the get below still runs and throws
        // IndexOutOfBoundsException, e.g. on the sixth call with a pool of five.
        if (shuffledIndex < 0 || shuffledIndex >= this.pool.size()) {
            shuffledIndex = this.questionIndex;
            String logMsg = com.umeng.commonsdk.a_2.i(shuffledIndex, "QuizManager >> nextQuestion]-- _showingIndex:%@ outOfBound!!!: ");
            System.out.print(logMsg);
        }

        // Retrieve next question
        Word question = (Word) this.pool.get(this.questionIndex);

        // Save question
        this.currentQuestion = question;

        // Return non-null question
        Intrinsics.checkNotNull(question);
        return question;
    }

    /**
     * Restarts the pass over the existing pool without reselecting words; selection settings are
     * left untouched.
     */
    public final void reset() {
        this.questionIndex = -1;

        this.currentQuestion = null;
        this.hintIndex = -1;
        this.answeredWords.clear();
        this.wrongWords.clear();

        // Only the book of the first pooled word loses its test records. A null word or book skips
        // this step.
        Word firstWord = (Word) CollectionsKt.firstOrNull(this.pool);
        if (firstWord != null) {
            Book book = firstWord.getBook();
            if (book != null) {
                book.testRecords = null;
            }
        }
    }
}
