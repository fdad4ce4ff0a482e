package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.huawei.hms.iap.IapApiException;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.plan.Box;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Learn;
import com.ou.speedword.models.managers.plan.Part;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.plan.DayOfWordsActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.book.BookManager;
import app.components.QuotaManager;
import app.helpers.DaoHelper;
import app.review.ParcelableStore;
import app.review.VibrationHelper;
import com.android.billingclient.api.G_2;
import database.DbLearnDao;
import database.DbPlan;
import util.CursorColumns;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The app's central helpers: its context and managers, background work, files, the plan store
 * (writing a plan with its parts, boxes and learns; adding and removing words), the plan-day
 * screen, text encoding for requests, Huawei IAP error handling and list index checks.
 */
public final class c_2 {
    private static final ExecutorService background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "c_2-background");
        thread.setDaemon(true);
        return thread;
    });
    private static Handler mainHandler;

    private c_2() {
    }

    // ---- context and managers ----

    /** The application context. */
    public static Context z() {
        return TEApplication.appContext;
    }

    public static BookManager B() {
        return (BookManager) ((Lazy) BookManager.lock).getValue();
    }

    public static QuotaManager C() {
        return (QuotaManager) ((Lazy) QuotaManager.instance).getValue();
    }

    /** The store that hands objects (a plan, a plan day) to the next screen. */
    public static ParcelableStore A() {
        return (ParcelableStore) ((Lazy) ParcelableStore.emptyValue).getValue();
    }

    /** True on a Huawei device, where subscriptions are sold as continuous (auto-renewing). */
    public static boolean K() {
        return android.support.v4.media.session.a_2.N().booleanValue();
    }

    /** Tap feedback of the study cards. */
    public static void i() {
        ((Lazy) VibrationHelper.lazyValue).getValue();
        VibrationHelper.vibrate();
    }

    // ---- threads ----

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs task on a background thread, then after (if any) on the main thread. */
    public static void u(Function0 task, Function0 after) {
        background.execute(() -> {
            try {
                task.invoke();
            } catch (RuntimeException e) {
                Log.e("c_2", "background task failed", e);
            }
            if (after != null) {
                main().post(() -> after.invoke());
            }
        });
    }

    /** Runs task on the main thread after the given number of seconds. */
    public static void v(float seconds, Function0 task) {
        main().postDelayed(() -> task.invoke(), (long) (seconds * 1000));
    }

    // ---- files ----

    /** Deletes a folder with everything in it (or a file). */
    public static void p(String path) {
        if (path != null) {
            deleteTree(new File(path));
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Deletes a file. */
    public static void q(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /** True when the file exists. */
    public static boolean J(String path) {
        return path != null && new File(path).exists();
    }

    // ---- text ----

    /** Text as sent to the content audit: Base64 of its UTF-8 bytes. */
    public static String x(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The decoding step of the hidden strings (SecretDecoder). The hidden strings are not decoded
     * in this build.
     */
    public static String n(String encoded) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    // ---- screens ----

    /** Opens the words of one day of a plan; plan and day are handed over through the store. */
    public static void R(Activity activity, Plan plan, DayOf dayOf) {
        A().put("KEY_PLAN", plan);
        A().put("KEY_DAYOF", dayOf);
        activity.startActivity(new Intent(activity, DayOfWordsActivity.class));
    }

    // ---- the plan store ----

    private static DbLearnDao planDao() {
        return (DbLearnDao) ((Lazy) DbLearnDao.lazyInstance$delegate).getValue();
    }

    /**
     * Writes a plan: its Plan row (a plan without id gets the next free one) and, replacing what
     * was stored, its Part, Box and Learn rows, all in one transaction.
     */
    public static void X(Plan plan) {
        DbLearnDao dao = planDao();
        if (plan.planId == null) {
            plan.planId = Integer.valueOf(DaoHelper.maxId(dao, "planId", "Plan", null) + 1);
        }
        int planId = plan.planId.intValue();
        SimpleDateFormat dateFormat = new SimpleDateFormat(CursorColumns.DATE_PATTERN, Locale.CHINA);
        DbPlan row = plan.toDataModel();
        ArrayList<String> sqls = new ArrayList<>();
        ArrayList<Object[]> args = new ArrayList<>();
        sqls.add("REPLACE INTO Plan (planId, planName, bookId, countPerDay, startDate, distances, process) VALUES(?, ?, ?, ?, ?, ?, ?)");
        args.add(new Object[]{planId, row.planName, row.bookId, row.countPerDay,
                row.startDate != null ? dateFormat.format(row.startDate) : null, row.distances, row.process});
        sqls.add("DELETE FROM Part WHERE planId = ?");
        args.add(new Object[]{planId});
        for (Object item : plan.parts) {
            Part part = (Part) item;
            for (Object wordId : part.wordIds) {
                sqls.add("INSERT INTO Part (planId, partNo, wordId) VALUES(?, ?, ?)");
                args.add(new Object[]{planId, part.partNo, wordId});
            }
        }
        sqls.add("DELETE FROM Box WHERE planId = ?");
        args.add(new Object[]{planId});
        for (Object item : plan.boxes) {
            Box box = (Box) item;
            sqls.add("INSERT INTO Box (planId, num, distance, partNo) VALUES(?, ?, ?, ?)");
            args.add(new Object[]{planId, box.getEnd(), box.start, box.length});
        }
        sqls.add("DELETE FROM Learn WHERE planId = ?");
        args.add(new Object[]{planId});
        for (Object item : plan.learns) {
            Learn learn = (Learn) item;
            learn.planId = plan.planId;
            sqls.add("INSERT INTO Learn (planId, bookId, num, distance, partNo, wordId, learnDate) VALUES(?, ?, ?, ?, ?, ?, ?)");
            args.add(new Object[]{planId, learn.bookId, learn.num, learn.distance, learn.partNo, learn.wordId,
                    learn.date != null ? dateFormat.format(learn.date) : null});
        }
        DaoHelper.executeBatch(dao, sqls.toArray(new String[0]), args.toArray(new Object[0][]));
    }

    /**
     * Adds new words of the book to its plan: they fill new parts after the last one (as many
     * words per part as the plan learns a day), each part with its boxes; then the plan is saved.
     */
    public static void e(Plan plan, List wordIds) {
        Set known = new HashSet(plan.getAllWordIds());
        ArrayList newIds = new ArrayList();
        for (Object id : wordIds) {
            if (!known.contains(id)) {
                newIds.add(id);
            }
        }
        if (newIds.isEmpty()) {
            return;
        }
        ArrayList newParts = G_2.v(newIds, plan.countPerDay, plan.parts, false);
        for (Object item : newParts) {
            Part part = (Part) item;
            plan.parts.add(part);
            plan.boxes.addAll(G_2.e(part, plan.distances));
        }
        X(plan);
    }

    /** Takes words out of a plan (their part entries and learns); then the plan is saved. */
    public static void o(Plan plan, List wordIds) {
        Set removed = new HashSet(wordIds);
        for (Object item : plan.parts) {
            ((Part) item).wordIds.removeAll(removed);
        }
        Iterator learns = plan.learns.iterator();
        while (learns.hasNext()) {
            Learn learn = (Learn) learns.next();
            if (learn.wordId != null && removed.contains(learn.wordId)) {
                learns.remove();
            }
        }
        X(plan);
    }

    // ---- Huawei in-app purchases ----

    /**
     * Handles the failure of a Huawei IAP request and returns what is left for the caller: 0 when
     * it is handled (the user cancelled, or the sign-in screen was started when login is set),
     * otherwise the status code (60051: the product is already owned), or -1 for a failure that is
     * not an IAP one.
     */
    public static int F(Activity activity, Exception e, boolean login) {
        if (!(e instanceof IapApiException)) {
            Log.e("c_2", "IAP request failed", e);
            return -1;
        }
        IapApiException iapException = (IapApiException) e;
        int code = iapException.getStatusCode();
        Log.w("c_2", "IAP status code " + code);
        if (code == 60000) {
            return 0;
        }
        if (code == 60050 && login) {
            d_2.Z(activity, iapException.getStatus(), 2001);
            return 0;
        }
        return code;
    }

    // ---- list index checks ----

    public static void k0(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void l0(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static String m0(int index, int size, String name) {
        return name + ": " + index + ", size: " + size;
    }
}
