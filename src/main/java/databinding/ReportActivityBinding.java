/*
 * Carries the report screen's views from one constructor call into final public fields, with
 * getRoot returning the outer LinearLayout for the screen to show. The fields are set once and
 * never reassigned, so code that fills in the graphs, the progress view and the percentages reads
 * them directly.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ou.android.customui.CircleGraphView;
import com.ou.android.customui.SimpleProgressView;

/**
 * View binding of the report screen. Field names as the screen uses them; the layout ids they hold:
 * btnValidation1 btnMoreLearn, btnRemoveAds btnMoreMistake, btnReport btnMoreTest, bookInfoLayout
 * learnPanel, vWrongGraph mistakeCircleView, pvPassRate progressView, vCorrectGraph testCircleView,
 * tvStat1..5 the mistake percentages (10+, 2-3, 1, 4-5, 6-10 wrong answers), tvStat6..10 their colour
 * marks in the same order, tvSummary1..3 the test percentages (correct, untested, wrong).
 */
public final class ReportActivityBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnValidation1;
    public final Button btnRemoveAds;
    public final Button btnReport;
    public final LinearLayout bookInfoLayout;
    public final CircleGraphView vWrongGraph;
    public final SimpleProgressView pvPassRate;
    public final CircleGraphView vCorrectGraph;
    /**
     * The five mistake fields do not run in ascending order of wrong answers: tvStat1 is 10+,
     * tvStat2 is 2-3 and tvStat3 is 1. Code writing a percentage per bucket must map each bucket
     * to its field by that order, not by the field number.
     */
    public final TextView tvStat1;
    public final TextView tvStat2;
    public final TextView tvStat3;
    public final TextView tvStat4;
    public final TextView tvStat5;
    /**
     * Pairs with the values by position: tvStat6 marks the value in tvStat1 and tvStat10 the one
     * in tvStat5.
     */
    public final TextView tvStat6;
    public final TextView tvStat7;
    public final TextView tvStat8;
    public final TextView tvStat9;
    public final TextView tvStat10;
    /**
     * tvSummary1, 2 and 3 take the correct, untested and wrong test percentages in that order.
     */
    public final TextView tvSummary1;
    public final TextView tvSummary2;
    public final TextView tvSummary3;

    /**
     * The parameters follow the field order; most are TextViews, so two swapped arguments still
     * compile and show a number in the wrong place without any error.
     */
    public ReportActivityBinding(LinearLayout root, Button btnValidation1, Button btnRemoveAds, Button btnReport,
            LinearLayout bookInfoLayout, CircleGraphView vWrongGraph, SimpleProgressView pvPassRate,
            CircleGraphView vCorrectGraph, TextView tvStat1, TextView tvStat2, TextView tvStat3, TextView tvStat4,
            TextView tvStat5, TextView tvStat6, TextView tvStat7, TextView tvStat8, TextView tvStat9,
            TextView tvStat10, TextView tvSummary1, TextView tvSummary2, TextView tvSummary3) {
        this.root = root;
        this.btnValidation1 = btnValidation1;
        this.btnRemoveAds = btnRemoveAds;
        this.btnReport = btnReport;
        this.bookInfoLayout = bookInfoLayout;
        this.vWrongGraph = vWrongGraph;
        this.pvPassRate = pvPassRate;
        this.vCorrectGraph = vCorrectGraph;
        this.tvStat1 = tvStat1;
        this.tvStat2 = tvStat2;
        this.tvStat3 = tvStat3;
        this.tvStat4 = tvStat4;
        this.tvStat5 = tvStat5;
        this.tvStat6 = tvStat6;
        this.tvStat7 = tvStat7;
        this.tvStat8 = tvStat8;
        this.tvStat9 = tvStat9;
        this.tvStat10 = tvStat10;
        this.tvSummary1 = tvSummary1;
        this.tvSummary2 = tvSummary2;
        this.tvSummary3 = tvSummary3;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
