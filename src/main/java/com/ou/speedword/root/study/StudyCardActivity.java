/*
 * Drives a flashcard study screen. After the loader runs, onCreate calls setupPager, which copies
 * sourceCards into words (shuffled when the session's random flag is set) and sizes both the page
 * controller and the scrolling pager to that count. A sound-loaded event re-enables the sound
 * button of the matching card, and with auto-pronounce on it plays currentIndex.
 * playSoundForPosition does nothing once the daily pronunciation quota is used up, and otherwise
 * records one count for each play. The back key first closes the edit overlay or the info popup,
 * and onStop and onDestroy cancel pending work and drop listeners and data.
 */
package com.ou.speedword.root.study;

import app.book.Book;
import app.book.Word;
import app.components.DailyCountRecorder;
import app.components.DailyCountType;
import app.components.QuotaManager;
import app.coverage.AgentController;
import app.databinding.StudyCardBinding;
import dialog.ActionItem;
import dialog.ConfirmDialogFragment;
import app.download.SupportedLocale;
import app.core.Lazy;
import app.listeners.MultiActionHandler;
import app.navigation.BaseActivity;
import app.profile.ProfileBinding;
import app.review.InsetMode;
import app.review.ReviewUtility;
import intrinsics.KotlinIntrinsics;
import selection.SelectionHelper;
import app.sound.SoundKey;
import app.study.listeners.CardEditListener;
import app.study.listeners.StudyCardButtonListener;
import app.study.listeners.StudyCardLoader;
import app.study.listeners.StudyCardRunnable;
import app.study.listeners.StudyPageListener;
import app.text.detect.Analytics;
import app.text.detect.CountryRegistry;
import app.ui.util.ParcelUtils;
import app.ui.util.SlideOverlayHelper;
import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import app.util.collect.ListUtils;
import app.util.support.AppUtils;
import app.wordedit.MultiFunction;
import scheduler.DelayedRunner;
import shuffle.ListShuffleKt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.slidingpanelayout.widget.d_2;

import com.android.billingclient.api.G_2;
import com.ou.android.customui.AutoPagingScrollView;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.study.cardedit.CardEditView;
import com.ou.speedword.root.study.cardinfo.CardInfoView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * binding is assigned only in getCustomView. Nearly every method re-reads it and throws the
 * uninitialized-property exception if it is still null, so those methods depend on the layout
 * already being built.
 */
public final class StudyCardActivity extends BaseActivity {
    public static final int DEFAULT_PAGE = 0;
    public static final int REQUEST_CODE = 0;
    public boolean isPaging;
    public boolean infoShown;
    public int playedCount;
    public StudyCardBinding binding;
    public CardInfoView cardInfoView;
    public ProfileBinding editOverlay;
    /**
     * Posted on handler. Both onStop and the options menu item remove it from the handler and null
     * it, so it cannot run after either one.
     */
    public StudyCardRunnable pendingRunnable;
    public d_2 pageController;
    /**
     * Input to setupPager, where null counts as an empty list. onDestroy sets it back to null.
     */
    public ArrayList sourceCards;
    public String titleText;
    public boolean cardRevealed;
    public boolean studyStarted;
    public boolean quizStarted;
    public final Lazy loader = common.Checks.lazy(new StudyCardLoader(this, 0));
    /**
     * resetCardState and onDestroy cancel this, so delayed work does not outlive a reset or the
     * activity.
     */
    public final DelayedRunner delayedRunner = new DelayedRunner();
    public final Handler handler = new Handler();
    /**
     * Cards in display order. Index i here is page i of the pager and slot i of the page
     * controller, because setupPager sizes both from this list.
     */
    public ArrayList words = CollectionUtils.toMutableList(EmptyList.instance);
    public Book book;
    public Plan plan;
    public DayOf dayOf;
    public AgentController agentController;
    /**
     * setupPager opens the pager on this page and resets it to 0 when the cards are shuffled.
     * onEvent auto-plays this index rather than the page that matched.
     */
    public int currentIndex;
    public int savedPage;
    /**
     * Given to the pager in setupPager and detached in onDestroy.
     */
    public final MultiActionHandler dataSource = new MultiActionHandler(13, this);
    /**
     * pageListener is set on the pager in setupPager. tertiaryListener is set on the page
     * controller when setupPager first creates it.
     */
    public final StudyPageListener pageListener = new StudyPageListener(this);
    /**
     * Receives events from the slide overlay that onCreate builds around the card edit view.
     */
    public final CardEditListener editListener = new CardEditListener(this);
    public CardEditView cardEditView;
    public final StudyPageListener secondaryListener = new StudyPageListener(this);
    public final StudyPageListener tertiaryListener = new StudyPageListener(this);

