/*
 * Static helpers used across the app. They launch screens by encoding each word as a
 * "bookId_wordId" string in an intent and parking larger objects such as plans in a shared store
 * before starting the activity. Other helpers do color arithmetic, two-pass bitmap downscaling and
 * PNG saving, navigation-controller lookup up the view tree, network and device-feature checks,
 * error routing and day-of-week ordering. The device checks share static Boolean caches that stay
 * null until first computed and are reused afterwards. requireLogin ties settings to launching:
 * with no language pair stored it opens the language screen instead.
 */
package app.util.support;

import errors.UnmatchedBranchException;

import rxexceptions.CompositeErrorException;
import rxexceptions.UndeliverableException;
import rxexceptions.UnimplementedErrorException;

import views.ViewLookup;

import core.AppComponent;

import graphics.ColorOps;

import futures.Listener;
import androidx.concurrent.futures.ResolvableFuture;
import futures.Waiter;

import rxinternal.Exceptions;

import lazy.LazyValue;

import common.Checks;

import weekdays.DayOfWeek;

import snapshots.SimpleDate;

import debounce.DebouncedClickListener;

import enums.EnumEntriesList;

import com.afollestad.materialdialogs.MaterialDialog;

import app.download.LocalePair;
import app.download.SupportedLocale;

import lambdas.IndexedLambda;

import app.navigation.BaseActivity;

import store.TransientStore;

import payments.BillingManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;
import android.widget.TimePicker;

import app.book.Word;
import app.components.TranslationSettings;
import app.tabs.MultiActionTask;
import app.tasks2.TaskConstants;
import app.text.detect.ToastHelper;
import app.ui.util.ColorMath;
import app.util.collect.CollectionUtils;
import app.util.collect.MutableCollectionsKt;

import com.ou.speedword.R;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.main.language.LanguageActivity;
import com.ou.speedword.root.mybook.copyto.CopyToBooksActivity;
import com.ou.speedword.root.plan.PlanDetailActivity;
import com.ou.speedword.root.study.StudyCardActivity;

import androidx.navigation.NavController;
import nav.NavLookupFunction;

import functions.Callback;

import intrinsics.KotlinIntrinsics;
import kotlin.text.Regex;

import util.CursorColumns;

import sequences.FilterSequence;
import sequences.MappedSequence;
import sequences.ParentSequence;
import sequences.SequenceIterator;
import sequences.Sequences;

import kotlin.text.MatchResult;
import kotlin.text.MatchGroupCollection;
import matching.MatchMapper;

import strings.IndexMessages;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import javax.net.ssl.SSLPeerUnverifiedException;

import rxschedulers.Scheduler;

public abstract class AppUtils {
    public static Context appContext;
    public static transient boolean[] transientFlags;
    /**
     * Null means not yet computed. isWatchDevice and isGoogleSupported fill cachedWatch and
     * cachedGoogle on their first call and return the stored value on every later call, whatever
     * context is passed.
     */
    public static Boolean cachedDebug = null;
    public static Boolean cachedGoogle = null;
    public static Boolean cachedNetwork = null;
    public static Boolean cachedTablet = null;
    public static Boolean cachedWatch = null;

