/*
 * Shows a screen of six segment controls that set up a word quiz, and fills the shared quiz
 * manager from QuizHolder.getInstance() with the words to be tested. onCreate and onNewIntent read
 * the "KEY_WORD_IDS" string list from the intent extras into keyWords. getCustomView inflates the
 * layout, checks that each required view exists and creates binding; onCreate, updateSegments and
 * onStart all read binding, so they depend on getCustomView having run first. Each onStart first
 * filters keyWords into the manager's word list, then selects every control from the manager's
 * current settings. After that, the content layout is shown only in spell mode.
 */
package com.ou.speedword.root.test.start;

import selection.SelectionHelper;

import app.errors.UnmatchedCaseException;

import app.navigation.BaseActivity;

import app.book.Word;

import app.ui.click.ClickRouter;

import app.util.collect.CollectionUtils;
import app.util.collect.ListUtils;

import databinding.ButtonPanelBinding;
import com.ou.speedword.root.test.ScrollPanelBinding;

import quiz.QuestionOrder;
import quiz.QuizMode;
import quiz.QuizManager;
import quiz.ShakeState;
import quiz.SpeedLevel;
import quiz.WordRecord;

import app.components.QuotaManager;

import segment.SegmentClickRouter;

import app.text.TextCleaner;

import app.components.TranslationSettings;