    /**
     * Reads the session's repeat flag. setupPager applies it as the pager's loop mode.
     */
    public static boolean isLoopEnabled() {
        return AppUtils.getSessionManager().repeat;
    }

    /**
     * Passing a null theme makes getColor return the plain resource color, without resolving any
     * theme attributes.
     */
    @Override
    public final int getStatusBarColor() {
        int color;
        Context context = com.bumptech.glide.c_2.z();
        color = context.getResources().getColor(2131034202, null);
        return color;
    }

    /**
     * Inflates the layout and looks up each required view in turn, storing the id about to be
     * checked in missingId or missingChildId. If a lookup fails, the thrown NullPointerException
     * therefore names the first view not found. Only when every view exists are the bindings
     * built, stored in binding and the root returned.
     */
    @Override
    public final View getCustomView() {
        View inflate = getLayoutInflater().inflate(2131493085, null, false);
        int missingId = 2131296371;
        AutoPagingScrollView autoPagingScrollView = (AutoPagingScrollView) ParcelUtils.findChildViewById(inflate, 2131296371);
        if (autoPagingScrollView != null) {
            missingId = 2131296538;
            // These views are only checked for presence; their references are not kept.
            if (((LinearLayout) ParcelUtils.findChildViewById(inflate, 2131296538)) != null) {
                missingId = 2131296637;
                View buttonsView = ParcelUtils.findChildViewById(inflate, 2131296637);
                if (buttonsView != null) {
                    int missingChildId = 2131296425;
                    Button button = (Button) ParcelUtils.findChildViewById(buttonsView, 2131296425);
                    if (button != null) {
                        missingChildId = 2131296460;
                        Button button2 = (Button) ParcelUtils.findChildViewById(buttonsView, 2131296460);
                        if (button2 != null) {
                            LinearLayout buttonsLayout = (LinearLayout) buttonsView;
                            missingChildId = 2131296736;
                            TextView textView = (TextView) ParcelUtils.findChildViewById(buttonsView, 2131296736);
                            if (textView != null) {
                                missingChildId = 2131297006;
                                if (((ImageView) ParcelUtils.findChildViewById(buttonsView, 2131297006)) != null) {
                                    missingChildId = 2131297133;
                                    if (((RelativeLayout) ParcelUtils.findChildViewById(buttonsView, 2131297133)) != null) {
                                        // Built only after all five children of the buttons view
                                        // are found. Three of them, the layout, both buttons and
                                        // the text view, go into this binding.
                                        AgentController buttonsBinding = new AgentController(buttonsLayout, button, button2, textView, 5);
                                        missingId = 2131296658;
                                        if (((LinearLayout) ParcelUtils.findChildViewById(inflate, 2131296658)) != null) {
                                            missingId = 2131296737;
                                            TextView textView2 = (TextView) ParcelUtils.findChildViewById(inflate, 2131296737);
                                            if (textView2 != null) {
                                                missingId = 2131296857;
                                                View includedView = ParcelUtils.findChildViewById(inflate, 2131296857);
                                                if (includedView != null) {
                                                    SelectionHelper.bind(includedView);
                                                    LinearLayout linearLayout2 = (LinearLayout) inflate;
                                                    this.binding = new StudyCardBinding(linearLayout2, autoPagingScrollView, buttonsBinding, textView2, 4);
                                                    KotlinIntrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");
                                                    return linearLayout2;
                                                }
                                            }
                                        }
                                        // Reached when a top-level view after the buttons view is
                                        // missing. missingId holds the id of the last lookup
                                        // tried.
                                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                                    }
                                }
                            }
                        }
                    }
                    // A child of the buttons view is missing. The name is resolved from
                    // missingChildId through the buttons view's resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(buttonsView.getResources().getResourceName(missingChildId)));
                }
            }
        }
        // Also reached when the buttons view itself is null, because missingId still holds its id
        // at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getLayoutResId() {
        // Same layout id that getCustomView inflates.
        return 2131493085;
    }

    @Override
    public final InsetMode getEdgeToEdgeMode() {
        return InsetMode.OVERLAY_FIXED_CONTENT;
    }

    @Override
    public final String getTitleText() {
        // Returns an empty string while titleText is null, for example after onDestroy has cleared
        // it.
        String str = this.titleText;
        return str == null ? "" : str;
    }

