/*
 * Shows a report screen. getCustomView inflates the layout, checks that each required child view
 * exists and stores the root plus twenty of them in a ReportActivityBinding, throwing a
 * NullPointerException that names the first missing ID otherwise. onCreate resolves a Book from
 * the KEY_BOOK_ID intent extra and hides the book-info block when there is no book or no extra
 * info. It also styles the pass-rate bar and the correct and wrong ring graphs, wires three
 * buttons to ReportClickListener and logs a reportShowed event. onStart calls c_2.u with two
 * ReportCallbackListener instances each time the activity starts.
 */
package com.ou.speedword.root.report;

import selection.SelectionHelper;

import kotlin.Pair;

import app.text.detect.Analytics;

import app.navigation.BaseActivity;

import databinding.ReportActivityBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.book.Book;
import app.book.BookManager;

import reportactions.ReportCallbackListener;
import reportactions.ReportClickListener;

import com.bumptech.glide.c_2;
import com.ou.android.customui.CircleGraphView;
import com.ou.android.customui.SimpleProgressView;
import com.ou.speedword.app.ate.TEApplication;

import app.ui.util.b_2;

import ui.CircleViewStyle;

public final class ReportActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    public int wrongCount;
    public int correctCount;
    public int timeSpent;
    public int totalCount;
    /**
     * Stays null when the launch intent or its extras are absent; onCreate treats a null book the
     * same as a book without extra info.
     */
    public Book book;
    public ReportActivityBinding binding;
    public Pair holder;

    @Override
    public final int getLayoutResId() {
        // getCustomView inflates this same ID, so both always refer to one layout resource.
        return 2131493073;
    }

    @Override
    public final View getCustomView() {
        // With a null parent the root's layout_ attributes from the XML have no parent to apply
        // to; the root is returned as the custom view instead.
        View view = this.getLayoutInflater().inflate(getLayoutResId(), null, false);

        // Look up the layout's views; the first missing one is reported after the block.
        int missingId;
        // Each lookup assigns missingId first, so a break carries the ID that came back null. The
        // many lookups whose results are not stored only require that the view exists, and a
        // single missing one aborts the whole screen.
        found:
        {
            missingId = 2131296435;
            Button btnValidation1 = (Button) b_2.m(view, missingId);
            if (btnValidation1 == null) break found;
            missingId = 2131296436;
            Button btnRemoveAds = (Button) b_2.m(view, missingId);
            if (btnRemoveAds == null) break found;
            missingId = 2131296437;
            Button btnReport = (Button) b_2.m(view, missingId);
            if (btnReport == null) break found;
            missingId = 2131296689;
            if ((ImageView) b_2.m(view, missingId) == null) break found;
            missingId = 2131296740;
            LinearLayout bookInfoLayout = (LinearLayout) b_2.m(view, missingId);
            if (bookInfoLayout == null) break found;
            missingId = 2131296741;
            if ((RelativeLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296813;
            CircleGraphView vWrongGraph = (CircleGraphView) b_2.m(view, missingId);
            if (vWrongGraph == null) break found;
            missingId = 2131296814;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296815;
            if ((RelativeLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296816;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296817;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296818;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296819;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296820;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296821;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296857;
            View includeView = b_2.m(view, missingId);
            if (includeView == null) break found;
            // SelectionHelper.bind receives the included sub-layout right after its null check, so
            // it never gets a missing include; its return value is not kept.
            SelectionHelper.bind(includeView);
            missingId = 2131296929;
            SimpleProgressView pvPassRate = (SimpleProgressView) b_2.m(view, missingId);
            if (pvPassRate == null) break found;
            missingId = 2131296980;
            if ((ScrollView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297085;
            CircleGraphView vCorrectGraph = (CircleGraphView) b_2.m(view, missingId);
            if (vCorrectGraph == null) break found;
            missingId = 2131297086;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131297087;
            if ((RelativeLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131297088;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131297089;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131297090;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131297091;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131297171;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297177;
            TextView tvStat1 = (TextView) b_2.m(view, missingId);
            if (tvStat1 == null) break found;
            missingId = 2131297178;
            TextView tvStat2 = (TextView) b_2.m(view, missingId);
            if (tvStat2 == null) break found;
            missingId = 2131297179;
            TextView tvStat3 = (TextView) b_2.m(view, missingId);
            if (tvStat3 == null) break found;
            missingId = 2131297180;
            TextView tvStat4 = (TextView) b_2.m(view, missingId);
            if (tvStat4 == null) break found;
            missingId = 2131297181;
            TextView tvStat5 = (TextView) b_2.m(view, missingId);
            if (tvStat5 == null) break found;
            missingId = 2131297182;
            TextView tvStat6 = (TextView) b_2.m(view, missingId);
            if (tvStat6 == null) break found;
            missingId = 2131297183;
            TextView tvStat7 = (TextView) b_2.m(view, missingId);
            if (tvStat7 == null) break found;
            missingId = 2131297184;
            TextView tvStat8 = (TextView) b_2.m(view, missingId);
            if (tvStat8 == null) break found;
            missingId = 2131297185;
            TextView tvStat9 = (TextView) b_2.m(view, missingId);
            if (tvStat9 == null) break found;
            missingId = 2131297186;
            TextView tvStat10 = (TextView) b_2.m(view, missingId);
            if (tvStat10 == null) break found;
            missingId = 2131297187;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297188;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297189;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297190;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297191;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297229;
            TextView tvSummary1 = (TextView) b_2.m(view, missingId);
            if (tvSummary1 == null) break found;
            missingId = 2131297230;
            TextView tvSummary2 = (TextView) b_2.m(view, missingId);
            if (tvSummary2 == null) break found;
            missingId = 2131297231;
            TextView tvSummary3 = (TextView) b_2.m(view, missingId);
            if (tvSummary3 == null) break found;
            missingId = 2131297232;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297233;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297234;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297235;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297236;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297237;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297240;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297241;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297242;
            if ((TextView) b_2.m(view, missingId) == null) break found;

            // The root must be a LinearLayout; unlike a missing child, a wrong type fails here
            // with a ClassCastException after all lookups have passed.
            LinearLayout root = (LinearLayout) view;
            // Twenty views go in by position: three buttons, the book-info layout, the wrong
            // graph, the pass-rate bar, the correct graph, ten stat texts and three summary texts.
            // Swapping two arguments of the same type would still compile and bind the wrong view.
            this.binding = new ReportActivityBinding(root,
                    btnValidation1, btnRemoveAds, btnReport, bookInfoLayout, vWrongGraph,
                    pvPassRate, vCorrectGraph, tvStat1, tvStat2, tvStat3,
                    tvStat4, tvStat5, tvStat6, tvStat7, tvStat8,
                    tvStat9, tvStat10, tvSummary1, tvSummary2, tvSummary3);
            return root;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // binding is assigned only in getCustomView, so that method must have run by the time
        // super.onCreate returns; otherwise the binding reads below hit a null field.
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Bundle.getInt returns 0 when the key is missing, so extras without KEY_BOOK_ID
                // still lead to a lookup with book ID 0.
                int bookId = extras.getInt("KEY_BOOK_ID");
                this.book = c_2.B().getBook(bookId);
            }
        }

        // The block is visible only for a book whose extra info is non-null; a null book or null
        // extra info hides it.
        androidx.core.view.ViewKt.setGone(binding.bookInfoLayout,
                book == null || book.getExtraInfo() == null
        );
        Context appContext = TEApplication.appContext;
        SimpleProgressView pvPassRate = binding.pvPassRate;
        // Colors are read with a null theme and written straight into the bar's public bgColor and
        // progressColor fields.
        int glbackcolor = c_2.z().getResources().getColor(2131034283, null);
        int glfrontcolor = c_2.z().getResources().getColor(2131034285, null);
        pvPassRate.bgColor = glbackcolor;
        pvPassRate.progressColor = glfrontcolor;
        pvPassRate.setShowText(true);

        CircleGraphView vCorrectGraph = binding.vCorrectGraph;
        // The correct graph hides its background while the wrong graph below shows it; otherwise
        // both get the same color, 3D ring style and widths.
        vCorrectGraph.setBgColorShow(false);
        vCorrectGraph.setBgColor(c_2.z().getResources().getColor(2131034281, null));
        vCorrectGraph.setCircleViewStyle(CircleViewStyle.CircleViewStyleRing3D);
        // Widths are given in dp and scaled by display density: at density 2.0 the ring is 28 × 2
        // = 56 px wide and the 3D edge 5 × 2 = 10 px.
        vCorrectGraph.setRingWidth(c_2.z().getResources().getDisplayMetrics().density * 28.0F);
        vCorrectGraph.setRing3DWidth(c_2.z().getResources().getDisplayMetrics().density * 5.0F);

        CircleGraphView vWrongGraph = binding.vWrongGraph;
        vWrongGraph.setBgColorShow(true);
        vWrongGraph.setBgColor(c_2.z().getResources().getColor(2131034281, null));
        vWrongGraph.setCircleViewStyle(CircleViewStyle.CircleViewStyleRing3D);
        vWrongGraph.setRingWidth(c_2.z().getResources().getDisplayMetrics().density * 28.0F);
        vWrongGraph.setRing3DWidth(c_2.z().getResources().getDisplayMetrics().density * 5.0F);

        // One ReportClickListener class serves all three buttons; the integer passed alongside the
        // activity is the only thing that differs between them.
        binding.btnValidation1.setOnClickListener(new ReportClickListener(this, 0));
        binding.btnReport.setOnClickListener(new ReportClickListener(this, 1));
        binding.btnRemoveAds.setOnClickListener(new ReportClickListener(this, 2));

        // Logged once per onCreate, so a recreated activity, for example after a rotation with
        // default handling, logs the event again.
        Analytics.logEvent("reportShowed");
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the activity after it was stopped repeats the
        // call with two fresh listener instances, indices 0 and 1.
        c_2.u(new ReportCallbackListener(this, 0),
                new ReportCallbackListener(this, 1));
    }

    @Override
    public final String getTitleText() {
        // The title comes from a string resource, so it follows the device locale.
        String title = getString(2131886714);
        return title;
    }
}
