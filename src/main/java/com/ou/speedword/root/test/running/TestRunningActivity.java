/*
 * Runs a timed multiple-choice word test screen. onCreate gathers the four answer buttons, tags
 * them 0 to 3, and adds a ring timer and a number label to the top bar. onStart resets the shared
 * quiz manager, creates a new wordPlayer sized to the question pool, and schedules
 * nextQuestionTimer through nextTimer after 100 ms. showQuestion shows the progress, the word and
 * four meanings, with the correct meaning at quiz.hintIndex, and startCountdown arms the answer
 * countdown. onAnswered stops both timers, stores the result in the Test table and in the
 * manager's word lists, then schedules either nextQuestionTimer or, on the last question, a
 * CountdownTimer built with 3, after the manager's pace. The countdown and nextTimer each keep a
 * running flag and a pending flag, which the screen-off, pause-view, resume and stop paths read
 * and set.
 */
package com.ou.speedword.root.test.running;

import com.ou.speedword.R;

import timing.CountdownState;

import events.MessageEvent;

import databinding.ShapeHolder;

import anim.FadeInListener;
import app.book.Book;
import app.book.BookManager;
import app.book.Word;
import app.components.DailyCountRecorder;
import app.components.DailyCountType;
import app.components.QuotaManager;
import app.components.SoundEffect;
import app.components.SoundPlayer;
import app.components.TranslationSettings;
import app.db.DatabaseProvider;
import app.download.SupportedLocale;
import app.font.loader.PlaybackListener;
import app.navigation.BaseActivity;
import app.review.AppSettings;
import app.text.detect.Analytics;
import app.text.detect.CountryRegistry;
import app.ui.action.ActivityAction;
import app.ui.util.Logger2;
import app.ui.util.ParcelUtils;
import app.ui.util.QuizHelper;
import app.ui.util.ViewUtil;
import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import app.util.support.AppUtils;
import quiz.AnswerState;
import quiz.QuizManager;
import quiz.QuizMode;
import scheduler.DelayedRunner;
import shuffle.ListShuffleKt;
import app.sound.SoundKey;
import ui.CircleViewStyle;

import intrinsics.KotlinIntrinsics;

import kotlin.random.Random;

import session.LoginSession;

import app.core.Lazy;
import core.Pair;
import app.core.UnitValue;

import quizui.AnswerColors;
import quizui.ClickHandler;
import quizui.CountdownTimer;
import quizui.FadeOutListener;
import quizui.PauseCallback;

