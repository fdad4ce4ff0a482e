/*
 * Runs one of four setup jobs for StudyCardActivity, chosen by mode. Mode 0 only builds and
 * returns a StudyCardRunnable in its mode 1; every other mode returns Unit after acting. Mode 1
 * copies the launch Intent's extras and the ParcelableStore entries into the activity: word ids,
 * start index, title, plan, day and book; it may also switch off the random setting. Mode 2 and
 * every other mode set QuizManager to quiz or spell mode respectively and call Logger2.launch with
 * activity.words, both skipped while the activity has a pending result.
 */
package app.study.listeners;

import app.components.TranslationSettings;

import app.review.ParcelableStore;


import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.android.billingclient.api.G_2;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.study.StudyCardActivity;

import app.book.Book;
import app.book.BookManager;

import app.util.support.AppUtils;

import quiz.QuizManager;
import quiz.QuizMode;

import app.ui.util.Logger2;

import app.functions.Function0;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StudyCardLoader implements Function0 {
    public final int mode;
    public final StudyCardActivity activity;

    public StudyCardLoader(StudyCardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                return new StudyCardRunnable(activity, 1);
            case 1: {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // Each extra is read on its own and is optional; a missing word-id list or
                        // title leaves the matching activity field as it was.
                        ArrayList<String> wordIds = extras.getStringArrayList("KEY_WORD_IDS");
                        if (wordIds != null) {
                            activity.sourceCards = G_2.L(wordIds);
                        }
                    }
                }

                intent = activity.getIntent();
                if (intent != null) {
                    BaseBundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // getInt gives 0 when the key is missing, so whenever extras exist the
                        // start index is overwritten, falling back to the first card.
                        activity.currentIndex = bundle.getInt("KEY_INIT_INDEX");
                    }
                }

                intent = activity.getIntent();
                if (intent != null) {
                    BaseBundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // A missing flag reads as false, so unless the caller opts in, the saved
                        // random setting is turned off and persisted beyond this screen.
                        boolean randomable = bundle.getBoolean("KEY_RANDOMABLE");
                        if (!randomable) {
                            TranslationSettings settings = AppUtils.getTranslationSettings();
                            if (settings.random) {
                                settings.random = false;
                                settings.save();
                            }
                        }
                    }
                }

                intent = activity.getIntent();
                if (intent != null) {
                    BaseBundle bundle = intent.getExtras();
                    if (bundle != null) {
                        String title = bundle.getString("KEY_TITLE");
                        if (title != null) {
                            activity.titleText = title;
                        }
                    }
                }

                Object emptyValue = ParcelableStore.emptyValue;
                // A stored value that is not a Plan, including null, leaves activity.plan as it
                // was; the DayOf lookup below follows the same rule.
                Object planValue = ParcelableStore.take(com.bumptech.glide.c_2.A(), "KEY_PLAN");
                DayOf dayOf = null;
                Plan plan;
                if (planValue instanceof Plan) {
                    plan = (Plan) planValue;
                } else {
                    plan = null;
                }

                if (plan != null) {
                    activity.plan = plan;
                }

                Object dayOfValue = ParcelableStore.take(com.bumptech.glide.c_2.A(), "KEY_DAYOF");
                if (dayOfValue instanceof DayOf) {
                    dayOf = (DayOf) dayOfValue;
                }
                if (dayOf != null) {
                    activity.dayOf = dayOf;
                }

                // The book comes from the plan when the plan has one, and the break skips the
                // intent's book id; only otherwise is KEY_BOOK_ID looked up, with 0 used if it is
                // missing.
                Plan currentPlan = activity.plan;
                if (currentPlan != null) {
                    Book book = currentPlan.getBook();
                    if (book != null) {
                        activity.book = book;
                        break;
                    }
                }

                intent = activity.getIntent();
                if (intent != null) {
                    BaseBundle bundle = intent.getExtras();
                    if (bundle != null) {
                        int bookId = bundle.getInt("KEY_BOOK_ID");
                        Object lock = BookManager.lock;
                        activity.book = com.bumptech.glide.c_2.B().findBook(bookId);
                    }
                }
                break;
            }
            case 2: {
                QuizMode quiz = QuizMode.quiz;
                // While the activity has a pending result, the quiz mode is left unchanged and
                // nothing is launched.
                if (!activity.hasPendingResult()) {
                    Object lazyInstance = QuizManager.lazyInstance;
                    QuizManager manager = (QuizManager) ((Lazy) lazyInstance).getValue();
                    manager.getClass();
                    Intrinsics.checkNotNullParameter(quiz, "<set-?>");
                    manager.mode = quiz;
                    Logger2.launch(activity, activity.words, true);
                }
                break;
            }
            default: {
                // Every mode other than 0, 1 and 2 lands here and runs the spelling variant of the
                // branch above.
                QuizMode spell = QuizMode.spell;
                if (!activity.hasPendingResult()) {
                    Object lazyInstance = QuizManager.lazyInstance;
                    QuizManager manager = (QuizManager) ((Lazy) lazyInstance).getValue();
                    manager.getClass();
                    Intrinsics.checkNotNullParameter(spell, "<set-?>");
                    manager.mode = spell;
                    Logger2.launch(activity, activity.words, true);
                }
            }
        }

        return unit;
    }
}
