package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ou.speedword.models.managers.plan.Box;
import com.ou.speedword.models.managers.plan.Learn;
import com.ou.speedword.models.managers.plan.Part;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.login.LoginActivity;
import com.ou.speedword.root.plan.CreatePlanActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.book.Book;
import app.book.Word;
import app.core.ValuePair;
import app.data.DataConstants;
import app.database.FavoriteDao;
import app.favorite.Favorite;
import app.favorite.FavoriteRepository;
import app.helpers.DaoHelper;
import app.products.ProductCatalog;
import app.review.AppSettings;
import database.DbLearnDao;
import session.LoginSession;
import util.CursorColumns;

import kotlin.Lazy;

/**
 * The app's helpers for the event bus, the current plan, plans (loading, splitting words into
 * parts and boxes, changing a day's share of new words, deleting), favourites, the main thread,
 * screens it opens and plain HTTP GETs for the WeChat sign-in.
 */
public final class G_2 {
    /** 999 once the root screen has started in this process (BaseActivity reads it). */
    public static int d;

    private static Handler mainHandler;

    private G_2() {
    }

    // ---- singletons ----

    /** The in-app event bus. */
    public static AppSettings I() {
        return (AppSettings) ((Lazy) AppSettings.instance).getValue();
    }

    /** The holder of the current plan. */
    public static DataConstants J() {
        return (DataConstants) ((Lazy) DataConstants.instance).getValue();
    }

    /** The products of the membership screen. */
    public static ProductCatalog K() {
        return (ProductCatalog) ((Lazy) ProductCatalog.lazyHolder).getValue();
    }

    // ---- threads and views ----

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs a task on the main thread. */
    public static void U(Runnable task) {
        main().post(task);
    }