import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.slidingpanelayout.widget.d_2;
import androidx.viewpager2.widget.j_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.G_2;
import com.ou.android.customui.CircleGraphView;
import com.ou.speedword.app.ate.TEApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class TestRunningActivity extends BaseActivity {
    public static final int INITIAL_INDEX;
    public CircleGraphView timerView;
    public TextView countView;
    public d_2 wordPlayer;
    /**
     * Set in getCustomView, and its field names do not follow the layout. topRightCorner,
     * bottomRightCorner, bottomLeftCorner and topLeftSize hold btnAnswer1 to btnAnswer4.
     * topRightSize holds btnPause, bottomRightSize holds btnVoice, bottomLeftSize holds imgMove
     * and topEdge holds navItemRight. rightEdge, bottomEdge and leftEdge hold tvNo, tvQuestion and
     * tvTitle.
     */
    public ShapeHolder binding;
    /**
     * The word on screen, returned by nextQuestion in showQuestion. getTitleText reads it, as do
     * onAnswered, which adds it to the right or wrong list, and onEvent, which matches loaded
     * sounds against its title.
     */
    public Word currentWord;
    /**
     * Filled in onCreate in the order btnAnswer1 to btnAnswer4. Each button's position here equals
     * its tag and its index in the options list of showQuestion, so onAnswered can color
     * buttons.get(index) and buttons.get(hintIndex) directly.
     */
    public final ArrayList optionButtons;
    /**
     * Shared countdown state. running marks a posted tick, resumePending marks a countdown paused
     * by screen-off or the pause view, and remainingMillis and totalMillis are set together by
     * startCountdown.
     */
    public final CountdownState countdown;
    /**
     * Used as the countdown target in startCountdown, while nextQuestionTimer is what nextTimer
     * runs between questions. onCreate gives both a weak reference to this activity.
     */
    public final CountdownTimer answerTimer;
    public final CountdownTimer nextQuestionTimer;
    /**
     * Runs a task after delayMillis. Its running and pending flags mirror the countdown's, so
     * resumeTimers can repost a step that was cut off by screen-off or pausing.
     */
    public final DelayedRunner nextTimer;
    public final ClickHandler optionClickListener;
    public final ClickHandler startClickListener;
    public AlphaAnimation fadeInAnimation;
    public AlphaAnimation fadeOutAnimation;
    public PlaybackListener soundListener;
    /**
     * Created on the first showPauseView call and then reused. Its showing flag stops a second
     * pause view from being added.
     */
    public PauseView pauseView;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Must run after onCreate and onStart, because it reads binding, optionButtons and wordPlayer,
     * and it asks the quiz manager to advance before it reads questionIndex. The answer slot it
     * picks is stored in quiz.hintIndex, and onAnswered compares the tapped tag against that
     * value.
     */
    public static final void showQuestion(TestRunningActivity activity) {
        boolean soundEnabled = true;
        activity.getClass();
        Object lazyInstance = QuizManager.lazyInstance;
        activity.currentWord = QuizHelper.getQuizManager().nextQuestion();
        ShapeHolder binding = activity.binding;
        if (binding == null) {
            KotlinIntrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ((Button) binding.topRightSize).setEnabled(true);
        int size = QuizHelper.getQuizManager().pool.size();
        // questionIndex counts from zero, so the label is one-based. For example, index 0 in a
        // pool of 20 shows "1/20".
        String progress = QuizHelper.getQuizManager().questionIndex + 1 + "/" + size;
        ((TextView) binding.rightEdge).setText(progress);
        Word word = activity.currentWord;
        String wordText = word != null ? word.title : null;
        ((TextView) binding.bottomEdge).setText(wordText);
        Integer questionIndex = QuizHelper.getQuizManager().questionIndex;
        // The tag carries the question index for the voice button's click listener. That index is
        // the same one playPronunciation and the wordPlayer checks use.
        View soundButton = (Button) binding.bottomRightSize;
        soundButton.setTag(questionIndex);
        TextView countView = activity.countView;
        if (countView != null) {
            // Shows the per-question seconds, taken from the speed value truncated to int, next to
            // the ring timer.
            countView.setText(String.valueOf((int) QuizHelper.getQuizManager().speed.getValue()));
        }
        QuizManager quiz = QuizHelper.getQuizManager();
        quiz.getClass();
        java.util.List emptyList = EmptyList.INSTANCE;
        // The options list starts empty and is filled only when the current question has a
        // translation and a bookId. Otherwise no slots are added.
        ArrayList options = CollectionUtils.toMutableList(emptyList);
        Word question = quiz.currentQuestion;
        if (question != null) {
            String meaning = question.translation;
            if (meaning != null) {
                Integer bookId = question.bookId;
                if (bookId != null) {
                    int bookIdValue = bookId;
                    // Four empty option slots; the answer goes to a random one
                    Iterator iterator = QuizHelper.until(0, 4).iterator();
                    while (((IntProgressionIterator) iterator).hasNext()) {
                        ((IntProgressionIterator) iterator).nextInt();
                        options.add("");
                    }
                    // The range covers 0 to 3 because four slots were just added. An
                    // IllegalArgumentException from picking the index is rethrown as
                    // NoSuchElementException.
                    IntRange range = QuizHelper.until(0, options.size());
                    Random random = Random.Default;
                    KotlinIntrinsics.checkNotNullParameter(range, "<this>");
                    int randomIndex;
                    try {
                        randomIndex = CountryRegistry.nextIntInRange(random, range);
                    } catch (IllegalArgumentException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    // The modulo keeps the index inside the list; for values 0 to 3 it changes
                    // nothing. The chosen slot is saved as hintIndex and gets the correct meaning.
                    options.set(quiz.hintIndex = randomIndex % options.size(), meaning);
                    // The other slots get distinct meanings of other words from the same book
                    ArrayList bookWords = com.bumptech.glide.c_2.B().findBook(bookIdValue).getWords();
                    ArrayList meanings = new ArrayList<>();
                    for (Word bookWord : (ArrayList<Word>) bookWords) {
                        String bookMeaning = bookWord.translation;
                        if (bookMeaning != null) {
                            meanings.add(bookMeaning);
                        }
                    }
                    // Candidates are taken from the end of a shuffled copy, so the order is
                    // random. Meanings equal to the answer, and repeats, are skipped, so the three
                    // wrong options are distinct and differ from the answer.
                    ArrayList candidates = CollectionUtils.toMutableList(ListShuffleKt.shuffled(meanings));
                    ArrayList distractors = CollectionUtils.toMutableList(emptyList);
                    // The loop stops at three distractors or when candidates run out. Example: the
                    // answer is "cat" and the book gives "cat", "dog", "dog", "fish". Popping from
                    // the end keeps "dog" once, keeps "fish" and drops "cat", so only two
                    // distractors result.
                    while (distractors.size() < options.size() - 1) {
                        String candidate = (String) CollectionUtils.lastOrNull(candidates);
                        if (candidate == null) {
                            break;
                        }
                        if (!meaning.equals(candidate) && !distractors.contains(candidate)) {
                            distractors.add(candidate);
                        }
                        candidates.remove(candidates.size() - 1);
                    }
                    int optionCount = options.size();
                    // The non-answer slots take distractors from the end of the list. When there
                    // are too few, the remaining slots stay "", and the button loop below hides
                    // them. In the "cat" example, one of the four buttons is hidden.
                    for (int i = 0; i < optionCount; i++) {
                        if (i != quiz.hintIndex) {
                            String distractor = (String) CollectionUtils.lastOrNull(distractors);
                            if (distractor != null) {
                                options.set(i, distractor);
                                distractors.remove(distractors.size() - 1);
                            }
                        }
                    }
                }
            }
        }
        int index = 0;
        // Assumes options has at least as many entries as there are buttons. Each button is reset
        // to the normal color and enabled, because onAnswered recolors and disables them.
        for (Object item : activity.optionButtons) {
            int next = index + 1;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            Button button = (Button) item;
            button.setTextColor(AnswerColors.normal);
            button.setEnabled(true);
            // An empty option hides its button instead of showing a blank choice.
            ViewUtil.setGone(button, ((CharSequence) options.get(index)).length() == 0);
            button.setText((CharSequence) options.get(index));
            // The tag is the option index that the click listener passes on. It must match the
            // index in options and in hintIndex.
            button.setTag(Integer.valueOf(index));
            index = next;
        }
        ((TextView) binding.leftEdge).setText(activity.getTitleText());
        activity.applyTitleToGlide();
        Word shownWord = activity.currentWord;
        // The voice button is hidden when there is no current word, or when
        // ParcelUtils.hasPronunciation reports none for it.
        ViewUtil.setGone(soundButton, !(shownWord != null ? ParcelUtils.hasPronunciation(shownWord) : false));
        Object quotaManager = QuotaManager.instance;
        // When this check passes, the button is enabled only if a wordPlayer exists and its b list
        // holds a non-null entry at the current index. When the check fails, soundEnabled stays
        // true.
        if (QuotaManager.checkDailyWordPronLimit(com.bumptech.glide.c_2.C(), 2)) {
            d_2 player = activity.wordPlayer;
            if (player != null) {
                int current = QuizHelper.getQuizManager().questionIndex;
                player.q(current);
                // A null entry leaves the button disabled. onEvent enables it later when a sound
                // for this word arrives.
                if (((ArrayList) player.b).get(current) == null) {
                    soundEnabled = false;
                }
            } else {
                soundEnabled = false;
            }
        }
        soundButton.setEnabled(soundEnabled);
        // Half alpha marks a disabled voice button visually. onEvent restores full alpha.
        soundButton.setAlpha(soundButton.isEnabled() ? 1.0F : 0.5F);
        soundButton.isEnabled();
        // Auto-pronounce fires only if the voice button ended up enabled. The action runs through
        // a helper with a 0.5 delay argument instead of playing at once.
        if (AppUtils.getTranslationSettings().autoPronounce) {
            ShapeHolder binding2 = activity.binding;
            if (binding2 == null) {
                KotlinIntrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            if (((Button) binding2.bottomRightSize).isEnabled()) {
                com.bumptech.glide.c_2.v(0.5F, new ActivityAction(14, activity));
            }
        }
        Analytics.logEvent("testRunningShow");
    }

    /**
     * Sets remainingMillis and totalMillis together from the speed setting. The cast applies
     * before the multiplication, so a speed of 2.7 gives 2000 ms.
     */
    public static final void startCountdown(TestRunningActivity activity) {
        activity.getClass();
        Object lazyInstance = QuizManager.lazyInstance;
        int millis = (int) QuizHelper.getQuizManager().speed.getValue() * 1000;
        CountdownState countdownState = activity.countdown;
        countdownState.remainingMillis = millis;
        countdownState.totalMillis = millis;
        // A speed of 0 leaves the countdown unarmed: no tick is posted and running stays false, so
        // no timeout ends the question.
        if (millis == 0) {
            return;
        }
        // Points the countdown at answerTimer before the first tick. The constructor's initial
        // target was the tick event itself.
        countdownState.target = activity.answerTimer;
        countdownState.running = true;
        ((Handler) countdownState.handler).postDelayed((MessageEvent) countdownState.tickEvent, 100);
        countdownState.resumePending = false;
    }

    @Override
    public final View getCustomView() {
        // Each required child is looked up in turn, and `id` always holds the one being checked.
        // If a lookup returns null, the error message after the nested checks names exactly that
        // missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_test_running, null, false);
        int id = R.id.answerPanel;
        if ((LinearLayout) ParcelUtils.findChildViewById(view, R.id.answerPanel) != null) {
            id = R.id.answerSubPanel1;
            if ((LinearLayout) ParcelUtils.findChildViewById(view, R.id.answerSubPanel1) != null) {
                id = R.id.answerSubPanel2;
                if ((LinearLayout) ParcelUtils.findChildViewById(view, R.id.answerSubPanel2) != null) {
                    id = R.id.answerSubPanel3;
                    if ((LinearLayout) ParcelUtils.findChildViewById(view, R.id.answerSubPanel3) != null) {
                        id = R.id.answerSubPanel4;
                        if ((LinearLayout) ParcelUtils.findChildViewById(view, R.id.answerSubPanel4) != null) {
                            id = R.id.btnAnswer1;
                            Button bottomRightCorner = (Button) ParcelUtils.findChildViewById(view, R.id.btnAnswer1);
                            if (bottomRightCorner != null) {
                                id = R.id.btnAnswer2;
                                Button bottomLeftCorner = (Button) ParcelUtils.findChildViewById(view, R.id.btnAnswer2);
                                if (bottomLeftCorner != null) {
                                    id = R.id.btnAnswer3;
                                    Button topLeftSize = (Button) ParcelUtils.findChildViewById(view, R.id.btnAnswer3);
                                    if (topLeftSize != null) {
                                        id = R.id.btnAnswer4;
                                        Button topRightSize = (Button) ParcelUtils.findChildViewById(view, R.id.btnAnswer4);
                                        if (topRightSize != null) {
                                            id = R.id.btnPause;
                                            Button bottomRightSize = (Button) ParcelUtils.findChildViewById(view, R.id.btnPause);
                                            if (bottomRightSize != null) {
                                                id = R.id.btnVoice;
                                                Button bottomLeftSize = (Button) ParcelUtils.findChildViewById(view, R.id.btnVoice);
                                                if (bottomLeftSize != null) {
                                                    id = R.id.contentView;
                                                    if ((LinearLayout) ParcelUtils.findChildViewById(view, R.id.contentView) != null) {
                                                        id = R.id.imgLine;
                                                        if ((ImageView) ParcelUtils.findChildViewById(view, R.id.imgLine) != null) {
                                                            id = R.id.imgLine2;
                                                            if ((ImageView) ParcelUtils.findChildViewById(view, R.id.imgLine2) != null) {
                                                                id = R.id.imgMove;
                                                                ImageView bottomEdge = (ImageView) ParcelUtils.findChildViewById(view, R.id.imgMove);
                                                                if (bottomEdge != null) {
                                                                    id = R.id.navBar1;
                                                                    if ((RelativeLayout) ParcelUtils.findChildViewById(view, R.id.navBar1) != null) {
                                                                        id = R.id.navItemRight;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) ParcelUtils.findChildViewById(view, R.id.navItemRight);
                                                                        if (relativeLayout != null) {
                                                                            id = R.id.noPanel;
                                                                            if ((RelativeLayout) ParcelUtils.findChildViewById(view, R.id.noPanel) != null) {
                                                                                id = R.id.pronouncePanel;
                                                                                if ((RelativeLayout) ParcelUtils.findChildViewById(view, R.id.pronouncePanel) != null) {
                                                                                    id = R.id.questionPanel;
                                                                                    if ((RelativeLayout) ParcelUtils.findChildViewById(view, R.id.questionPanel) != null) {
                                                                                        id = R.id.questionTextPanel;
                                                                                        if ((RelativeLayout) ParcelUtils.findChildViewById(view, R.id.questionTextPanel) != null) {
                                                                                            id = R.id.toolbar;
                                                                                            if ((Toolbar) ParcelUtils.findChildViewById(view, R.id.toolbar) != null) {
                                                                                                id = R.id.tvNo;
                                                                                                TextView textView = (TextView) ParcelUtils.findChildViewById(view, R.id.tvNo);
                                                                                                if (textView != null) {
                                                                                                    id = R.id.tvQuestion;
                                                                                                    TextView textView2 = (TextView) ParcelUtils.findChildViewById(view, R.id.tvQuestion);
                                                                                                    if (textView2 != null) {
                                                                                                        id = R.id.tvTitle;
                                                                                                        TextView textView3 = (TextView) ParcelUtils.findChildViewById(view, R.id.tvTitle);
                                                                                                        if (textView3 != null) {
                                                                                                            CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                                                                                            // Only the views stored here are kept. The panels,
                                                                                                            // lines and toolbar are checked for presence but not
                                                                                                            // kept.
                                                                                                            ShapeHolder holder = new ShapeHolder(0);
                                                                                                            holder.topLeftCorner = rootLayout;
                                                                                                            holder.topRightCorner = bottomRightCorner;
                                                                                                            holder.bottomRightCorner = bottomLeftCorner;
                                                                                                            holder.bottomLeftCorner = topLeftSize;
                                                                                                            holder.topLeftSize = topRightSize;
                                                                                                            holder.topRightSize = bottomRightSize;
                                                                                                            holder.bottomRightSize = bottomLeftSize;
                                                                                                            holder.bottomLeftSize = bottomEdge;
                                                                                                            holder.topEdge = relativeLayout;
                                                                                                            holder.rightEdge = textView;
                                                                                                            holder.bottomEdge = textView2;
                                                                                                            holder.leftEdge = textView3;
                                                                                                            binding = holder;
                                                                                                            KotlinIntrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent. getResourceName turns the recorded id into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_test_running;
    }

    @Override
    public final String getTitleText() {
        // Returns "" when no word is shown yet, and null when the word has no book. Otherwise it
        // returns that book's bookName.
        Word title = currentWord;
        if (title != null) {
            if (title != null) {
                Book book = title.getBook();
                return book != null ? book.bookName : null;
            }
            return null;
        }
        return "";
    }

    @Override
    public final void onScreenOn() {
        resumeTimers();
    }

    /**
     * Pauses without losing state. resumePending and pending record which timer was active, so
     * resumeTimers, called from onScreenOn, can restart only those timers.
     */
    @Override
    public final void onScreenOff() {
        CountdownState countdownState = countdown;
        if (countdownState.running) {
            countdownState.resumePending = true;
        }
        ((Handler) countdownState.handler).removeCallbacks((MessageEvent) countdownState.tickEvent);
        countdownState.running = false;
        DelayedRunner runner = nextTimer;
        if (runner.running) {
            runner.pending = true;
        }
        runner.handler.removeCallbacks(runner.flushTask);
        runner.running = false;
    }

    /**
     * index is the tapped button's tag. -1 is accepted and counts as wrong without coloring a
     * tapped button. The correct answer is always shown by coloring the button at hintIndex.
     */
    public final void onAnswered(int index) {
        // Stops both timers and clears their resume flags first, so a timeout tick or a queued
        // next question cannot fire during the answer display.
        stopTimers();
        ShapeHolder binding = this.binding;
        if (binding != null) {
            ((TextView) binding.bottomEdge).setVisibility(View.VISIBLE);
            ShapeHolder binding2 = this.binding;
            if (binding2 != null) {
                ((Button) binding2.topRightSize).setEnabled(false);
                ArrayList buttons = optionButtons;
                Iterator iterator = buttons.iterator();
                while (iterator.hasNext()) {
                    Button button = (Button) iterator.next();
                    if (button != null) {
                        button.setEnabled(false);
                    }
                }
                int totalMillis = countdown.totalMillis;
                Object lazyInstance = QuizManager.lazyInstance;
                QuizManager quiz = QuizHelper.getQuizManager();
                Word word = quiz.currentQuestion;
                if (word != null) {
                    // Stores the outcome on the word itself. The insert below reads it back
                    // through extra.
                    word.extra = index == quiz.hintIndex ? AnswerState.correct : AnswerState.wrong;
                }
                Word word2 = quiz.currentQuestion;
                Integer bookId = word2 != null ? word2.bookId : null;
                Word word3 = quiz.currentQuestion;
                Integer wordId = word3 != null ? word3.wordId : null;
                Word word4 = quiz.currentQuestion;
                AnswerState answer = word4 != null ? word4.extra : null;
                Integer answerValue = answer != null ? answer.getValue() : null;
                Integer testType = QuizMode.quiz.getValue();
                Date testDate = new Date();
                DatabaseProvider database = (DatabaseProvider) ((Lazy) DatabaseProvider.lazyDatabase).getValue();
                database.getClass();
                Pair pair = null;
                // The row is written only when bookId, wordId and the result value are all
                // present. The values are bound in column order: book, word, test type, result and
                // date.
                if (bookId != null && wordId != null && answerValue != null) {
                    ArrayList params = new ArrayList();
                    params.add(bookId);
                    params.add(wordId);
                    params.add(testType);
                    params.add(answerValue);
                    Object dateStr2 = Logger2.formatDate(testDate);
                    // If date formatting gives null, UnitValue.INSTANCE is bound in its place.
                    if (dateStr2 == null) {
                        dateStr2 = UnitValue.INSTANCE;
                    }
                    params.add(dateStr2);
                    pair = new Pair("INSERT INTO Test (bookId, wordId, testType, testResult, testDate ) VALUES(?, ?, ?, ?, ?)", params);
                }
                if (pair != null) {
                    LoginSession.executeSql(database, (String) pair.first, ((Collection) pair.second).toArray(new Object[0]));
                }
                // isCorrect drives the mark image, the button colors, which word list gets the
                // word, and the sound effect.
                boolean isCorrect = index == quiz.hintIndex;
                int resId = isCorrect ? R.drawable.test_answer_correct : R.drawable.test_answer_wrong;
                ShapeHolder binding3 = this.binding;
                if (binding3 != null) {
                    ((ImageView) binding3.bottomLeftSize).setImageResource(resId);
                    ShapeHolder binding4 = this.binding;
                    if (binding4 != null) {
                        ((ImageView) binding4.bottomLeftSize).setVisibility(View.VISIBLE);
                        ShapeHolder binding5 = this.binding;
                        if (binding5 != null) {
                            ((ImageView) binding5.bottomLeftSize).startAnimation(fadeInAnimation);
                            // The word is added to answeredWords or wrongWords only if absent, so
                            // asking the same word again never duplicates it. The null check
                            // throws if currentWord was cleared.
                            if (isCorrect) {
                                ((Button) buttons.get(index)).setTextColor(AnswerColors.correct);
                                QuizManager manager3 = QuizHelper.getQuizManager();
                                Word word5 = currentWord;
                                KotlinIntrinsics.checkNotNull(word5);
                                manager3.getClass();
                                ArrayList correctWords = manager3.answeredWords;
                                if (!correctWords.contains(word5)) {
                                    correctWords.add(word5);
                                }
                            } else {
                                // With index -1 no tapped button exists. Only the correct button
                                // at hintIndex is colored.
                                if (index != -1) {
                                    ((Button) buttons.get(index)).setTextColor(AnswerColors.wrong);
                                }
                                ((Button) buttons.get(QuizHelper.getQuizManager().hintIndex)).setTextColor(AnswerColors.correct);
                                QuizManager manager3 = QuizHelper.getQuizManager();
                                Word word5 = currentWord;
                                KotlinIntrinsics.checkNotNull(word5);
                                manager3.getClass();
                                ArrayList wrongWords = manager3.wrongWords;
                                if (!wrongWords.contains(word5)) {
                                    wrongWords.add(word5);
                                }
                            }
                            // The correct or wrong sound effect plays only when the seOn setting
                            // is on.
                            if (AppUtils.getTranslationSettings().seOn) {
                                Object player = SoundPlayer.instance;
                                com.bumptech.glide.d_2.B().play(isCorrect ? SoundEffect.Correct : SoundEffect.Wrong);
                            }
                            int currentIndex = QuizHelper.getQuizManager().questionIndex;
                            int lastIndex = QuizHelper.getQuizManager().pool.size() - 1;
                            DelayedRunner timer = nextTimer;
                            // Detects the last question by index. For example, with a pool of 10
                            // the last is index 9. Both branches wait the manager's pace in
                            // milliseconds, truncated to int, before running their timer.
                            if (currentIndex == lastIndex) {
                                timer.delayMillis = (int) QuizHelper.getQuizManager().pace;
                                timer.scheduleDirty(new CountdownTimer(3, this));
                            } else {
                                timer.delayMillis = (int) QuizHelper.getQuizManager().pace;
                                timer.scheduleDirty(nextQuestionTimer);
                            }
                        } else {
                            KotlinIntrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                KotlinIntrinsics.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            KotlinIntrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }

    /**
     * Plays only when the daily quota check passes. The WordPron count is recorded whenever that
     * check passes, even with no wordPlayer.
     */
    public final void playPronunciation(int wordIndex) {
        Object quotaManager = QuotaManager.instance;
        if (QuotaManager.checkDailyWordPronLimit(com.bumptech.glide.c_2.C(), 1)) {
            d_2 player = wordPlayer;
            if (player != null) {
                player.t(wordIndex);
            }
            DailyCountRecorder recorder = (DailyCountRecorder) ((Lazy) DailyCountRecorder.instance).getValue();
            DailyCountType counterType = DailyCountType.WordPron;
            recorder.getClass();
            DailyCountRecorder.recordDailyCount(counterType);
        }
    }

    /**
     * Reverses onScreenOff and the pause view. The countdown reposts its tick after 100 ms, and
     * the runner reposts after its full delayMillis, not the time that was left. Both flags are
     * cleared afterwards, so a second call does nothing.
     */
    public final void resumeTimers() {
        CountdownState countdownState = countdown;
        if (countdownState.resumePending) {
            countdownState.running = true;
            ((Handler) countdownState.handler).postDelayed((MessageEvent) countdownState.tickEvent, 100L);
        }
        countdownState.resumePending = false;
        DelayedRunner runner = nextTimer;
        if (runner.pending) {
            runner.running = true;
            runner.handler.postDelayed(runner.flushTask, runner.delayMillis);
        }
        runner.pending = false;
    }

    @Override
    public final void onEvent(Object data, String name) {
        super.onEvent(data, name);
        if (name.equals("SoundManager.SoundDownloader.soundLoaded")) {
            // data must be a Map whose "SoundKey" entry is a SoundKey. Otherwise the event is
            // ignored.
            Map map = data instanceof Map ? (Map) data : null;
            Object soundKeyValue = map != null ? map.get("SoundKey") : null;
            SoundKey soundKey = soundKeyValue instanceof SoundKey ? (SoundKey) soundKeyValue : null;
            if (soundKey != null) {
                String keyText = soundKey.text;
                Word word = currentWord;
                // The sound must be for the word on screen. Its text is compared with
                // currentWord.title, and null matches null.
                if (KotlinIntrinsics.areEqual(keyText, word != null ? word.title : null)) {
                    String keyLanguage = soundKey.languageCode;
                    // The sound's language comes from the key's language code. The word's language
                    // comes from parsing its book's bookType. If either source is missing, that
                    // side is null.
                    SupportedLocale soundLanguage = keyLanguage != null ? CountryRegistry.languageOf(keyLanguage) : null;
                    Word current = currentWord;
                    Book book;
                    String bookLanguage;
                    SupportedLocale wordLanguage;
                    if (current != null && (book = current.getBook()) != null && (bookLanguage = book.bookType) != null) {
                        wordLanguage = CountryRegistry.parseLocale(bookLanguage).language;
                    } else {
                        wordLanguage = null;
                    }
                    // The loaded sound belongs to the word on screen: enable its sound button
                    if (soundLanguage == wordLanguage) {
                        ShapeHolder binding = this.binding;
                        if (binding == null) {
                            KotlinIntrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        ((Button) binding.bottomRightSize).setEnabled(true);
                        ShapeHolder binding2 = this.binding;
                        if (binding2 == null) {
                            KotlinIntrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        ((Button) binding2.bottomRightSize).setAlpha(1.0F);
                        // Auto-play runs only for a loaded sound that matches the current word.
                        Object lazyInstance = QuizManager.lazyInstance;
                        if (AppUtils.getTranslationSettings().autoPronounce) {
                            playPronunciation(QuizHelper.getQuizManager().questionIndex);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false only when a pause view is already showing, so onKeyDown can fall through to
     * the default back handling. Otherwise it returns true, even if the content view is missing
     * and nothing is added.
     */
    public final boolean showPauseView() {
        PauseView pauseView = this.pauseView;
        if (pauseView == null || !pauseView.showing) {
            // The first call builds the view and attaches a listener that holds this activity.
            // Later calls reuse both.
            if (pauseView == null) {
                Context appContext = getApplicationContext();
                PauseView view = new PauseView(appContext);
                view.parent = null;
                view.setupViews(appContext);
                view.setListener(new j_2(20, this));
                this.pauseView = view;
            }
            PauseView pauseView2 = this.pauseView;
            if (pauseView2 != null) {
                ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
                if (viewGroup != null) {
                    // Pauses the listener's activity exactly as onScreenOff does. The pending
                    // flags let resumeTimers restart the same timers later.
                    PauseCallback callback2 = pauseView2.listener;
                    if (callback2 != null) {
                        TestRunningActivity activity = (TestRunningActivity) ((j_2) callback2).b;
                        CountdownState countdownState = activity.countdown;
                        if (countdownState.running) {
                            countdownState.resumePending = true;
                        }
                        ((Handler) countdownState.handler).removeCallbacks((MessageEvent) countdownState.tickEvent);
                        countdownState.running = false;
                        DelayedRunner runner = activity.nextTimer;
                        if (runner.running) {
                            runner.pending = true;
                        }
                        runner.handler.removeCallbacks(runner.flushTask);
                        runner.running = false;
                    }
                    pauseView2.parent = viewGroup;
                    pauseView2.showing = true;
                    // The 300 ms fade-in is created once and kept with fill-after, so the view
                    // stays opaque once the animation ends.
                    if (pauseView2.animation == null) {
                        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                        pauseView2.animation = fadeIn;
                        fadeIn.setDuration(300L);
                        Animation animation = pauseView2.animation;
                        if (animation != null) {
                            animation.setFillAfter(true);
                        }
                    }
                    pauseView2.startAnimation(pauseView2.animation);
                    viewGroup.addView(pauseView2);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike onScreenOff, this clears resumePending and cancels nextTimer, so resumeTimers
     * restarts nothing afterwards. It is used when an answer is given, at onStart and at onStop.
     */
    public final void stopTimers() {
        CountdownState countdownState = countdown;
        ((Handler) countdownState.handler).removeCallbacks((MessageEvent) countdownState.tickEvent);
        countdownState.running = false;
        countdownState.resumePending = false;
        nextTimer.cancel();
    }

    /**
     * Builds the timers and listeners before any view exists. The timers get their activity
     * references in onCreate, which runs before onStart schedules the first one.
     */
    public TestRunningActivity() {
        ArrayList arrayList = new ArrayList();
        this.optionButtons = arrayList;
        CountdownTimer answerTimerProxy = new CountdownTimer(2);
        this.answerTimer = answerTimerProxy;
        CountdownTimer nextProxy = new CountdownTimer(1);
        this.nextQuestionTimer = nextProxy;
        CountdownState state = new CountdownState();
        state.running = false;
        state.resumePending = false;
        // The tick event is built around the state it drives. It also serves as the state's first
        // target until startCountdown sets answerTimer.
        MessageEvent messageEvent = new MessageEvent(8, state);
        state.tickEvent = messageEvent;
        state.remainingMillis = 0;
        state.totalMillis = 0;
        state.target = messageEvent;
        // The no-argument Handler binds to the looper of the constructing thread, and every tick
        // is posted through it.
        state.handler = new Handler();
        this.countdown = state;
        this.nextTimer = new DelayedRunner();
        this.optionClickListener = new ClickHandler(this, 1);
        this.startClickListener = new ClickHandler(this, 2);
        this.soundListener = new PlaybackListener();
    }

    /**
     * binding must already be set by getCustomView, which the base class is expected to call
     * during super.onCreate. Each binding read after that throws if it is still missing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList buttons = optionButtons;
        ShapeHolder binding = this.binding;
        if (binding != null) {
            buttons.add((Button) binding.topRightCorner);
            ShapeHolder binding2 = this.binding;
            if (binding2 != null) {
                buttons.add((Button) binding2.bottomRightCorner);
                ShapeHolder binding3 = this.binding;
                if (binding3 != null) {
                    buttons.add((Button) binding3.bottomLeftCorner);
                    ShapeHolder binding4 = this.binding;
                    if (binding4 != null) {
                        buttons.add((Button) binding4.topLeftSize);
                        // Tags 0 to 3 follow the order the buttons were added, and all four share
                        // optionClickListener. showQuestion re-tags them with the same values.
                        int i = 0;
                        for (Object obj : buttons) {
                            int i2 = i + 1;
                            if (i < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            Button button5 = (Button) obj;
                            button5.setTag(Integer.valueOf(i));
                            button5.setOnClickListener(optionClickListener);
                            i = i2;
                        }
                        // The timer ring and the count label are both 40 dp squares. For example,
                        // at a density of 2.0 each is 80 by 80 pixels.
                        float sizeDp = 40;
                        Context appContext = TEApplication.context;
                        int containerSize = (int) (com.bumptech.glide.c_2.z().getResources().getDisplayMetrics().density * sizeDp);
                        int iconSize = (int) (sizeDp * com.bumptech.glide.c_2.z().getResources().getDisplayMetrics().density);
                        CircleGraphView circleGraphView = this.timerView;
                        if (circleGraphView == null) {
                            // Built only once. The ring style set here wins over the earlier pan
                            // style, with a 3 dp width. setAllCount uses the same seconds-to-ms
                            // conversion as startCountdown.
                            CircleGraphView circleGraphView2 = new CircleGraphView(this);
                            circleGraphView2.bgColorResId = R.color.circle_graph_bg;
                            circleGraphView2.ring3DColorResId = R.color.circle_graph_ring;
                            circleGraphView2.ringWidth = 40.0F;
                            circleGraphView2.ring3DWidth = 8.0F;
                            circleGraphView2.bgColorShow = true;
                            circleGraphView2.circleViewStyle = CircleViewStyle.CircleViewStylePan;
                            circleGraphView2.init();
                            circleGraphView2.setBgColorShow(true);
                            circleGraphView2.setCircleViewStyle(CircleViewStyle.CircleViewStyleRing);
                            circleGraphView2.setRingWidth((int) (3 * com.bumptech.glide.c_2.z().getResources().getDisplayMetrics().density));
                            circleGraphView2.setBgColor(com.bumptech.glide.c_2.z().getResources().getColor(R.color.test_timer_back, null));
                            circleGraphView2.addPart(0, com.bumptech.glide.c_2.z().getResources().getColor(R.color.test_timer_running, null), "Timer_Running_Part");
                            circleGraphView2.setBackgroundColor(com.bumptech.glide.c_2.z().getResources().getColor(R.color.hideable_text_bg, null));
                            Object lazyInstance = QuizManager.lazyInstance;
                            circleGraphView2.setAllCount((int) QuizHelper.getQuizManager().speed.getValue() * 1000);
                            this.timerView = circleGraphView2;
                        }
                        ShapeHolder binding5 = this.binding;
                        if (binding5 != null) {
                            ((RelativeLayout) binding5.topEdge).addView(this.timerView, containerSize, iconSize);
                            TextView textView = new TextView(this);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextSize(2, 16.0f);
                            textView.setTextColor(getApplicationContext().getColor(R.color.hideable_text_hidden_bg));
                            textView.setBackgroundColor(com.bumptech.glide.c_2.z().getResources().getColor(R.color.hideable_text_bg, null));
                            this.countView = textView;
                            RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(containerSize, iconSize);
                            ShapeHolder binding6 = this.binding;
                            if (binding6 != null) {
                                ((RelativeLayout) binding6.topEdge).addView(this.countView, ll);
                                ShapeHolder binding7 = this.binding;
                                if (binding7 != null) {
                                    // btnVoice gets startClickListener, and btnPause gets a
                                    // separate ClickHandler built with 0.
                                    Button button6 = (Button) binding7.bottomRightSize;
                                    ClickHandler clickListener = this.startClickListener;
                                    button6.setOnClickListener(clickListener);
                                    ShapeHolder binding8 = this.binding;
                                    if (binding8 != null) {
                                        ClickHandler nextClickListener = new ClickHandler(this, 0);
                                        Button button7 = (Button) binding8.topRightSize;
                                        button7.setOnClickListener(nextClickListener);
                                        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                                        fadeIn.setDuration(250L);
                                        this.fadeInAnimation = fadeIn;
                                        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                                        fadeOut.setDuration(250L);
                                        fadeOut.setFillAfter(true);
                                        this.fadeOutAnimation = fadeOut;
                                        AlphaAnimation alphaAnimation = this.fadeInAnimation;
                                        if (alphaAnimation != null) {
                                            // Only the fade-in carries a listener tied to this
                                            // activity. onAnswered starts it on the mark image.
                                            alphaAnimation.setAnimationListener(new FadeInListener(this));
                                        }
                                        AlphaAnimation alphaAnimation2 = this.fadeOutAnimation;
                                        if (alphaAnimation2 != null) {
                                            alphaAnimation2.setAnimationListener(new FadeOutListener());
                                        }
                                        Object player = SoundPlayer.instance;
                                        com.bumptech.glide.d_2.B();
                                        CountdownTimer answerCountdown = answerTimer;
                                        answerCountdown.getClass();
                                        // Both timers keep only a weak reference, so a timer that
                                        // fires late does not keep a destroyed activity reachable.
                                        answerCountdown.activityRef = new WeakReference(this);
                                        CountdownTimer nextCountdown = nextQuestionTimer;
                                        nextCountdown.getClass();
                                        nextCountdown.activityRef = new WeakReference(this);
                                        // Passes the same event name that onEvent checks, together
                                        // with this activity.
                                        G_2.I().a("SoundManager.SoundDownloader.soundLoaded", this);
                                        applyZoomScale((ViewGroup) findViewById(R.id.contentView));
                                        return;
                                    }
                                    KotlinIntrinsics.throwUninitializedProperty("binding");
                                    throw null;
                                }
                                KotlinIntrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            KotlinIntrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            KotlinIntrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        KotlinIntrinsics.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * Clears views, animations and the player so nothing keeps the screen alive. The countdown and
     * nextTimer are stopped only if they are still running.
     */
    @Override
    public final void onDestroy() {
        currentWord = null;
        countView = null;
        CountdownState countdownState = countdown;
        if (countdownState.running) {
            ((Handler) countdownState.handler).removeCallbacks((MessageEvent) countdownState.tickEvent);
            countdownState.running = false;
            countdownState.resumePending = false;
        }
        DelayedRunner runner = nextTimer;
        if (runner.running) {
            runner.cancel();
        }
        timerView = null;
        d_2 player = wordPlayer;
        if (player != null) {
            // Clears the field that onStart set to soundListener, then calls b() on the old player
            // before dropping it.
            player.c = null;
        }
        if (player != null) {
            player.b();
        }
        wordPlayer = null;
        soundListener = null;
        fadeInAnimation = null;
        fadeOutAnimation = null;
        pauseView = null;
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Back opens the pause view the first time, and while the
        // pause view is already showing it falls through to the default handling.
        if (keyCode == 4 && showPauseView()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on every start, so each return to the screen resets the quiz manager and starts again
     * from its first question.
     */
    @Override
    public final void onStart() {
        super.onStart();
        androidx.appcompat.app.ActionBar facade = getSupportActionBar();
        if (facade != null) {
            facade.setDisplayHomeAsUpEnabled(false);
        }
        // Stops the timers first, so no tick or queued step from a previous run can overlap the
        // reset.
        stopTimers();
        Object lazyInstance = QuizManager.lazyInstance;
        QuizManager quiz = QuizHelper.getQuizManager();
        quiz.reset();
        DelayedRunner runner = nextTimer;
        // After 100 ms nextQuestionTimer runs through nextTimer; this is what brings up a
        // question.
        runner.delayMillis = 100;
        runner.scheduleDirty(nextQuestionTimer);
        d_2 player = wordPlayer;
        if (player != null) {
            player.b();
        }
        getApplicationContext();
        // The pool is read after reset, and the new wordPlayer is sized to it. The old player gets
        // b() called before it is replaced, and the new one has soundListener attached.
        int count = QuizHelper.getQuizManager().pool.size();
        (wordPlayer = new d_2(count)).c = soundListener;
    }

    /**
     * stopTimers clears the pending flags, so nothing resumes on its own. The next onStart
     * rebuilds the run.
     */
    @Override
    public final void onStop() {
        checkAppInBackground();
        stopTimers();
    }
}
