package com.ou.speedword;

import static com.ou.speedword.TestSupport.until;
import static com.ou.speedword.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.book.Book;
import app.book.Word;
import app.components.DailyCountType;
import app.components.ProviderFactory;
import app.components.QuotaManager;
import app.components.TranslationSettings;
import app.download.SupportedLocale;
import app.ui.list.BookListFragment;
import app.util.support.AppUtils;
import com.android.billingclient.api.G_2;
import com.bumptech.glide.c_2;
import com.ou.android.customui.AutoPagingScrollView;
import com.ou.android.customui.tabbar.TabBar;
import com.ou.speedword.models.managers.plan.Part;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.main.language.LanguageActivity;
import com.ou.speedword.root.plan.CreatePlanActivity;
import com.ou.speedword.root.plan.DayOfWordsActivity;
import com.ou.speedword.root.plan.DayOfsActivity;
import com.ou.speedword.root.plan.PlanDetailActivity;
import com.ou.speedword.root.study.CardView;
import com.ou.speedword.root.study.StudyCardActivity;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import dialog.ConfirmDialogFragment;
import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Language pair, study plans, plan progress, study cards, pronunciation. */
@RunWith(RobolectricTestRunner.class)
public class PlanStudyTest {

    /**
     * Each test has a fresh database file while the app's statics live on: the tables are made in
     * it with the app's own schema code, the book cache is reread and no plan is current.
     */
    @Before
    public void freshData() {
        TestSupport.makeTables(3, 10, 12);
        c_2.B().books = null;
        G_2.J().b = null;
        G_2.J().planBookId = null;
    }