    /**
     * Lets go of a view tree that is being destroyed: drawables lose their callbacks and groups
     * lose their children, so nothing keeps the old screen alive.
     */
    public static void l(View view) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
        }
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                l(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }

    /**
     * GETs a URL on a background thread and hands the body to handler as a message of the given
     * what, with the body under "result" in its data (empty when the request failed, so that the
     * handler's JSON parse reports the failure).
     */
    public static void V(Handler handler, String url, int what) {
        Thread thread = new Thread(() -> {
            String result = "";
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    result = new String(out.toByteArray(), StandardCharsets.UTF_8);
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                Log.e("G_2", "GET failed: " + url, e);
            }
            Message message = Message.obtain(handler, what);
            Bundle data = new Bundle();
            data.putString("result", result);
            message.setData(data);
            handler.sendMessage(message);
        }, "G_2-get");
        thread.setDaemon(true);
        thread.start();
    }

    // ---- screens ----

    /** Opens the sign-in screen. */
    public static void T(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /** Opens the plan editor for a book. */
    public static void S(Activity activity, int bookId) {
        Intent intent = new Intent(activity, CreatePlanActivity.class);
        intent.putExtra("KEY_BOOK_ID", bookId);
        activity.startActivity(intent);
    }

    // ---- words and favourites ----

    /** The words of "bookId_wordId" ids, in the order of the ids; unknown ids are left out. */
    public static ArrayList L(List ids) {
        ArrayList result = new ArrayList();
        Map<Integer, Map<Integer, Word>> byBook = new LinkedHashMap<>();
        for (Object item : ids) {
            String[] parts = String.valueOf(item).split("_");
            if (parts.length != 2) {
                continue;
            }
            int bookId;
            int wordId;
            try {
                bookId = Integer.parseInt(parts[0]);
                wordId = Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                continue;
            }
            Map<Integer, Word> words = byBook.get(bookId);
            if (words == null) {
                words = new LinkedHashMap<>();
                for (Object candidate : com.bumptech.glide.c_2.B().loadBooks(null)) {
                    Book book = (Book) candidate;
                    if (book.bookId != null && book.bookId.intValue() == bookId) {
                        for (Object w : book.getWords(null)) {
                            Word word = (Word) w;
                            if (word.wordId != null) {
                                words.put(word.wordId, word);
                            }
                        }
                        break;
                    }
                }
                byBook.put(bookId, words);
            }
            Word word = words.get(wordId);
            if (word != null) {
                result.add(word);
            }
        }
        return result;
    }

    private static FavoriteRepository favorites() {
        return (FavoriteRepository) ((Lazy) FavoriteRepository.favoriteCache).getValue();
    }

    /** True when the word is a favourite. */
    public static boolean N(Word word) {
        if (word.bookId == null || word.wordId == null) {
            return false;
        }
        List ids = favorites().getWordIdsByBookId(word.bookId.intValue());
        return ids != null && ids.contains(word.wordId);
    }

    /** The favourite entry of a word. */
    public static Favorite c(Word word) {
        Favorite favorite = new Favorite();
        favorite.bookId = word.bookId;
        favorite.wordId = word.wordId;
        return favorite;
    }

    /** Takes a word out of the favourites. */
    public static void s(Word word) {
        if (word.bookId == null || word.wordId == null) {
            return;
        }
        FavoriteRepository repository = favorites();
        if (repository.favorites != null) {
            repository.favorites.remove(c(word));
        }
        FavoriteDao dao = (FavoriteDao) ((Lazy) FavoriteDao.instance).getValue();
        LoginSession.execute(dao, "DELETE FROM Favorite WHERE bookId = ? AND wordId = ?",
                new Object[]{word.bookId, word.wordId});
    }

    // ---- plans ----

    private static DbLearnDao planDao() {
        return (DbLearnDao) ((Lazy) DbLearnDao.lazyInstance$delegate).getValue();
    }

    /** The plan of a book, read from the Plan, Part, Box and Learn tables; null when it has none. */
    public static Plan G(int bookId) {
        DbLearnDao dao = planDao();
        ArrayList rows = LoginSession.queryList(dao, "SELECT * FROM Plan WHERE bookId = ? ORDER BY planId DESC",
                new String[]{String.valueOf(bookId)}, cursor -> {
                    Cursor c = (Cursor) cursor;
                    Object[] row = new Object[6];
                    row[0] = CursorColumns.getIntOrNull(c, "planId");
                    row[1] = CursorColumns.getString(c, "planName");
                    row[2] = CursorColumns.getString(c, "countPerDay");
                    row[3] = CursorColumns.getDate(c, "startDate");
                    row[4] = CursorColumns.getString(c, "distances");
                    row[5] = CursorColumns.getIntOrNull(c, "process");
                    return row;
                });
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        Object[] row = (Object[]) rows.get(0);
        Integer planId = (Integer) row[0];
        String id = String.valueOf(planId);

        ArrayList distances = new ArrayList();
        String distanceText = (String) row[4];
        if (distanceText != null && distanceText.length() != 0) {
            for (String value : distanceText.split(",")) {
                distances.add(Integer.valueOf(Integer.parseInt(value.trim())));
            }
        }
        int partCount = 0;
        if (row[2] != null) {
            try {
                partCount = Integer.parseInt(((String) row[2]).trim());
            } catch (NumberFormatException e) {
                partCount = 0;
            }
        }

        LinkedHashMap<Integer, ArrayList> wordsByPart = new LinkedHashMap<>();
        ArrayList partRows = LoginSession.queryList(dao, "SELECT * FROM Part WHERE planId = ? ORDER BY rowid",
                new String[]{id}, cursor -> new Integer[]{
                        CursorColumns.getIntOrNull((Cursor) cursor, "partNo"),
                        CursorColumns.getIntOrNull((Cursor) cursor, "wordId")});
        if (partRows != null) {
            for (Object item : partRows) {
                Integer[] partRow = (Integer[]) item;
                if (partRow[0] == null) {
                    continue;
                }
                ArrayList wordIds = wordsByPart.get(partRow[0]);
                if (wordIds == null) {
                    wordIds = new ArrayList();
                    wordsByPart.put(partRow[0], wordIds);
                }
                if (partRow[1] != null) {
                    wordIds.add(partRow[1]);
                }
            }
        }
        ArrayList boxes = new ArrayList();
        ArrayList boxRows = LoginSession.queryList(dao, "SELECT * FROM Box WHERE planId = ?",
                new String[]{id}, cursor -> new Integer[]{
                        CursorColumns.getIntOrNull((Cursor) cursor, "distance"),
                        CursorColumns.getIntOrNull((Cursor) cursor, "partNo")});
        if (boxRows != null) {
            for (Object item : boxRows) {
                Integer[] boxRow = (Integer[]) item;
                if (boxRow[0] != null && boxRow[1] != null) {
                    boxes.add(new Box(boxRow[0].intValue(), boxRow[1].intValue()));
                    if (!wordsByPart.containsKey(boxRow[1])) {
                        // A part whose words were all removed still has its day.
                        wordsByPart.put(boxRow[1], new ArrayList());
                    }
                }
            }
        }
        ArrayList parts = new ArrayList();
        for (Map.Entry<Integer, ArrayList> entry : wordsByPart.entrySet()) {
            parts.add(new Part(entry.getKey().intValue(), entry.getValue()));
        }
        Collections.sort(parts);
        ArrayList learns = LoginSession.queryList(dao, "SELECT * FROM Learn WHERE planId = ?",
                new String[]{id}, cursor -> {
                    Cursor c = (Cursor) cursor;
                    Learn learn = new Learn();
                    learn.planId = CursorColumns.getIntOrNull(c, "planId");
                    learn.bookId = CursorColumns.getIntOrNull(c, "bookId");
                    learn.num = CursorColumns.getIntOrNull(c, "num");
                    learn.distance = CursorColumns.getIntOrNull(c, "distance");
                    learn.partNo = CursorColumns.getIntOrNull(c, "partNo");
                    learn.wordId = CursorColumns.getIntOrNull(c, "wordId");
                    learn.date = CursorColumns.getDate(c, "learnDate");
                    return learn;
                });
        if (learns == null) {
            learns = new ArrayList();
        }
        Integer process = (Integer) row[5];
        return new Plan(planId, (String) row[1], (Date) row[3], distances, process != null ? process.intValue() : 0,
                bookId, partCount, parts, boxes, learns);
    }

    /**
     * Splits word ids into parts of perPart words. Numbering goes on after the last of existing
     * (from 0 when there are none); shuffle mixes the words first.
     */
    public static ArrayList v(List wordIds, int perPart, List existing, boolean shuffle) {
        ArrayList ids = new ArrayList(wordIds);
        if (shuffle) {
            Collections.shuffle(ids);
        }
        int size = Math.max(1, perPart);
        int partNo = 0;
        if (existing != null) {
            for (Object item : existing) {
                partNo = Math.max(partNo, ((Part) item).partNo + 1);
            }
        }
        ArrayList parts = new ArrayList();
        for (int start = 0; start < ids.size(); start += size) {
            parts.add(new Part(partNo++, ids.subList(start, Math.min(ids.size(), start + size))));
        }
        return parts;
    }

    /** The boxes of a part: one per distance (0 is the day it is learned new). */
    public static ArrayList e(Part part, List distances) {
        ArrayList boxes = new ArrayList();
        for (Object distance : distances) {
            boxes.add(new Box(((Number) distance).intValue(), part.partNo));
        }
        return boxes;
    }

    /**
     * A plan where the day pair.first learns pair.second new words: the words from that day's part
     * on are split again, that day getting pair.second words and the later days as many as the
     * plan learns a day, or pair.second too when repeat is set (which also makes it the plan's
     * words per day). Earlier parts and their learns stay.
     */
    public static Plan q(Plan plan, ValuePair pair, boolean repeat) {
        int day = ((Number) pair.first).intValue();
        int count = Math.max(0, ((Number) pair.second).intValue());
        int perDay = repeat && count > 0 ? count : plan.countPerDay;
        ArrayList parts = new ArrayList();
        ArrayList rest = new ArrayList();
        ArrayList sorted = new ArrayList(plan.parts);
        Collections.sort(sorted);
        for (Object item : sorted) {
            Part part = (Part) item;
            if (part.partNo < day) {
                parts.add(new Part(part.partNo, part.wordIds));
            } else {
                rest.addAll(part.wordIds);
            }
        }
        int firstSize = Math.min(count, rest.size());
        parts.add(new Part(day, rest.subList(0, firstSize)));
        ArrayList later = v(rest.subList(firstSize, rest.size()), perDay, parts, false);
        parts.addAll(later);
        ArrayList boxes = new ArrayList();
        for (Object item : parts) {
            boxes.addAll(e((Part) item, plan.distances));
        }
        ArrayList learns = new ArrayList();
        for (Object item : plan.learns) {
            Learn learn = (Learn) item;
            if (learn.partNo != null && learn.partNo.intValue() < day) {
                learns.add(learn);
            }
        }
        return new Plan(plan.planId, plan.name, plan.date, plan.distances, plan.process, plan.bookId,
                repeat && count > 0 ? count : plan.countPerDay, parts, boxes, learns);
    }

    /** Deletes a plan with its parts, boxes and learns; the current plan is cleared if it was this one. */
    public static void r(Plan plan) {
        if (plan.planId != null) {
            int planId = plan.planId.intValue();
            DaoHelper.executeBatch(planDao(),
                    new String[]{"DELETE FROM Learn WHERE planId = ?", "DELETE FROM Box WHERE planId = ?",
                            "DELETE FROM Part WHERE planId = ?", "DELETE FROM Plan WHERE planId = ?"},
                    new Object[][]{{planId}, {planId}, {planId}, {planId}});
        }
        DataConstants holder = J();
        if (holder.b != null && holder.b.bookId == plan.bookId) {
            holder.b(null);
        }
    }
}