import app.ui.util.ParcelUtils;
import util.QuizHolder;
import app.ui.util.ViewUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.G_2;
import com.bumptech.glide.c_2;
import com.sevenheaven.segmentcontrol.SegmentControl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class TestStartActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled only from the intent extras; loadFilteredWords casts each element to Word, and while
     * it is null the manager's word list is left untouched.
     */
    public ArrayList keyWords;
    /**
     * Assigned only at the end of a successful getCustomView, which is the only place it is
     * created.
     */
    public ScrollPanelBinding binding;

    @Override
    public final int getStatusBarColor() {
        // The color is looked up by a fixed resource ID through the resources reached from
        // c_2.z(); the null theme argument resolves it without a theme.
        return c_2.z().getResources().getColor(2131034202, null);
    }

    @Override
    public final View getCustomView() {
        // Inflated without a parent, so the returned root carries no parent layout params until
        // the base class attaches it.
        View root = getLayoutInflater().inflate(2131493102, null, false);
        // The ID of the view currently being looked up is kept here so that, on failure, the
        // exception can name the view that was missing.
        int id = 2131296533;
        // Every failure jumps out of this labeled block. A missing root child falls through to the
        // exception built from id, while a missing child inside the header is reported from
        // headerId instead.
        missing: {
            // Several views are looked up only to confirm they exist; their references are not
            // kept in the binding.
            if ((LinearLayout) ParcelUtils.findChildViewById(root, 2131296533) != null) {
                id = 2131296637;
                View header = ParcelUtils.findChildViewById(root, 2131296637);
                if (header != null) {
                    // Header children are tracked in their own variable because their names are
                    // resolved through the header's resources, separately from id.
                    int headerId = 2131296468;
                    Button button = (Button) ParcelUtils.findChildViewById(header, 2131296468);
                    if (button != null) {
                        LinearLayout headerLayout = (LinearLayout) header;
                        headerId = 2131297006;
                        if ((ImageView) ParcelUtils.findChildViewById(header, 2131297006) != null) {
                            headerId = 2131297133;
                            if ((RelativeLayout) ParcelUtils.findChildViewById(header, 2131297133) != null) {
                                // Built only once the button, image and relative layout inside the
                                // header have all been found.
                                ButtonPanelBinding headerBinding = new ButtonPanelBinding(headerLayout, button, 1);
                                id = 2131296857;
                                View divider = ParcelUtils.findChildViewById(root, 2131296857);
                                if (divider != null) {
                                    // The divider is passed to SelectionHelper.bind but is not
                                    // stored anywhere in this class.
                                    SelectionHelper.bind(divider);
                                    id = 2131296936;
                                    if ((RelativeLayout) ParcelUtils.findChildViewById(root, 2131296936) != null) {
                                        id = 2131296937;
                                        if ((RelativeLayout) ParcelUtils.findChildViewById(root, 2131296937) != null) {
                                            id = 2131296938;
                                            if ((RelativeLayout) ParcelUtils.findChildViewById(root, 2131296938) != null) {
                                                id = 2131296939;
                                                if ((RelativeLayout) ParcelUtils.findChildViewById(root, 2131296939) != null) {
                                                    id = 2131296940;
                                                    if ((RelativeLayout) ParcelUtils.findChildViewById(root, 2131296940) != null) {
                                                        id = 2131296941;
                                                        RelativeLayout contentLayout = (RelativeLayout) ParcelUtils.findChildViewById(root,
                                                                2131296941);
                                                        if (contentLayout != null) {
                                                            id = 2131296995;
                                                            SegmentControl segment1 = (SegmentControl) ParcelUtils.findChildViewById(root,
                                                                    2131296995);
                                                            if (segment1 != null) {
                                                                id = 2131296996;
                                                                SegmentControl segment2 = (SegmentControl) ParcelUtils.findChildViewById(root,
                                                                        2131296996);
                                                                if (segment2 != null) {
                                                                    id = 2131296997;
                                                                    SegmentControl segment3 = (SegmentControl) ParcelUtils.findChildViewById(root,
                                                                            2131296997);
                                                                    if (segment3 != null) {
                                                                        id = 2131296998;
                                                                        SegmentControl segment4 = (SegmentControl) ParcelUtils.findChildViewById(root,
                                                                                2131296998);
                                                                        if (segment4 != null) {
                                                                            id = 2131296999;
                                                                            SegmentControl segment5 = (SegmentControl) ParcelUtils.findChildViewById(root,
                                                                                    2131296999);
                                                                            if (segment5 != null) {
                                                                                id = 2131297000;
                                                                                SegmentControl segment6 = (SegmentControl) ParcelUtils.findChildViewById(root,
                                                                                        2131297000);
                                                                                if (segment6 != null) {
                                                                                    id = 2131297156;
                                                                                    if ((TextView) ParcelUtils.findChildViewById(root, 2131297156) != null) {
                                                                                        id = 2131297196;
                                                                                        if ((TextView) ParcelUtils.findChildViewById(root, 2131297196) != null) {
                                                                                            id = 2131297211;
                                                                                            TextView titleText = (TextView) ParcelUtils.findChildViewById(root,
                                                                                                    2131297211);
                                                                                            if (titleText != null) {
                                                                                                id = 2131297217;
                                                                                                if ((TextView) ParcelUtils.findChildViewById(root, 2131297217) != null) {
                                                                                                    id = 2131297220;
                                                                                                    if ((TextView) ParcelUtils.findChildViewById(root, 2131297220) != null) {
                                                                                                        id = 2131297222;
                                                                                                        if ((TextView) ParcelUtils.findChildViewById(root, 2131297222) != null) {
                                                                                                            // Reached only if all of the root and header lookups
                                                                                                            // above succeed; the root is cast to LinearLayout,
                                                                                                            // matching the first check that it contains a
                                                                                                            // LinearLayout child.
                                                                                                            LinearLayout rootLayout = (LinearLayout) root;
                                                                                                            binding = new ScrollPanelBinding(rootLayout, headerBinding,
                                                                                                                    contentLayout, segment1, segment2, segment3,
                                                                                                                    segment4, segment5, segment6, titleText, 2);
                                                                                                            return rootLayout;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A root child further down was missing while the header was
                                // complete, so this skips the header error and reports id, which
                                // holds the ID of that last lookup.
                                break missing;
                            }
                        }
                    }
                    // Reached when the header exists but one of its three children is missing. For
                    // example, if the button lookup returns null, headerId still holds 2131296468,
                    // and that is the name reported.
                    String resourceName = header.getResources().getResourceName(headerId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached when the first root check fails, the header itself is missing, or any lookup
        // after the header fails. For example, if segment3 is null, id is 2131296997 at this
        // point.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getLayoutResId() {
        // Must name the same layout that getCustomView inflates, since both refer to the same
        // resource ID.
        return 2131493102;
    }

    @Override
    public final String getTitleText() {
        return getString(2131886888);
    }

    /** Selects the current quiz settings on every segment control except the one that was just clicked. */
    public final void updateSegments(SegmentControl sControl) {
        // All settings are read before any control is changed. The questionLimit branch below may
        // write 10000 back to the manager, but that write does not affect the copies held here.
        ShakeState shakeState = QuizHolder.getInstance().shakeState;
        int questionLimit = QuizHolder.getInstance().questionLimit;
        SpeedLevel speed = QuizHolder.getInstance().speed;
        QuestionOrder order = QuizHolder.getInstance().order;
        // Called only for its effect; its result is not used.
        c_2.C();
        boolean isMember = QuotaManager.isMember();
        // Non-members always see the hint control on index 1, whatever value is stored in the
        // manager.
        boolean showHint = !isMember ? false : QuizHolder.getInstance().showHint;
        // The TranslationSettings value is created lazily on first access and then reused by later
        // calls.
        boolean translationEnabled = ((TranslationSettings) ((kotlin.Lazy) TranslationSettings.instance).getValue()).seOn;
        int wordCount = QuizHolder.getInstance().words.size();

        // A null sControl, as passed from onStart, matches none of the controls, so every control
        // is refreshed. A clicked control keeps the selection the user just made.
        if (!Objects.equals(sControl, (SegmentControl) binding.listView)) {
            // Index order all, still, wrang must match the three labels set on this control in
            // onCreate; any other enum constant throws.
            switch (shakeState) {
                case all:
                    ((SegmentControl) binding.listView).setSelectedIndex(0);
                    break;
                case still:
                    ((SegmentControl) binding.listView).setSelectedIndex(1);
                    break;
                case wrang:
                    ((SegmentControl) binding.listView).setSelectedIndex(2);
                    break;
                default:
                    throw new UnmatchedCaseException(4);
            }
        }

        if (!Objects.equals(sControl, (SegmentControl) binding.actionTwo)) {
            // Only 10, 20, 50 and 100 have their own index (1 to 4). Any other value, including
            // the 10000 fallback, selects index 0.
            switch (questionLimit) {
                case 10:
                    ((SegmentControl) binding.actionTwo).setSelectedIndex(1);
                    break;
                case 20:
                    ((SegmentControl) binding.actionTwo).setSelectedIndex(2);
                    break;
                case 50:
                    ((SegmentControl) binding.actionTwo).setSelectedIndex(3);
                    break;
                case 100:
                    ((SegmentControl) binding.actionTwo).setSelectedIndex(4);
                    break;
                default:
                    ((SegmentControl) binding.actionTwo).setSelectedIndex(0);
                    break;
            }

            // Fewer words than the limit: fall back to the first option and an unbounded limit
            if (questionLimit > wordCount) {
                ((SegmentControl) binding.actionTwo).setSelectedIndex(0);
                QuizHolder.getInstance().questionLimit = 10000;
            }
        }

        if (!Objects.equals(sControl, (SegmentControl) binding.summaryView)) {
            // Index order slow, normal, fast; the labels in onCreate are given in descending
            // resource ID order to line up with these indices.
            switch (speed) {
                case slow:
                    ((SegmentControl) binding.summaryView).setSelectedIndex(0);
                    break;
                case normal:
                    ((SegmentControl) binding.summaryView).setSelectedIndex(1);
                    break;
                case fast:
                    ((SegmentControl) binding.summaryView).setSelectedIndex(2);
                    break;
                default:
                    throw new UnmatchedCaseException(4);
            }
        }

        if (!Objects.equals(sControl, (SegmentControl) binding.badgeView)) {
            switch (order) {
                case serialNo:
                    ((SegmentControl) binding.badgeView).setSelectedIndex(0);
                    break;
                case random:
                    ((SegmentControl) binding.badgeView).setSelectedIndex(1);
                    break;
                default:
                    throw new UnmatchedCaseException(4);
            }
        }

        if (!Objects.equals(sControl, (SegmentControl) binding.iconView)) {
            // Index 0 means on and index 1 means off, the same convention as the caption control
            // below.
            if (showHint) {
                ((SegmentControl) binding.iconView).setSelectedIndex(0);
            } else {
                ((SegmentControl) binding.iconView).setSelectedIndex(1);
            }
        }

        if (!Objects.equals(sControl, (SegmentControl) binding.captionView)) {
            if (translationEnabled) {
                ((SegmentControl) binding.captionView).setSelectedIndex(0);
            } else {
                ((SegmentControl) binding.captionView).setSelectedIndex(1);
            }
        }

        ((ButtonPanelBinding) binding.headerView).button.setEnabled(wordCount > 0);
        // The size is read but its result is not used.
        Collection keyWordList = keyWords;
        if (keyWordList != null) {
            keyWordList.size();
        }
    }

    /** Puts the usable words into the quiz, narrowed down by the selected word state. */
    public final void loadFilteredWords() {
        // Called from onStart before updateSegments, so the word count and button state there
        // reflect the list built here.
        Iterable words = keyWords;
        if (words != null) {
            QuizManager manager = QuizHolder.getInstance();
            ArrayList validWords = new ArrayList<>();
            // Keep words that are not deleted and have both a title and a translation
            for (Object element : words) {
                Word word = (Word) element;
                // A word is kept only if it is not marked deleted (a null flag counts as not
                // deleted) and both its cleaned title and cleaned translation are non-null and
                // non-empty.
                boolean keep = false;
                Boolean deleted = word.deleted;
                if (deleted == null || !deleted.booleanValue()) {
                    String title = word.title;
                    if (title != null) {
                        String cleanTitle = TextCleaner.trim(title);
                        if ((cleanTitle != null ? cleanTitle.length() : 0) > 0) {
                            String translation = word.translation;
                            if (translation != null) {
                                String cleanTranslation = TextCleaner.trim(translation);
                                keep = (cleanTranslation != null ? cleanTranslation.length() : 0) > 0;
                            }
                        }
                    }
                }
                if (keep) {
                    validWords.add(element);
                }
            }
            // The manager always receives the list of valid words first. The still and wrang
            // branches then replace it with a narrower list, while ShakeState.all leaves this one
            // in place.
            ArrayList filteredWords = CollectionUtils.toMutableList(validWords);
            manager.words = filteredWords;
            // The state is read from the manager, so the filter follows the setting saved there
            // rather than the current selection on the control.
            ShakeState shakeState = manager.shakeState;
            if (shakeState == ShakeState.still) {
                // Only words never answered yet
                ArrayList untestedWords = new ArrayList<>();
                for (Object element : filteredWords) {
                    Word word = (Word) element;
                    // A word with no record, or with null counts, is treated as having zero
                    // correct and zero wrong answers.
                    WordRecord record = ParcelUtils.findEntry(word);
                    Integer correctTimes = record != null ? record.correctTimes : null;
                    int correct = correctTimes != null ? correctTimes : 0;
                    boolean untested = false;
                    // Example: a record of 2 correct and 0 wrong fails this check, so that word is
                    // dropped even though it has never been answered wrong.
                    if (correct == 0) {
                        // The record is fetched a second time here rather than reusing the first
                        // lookup; this call only happens when the correct count is zero.
                        WordRecord secondRecord = ParcelUtils.findEntry(word);
                        Integer wrongTimes = secondRecord != null ? secondRecord.wrongTimes : null;
                        int wrong = wrongTimes != null ? wrongTimes : 0;
                        untested = wrong == 0;
                    }
                    if (untested) {
                        untestedWords.add(element);
                    }
                }
                manager.words = CollectionUtils.toMutableList(untestedWords);
                // Returns here so the wrang check below is skipped; the two filters never run
                // together.
                return;
            }
            if (shakeState == ShakeState.wrang) {
                // Only words answered wrong at least once
                ArrayList wrongWords = new ArrayList<>();
                for (Object element : filteredWords) {
                    // A word without a record counts as zero wrong answers and is therefore left
                    // out.
                    WordRecord record = ParcelUtils.findEntry((Word) element);
                    Integer wrongTimes = record != null ? record.wrongTimes : null;
                    int wrong = wrongTimes != null ? wrongTimes : 0;
                    if (wrong > 0) {
                        wrongWords.add(element);
                    }
                }
                manager.words = CollectionUtils.toMutableList(wrongWords);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Extras are read after the super call; binding is expected to exist by this point, since
        // it is used below without a null check.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing intent, missing extras or missing list all leave keyWords unchanged,
                // and so the manager's word list too.
                ArrayList<String> list = extras.getStringArrayList("KEY_WORD_IDS");
                if (list != null) {
                    // The result is stored as the raw keyWords list, which loadFilteredWords later
                    // reads as Word objects.
                    keyWords = G_2.L(list);
                }
            }
        }

        ScrollPanelBinding panel = binding;
        // Each label array must have as many entries as the indices updateSegments selects: 3 for
        // word state, 5 for question limit, 3 for speed, and 2 each for order, hint and
        // translation.
        String[] listDataSource = {getString(2131886871), getString(2131886872), getString(2131886874)};
        SegmentControl listControl = (SegmentControl) panel.listView;
        listControl.setText(listDataSource);
        String[] actionDataSource = {getString(2131886859), getString(2131886860), getString(2131886861),
                getString(2131886862), getString(2131886863)};
        SegmentControl actionControl = (SegmentControl) panel.actionTwo;
        actionControl.setText(actionDataSource);
        String[] summaryDataSource = {getString(2131886880), getString(2131886879), getString(2131886878)};
        SegmentControl summaryControl = (SegmentControl) panel.summaryView;
        summaryControl.setText(summaryDataSource);
        String[] badgeDataSource = {getString(2131886866), getString(2131886865)};
        SegmentControl badgeControl = (SegmentControl) panel.badgeView;
        badgeControl.setText(badgeDataSource);
        String[] iconDataSource = {getString(2131886869), getString(2131886868)};
        SegmentControl iconControl = (SegmentControl) panel.iconView;
        iconControl.setText(iconDataSource);
        String[] captionDataSource = {getString(2131886876), getString(2131886875)};
        SegmentControl captionControl = (SegmentControl) panel.captionView;
        captionControl.setText(captionDataSource);
        // Every control, including the badge control, which appears twice in this array, gets a
        // SegmentClickRouter created with the same code 4 and the control itself.
        for (SegmentControl control : ListUtils.asList(new SegmentControl[]{listControl,
                actionControl, summaryControl, badgeControl, badgeControl, iconControl, captionControl})) {
            control.setOnSegmentControlClickListener(new SegmentClickRouter(this, 4, control));
        }

        // The label text is built by passing the string resource and the fixed suffix string to
        // a_2.k.
        String label = com.umeng.commonsdk.a_2.k(getString(2131886870), "\ud83d\udc51");
        panel.labelView.setText(label);
        ((ButtonPanelBinding) binding.headerView).button.setOnClickListener(new ClickRouter(13, this));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Only keyWords is replaced here; the new list reaches the quiz manager when
        // loadFilteredWords next runs, which in this class happens in onStart.
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The same key and null checks as in onCreate, so an intent without the list keeps
                // the words from earlier.
                ArrayList<String> list = extras.getStringArrayList("KEY_WORD_IDS");
                if (list != null) {
                    keyWords = G_2.L(list);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Filtering must come before updateSegments, because that method reads the size of the
        // manager's word list to enable the start button and to cap the question limit.
        loadFilteredWords();
        // Passing null refreshes all six controls from the stored settings.
        updateSegments(null);
        RelativeLayout contentLayout = (RelativeLayout) binding.contentLayout;
        // The mode is read from the manager at each start, so a change of mode made elsewhere
        // takes effect the next time this screen starts.
        ViewUtil.setVisible(contentLayout, QuizHolder.getInstance().mode == QuizMode.spell);
    }

}