    static <T extends View> T find(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** A language pair set as the language screen sets it, and a book of five words. */
    static Book fiveWordBook() {
        TranslationSettings settings = AppUtils.getSessionManager();
        settings.targetLanguage = SupportedLocale.en_us;
        settings.fromLanguage = SupportedLocale.zh_cn;
        settings.save();
        Book book = new Book();
        book.bookName = "Fruit";
        book.bookType = settings.getLanguagePair().toCode();
        book.deleted = false;
        ArrayList<Word> words = new ArrayList<>();
        for (String title : new String[]{"apple", "pear", "plum", "fig", "lime"}) {
            Word word = new Word();
            word.title = title;
            word.translation = title + "-t";
            word.deleted = false;
            words.add(word);
        }
        c_2.B().saveWords(book, words, false);
        return book;
    }

    static SQLiteDatabase db() {
        Context context = ApplicationProvider.getApplicationContext();
        return SQLiteDatabase.openDatabase(new File(new File(context.getDir("Document", 0), "MyDatas"), "SpeedWord.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
    }

    static long count(String sql, Object... args) {
        try (SQLiteDatabase db = db()) {
            String[] strings = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                strings[i] = String.valueOf(args[i]);
            }
            return DatabaseUtils.longForQuery(db, sql, strings);
        }
    }

    static java.util.List<String> texts(View view) {
        java.util.List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The home tab, after its delayed reload of the current plan. */
    static RootActivity homeTab() {
        return homeScreen().get();
    }

    static org.robolectric.android.controller.ActivityController<RootActivity> homeScreen() {
        org.robolectric.android.controller.ActivityController<RootActivity> home =
                Robolectric.buildActivity(RootActivity.class).setup().visible();
        ((TabBar) home.get().findViewById(R.id.tab_bar_container)).getChildAt(0).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return home;
    }

    static RootActivity rootOnTab(int tab) {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        ((TabBar) root.findViewById(R.id.tab_bar_container)).getChildAt(tab).performClick();
        idle();
        return root;
    }

    /** Taps button index of the swipe menu of the first book row. */
    static void swipeFirstBook(RootActivity root, int index) {
        swipeRow(find(root, R.id.swipe_list), 0, index);
    }

    /** Opens the swipe menu of a row (as a swipe to the left does) and taps its button index. */
    static void swipeRow(SwipeRecyclerView list, int position, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(position);
        TestSupport.clickSwipeMenu(row, index);
    }

    /** A plan made from the book's swipe menu is saved, made current and shown on the home tab. */
    @Test
    public void planFromBookSwipeIsSavedMadeCurrentAndShownOnHome() {
        Context context = ApplicationProvider.getApplicationContext();
        Book book = fiveWordBook();
        RootActivity root = rootOnTab(1);
        swipeFirstBook(root, 0);
        Intent toPlan = TestSupport.nextStarted(root);
        assertEquals(CreatePlanActivity.class.getName(), toPlan.getComponent().getClassName());
        CreatePlanActivity create = Robolectric.buildActivity(CreatePlanActivity.class, toPlan).setup().get();
        // 20 words a day (the default) exceed the book's five words: the picker stops at 5 and the
        // preview plan learns all five on its first day, then reviews them on six more days.
        assertEquals("5", ((TextView) create.binding.picker.getChildAt(1)).getText().toString());
        assertEquals(1, create.editedPlan.parts.size());
        assertEquals(create.getDayCountText(7), create.binding.dayCountButton.getText().toString());
        for (int i = 0; i < 3; i++) {
            create.binding.picker.getChildAt(0).performClick();
        }
        create.binding.saveButton.performClick();
        until(create::isFinishing);

        assertEquals(1, count("SELECT COUNT(*) FROM Plan WHERE bookId = ? AND countPerDay = '2'", book.bookId));
        assertEquals(5, count("SELECT COUNT(*) FROM Part"));
        assertEquals(3, count("SELECT COUNT(DISTINCT partNo) FROM Part"));
        assertEquals(21, count("SELECT COUNT(*) FROM Box"));
        assertEquals(book.bookId.intValue(), context.getSharedPreferences("Plan_Settings", 0).getInt("Current_Plan_BookId", -1));

        RootActivity home = homeTab();
        java.util.List<String> shown = texts(home.getWindow().getDecorView());
        assertTrue(shown.contains(home.getString(R.string.learning_plan, 1)));
        assertTrue(shown.contains(home.getString(R.string.plan_word_count, 5)));
        assertTrue(shown.contains(home.getString(R.string.total_to_be_reviewed, 2)));
    }

    /** The home tab's study button shows today's cards; cards shown are recorded as learned. */
    @Test
    public void homeStudyShowsTodaysCardsAndRecordsThemLearned() {
        planOfTwoADay(rootOnTab(1), fiveWordBook());
        RootActivity home = homeTab();
        find(home, R.id.btnStudy).performClick();
        Intent toCards = TestSupport.nextStarted(home);
        assertEquals(StudyCardActivity.class.getName(), toCards.getComponent().getClassName());
        StudyCardActivity cards = Robolectric.buildActivity(StudyCardActivity.class, toCards).setup().visible().get();
        idle();
        assertEquals(java.util.Arrays.asList("apple", "pear"), titles(cards.words));
        assertEquals("apple", ((Word) cards.words.get(cards.currentIndex)).title);
        assertEquals(1, count("SELECT COUNT(*) FROM Learn WHERE num = 0 AND distance = 0 AND wordId = 1"));

        // Auto play (the roll button).
        find(cards, R.id.btnRoll).performClick();
        idle();
        assertEquals("pear", ((Word) cards.words.get(cards.currentIndex)).title);
        assertEquals(2, count("SELECT COUNT(*) FROM Learn WHERE planId = (SELECT planId FROM Plan)"));

        // Auto play stopped, the settings popup, built from the saved settings (translation hidden,
        // random order on), changes nothing by itself: same card and page, no turn in an interval.
        // Its Auto play switch shows that auto play is stopped, and its first tap starts it.
        find(cards, R.id.btnRoll).performClick();
        TranslationSettings settings = AppUtils.getTranslationSettings();
        settings.hideTranslation = true;
        settings.random = true;
        settings.save();
        find(cards, R.id.btnInfo).performClick();
        assertFalse(cards.cardInfoView.autoPlaySwitch.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(settings.rollInterval));
        assertEquals(1, cards.currentIndex);
        assertEquals(1, ((AutoPagingScrollView) cards.binding.pager).getCurPage());
        cards.cardInfoView.autoPlaySwitch.performClick();
        assertTrue(cards.cardRevealed);
        // Its random switch is kept in the settings.
        cards.cardInfoView.randomSwitch.performClick();
        idle();
        android.content.SharedPreferences stored = ApplicationProvider.getApplicationContext().getSharedPreferences("Settings", 0);
        assertFalse(stored.getBoolean("Random", true));
        // Its loop switch on the last card: the pages gain their loop copies and that card stays shown.
        cards.cardInfoView.loopSwitch.performClick();
        idle();
        AutoPagingScrollView pager = (AutoPagingScrollView) cards.binding.pager;
        assertEquals(2 * pager.getWidth(), pager.getScrollX());
        cards.finish();

        RootActivity back = homeTab();
        assertTrue(texts(back.getWindow().getDecorView()).contains(back.getString(R.string.already_learned_words, 2)));
    }

    /** Auto-play turns a card every interval until the last card. */
    @Test
    public void autoPlayTurnsACardEveryInterval() {
        fiveWordBook();
        com.ou.speedword.root.mybook.WordsActivity words = WordToolsTest.wordsOf(rootOnTab(1), 0);
        find(words, R.id.btnWStudy).performClick();
        StudyCardActivity cards = Robolectric.buildActivity(StudyCardActivity.class, TestSupport.nextStarted(words)).setup().visible().get();
        idle();
        find(cards, R.id.btnRoll).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3L * AppUtils.getTranslationSettings().rollInterval));
        assertEquals(4, cards.currentIndex);
    }

    /**
     * The home tab's day opens the day's words, whose study button opens the cards; with
     * auto audio the next card's word is spoken (the speech stand-in's sound is cached in the Sound
     * table) and the daily pronunciation quota stops a non-member at the limit.
     */
    @Test
    public void dayWordsOpenCardsWhosePronunciationStopsAtTheDailyQuota() {
        Context context = ApplicationProvider.getApplicationContext();
        planOfTwoADay(rootOnTab(1), fiveWordBook());
        RootActivity home = homeTab();
        find(home, R.id.tvToday).performClick();
        Intent toDay = TestSupport.nextStarted(home);
        assertEquals(DayOfWordsActivity.class.getName(), toDay.getComponent().getClassName());
        DayOfWordsActivity day = Robolectric.buildActivity(DayOfWordsActivity.class, toDay).setup().visible().get();
        idle();
        assertEquals(java.util.Arrays.asList("apple", "pear"), titles(day.dataList.getWords()));
        find(day, R.id.btnStudy).performClick();
        StudyCardActivity cards = Robolectric.buildActivity(StudyCardActivity.class, TestSupport.nextStarted(day)).setup().visible().get();
        idle();

        TranslationSettings settings = AppUtils.getSessionManager();
        settings.autoPronounce = true;
        settings.save();
        int max = QuotaManager.getMaxDailyWordPronCount();
        android.content.SharedPreferences daily = context.getSharedPreferences("DailyCount_Setting", 0);
        String key = DailyCountType.WordPron.getGetKeyWithToday();
        daily.edit().putInt(key, max - 1).commit();
        try {
            find(cards, R.id.btnRoll).performClick();
            until(() -> sound.SoundDatabase.get().findSound("en-us", "pear") != null);
            idle();
            assertEquals(1, count("SELECT COUNT(*) FROM Sound WHERE item1 = 'en-us' AND item2 = 'pear'"));
            // The first sound was allowed; the replay when it arrived is refused at the limit.
            assertEquals(max, daily.getInt(key, 0));
            String[] lines = context.getString(R.string.quota_daily_pron_limit, max).split("\n");
            String refusal = lines[lines.length - 1];
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());

            CardView card = (CardView) ((AutoPagingScrollView) cards.binding.pager).pageViews[cards.currentIndex];
            ShadowToast.reset();
            BookJobsTest.tapCard(card).findViewById(R.id.btnSound).performClick();
            idle();
            assertEquals(max, daily.getInt(key, 0));
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        } finally {
            settings.autoPronounce = false;
            settings.save();
        }
    }