    /**
     * Converts a single-bit flag from 1 to 512 into its bit position, so 64 gives 6 and 512 gives
     * 9. Zero, combined bits such as 3, or anything above 512 throw IllegalArgumentException.
     */
    public static int flagToIndex(int val) {
        switch (val) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                throw new IllegalArgumentException(com.umeng.commonsdk.a_2.i(val,
                        "type needs to be >= FIRST and <= LAST, type="));
        }
    }

    public static final DayOfWeek nextDayOfWeek(DayOfWeek $this$nextDayOfWeek) {
        KotlinIntrinsics.checkParameterIsNotNull($this$nextDayOfWeek, "$this$nextDayOfWeek");
        // Chooses by the receiver's ordinal rather than its value field: ordinal 0 yields MONDAY,
        // rising one step per ordinal to SUNDAY at 6. Any other ordinal throws
        // UnmatchedBranchException.
        switch ($this$nextDayOfWeek.ordinal()) {
            case 0:
                return DayOfWeek.MONDAY;
            case 1:
                return DayOfWeek.TUESDAY;
            case 2:
                return DayOfWeek.WEDNESDAY;
            case 3:
                return DayOfWeek.THURSDAY;
            case 4:
                return DayOfWeek.FRIDAY;
            case 5:
                return DayOfWeek.SATURDAY;
            case 6:
                return DayOfWeek.SUNDAY;
            default:
                throw new UnmatchedBranchException(4);
        }
    }

    public static final void startCopyToBooks(Activity $this$startCopyToBooks, ArrayList<Word> words, Integer bookId) {
        KotlinIntrinsics.checkNotNullParameter(words, "words");
        // An empty list returns without starting anything, so the copy screen is never opened with
        // nothing selected.
        if (words.size() == 0) {
            return;
        }
        ArrayList<String> fullWordIds = new ArrayList<>(CollectionUtils.sizeOrDefault(words));
        for (Word it : words) {
            // Each word becomes one "bookId_wordId" string, so book 3 word 17 is sent as "3_17",
            // keeping ids distinct across books.
            fullWordIds.add(it.bookId + "_" + it.wordId);
        }
        Intent i = new Intent($this$startCopyToBooks, CopyToBooksActivity.class);
        // The book id is optional; without it the extra is simply absent rather than set to a
        // default.
        if (bookId != null) {
            i.putExtra("KEY_BOOK_ID", bookId.intValue());
        }
        i.putStringArrayListExtra("KEY_WORD_IDS", fullWordIds);
        $this$startCopyToBooks.startActivity(i);
        $this$startCopyToBooks.overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_goaway_to_right);
    }

    public static final void startLanguageActivity(Context $this$startLanguageActivity, LocalePair langCombo) {
        Intent i = new Intent($this$startLanguageActivity, LanguageActivity.class);
        // Either half of the pair may be missing. A null pair, as requireLogin passes, starts the
        // screen with no preselected values.
        if (!(langCombo == null || langCombo.language == null)) {
            i.putExtra("KEY_LANG_TARGET_VALUE", langCombo.language.getValue());
        }
        if (!(langCombo == null || langCombo.country == null)) {
            i.putExtra("KEY_LANG_FROM_VALUE", langCombo.country.getValue());
        }
        $this$startLanguageActivity.startActivity(i);
        Context context = $this$startLanguageActivity;
        // Only an Activity can override its transition; any other context starts the screen with
        // the default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_goaway_to_right);
        }
    }

    public static final void startPlanDetail(Activity $this$startPlanDetail, Plan plan) {
        KotlinIntrinsics.checkNotNullParameter(plan, "plan");
        // The intent itself carries no extras. The plan travels only through the store put below,
        // which runs before startActivity.
        Intent i = new Intent($this$startPlanDetail, PlanDetailActivity.class);
        Object companion = TransientStore.Companion;
        // The plan is handed over through the shared store, not the intent
        com.bumptech.glide.c_2.A().put("KEY_PLAN", plan);
        $this$startPlanDetail.startActivity(i);
    }

    public static void startStudyCards(Activity $this$startStudyCards, List<Word> words, int position, String title, Plan plan, DayOf dayOf, Integer bookId, int defaultsMask) {
        // defaultsMask marks parameters to be treated as unset. Bit 8 clear means randomable is
        // true, and bits 32, 64 and 128 null out plan, dayOf and bookId even if the caller passed
        // values. For example, mask 40 (8 + 32) gives randomable false and drops the plan.
        boolean randomable = (defaultsMask & 8) == 0;
        if ((defaultsMask & 32) != 0) {
            plan = null;
        }
        if ((defaultsMask & 64) != 0) {
            dayOf = null;
        }
        if ((defaultsMask & 128) != 0) {
            bookId = null;
        }
        KotlinIntrinsics.checkNotNullParameter($this$startStudyCards, "fromActivity");
        KotlinIntrinsics.checkNotNullParameter(words, "words");
        // The mask is applied before this check, so an empty word list returns early whatever the
        // other arguments are.
        if (((Collection) words).size() == 0) {
            return;
        }
        ArrayList<String> fullWordIds = new ArrayList<>(CollectionUtils.sizeOrDefault(words));
        for (Word it2 : words) {
            fullWordIds.add(it2.bookId + "_" + it2.wordId);
        }
        Intent intent = new Intent($this$startStudyCards, StudyCardActivity.class);
        intent.putStringArrayListExtra("KEY_WORD_IDS", fullWordIds);
        intent.putExtra("KEY_INIT_INDEX", position);
        intent.putExtra("KEY_RANDOMABLE", randomable);
        if (title != null) {
            intent.putExtra("KEY_TITLE", title);
        }
        // Plan and day objects are not put in the intent. They go into the shared store under
        // KEY_PLAN and KEY_DAYOF, and only when non-null, so an entry written by an earlier launch
        // is left in place here.
        if (plan != null) {
            Object companion = TransientStore.Companion;
            com.bumptech.glide.c_2.A().put("KEY_PLAN", plan);
        }
        if (dayOf != null) {
            Object companion = TransientStore.Companion;
            com.bumptech.glide.c_2.A().put("KEY_DAYOF", dayOf);
        }
        if (bookId != null) {
            intent.putExtra("KEY_BOOK_ID", bookId.intValue());
        }
        $this$startStudyCards.startActivity(intent);
    }

    public static final String getStringResource(int id) {
        Context context = TEApplication.context;
        return com.bumptech.glide.c_2.z().getString(id);
    }

    public static final void setDebouncedClickListener(View $this$onClickDebounced, Callback event) {
        KotlinIntrinsics.checkParameterIsNotNull($this$onClickDebounced, "$this$onClickDebounced");
        // Replaces any click listener already set on the view with a DebouncedClickListener
        // wrapping the callback.
        $this$onClickDebounced.setOnClickListener(new DebouncedClickListener(event));
    }

    public static final String errorMessageForCode(Integer code, String errorMsg) {
        // Known server codes map to localized strings; for example, -702 gives the
        // download_no_space text. A null code or any unlisted code returns errorMsg unchanged,
        // which may itself be null.
        if (code != null && code.intValue() == -402) {
            return getStringResource(R.string.book_request_reached_limit_title);
        }
        if (code != null && code.intValue() == -405) {
            return getStringResource(R.string.book_request_existing_request_in_process);
        }
        if (code != null && code.intValue() == -406) {
            return getStringResource(R.string.book_request_already_owned_title);
        }
        if (code != null && code.intValue() == -410) {
            return getStringResource(R.string.already_existing_thread_server_for_article);
        }
        if (code != null && code.intValue() == -701) {
            return getStringResource(R.string.download_error_message);
        }
        if (code != null && code.intValue() == -702) {
            return getStringResource(R.string.download_no_space);
        }
        return errorMsg;
    }

    public static final GregorianCalendar toCalendar(TimePicker $this$toCalendar) {
        int h;
        int m;
        KotlinIntrinsics.checkParameterIsNotNull($this$toCalendar, "$this$toCalendar");
        // Takes year, month and day from the current date through Calendar fields 1, 2 and 5
        // (YEAR, MONTH, DAY_OF_MONTH). The month stays zero-based, which is what the
        // GregorianCalendar constructor expects.
        Calendar today = Calendar.getInstance();
        int y = today.get(1);
        int M = today.get(2);
        int d = today.get(5);
        int sdk = Build.VERSION.SDK_INT;
        // API 24 added getHour and getMinute; older releases only have getCurrentHour and
        // getCurrentMinute, which return boxed Integers.
        if (sdk >= 24) {
            h = $this$toCalendar.getHour();
        } else {
            Integer hour = $this$toCalendar.getCurrentHour();
            KotlinIntrinsics.checkExpressionValueIsNotNull(hour, "currentHour");
            h = hour.intValue();
        }
        if (sdk >= 24) {
            m = $this$toCalendar.getMinute();
        } else {
            Integer minute = $this$toCalendar.getCurrentMinute();
            KotlinIntrinsics.checkExpressionValueIsNotNull(minute, "currentMinute");
            m = minute.intValue();
        }
        // Seconds and milliseconds are zero, so picking 14:30 yields today at 14:30:00.000 in the
        // default time zone.
        return new GregorianCalendar(y, M, d, h, m);
    }

    public static final int clampArgb(long c) {
        // Splits the low 32 bits of c into alpha, red, green and blue bytes by shifting 24, 16, 8
        // and 0 and masking with 255. Each byte passes through ColorMath.clamp and the four are
        // reassembled in the same order; bits above 32 are discarded.
        return ColorMath.clamp((int) ((c >> 24) & 255), 255) << 24 | ColorMath.clamp((int) ((c >> 16) & 255), 255) << 16 | ColorMath.clamp((int) ((c >> 8) & 255), 255) << 8 | ColorMath.clamp((int) (c & 255), 2555);
    }

    public static int applyAlphaFactor(int color, float factor, int overlay) {
        // The overlay's alpha is multiplied by factor and rounded before compositing over color,
        // so overlay alpha 200 with factor 0.5 becomes 100.
        return ColorOps.composeOver(ColorOps.withAlpha(overlay, Math.round(((float) Color.alpha(overlay)) * factor)), color);
    }

    public static Bitmap getScaledBitmapFFmpeg(String imagePath) {
        Bitmap finalBitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without allocating pixels, so the sample
            // size can be picked before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // Sample size is the height divided by 300, truncated, with a floor of 1. A
            // 1200px-tall image decodes at a quarter size, while anything under 600px tall decodes
            // at full size.
            int scaleFactor = (int) (((float) options.outHeight) / 300.0f);
            if (scaleFactor <= 0) {
                scaleFactor = 1;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = scaleFactor;
            options.inDither = false;
            // RGB_565 stores two bytes per pixel and drops alpha, halving memory compared with
            // ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap orgBitmap = BitmapFactory.decodeFile(imagePath, options);
            // decodeFile returns null for a missing or undecodable file, and the method then
            // returns null too.
            if (orgBitmap == null) {
                return null;
            }
            float width = (float) orgBitmap.getWidth();
            float height = (float) orgBitmap.getHeight();
            // Pick the scale (fit to width or fit to height) that best matches a 300px target
            float scale = ((float) 300) / width;
            float widthOverflow = (scale * width) - ((float) 300);
            float heightOverflow = (scale * height) - ((float) 300);
            float minScale = ((float) 300) / height;
            float minMaxDiff = (minScale * height) - ((float) 300);
            float minMaxDiff2 = (minScale * width) - ((float) 300);
            // In effect the shorter side ends at 300px. A 600x900 image keeps 300/width and
            // becomes 300x450. A 900x600 image makes heightOverflow negative, switches to
            // 300/height and becomes 450x300. A square takes minScale, which is the same value.
            // Images whose shorter side is under 300px are enlarged, so 100x200 becomes 300x600.
            if (widthOverflow < 0.0f || heightOverflow < 0.0f || (!(minMaxDiff < 0.0f) && !(minMaxDiff2 < 0.0f) && !(widthOverflow + heightOverflow < minMaxDiff2 + minMaxDiff))) {
                scale = minScale;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(0.0f);
            try {
                finalBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, orgBitmap.getWidth(), orgBitmap.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            // createBitmap can return the source itself when no transform is needed, so the
            // original is recycled only when it is a different object. If createBitmap ran out of
            // memory, finalBitmap is null and the original is recycled before null is returned.
            if (finalBitmap != null) {
                if (!finalBitmap.equals(orgBitmap)) {
                    orgBitmap.recycle();
                }
            } else {
                orgBitmap.recycle();
            }
            System.gc();
            return finalBitmap;
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
            return finalBitmap;
        }
    }

    public static void saveBitmapAsPNG(Bitmap bitmap, String aWritePath) {
        // A null bitmap writes nothing. Any exception from opening or compressing is printed and
        // swallowed, so callers get no failure signal. Quality 100 is ignored because PNG is
        // lossless.
        if (bitmap != null) {
            try {
                FileOutputStream fOut = new FileOutputStream(aWritePath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int applyAlpha(int baseColor, int alpha2) {
        // Scales the existing alpha by alpha2/255 with integer division. Alpha 255 with alpha2 128
        // gives 128, and alpha 100 with alpha2 128 gives 50 (12800/255 truncated).
        return ColorOps.withAlpha(baseColor, Color.alpha(baseColor) * alpha2 / 255);
    }

    public static final EnumEntriesList enumEntries(Enum[] $entries) {
        KotlinIntrinsics.checkNotNullParameter($entries, "entries");
        return new EnumEntriesList($entries);
    }

    public static final NavController findNavController(BaseActivity $this$findNavController) {
        View viewById;
        // From API 28 the lookup goes through ViewLookup. Below that, the nav host container is
        // found by id, and a missing view throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= 28) {
            viewById = ViewLookup.requireNavHostView($this$findNavController);
        } else {
            View viewById2 = $this$findNavController.findViewById(R.id.nav_host_fragment_container);
            if (viewById2 != null) {
                viewById = viewById2;
            } else {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        View view = viewById;
        KotlinIntrinsics.checkNotNullExpressionValue(view, "requireViewById<View>(activity, viewId)");
        // If the view is found but no NavController turns up from it, an IllegalStateException
        // naming the activity is thrown.
        NavController findNavControllerOrNull = findNavControllerOrNull(view);
        if (findNavControllerOrNull != null) {
            return findNavControllerOrNull;
        }
        throw new IllegalStateException("Activity " + $this$findNavController + " does not have a NavController set on " + R.id.nav_host_fragment_container);
    }

    public static final NavController findNavControllerForView(View $this$findNavControllerForView) {
        KotlinIntrinsics.checkNotNullParameter($this$findNavControllerForView, "view");
        // Same lookup as findNavController but starting from an arbitrary view, throwing
        // IllegalStateException when nothing is found.
        NavController findNavControllerOrNull = findNavControllerOrNull($this$findNavControllerForView);
        if (findNavControllerOrNull != null) {
            return findNavControllerOrNull;
        }
        throw new IllegalStateException("View " + $this$findNavControllerForView + " does not have a NavController set");
    }

    // Walks up the view's parents and returns the first NavController attached to one of them
    public static NavController findNavControllerOrNull(View $this$findNavControllerOrNull) {
        // The chain runs parents, then each parent mapped through NAV_TAG, then null results
        // filtered out. Only the first surviving element is taken, and null is returned when none
        // survives.
        ParentSequence parents = Sequences.generateSequence($this$findNavControllerOrNull, NavLookupFunction.PARENT);
        NavLookupFunction navTag = NavLookupFunction.NAV_TAG;
        MappedSequence controllers = new MappedSequence(parents, navTag, 1);
        IndexedLambda notNull = new IndexedLambda(7);
        FilterSequence nonNullControllers = new FilterSequence(controllers, notNull, 0);
        SequenceIterator iterator = new SequenceIterator(nonNullControllers);
        return (NavController) (!iterator.hasNext() ? null : iterator.next());
    }

    public static final boolean isValidEmail(String $this$isValidEmail) {
        KotlinIntrinsics.checkNotNullParameter($this$isValidEmail, "<this>");
        Regex regex = new Regex("^([a-z0-9_\\.-]+)@([\\da-z\\.-]+)\\.([a-z\\.]{2,6})$");
        if ($this$isValidEmail.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + $this$isValidEmail.length());
        }
        MultiActionTask matchTask = new MultiActionTask(regex, 12, $this$isValidEmail);
        MatchMapper mapper = MatchMapper.INSTANCE;
        Iterable $this$forEach$iv2 = (Iterable) Sequences.toList(new FilterSequence(matchTask, mapper, 1));
        ArrayList destination$iv = new ArrayList<>();
        for (MatchResult entry : (Iterable<MatchResult>) $this$forEach$iv2) {
            MatchGroupCollection groups = entry.getGroups();
            KotlinIntrinsics.checkNotNull(groups);
            MutableCollectionsKt.addAll(groups, destination$iv);
        }
        // The groups of every match are collected, and any collected group makes the result true.
        // A non-matching string yields no matches and false.
        return destination$iv.size() > 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context, no active network, or an active network reported as unavailable all give
        // false.
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static boolean ensureNetwork(Context context) {
        if (isNetworkAvailable(context)) {
            return true;
        }
        // Shows the no_network toast as a side effect before returning false, so every false
        // result is already reported to the user.
        ToastHelper.showMessageRes(R.string.no_network);
        return false;
    }

    public static boolean isWatchDevice(Context context) {
        boolean z;
        PackageManager pm = context.getPackageManager();
        // The PackageManager is fetched on each call, but the feature is queried only while
        // cachedWatch is null.
        if (cachedWatch == null) {
            z = pm.hasSystemFeature("android.hardware.type.watch");
            cachedWatch = Boolean.valueOf(z);
        }
        return cachedWatch.booleanValue();
    }

    public static boolean isGoogleSupported(Context context) {
        boolean z2;
        // Watches below API 24 return true at once, before the cached feature check. Watches on
        // API 24 and later, and all other devices, fall through to it.
        if (isWatchDevice(context)) {
            if (Build.VERSION.SDK_INT >= 24) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (!z2) {
                return true;
            }
        }
        if (cachedGoogle == null) {
            cachedGoogle = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
        }
        // Without the feature the answer is false. With it, the answer is true, except when
        // Checks.isInternal() holds on API levels below 30.
        if (!cachedGoogle.booleanValue()) {
            return false;
        }
        if (!Checks.isInternal() || Build.VERSION.SDK_INT >= 30) {
            return true;
        }
        return false;
    }

    public static void checkInputParents(EditorInfo editor, InputConnection ic, TextView tv) {
        if (ic != null && editor.hintText == null) {
            for (ViewParent parent = tv.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    // Reports an error that cannot be delivered anywhere else to the thread's uncaught exception handler
    public static void onError(Throwable error) {
        // A null error is replaced by a NullPointerException. The five listed types pass through
        // unchanged, and anything else is wrapped in UndeliverableException with the original as
        // its cause.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof UnimplementedErrorException) && !(error instanceof IllegalStateException)
                && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException)
                && !(error instanceof CompositeErrorException)) {
            error = new UndeliverableException("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | "
                    + error, error);
        }
        error.printStackTrace();
        // The error goes to the current thread's uncaught exception handler rather than being
        // thrown, so this method returns normally whenever the handler does.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    public static final boolean requireLogin(Activity $this$requireLogin) {
        // A stored language pair counts as logged in. Otherwise the language screen opens with
        // nothing preselected, and false tells the caller to stop.
        if (getTranslationSettings().getLanguagePair() != null) {
            return true;
        }
        startLanguageActivity((Context) $this$requireLogin, null);
        return false;
    }

    public static final SimpleDate getToLocalDate(Calendar $this$snapshot) {
        KotlinIntrinsics.checkParameterIsNotNull($this$snapshot, "$this$snapshot");
        // SimpleDate takes month, day of month and year in that order, read from Calendar fields
        // 2, 5 and 1. The month is passed as Calendar's zero-based value.
        return new SimpleDate($this$snapshot.get(2), $this$snapshot.get(5), $this$snapshot.get(1));
    }

    public static int resolveThemeColor(View $this$resolveThemeColor, int id) {
        return CursorColumns.resolveAttr($this$resolveThemeColor.getContext(), id, $this$resolveThemeColor.getClass().getCanonicalName());
    }

    public static AppComponent getAppComponent() {
        // Both settings getters read a lazily created shared instance. getSessionManager returns
        // the same TranslationSettings object as getTranslationSettings.
        return (AppComponent) ((LazyValue) AppComponent.lazyInstance).get();
    }

    public static TranslationSettings getTranslationSettings() {
        return (TranslationSettings) ((LazyValue) TranslationSettings.instance).get();
    }

    public static TranslationSettings getSessionManager() {
        return getTranslationSettings();
    }

    public static BillingManager billingManager() {
        return BillingManager.getInstance();
    }

    public static final void invokeAll(ArrayList<Callback> $this$invokeAll, MaterialDialog dialog) {
        KotlinIntrinsics.checkParameterIsNotNull($this$invokeAll, "$this$invokeAll");
        // Callbacks run in list order on the calling thread, and an exception from one stops the
        // rest.
        for (Callback callback : $this$invokeAll) {
            callback.invoke(dialog);
        }
    }

    public static final ArrayList andTheRest(DayOfWeek $this$andTheRest) {
        KotlinIntrinsics.checkParameterIsNotNull($this$andTheRest, "$this$andTheRest");
        ArrayList days = new ArrayList();
        int base = $this$andTheRest.value;
        // Lists the week starting from the receiver's value: value 3 gives 3, 4, 5, 6, 7, then 1,
        // 2, so each of 1 to 7 appears once when the value lies in that range. A value above 7
        // skips the first loop. Any value looked up with no matching constant makes
        // dayOfWeekFromValue throw.
        if (base <= 7) {
            int value = base;
            while (true) {
                days.add(dayOfWeekFromValue(value));
                if (value == 7) {
                    break;
                }
                value++;
            }
        }
        for (int value2 = 1; value2 < base; value2++) {
            days.add(dayOfWeekFromValue(value2));
        }
        return days;
    }

    public static final DayOfWeek dayOfWeekFromValue(int value) {
        Object firstOrNull;
        // Scans every constant rather than stopping at the first match. Two constants sharing a
        // value throw IllegalArgumentException, and no match throws NoSuchElementException.
        DayOfWeek[] values = DayOfWeek.values();
        DayOfWeek dayOfWeek = null;
        boolean matchFound = false;
        for (DayOfWeek it : values) {
            if (it.value == value) {
                if (matchFound) {
                    throw new IllegalArgumentException("Array contains more than one matching element.");
                }
                matchFound = true;
                dayOfWeek = it;
            }
        }
        if (matchFound) {
            firstOrNull = dayOfWeek;
        } else {
            firstOrNull = null;
        }
        DayOfWeek dayOfWeek2 = (DayOfWeek) firstOrNull;
        if (dayOfWeek2 != null) {
            return dayOfWeek2;
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public static Scheduler computeScheduler(Callable task) {
        try {
            // A null result from the callable fails the null check inside the try. It then reaches
            // the catch and, like any other throwable, is rethrown through Exceptions.wrap.
            Object act = task.call();
            TaskConstants.requireNonNull(act, "Scheduler Callable result can't be null");
            return (Scheduler) act;
        } catch (Throwable t) {
            throw Exceptions.wrap(t);
        }
    }

    public static void logError(String aClass, String msg) {
        // Both log helpers prefix the class name with a fixed tag string through buildLogTag, so
        // messages from all callers share one prefix.
        Log.e(buildLogTag(aClass), msg);
    }

    public static String buildLogTag(String name) {
        return IndexMessages.concat("SecurityComp10200303: ", name);
    }

    public static void logInfo(String aClass, String msg) {
        Log.i(buildLogTag(aClass), msg);
    }

    /**
     * None of the static helpers here use the abstract members below; a subclass supplies them.
     * The cas methods take an expected and a new value for a future's listeners, value and
     * waiters.
     */
    public abstract void putNext(Waiter waiter, Waiter next);

    public abstract void putThread(Waiter waiter, Thread thread);

    public abstract boolean casListeners(ResolvableFuture future, Listener expect, Listener update);

    public abstract boolean casValue(ResolvableFuture future, Object expect, Object update);

    public abstract boolean casWaiters(ResolvableFuture future, Waiter expect, Waiter update);

    public abstract List cleanCertificateChain(String hostname, List chain) throws SSLPeerUnverifiedException;
}