    @Override
    public final void onEvent(Object data, String source) {
        SoundKey soundKey;
        super.onEvent(data, source);
        if (source.equals("SoundManager.SoundDownloader.soundLoaded")) {
            Map map = data instanceof Map ? (Map) data : null;
            Object obj = map != null ? map.get("SoundKey") : null;
            CardView cardView = null;
            if (obj instanceof SoundKey) {
                soundKey = (SoundKey) obj;
            } else {
                soundKey = null;
            }
            if (soundKey != null) {
                StudyCardBinding studyCardBinding = this.binding;
                if (studyCardBinding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int pageCount = studyCardBinding.pager.getPageCount();
                // Only pages that currently have a view are checked. The first word whose title
                // matches and whose locale matches ends the method, and words.get(i) is in range
                // because setupPager sets the page count to words.size().
                for (int i = 0; i < pageCount; i++) {
                    StudyCardBinding studyCardBinding2 = this.binding;
                    if (studyCardBinding2 == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AutoPagingScrollView pager = studyCardBinding2.pager;
                    // In loop mode with more than one page the page views are shifted by one.
                    if (pager.pageViews[pager.loopMode && pager.pageCount > 1 ? i + 1 : i] != null) {
                        Word word = (Word) this.words.get(i);
                        // A matching title alone does not end the scan: if the locales differ, the
                        // loop moves on to the next page.
                        if (KotlinIntrinsics.areEqual(soundKey.text, word.title)) {
                            String str = soundKey.languageCode;
                            SupportedLocale soundLocale = str != null ? CountryRegistry.findLocale(str) : null;
                            Book wordBook = word.getBook();
                            String bookLocaleCode;
                            SupportedLocale bookLocale;
                            if (wordBook != null && (bookLocaleCode = wordBook.bookType) != null) {
                                bookLocale = CountryRegistry.findEntry(bookLocaleCode).locale;
                            } else {
                                bookLocale = null;
                            }
                            // Locales are compared by reference. Both are null when the key has no
                            // language code and the word has no book or no book type, and that
                            // case also counts as a match.
                            if (soundLocale == bookLocale) {
                                StudyCardBinding studyCardBinding3 = this.binding;
                                if (studyCardBinding3 == null) {
                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                AutoPagingScrollView pager2 = studyCardBinding3.pager;
                                View view = pager2.pageViews[pager2.loopMode && pager2.pageCount > 1 ? i + 1 : i];
                                if (view instanceof CardView) {
                                    cardView = (CardView) view;
                                }
                                // Only a page view that is a CardView has its sound button
                                // re-enabled at full opacity. Any other view is skipped, but
                                // auto-pronounce still runs.
                                if (cardView != null) {
                                    cardView.getBinding().soundButton.setEnabled(true);
                                    cardView.getBinding().soundButton.setAlpha(1.0f);
                                }
                                // Auto-pronounce plays currentIndex, not i. If page 3 matches
                                // while page 1 is showing, position 1 is played.
                                if (AppUtils.getSessionManager().autoPronounce) {
                                    playSoundForPosition(this.currentIndex);
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setupPager reads sourceCards, currentIndex and the session flags, so the loader call
        // that comes before it is the last chance to set them.
        super.onCreate(savedInstanceState);
        new StudyCardLoader(this, 1).invoke();
        applyTitleToGlide();
        setupPager();
        G_2.I().a("SoundManager.SoundDownloader.soundLoaded", this);
        ReviewUtility.instance.showReviewPrompt(this);
        StudyCardBinding studyCardBinding = this.binding;
        if (studyCardBinding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) studyCardBinding.buttons.handler).setOnClickListener(new StudyCardButtonListener(this, 0));
        StudyCardBinding studyCardBinding2 = this.binding;
        if (studyCardBinding2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) studyCardBinding2.buttons.payload).setOnClickListener(new StudyCardButtonListener(this, 1));
        // The edit view and its slide overlay are built only once. editOverlay is what the back
        // key hides, and onDestroy clears its listener.
        if (this.cardEditView == null) {
            Context context = com.bumptech.glide.c_2.z();
            CardEditView cardEditView = new CardEditView(context, null);
            this.cardEditView = cardEditView;
            ProfileBinding profileBinding = SlideOverlayHelper.attachSlideOverlay(cardEditView, this);
            profileBinding.listener = this.editListener;
            this.editOverlay = profileBinding;
        }
        this.agentController = new AgentController(this);
        this.agentController.listeners = new MultiFunction(9, this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when a book is set. The method returns true in either case.
        if (this.book != null) {
            getMenuInflater().inflate(2131558410, menu);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // Cancels delayed work first, then removes this activity's listeners and data source from
        // the pager, the info and edit views, the overlay and the page controller before dropping
        // the references.
        this.delayedRunner.cancel();
        StudyCardBinding studyCardBinding = this.binding;
        if (studyCardBinding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        studyCardBinding.pager.setDataSource(null);
        StudyCardBinding studyCardBinding2 = this.binding;
        if (studyCardBinding2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        studyCardBinding2.pager.setListener(null);
        CardInfoView cardInfoView = this.cardInfoView;
        if (cardInfoView != null) {
            cardInfoView.setListener(null);
        }
        this.cardInfoView = null;
        CardEditView cardEditView = this.cardEditView;
        if (cardEditView != null) {
            cardEditView.setListener(null);
        }
        this.cardEditView = null;
        ProfileBinding profileBinding = this.editOverlay;
        if (profileBinding != null) {
            profileBinding.listener = null;
        }
        this.editOverlay = null;
        this.pendingRunnable = null;
        d_2 controller = this.pageController;
        if (controller != null) {
            controller.c = null;
        }
        this.pageController = null;
        this.sourceCards = null;
        // words is cleared in place rather than replaced.
        this.words.clear();
        this.titleText = null;
        this.book = null;
        this.plan = null;
        this.dayOf = null;
        // super.onDestroy runs last because the steps above still read binding.
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. The edit overlay takes priority over the info
        // popup. Whichever is showing is closed and the press is consumed; only when neither is
        // showing does the default handling run.
        if (keyCode == 4) {
            ProfileBinding profileBinding = this.editOverlay;
            if (profileBinding != null && profileBinding.isShowing()) {
                ProfileBinding profileBinding2 = this.editOverlay;
                if (profileBinding2 != null) {
                    profileBinding2.hide();
                }
                return true;
            }
            CardInfoView cardInfoView = this.cardInfoView;
            if (cardInfoView != null) {
                PopupWindow popupWindow = cardInfoView.popupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    CardInfoView infoView = this.cardInfoView;
                    if (infoView != null) {
                        PopupWindow shownWindow = infoView.popupWindow;
                        if (shownWindow != null && shownWindow.isShowing()) {
                            PopupWindow dismissWindow = infoView.popupWindow;
                            if (dismissWindow != null) {
                                dismissWindow.dismiss();
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        KotlinIntrinsics.checkNotNullParameter(item, "item");
        // Only this one menu item is handled here. It opens the options dialog and cancels any
        // pending runnable, so that runnable does not run after the dialog opens.
        if (item.getItemId() == 2131296717) {
            showOptionsDialog();
            StudyCardRunnable studyCardRunnable = this.pendingRunnable;
            if (studyCardRunnable != null) {
                this.handler.removeCallbacks(studyCardRunnable);
                this.pendingRunnable = null;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        // Clears the reveal state and cancels delayed and pending work whenever the screen stops.
        checkAppInBackground();
        resetCardState();
        StudyCardRunnable studyCardRunnable = this.pendingRunnable;
        if (studyCardRunnable != null) {
            this.handler.removeCallbacks(studyCardRunnable);
            this.pendingRunnable = null;
        }
    }

    /**
     * Builds two actions, each pairing a string with a StudyCardLoader in mode 2 or 3. It sets a
     * third string on the builder's handler field, leaves the listeners field null, and shows the
     * dialog through the support fragment manager.
     */
    public final void showOptionsDialog() {
        String string = getString(2131886853);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ActionItem actionItem = new ActionItem(string, new StudyCardLoader(this, 2), 14);
        String string2 = getString(2131886852);
        KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        List actions = ListUtils.listOf(new ActionItem[]{actionItem, new ActionItem(string2, new StudyCardLoader(this, 3), 14)});
        ConfirmDialogFragment.Companion.getClass();
        AgentController dialogBuilder = new AgentController(9);
        dialogBuilder.handler = getString(2131886854);
        dialogBuilder.listeners = null;
        dialogBuilder.setPayload(actions);
        FragmentManager fragmentManager = getSupportFragmentManager();
        KotlinIntrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        dialogBuilder.showDialog(fragmentManager);
    }

    /** A card's sound button: plays that card's pronunciation. */
    public final void onCardClick(int position) {
        playSoundForPosition(position);
    }

    /** Auto play: turns to the next card. */
    public final void showNextCard() {
        this.binding.pager.nextPage();
    }

    public final void playSoundForPosition(int position) {
        // Returns without doing anything when the daily pronunciation limit check, called with an
        // amount of 1, fails.
        if (QuotaManager.checkDailyWordPronLimit(com.bumptech.glide.c_2.C(), 1)) {
            d_2 controller = this.pageController;
            if (controller != null) {
                controller.t(position);
            }
            // "soundPlayed" is logged only when the book's type maps to a locale whose value is
            // non-null. A missing book, book type or locale value skips only the logging.
            Book book = this.book;
            if (book != null) {
                String localeCode = book.bookType;
                if (localeCode != null) {
                    SupportedLocale locale = CountryRegistry.findEntry(localeCode).locale;
                    if (locale != null && locale.getValue() != null) {
                        ((Word) this.words.get(position)).getClass();
                        Analytics.logEvent("soundPlayed");
                    }
                }
            }
            // One WordPron count is recorded for each call that passes the quota check, whether or
            // not the event was logged.
            DailyCountRecorder recorder = (DailyCountRecorder) ((Lazy) DailyCountRecorder.instance).getValue();
            DailyCountType dailyCountType = DailyCountType.WordPron;
            recorder.getClass();
            DailyCountRecorder.recordDailyCount(dailyCountType);
        }
    }

    /**
     * Clears the revealed flag, cancels delayed work and resets the background of the first
     * button. It requires binding to be set.
     */
    public final void resetCardState() {
        this.cardRevealed = false;
        this.delayedRunner.cancel();
        StudyCardBinding studyCardBinding = this.binding;
        if (studyCardBinding != null) {
            ((Button) studyCardBinding.buttons.handler).setBackgroundResource(2131165303);
        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setupPager() {
        List list;
        // With random on, the shuffled copy starts again at page 0. Otherwise words keeps the
        // order of sourceCards and currentIndex is left as it is.
        if (AppUtils.getSessionManager().random) {
            ArrayList arrayList = this.sourceCards;
            if (arrayList == null) {
                list = EmptyList.instance;
            } else {
                list = arrayList;
            }
            this.words = CollectionUtils.toMutableList(ListShuffleKt.shuffled(list));
            this.currentIndex = 0;
        } else {
            ArrayList arrayList2 = this.sourceCards;
            List list2 = arrayList2 != null ? arrayList2 : EmptyList.instance;
            this.words = CollectionUtils.toMutableList((Collection) list2);
        }
        // The page controller is created only once, sized from the word count at that first call.
        // Later calls reuse it.
        if (this.pageController == null) {
            getApplicationContext();
            int size = this.words.size();
            d_2 controller = new d_2(size);
            controller.c = this.tertiaryListener;
            this.pageController = controller;
        }
        // After the call to b(), one null entry per word is appended to the controller's b list.
        // For example, with 3 words three nulls are added.
        d_2 controller2 = this.pageController;
        if (controller2 != null) {
            controller2.b();
        }
        d_2 controller3 = this.pageController;
        if (controller3 != null) {
            int size2 = this.words.size();
            for (int i = 0; i < size2; i++) {
                ((ArrayList) controller3.b).add(null);
            }
        }
        StudyCardBinding studyCardBinding = this.binding;
        if (studyCardBinding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        studyCardBinding.pager.setDataSource(this.dataSource);
        StudyCardBinding studyCardBinding2 = this.binding;
        if (studyCardBinding2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        studyCardBinding2.pager.setListener(this.pageListener);
        StudyCardBinding studyCardBinding3 = this.binding;
        if (studyCardBinding3 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The page count equals words.size(), which onEvent relies on when it reads words by page
        // index.
        int size3 = this.words.size();
        studyCardBinding3.pager.setPageCount(size3);
        StudyCardBinding studyCardBinding4 = this.binding;
        if (studyCardBinding4 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        studyCardBinding4.pager.setCurPage(this.currentIndex);
        StudyCardBinding studyCardBinding5 = this.binding;
        if (studyCardBinding5 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        studyCardBinding5.pager.setLoopMode(isLoopEnabled());
        StudyCardBinding studyCardBinding6 = this.binding;
        if (studyCardBinding6 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AutoPagingScrollView pager = studyCardBinding6.pager;
        // In loop mode, when the current page is the last one (page 4 of 5 pages), the pager only
        // clears scrollPending and redraws. In every other case scrollToPage is called with
        // curPage and false.
        pager.layoutPages();
        int curPage = pager.curPage;
        if (curPage == pager.pageCount - 1 && pager.loopMode) {
            pager.scrollPending = false;
            pager.invalidate();
            return;
        }
        pager.scrollToPage(curPage, false);
    }
}