    /**
     * The home tab's list button opens the plan's days: a day's new words are changed,
     * a day is studied, the details are shown, learning is reset, the plan is edited and deleted.
     */
    @Test
    public void planDaysChangeStudyDetailResetEditAndDelete() {
        planOfTwoADay(rootOnTab(1), fiveWordBook());
        org.robolectric.android.controller.ActivityController<RootActivity> homeScreen = homeScreen();
        RootActivity home = homeScreen.get();
        find(home, R.id.btnList).performClick();
        Intent toDays = TestSupport.nextStarted(home);
        assertEquals(DayOfsActivity.class.getName(), toDays.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<DayOfsActivity> daysScreen =
                Robolectric.buildActivity(DayOfsActivity.class, toDays).setup().visible();
        DayOfsActivity days = daysScreen.get();
        until(() -> days.adapter.getItemCount() > 0);
        SwipeRecyclerView list = find(days, R.id.recyclerView);

        // The first day learns one new word instead of two: the later days take the rest.
        swipeRow(list, 0, 0);
        NumberPicker picker = days.pieceCountSlideView.findViewById(R.id.numberPickerView);
        picker.getChildAt(0).performClick();
        days.pieceCountSlideView.findViewById(R.id.btnOk).performClick();
        until(() -> count("SELECT COUNT(*) FROM Part WHERE partNo = 0") == 1);
        assertEquals(5, count("SELECT COUNT(*) FROM Part"));
        assertEquals(3, count("SELECT COUNT(DISTINCT partNo) FROM Part"));

        // Study the first day: its card is recorded as learned.
        until(() -> ((Part) days.plan.parts.get(0)).wordIds.size() == 1 && days.adapter.getItemCount() > 0);
        swipeRow(list, 0, 1);
        StudyCardActivity cards = Robolectric.buildActivity(StudyCardActivity.class, TestSupport.nextStarted(days)).setup().get();
        assertEquals(java.util.Arrays.asList("apple"), titles(cards.words));
        assertEquals(1, count("SELECT COUNT(*) FROM Learn"));
        cards.finish();
        daysScreen.pause().stop().restart().start().resume();

        chooseAction(days, days.getString(R.string.day_ofs_plan_details));
        Intent toDetail = TestSupport.nextStarted(days);
        assertEquals(PlanDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<PlanDetailActivity> detailScreen =
                Robolectric.buildActivity(PlanDetailActivity.class, toDetail).setup().visible();
        // A turn of the screen rebuilds the details from the saved plan.
        PlanDetailActivity detail = detailScreen.recreate().get();
        ListView rows = find(detail, R.id.listView);
        assertEquals("Fruit", ((String[]) rows.getAdapter().getItem(0))[1]);
        detail.finish();
        daysScreen.pause().stop().restart().start().resume();

        chooseAction(days, days.getString(R.string.day_ofs_reset_learning));
        assertEquals(0, count("SELECT COUNT(*) FROM Learn"));

        // Edit: one word a day; the change of a saved plan is confirmed first.
        chooseAction(days, days.getString(R.string.day_ofs_edit_plan));
        CreatePlanActivity edit = Robolectric.buildActivity(CreatePlanActivity.class, TestSupport.nextStarted(days)).setup().get();
        edit.binding.picker.getChildAt(0).performClick();
        edit.binding.saveButton.performClick();
        TestSupport.clickPositive();
        until(edit::isFinishing);
        assertEquals(5, count("SELECT COUNT(DISTINCT partNo) FROM Part"));
        assertEquals(1, count("SELECT COUNT(*) FROM Plan"));
        daysScreen.pause().stop().restart().start().resume();

        chooseAction(days, days.getString(R.string.day_ofs_delete_plan));
        TestSupport.clickPositive();
        idle();
        assertEquals(0, count("SELECT COUNT(*) FROM Plan"));
        assertEquals(0, count("SELECT COUNT(*) FROM Part"));
        assertEquals(RootActivity.class.getName(), TestSupport.nextStarted(days).getComponent().getClassName());
        // Back on the home tab, the deleted plan's progress is gone.
        homeScreen.pause().stop().restart().start().resume();
        assertTrue(texts(home.getWindow().getDecorView()).contains(home.getString(R.string.plan_word_count, 0)));
    }

    /** Picks an action of the screen's "more" menu. */
    static void chooseAction(androidx.fragment.app.FragmentActivity activity, String title) {
        TestSupport.clickMenu(activity, R.id.item_more);
        TestSupport.clickInDialog(activity, title);
    }

    /** The first swipe button of a book with a plan makes that plan the current one. */
    @Test
    public void bookSwipeMakesItsPlanCurrent() {
        Context context = ApplicationProvider.getApplicationContext();
        Book first = fiveWordBook();
        Book second = fiveWordBook();
        planOfTwoADay(rootOnTab(1), first);
        planOfTwoADay(rootOnTab(1), second);
        android.content.SharedPreferences plans = context.getSharedPreferences("Plan_Settings", 0);
        assertEquals(second.bookId.intValue(), plans.getInt("Current_Plan_BookId", -1));

        RootActivity root = rootOnTab(1);
        java.util.List<Book> shown = ((BookListFragment) root.mainAdapter.fragments.get(1)).getBooks();
        int row = shown.get(0).bookId.equals(first.bookId) ? 0 : 1;
        swipeRow(find(root, R.id.swipe_list), row, 0);
        assertEquals(first.bookId.intValue(), plans.getInt("Current_Plan_BookId", -1));
        assertEquals(first.bookId.intValue(), G_2.J().b.bookId);
    }

    /** Saves a plan of two words a day for the book on the plan screen (as the book's swipe menu opens it). */
    static void planOfTwoADay(RootActivity root, Book book) {
        G_2.S(root, book.bookId);
        CreatePlanActivity create = Robolectric.buildActivity(CreatePlanActivity.class, TestSupport.nextStarted(root)).setup().get();
        for (int i = 0; i < 3; i++) {
            create.binding.picker.getChildAt(0).performClick();
        }
        create.binding.saveButton.performClick();
        until(create::isFinishing);
    }

    static java.util.List<String> titles(java.util.List<?> words) {
        java.util.List<String> out = new ArrayList<>();
        for (Object word : words) {
            out.add(((Word) word).title);
        }
        return out;
    }

    /** The home tab asks for the language pair; target, then native language are saved. */
    @Test
    public void homeTabAsksForLanguagePairAndSavesIt() {
        Context context = ApplicationProvider.getApplicationContext();
        // As in a fresh app, no pair is set (the settings object outlives a test).
        TranslationSettings pair = AppUtils.getSessionManager();
        pair.targetLanguage = null;
        pair.fromLanguage = null;
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        ((TabBar) root.findViewById(R.id.tab_bar_container)).getChildAt(0).performClick();
        idle();
        Intent toLanguage = TestSupport.nextStarted(root);
        assertEquals(LanguageActivity.class.getName(), toLanguage.getComponent().getClassName());
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        clickRow(find(language, R.id.listView), 1);
        clickRow(find(language, R.id.listView), 0);
        android.content.SharedPreferences settings = context.getSharedPreferences("Settings", 0);
        assertEquals("en-gb", settings.getString("Current_TargetLanguage", null));
        assertEquals("en-us", settings.getString("Current_FromLanguage", null));
        assertTrue(language.isFinishing());
    }
}
