/*
 * Works in two phases that share the activity's fields. Kind 0 walks the book's words, sorts each
 * by its test record into three state counters and five wrong-answer buckets, and stores them with
 * the totals on the activity. Kind 1 reads them back and fills the pass-rate bar, the two ring
 * graphs and their percentage labels. Kind 1 does nothing until kind 0 has stored holder and the
 * binding exists.
 */
package reportactions;

import android.graphics.Color;
import android.widget.TextView;

import app.book.Book;
import app.book.Word;
import app.ui.util.ParcelUtils;

import com.ou.android.customui.CircleGraphView;
import com.ou.android.customui.SimpleProgressView;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.report.ReportActivity;

import databinding.ReportActivityBinding;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import quiz.WordRecord;

/**
 * The report's figures: kind 0 (run in the background) counts them from the book's test records and
 * plan into the activity (holder: first the test states correct / untested / wrong, second the
 * words by number of wrong answers 10+, 2-3, 1, 4-5, 6-10); kind 1 (then, on the main thread) shows
 * them.
 */
public final class ReportCallbackListener implements Function0<Object> {
    /** Part colours of the two ring graphs and their legend marks. */
    private static final int[] TEST_COLORS = {Color.rgb(0x4C, 0xAF, 0x50), Color.rgb(0xBD, 0xBD, 0xBD), Color.rgb(0xF4, 0x43, 0x36)};
    /**
     * Index i colours mistakes[i], so the order follows the bucket order used in count, not
     * ascending wrong counts.
     */
    private static final int[] MISTAKE_COLORS = {Color.rgb(0xB7, 0x1C, 0x1C), Color.rgb(0xFF, 0xC1, 0x07),
            Color.rgb(0xFF, 0xEB, 0x3B), Color.rgb(0xFF, 0x98, 0x00), Color.rgb(0xF4, 0x43, 0x36)};

    public final ReportActivity activity;
    public final int kind;

    public ReportCallbackListener(ReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            count();
        } else {
            show();
        }
        return Unit.INSTANCE;
    }

    private void count() {
        Book book = activity.book;
        int[] states = new int[3];
        int[] mistakes = new int[5];
        int total = 0;
        int learned = 0;
        if (book != null) {
            ArrayList words = book.getWords();
            total = words.size();
            for (Object item : words) {
                WordRecord record = ParcelUtils.findEntry((Word) item);
                // A word with no record, or with null counters, counts as untested with no
                // mistakes.
                int correct = record != null && record.correctTimes != null ? record.correctTimes : 0;
                int wrong = record != null && record.wrongTimes != null ? record.wrongTimes : 0;
                // Any wrong answer makes the word count as wrong, even if it was also answered
                // correctly.
                if (wrong > 0) {
                    states[2]++;
                } else if (correct > 0) {
                    states[0]++;
                } else {
                    states[1]++;
                }
                // Wrong 5 goes to mistakes[3], wrong 10 to mistakes[4] and wrong 11 to
                // mistakes[0]; wrong 0 goes nowhere, so the buckets sum to states[2].
                if (wrong > 10) {
                    mistakes[0]++;
                } else if (wrong >= 6) {
                    mistakes[4]++;
                } else if (wrong >= 4) {
                    mistakes[3]++;
                } else if (wrong >= 2) {
                    mistakes[1]++;
                } else if (wrong == 1) {
                    mistakes[2]++;
                }
            }
            Plan plan = book.getCurrentPlan();
            if (plan != null) {
                learned = plan.getLearnedWordIds().size();
            }
        }
        activity.totalCount = total;
        activity.correctCount = states[0];
        activity.wrongCount = states[2];
        // Holds the size of the current plan's learned word ids, which show uses as the pass-rate
        // progress; it stays 0 with no plan.
        activity.timeSpent = learned;
        activity.holder = new Pair(states, mistakes);
    }

    private void show() {
        Pair holder = activity.holder;
        ReportActivityBinding binding = activity.binding;
        if (holder == null || binding == null) {
            return;
        }
        int[] states = (int[]) holder.getFirst();
        int[] mistakes = (int[]) holder.getSecond();
        int total = activity.totalCount;

        SimpleProgressView learnProgress = binding.pvPassRate;
        // Kept at least 1, so an empty book still gives the bar a positive range.
        learnProgress.max = Math.max(1, total);
        learnProgress.progress = activity.timeSpent;
        learnProgress.invalidate();

        fill(binding.vCorrectGraph, states, TEST_COLORS, "Test_Part_", total);
        TextView[] testTexts = {binding.tvSummary1, binding.tvSummary2, binding.tvSummary3};
        for (int i = 0; i < testTexts.length; i++) {
            testTexts[i].setText(percent(states[i], total));
        }

        int wrongWords = activity.wrongCount;
        // The mistake ring is scaled by the number of wrong words, which equals the sum of
        // mistakes because each word with a wrong answer falls into exactly one bucket.
        fill(binding.vWrongGraph, mistakes, MISTAKE_COLORS, "Mistake_Part_", wrongWords);
        TextView[] mistakeTexts = {binding.tvStat1, binding.tvStat2, binding.tvStat3, binding.tvStat4, binding.tvStat5};
        TextView[] mistakeMarks = {binding.tvStat6, binding.tvStat7, binding.tvStat8, binding.tvStat9, binding.tvStat10};
        for (int i = 0; i < mistakeTexts.length; i++) {
            mistakeTexts[i].setText(percent(mistakes[i], wrongWords));
            // Legend marks take the same colours as the ring's parts at the same index.
            mistakeMarks[i].setBackgroundColor(MISTAKE_COLORS[i]);
        }
    }

    private static void fill(CircleGraphView graph, int[] counts, int[] colors, String name, int all) {
        // parts is created by init on first use, then cleared so that a repeated show replaces the
        // parts instead of adding to them.
        if (graph.parts == null) {
            graph.init();
        }
        graph.parts.clear();
        // A zero total still leaves the graph a positive whole to divide.
        graph.setAllCount(Math.max(1, all));
        for (int i = 0; i < counts.length; i++) {
            graph.addPart(counts[i], colors[i], name + i);
        }
        graph.invalidate();
    }

    private static String percent(int count, int all) {
        // Rounded to a whole percent with Locale.US digits: 1 of 3 gives 33% and 2 of 3 gives 67%,
        // so the labels need not add up to 100. A zero total gives 0%.
        return all == 0 ? "0%" : String.format(Locale.US, "%d%%", Math.round(count * 100f / all));
    }
}
