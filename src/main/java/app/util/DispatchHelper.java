/*
 * Bundles many unrelated helper roles into one object: the final kind field picks the role, and
 * the untyped primary and secondary fields hold that role's state. Each method casts the two
 * fields to the types its role expects, so calling it on an instance built for another role fails
 * with a ClassCastException. Roles here include WorkManager database queries and inserts, a JaCoCo
 * socket transport with a background daemon thread, child-view bounds searches, list diffing,
 * action mode forwarding, Glide decode and encode callbacks, Huawei in-app purchase results, an
 * Operation state holder and a cached, decrypting string lookup. Constructors set kind and fill
 * the fields. Outside the constructors, only handleError, onSuccess and toString read kind; every
 * other method relies on the caller having picked a matching instance.
 */
package app.util;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import imaging.WrappedDrawable;

import app.coverage.TcpConnection;
import org.jacoco.core.runtime.AgentOptions;
import org.jacoco.core.runtime.RuntimeData;

import androidx.appcompat.app.ActionModeBridge;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import normalize.NormalizerData;
import normalize.NormalizerModes;
import normalize.ResourceData;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.work.Operation;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.utils.futures.SettableFuture;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.ou.android.iab.huawei.util.InAppPurchaseData;
import com.ou.speedword.root.setting.member.HwMemberActivity;


import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import collection.SmallMap;

import org.json.JSONException;
import org.json.JSONObject;


import decoding.SizeDecoderListener;
import support.ClassTriple;
import app.cache.util.RecycledInputStream;
import conversation.ConversationItem;
import conversation.HeaderItem;
import conversation.ListItem;
import conversationui.ConversationUiModel;
import crypto.Codec;
import crypto.KeyMaterial;
import crypto.ResourceCipher;
import crypto.ResourceDecryptor;
import app.tasks.TaskListener;
import android.graphics.Typeface;
import config.ResourceAccess;
import bounds.BoundsCallback;
import bounds.BoundsChecker;
import tasks.TaskRunnable;
import workdb.InsertAdapter;
import java.util.concurrent.Executor;
import fonts.FetchResult;
import tasks.FailureRunnable;
import registry.RegistryEntry;

import app.billing.HwPurchaseHelper;
import app.billing.IapRequestHelper;
import app.billing.PurchaseCallback;
import app.iap.ConsumeListener;
import app.iap.IapCallback;
import app.callback.ResultCallback;
import app.callback.ResultEntry;
import app.member.listeners.HwProductListCallback;
import appcache.StringLookup;
import ui.chip.RootViewProvider;

// Behaviour depends on kind; primary and secondary hold the state of each variant.
public final class DispatchHelper
        implements SocketTransport, Operation,
        ResourceEncoder, Downsampler.DecodeCallbacks, IapCallback, ResultCallback, StringLookup, RootViewProvider {
    /**
     * Role selector, fixed at construction; primary and secondary must hold the types that this
     * role's methods cast them to.
     */
    public final int kind;
    /**
     * First slot of role state, for example the HashMap for kind 11, the WorkDatabase_Impl for the
     * database roles, the TcpConnection once connect has run, or the MutableLiveData of an
     * Operation.
     */
    public Object primary;
    /**
     * Second slot, paired with primary, for example the HashSet of names for kind 11, the
     * InsertAdapter for the database roles, the daemon thread once connect has run, or the
     * SettableFuture of an Operation.
     */
    public Object secondary;

    /**
     * Leaves primary and secondary null, so something must assign them before any method that
     * casts them runs; connect, for one, fills both.
     */
    public DispatchHelper(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * String lookup role (kind 14): primary starts as an empty concurrent cache that getString
     * fills, and secondary gives getString the decryptor state for this package.
     */
    public DispatchHelper(Context context, String packageName) {
        kind = 14;
        primary = new ConcurrentHashMap();
        secondary = new ResourceAccess(context, packageName);
    }

    /**
     * Database role over one WorkDatabase_Impl: kinds 17, 18 and 19 pair it with InsertAdapter
     * variants 1, 3 and 5, and any other kind gets variant 0, which insertRecord then uses.
     */
    public DispatchHelper(WorkDatabase_Impl workDatabase_Impl, int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                this.primary = workDatabase_Impl;
                this.secondary = new InsertAdapter(workDatabase_Impl, 1);
                break;
            case 18:
                this.primary = workDatabase_Impl;
                this.secondary = new InsertAdapter(workDatabase_Impl, 3);
                break;
            case 19:
                this.primary = workDatabase_Impl;
                this.secondary = new InsertAdapter(workDatabase_Impl, 5);
                break;
            default:
                this.primary = workDatabase_Impl;
                this.secondary = new InsertAdapter(workDatabase_Impl, 0);
                break;
        }
    }

    /**
     * Generic constructor for roles without a dedicated one; the caller must pass objects of the
     * types that kind's methods cast to, for example an HwPurchaseHelper and an IapClient for kind
     * 5, as onSuccess expects.
     */
    public DispatchHelper(Object primary, int idx, Object secondary) {
        this.kind = idx;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Bounds role (kind 29): the callback reports parent and child edges, and a single
     * BoundsChecker is overwritten on every check, so checks on one instance must not overlap.
     */
    public DispatchHelper(BoundsCallback manager) {
        kind = 29;
        primary = manager;
        BoundsChecker checker = new BoundsChecker();
        // Starts with no flags; each check below sets its own flags before calling matches.
        checker.flags = 0;
        secondary = checker;
    }

    /**
     * Kind 11 gets the map and set that onResult uses, 12 the slots registerDecoders locks on, and
     * 13 the name list and bucket map. Any other kind becomes an Operation whose future starts
     * pending.
     */
    public DispatchHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                primary = new HashMap<>();
                secondary = new HashSet<>();
                break;
            case 12:
                primary = new AtomicReference<>();
                secondary = new SmallMap(0);
                break;
            case 13:
                primary = new ArrayList<>();
                secondary = new HashMap<>();
                break;
            default:
                primary = new MutableLiveData<>();
                secondary = SettableFuture.create();
                // Runs only after both fields are assigned, since onStateChanged casts them;
                // getState therefore reports IN_PROGRESS before any result arrives.
                onStateChanged(Operation.IN_PROGRESS);
                break;
        }
    }

    /**
     * Gradient role (kind 10): copies colors and stop positions into parallel arrays of the
     * colors' length. positions needs at least that many entries or get throws, and a null element
     * fails on unboxing.
     */
    public DispatchHelper(ArrayList colors, ArrayList positions) {
        kind = 10;
        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) primary)[i] = (Integer) colors.get(i);
            ((float[]) secondary)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Two-stop gradient: startColor at 0 and endColor at 1.
     */
    public DispatchHelper(int startColor, int endColor) {
        kind = 10;
        primary = new int[]{startColor, endColor};
        secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three-stop gradient with centerColor placed at the midpoint 0.5.
     */
    public DispatchHelper(int startColor, int centerColor, int endColor) {
        kind = 10;
        primary = new int[]{startColor, centerColor, endColor};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Diff role (kind 24): isSameItem and isSameContent index the old list by old position and the
     * new list by new position.
     */
    public DispatchHelper(List oldItems, List newItems) {
        kind = 24;

        primary = oldItems;
        secondary = newItems;
    }

    /**
     * Action mode role (kind 28): primary is the wrapped callback and secondary the delegate whose
     * views are adjusted around its calls.
     */
    public DispatchHelper(AppCompatDelegate u_2, androidx.appcompat.view.ActionMode.Callback callback) {
        kind = 28;
        this.secondary = u_2;
        this.primary = callback;
    }

    /**
     * Normalizer role (kind 27): loads the data resource named filename plus ".nrm". On success
     * primary holds the modes; if a RuntimeException is thrown, primary stays null and secondary
     * keeps the exception, so exactly one field ends up set.
     */
    public DispatchHelper(String filename) {
        kind = 27;
        try {
            String resFilename = filename.concat(".nrm");
            NormalizerData ks = new NormalizerData();
            ks.load(ResourceData.getRequiredData(null, null, resFilename, true));
            primary = new NormalizerModes(ks);
        } catch (RuntimeException re) {
            secondary = re;
        }
    }

    /**
     * Purchase intent role (kind 6): keeps the activity for onSuccess and handleError and the
     * callback that handleError reports failure to; the purchaser argument is not stored.
     */
    public DispatchHelper(HwPurchaseHelper purchaser, Activity activity, PurchaseCallback callback) {
        kind = 6;
        primary = activity;
        secondary = callback;
    }

    public boolean hasSecondary() {
        return (Boolean) secondary != null;
    }

    @Override
    public View getLayout() {
        // Valid only when a LinearLayout was placed in primary, which here can happen only through
        // the generic constructor.
        return (LinearLayout) primary;
    }

    /**
     * Tests one child against the parent's padded edges using the fixed flag set 24579,
     * overwriting all four edges and the flags of the shared checker first.
     */
    public boolean checkViewBounds(View view) {
        BoundsCallback p1 = (BoundsCallback) primary;
        int paddedParentStart = p1.getParentStart();
        int paddedParentEnd = p1.getParentEnd();
        int viewStart = p1.getChildStart(view);
        int viewEnd = p1.getChildEnd(view);

        BoundsChecker checker = (BoundsChecker) secondary;
        checker.parentStart = paddedParentStart;
        checker.parentEnd = paddedParentEnd;
        checker.childStart = viewStart;
        checker.childEnd = viewEnd;
        checker.flags = 24579;

        return checker.matches();
    }

    /**
     * Walks child indices from boundsStart toward boundsEnd, exclusive, in either direction. It
     * returns the first child matching preferredBoundsFlag; failing that, the last child matching
     * acceptableBoundsFlag, or null. A flag of 0 turns that test off. For example, start 5 and end
     * 0 visit 5, 4, 3, 2, 1, and equal start and end visit nothing and return null.
     */
    public View findChildInRange(int boundsStart, int boundsEnd,
                                 int preferredBoundsFlag, int acceptableBoundsFlag) {
        int paddedParentStart = ((BoundsCallback) primary).getParentStart();
        int paddedParentEnd = ((BoundsCallback) primary).getParentEnd();

        // Steps +1 when the end lies above the start, otherwise -1, so the loop reaches boundsEnd
        // exactly and stops there.
        int next = boundsEnd > boundsStart ? 1 : -1;

        View acceptableMatch = null;
        for (int i = boundsStart; i != boundsEnd; i += next) {
            View child = ((BoundsCallback) primary).getChildAt(i);
            int childStart = ((BoundsCallback) primary).getChildStart(child);
            int childEnd = ((BoundsCallback) primary).getChildEnd(child);

            BoundsChecker checker = (BoundsChecker) secondary;
            checker.parentStart = paddedParentStart;
            checker.parentEnd = paddedParentEnd;
            checker.childStart = childStart;
            checker.childEnd = childEnd;

            // A preferred match ends the search at once, before the acceptable test for the same
            // child.
            if (preferredBoundsFlag != 0) {
                checker.flags = preferredBoundsFlag;
                if (checker.matches()) {
                    return child;
                }
            }
            // Acceptable matches keep overwriting one another, so the one returned is the last
            // found in walking order.
            if (acceptableBoundsFlag != 0) {
                checker.flags = acceptableBoundsFlag;
                if (checker.matches()) {
                    acceptableMatch = child;
                }
            }
        }
        return acceptableMatch;
    }

    /**
     * Headers count as the same item when their ids are equal. Conversations do when their models
     * are equal by equals and their key and detail are equal by ==. Mixed types, or any other
     * ListItem kind, never match.
     */
    public boolean isSameItem(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = (ListItem) ((List) primary).get(oldItemPosition);
        ListItem newItem = (ListItem) ((List) secondary).get(newItemPosition);
        if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
            return ((HeaderItem) oldItem).id == ((HeaderItem) newItem).id;
        } else if (oldItem instanceof ConversationItem && newItem instanceof ConversationItem) {
            ConversationItem oldConversation = (ConversationItem) oldItem;
            ConversationUiModel oldConversationUiModel = oldConversation.model;
            ConversationItem newConversation = (ConversationItem) newItem;
            ConversationUiModel newConversationUiModel = newConversation.model;
            return Objects.equals(oldConversationUiModel, newConversationUiModel)
                    && oldConversation.key == newConversation.key
                    && oldConversation.detail == newConversation.detail;
        }
        return false;
    }

    /**
     * Uses the same tests as isSameItem except that detail is not compared.
     */
    public boolean isSameContent(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = (ListItem) ((List) primary).get(oldItemPosition);
        ListItem newItem = (ListItem) ((List) secondary).get(newItemPosition);
        if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
            return ((HeaderItem) oldItem).id == ((HeaderItem) newItem).id;
        } else if (oldItem instanceof ConversationItem && newItem instanceof ConversationItem) {
            ConversationItem oldConversation = (ConversationItem) oldItem;
            ConversationUiModel oldConversationUiModel = oldConversation.model;
            ConversationItem newConversation = (ConversationItem) newItem;
            ConversationUiModel newConversationUiModel = newConversation.model;
            return Objects.equals(oldConversationUiModel, newConversationUiModel)
                    && oldConversation.key == newConversation.key;
        }
        return false;
    }

    /**
     * Connects a socket to the host and port in the agent options and wraps it with the runtime
     * data sink. The connection is stored in primary and initialised before a named daemon thread
     * running a TaskRunnable, which receives this object, is started and kept in secondary.
     */
    @Override
    public void connect(AgentOptions request, RuntimeData sink)
            throws IOException {
        String host = request.getAddress();
        int port = request.getPort();
        Socket socket = new Socket(host, port);
        TcpConnection connection = new TcpConnection(socket, sink);
        primary = connection;
        // init runs on the calling thread, so a failure here throws out of connect before any
        // thread exists.
        connection.init();
        secondary = new Thread(new TaskRunnable(1, this));
        ((Thread) secondary).setName(DispatchHelper.class.getName());
        ((Thread) secondary).setDaemon(true);
        ((Thread) secondary).start();
    }

    @Override
    public void closeSocket() throws IOException {
        // Only asks the connection to write execution data, passing false; the socket stays open
        // until shutdown.
        TcpConnection connection = (TcpConnection) this.primary;
        connection.writeExecutionData(false);
    }

    /**
     * Closes the connection, then joins the daemon thread, so this call blocks until that thread
     * ends; it fails on the casts if connect never ran.
     */
    @Override
    public void shutdown() throws IOException, InterruptedException {
        ((TcpConnection) primary).close();
        ((Thread) secondary).join();
    }

    /**
     * The wrapped callback's destroy handler runs first, and only then does the delegate cleanup
     * below run.
     */
    public void finishActionMode(androidx.appcompat.view.ActionMode mode) {
        ((androidx.appcompat.view.ActionMode.Callback) primary).onDestroyActionMode(mode);
        // Hides the action mode view of the delegate, fading it out, and drops its action mode.
        ActionModeBridge.onActionModeDestroyed((AppCompatDelegate) secondary);
    }

    /**
     * Requests a new insets pass on the delegate's sub-decor before the wrapped callback prepares
     * the menu, then returns the callback's answer unchanged.
     */
    public boolean prepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ViewGroup mSubDecor = ActionModeBridge.subDecor((AppCompatDelegate) this.secondary);
        ViewCompat.requestApplyInsets(mSubDecor);
        return ((androidx.appcompat.view.ActionMode.Callback) primary).onPrepareActionMode(mode, menu);
    }

    /**
     * Returns the ids of work specs that depend on the given prerequisite, in cursor order. A null
     * id binds SQL NULL, which the = comparison never matches, so the list is then empty.
     */
    public ArrayList getDependentWorkIds(String id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }

        WorkDatabase_Impl run = (WorkDatabase_Impl) primary;
        // Room's guard against running this query inside a suspending transaction on this thread;
        // every query method here calls it before querying.
        run.assertNotSuspendingTransaction();
        Cursor cursor = run.query(statement);
        // The finally block closes the cursor and releases the statement back to Room's pool even
        // if reading a row throws.
        try {
            // Sized to the row count up front, so adding rows never grows the list.
            ArrayList<String> text = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                text.add(cursor.getString(0));
            }
            return text;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Reads one long preference by key from the first matching row. It returns null both when no
     * row exists and when the stored value is SQL NULL, so callers cannot tell those two cases
     * apart.
     */
    public Long getLongPreference(String key) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);

        statement.bindString(1, key);

        WorkDatabase_Impl run = (WorkDatabase_Impl) primary;
        run.assertNotSuspendingTransaction();

        Cursor cursor = run.query(statement);
        try {
            Long text = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    text = cursor.getLong(0);
                }
            }
            return text;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Inserts one record inside a transaction with the adapter chosen at construction. If insert
     * throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
     */
    public void insertRecord(Object record) {
        WorkDatabase_Impl run = (WorkDatabase_Impl) primary;
        run.assertNotSuspendingTransaction();
        run.beginTransaction();

        try {
            ((InsertAdapter) secondary).insert(record);
            run.setTransactionSuccessful();
        } finally {
            run.endTransaction();
        }
    }

    /**
     * Returns each distinct tag of one work spec; as in getDependentWorkIds, a null name binds
     * NULL and yields an empty list.
     */
    public ArrayList getTagsForWork(String name) {

        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }

        WorkDatabase_Impl run = (WorkDatabase_Impl) primary;
        run.assertNotSuspendingTransaction();

        Cursor cursor = run.query(statement);
        try {
            ArrayList<String> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Tells Glide that this encoder writes the transformed resource rather than the source data.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.TRANSFORMED;
    }

    /**
     * Merges results by id. The first result for an id is stored as is and its name is added to
     * the set. A later one resets the stored entry with its name, flag count and id, then ORs its
     * flags in. For example, new flags [false, true] set index 1 of the stored array to true and
     * leave index 0 as reset made it.
     */
    @Override
    public void onResult(ResultEntry result) {
        Long key = result.id;
        HashMap hashMap = (HashMap) primary;
        ResultEntry entry = (ResultEntry) hashMap.get(key);
        String path = result.name;
        if (entry == null) {
            hashMap.put(key, result);
            ((HashSet) secondary).add(path);
            return;
        }
        boolean[] flags = result.flags;
        entry.reset(path, flags.length, result.id);
        int index = 0;
        while (true) {
            boolean[] existingFlags = entry.flags;
            if (index < existingFlags.length) {
                if (flags[index]) {
                    existingFlags[index] = true;
                }
                index++;
            } else {
                return;
            }
        }
    }

    /**
     * Records name once in the ordered name list and returns its bucket, creating an empty bucket
     * on first use. It is synchronized like getRegisteredDataClasses because both touch the same
     * list and map.
     */
    public synchronized List getOrCreateBucket(String name) {
        if (!((ArrayList) primary).contains(name)) {
            ((ArrayList) primary).add(name);
        }
        // The bucket comes back live, so entries the caller adds show up in later
        // getRegisteredDataClasses calls.
        List entries = (List) ((HashMap) secondary).get(name);
        if (entries == null) {
            entries = new ArrayList<>();
            ((HashMap) secondary).put(name, entries);
        }
        return entries;
    }

    /**
     * Collects, in name-list order and then bucket order, each resourceClass whose entry's
     * dataClass accepts kls and which is itself a subtype of cls, without duplicates. For example,
     * an entry mapping Object to Bitmap matches kls String with cls Object, since both
     * isAssignableFrom tests are true.
     */
    public synchronized ArrayList getRegisteredDataClasses(
            Class<?> kls,
            Class<?> cls) {
        ArrayList registered;
        registered = new ArrayList();
        ArrayList names = (ArrayList) this.primary;
        for (int i = 0; i < names.size(); i++) {
            List entry = (List) ((HashMap) secondary).get(names.get(i));
            // Names registered without a bucket are skipped.
            if (entry == null) {
                continue;
            }
            Iterator it = entry.iterator();
            while (it.hasNext()) {
                RegistryEntry registryEntry = (RegistryEntry) it.next();
                boolean handles = registryEntry.dataClass.isAssignableFrom(kls) &&
                        cls.isAssignableFrom(registryEntry.resourceClass);
                // contains keeps only the first occurrence, so order follows the first entry that
                // produced each class.
                if (handles && !registered.contains(registryEntry.resourceClass)) {
                    registered.add(registryEntry.resourceClass);
                }
            }
        }
        return registered;
    }

    /**
     * Handles a failed IAP task by kind. Kind 5 only logs. Kind 6 logs and reports a failed
     * purchase to the callback. Kind 7 and any other kind tell the product listener that loading
     * failed by passing null.
     */
    @Override
    public void handleError(Exception e) {
        switch (kind) {
            case 5:
                Log.e("autoConsumeUnfinishedPurchases fail", e != null ? e.getMessage() : null);
                return;
            case 6:
                // The result is used as a return code: 0 skips the logging, but the callback still
                // receives false below.
                int returnCode = com.bumptech.glide.c_2.F((Activity) this.primary, e, true);
                if (returnCode != 0) {
                    Object companion = HwPurchaseHelper.Companion;
                    Log.w("HwPurchaser", "createPurchaseIntent, returnCode: " + returnCode);
                    // Code 60051 gets a warning; any other nonzero code gets an error log.
                    if (60051 == returnCode) {
                        Log.w("HwPurchaser", "already own this product (unconsumed)");
                    } else {
                        Log.e("HwPurchaser", "unknown error");
                    }
                }
                ((HwMemberActivity) (PurchaseCallback) secondary).onPurchaseResult(false);
                return;
            case 7:
                // Here the activity is read from secondary and the helper from primary, unlike
                // kind 6, where primary is the activity.
                int returnCode2 = com.bumptech.glide.c_2.F((HwMemberActivity) this.secondary, e,
                        true);
                HwPurchaseHelper purchaser = (HwPurchaseHelper) primary;
                if (returnCode2 != 0) {
                    Object companion2 = HwPurchaseHelper.Companion;
                    Log.e("HwPurchaser", "queryProducts unknown error");
                }
                // The listener is held through a reference, so a cleared reference or a null
                // reference field skips the notification silently.
                Reference reference = purchaser.listenerRef;
                if (reference != null) {
                    HwProductListCallback hwProductListCallback = (HwProductListCallback) reference.get();
                    if (hwProductListCallback != null) {
                        hwProductListCallback.onProductsLoaded(null);
                    }
                }
                return;
            default:
                // Same flow as kind 7, but primary is an IapRequestHelper and the error log uses
                // its own tag.
                int returnCode3 = com.bumptech.glide.c_2.F((HwMemberActivity) this.secondary, e,
                        true);
                IapRequestHelper subscriber = (IapRequestHelper) primary;
                if (returnCode3 != 0) {
                    Log.e("HwSubscriber", "unknown error");
                }
                Reference reference2 = subscriber.listenerRef;
                if (reference2 != null) {
                    HwProductListCallback hwProductListCallback2 = (HwProductListCallback) reference2.get();
                    if (hwProductListCallback2 != null) {
                        hwProductListCallback2.onProductsLoaded(null);
                    }
                }
                return;
        }
    }

    /**
     * Dispatches a successful IAP task result by kind. A null result is logged for kinds 6 and 7
     * and the default, and ignored for kind 5.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {

            case 6:
                PurchaseIntentResult result = (PurchaseIntentResult) obj;
                if (result == null) {
                    Object companion = HwPurchaseHelper.Companion;
                    Log.e("HwPurchaser", "GetBuyIntentResult is null");
                } else {
                    Status status = result.getStatus();
                    // The status goes on with the activity and the constant 4003; nothing reaches
                    // the purchase callback on this path.
                    com.bumptech.glide.d_2.Z((Activity) primary, status, 4003);
                }
                return;
            case 7:
                ProductInfoResult result2 = (ProductInfoResult) obj;
                HwPurchaseHelper purchaser = (HwPurchaseHelper) primary;
                if (result2 == null) {
                    Object companion2 = HwPurchaseHelper.Companion;
                    Log.e("HwPurchaser", "ProductInfoResult is null");
                } else {
                    // The list is passed as the result returns it, whether empty or not, provided
                    // the listener is still reachable.
                    List<ProductInfo> list = result2.getProductInfoList();
                    Reference reference = purchaser.listenerRef;
                    if (reference != null) {
                        HwProductListCallback hwProductListCallback = (HwProductListCallback) reference.get();
                        if (hwProductListCallback != null) {
                            hwProductListCallback.onProductsLoaded(list);
                        }
                    }
                }
                return;
            case 5:
                // For each owned purchase with a nonempty token, delivers the product, then asks
                // the IAP client to consume that token, attaching separate success and failure
                // listeners. Entries that fail to parse, or have no token, are skipped.
                OwnedPurchasesResult result3 = (OwnedPurchasesResult) obj;
                if (result3 != null) {
                    List<String> inAppPurchaseDataList = result3.getInAppPurchaseDataList();
                    if (inAppPurchaseDataList != null) {
                        for (String purchaseJson : inAppPurchaseDataList) {
                            InAppPurchaseData fromJson = InAppPurchaseData.getFromJson(purchaseJson);
                            // productId stays null only when parsing failed, and then the token is
                            // null too, so the entry never reaches delivery.
                            String productId = null;
                            String purchaseToken = fromJson != null ?
                                    fromJson.getPurchaseToken() : null;
                            if (fromJson != null) {
                                productId = fromJson.getProductId();
                            }
                            if (purchaseToken != null && purchaseToken.length() != 0) {
                                ((HwPurchaseHelper) primary).getClass();
                                // Delivery runs here, before the consume request is even sent,
                                // rather than in its success listener.
                                HwPurchaseHelper.deliverConsumable(productId, purchaseToken);
                                Log.i("IapRequestHelper", "call consumeOwnedPurchase");
                                IapClient iapClient = (IapClient) this.secondary;
                                ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq =
                                        new ConsumeOwnedPurchaseReq();
                                consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
                                consumeOwnedPurchaseReq.setDeveloperChallenge("testConsume");
                                // Each token gets its own asynchronous consume request; the loop
                                // does not wait for one to finish before sending the next.
                                iapClient.consumeOwnedPurchase(consumeOwnedPurchaseReq)
                                        .addOnSuccessListener(new ConsumeListener(0))
                                        .addOnFailureListener(new ConsumeListener(1));
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same as kind 7, but primary is an IapRequestHelper and the null-result log uses
                // its own tag.
                ProductInfoResult result4 = (ProductInfoResult) obj;
                IapRequestHelper subscriber = (IapRequestHelper) primary;
                if (result4 == null) {
                    Log.e("HwSubscriber", "ProductInfoResult is null");
                } else {
                    List<ProductInfo> list2 = result4.getProductInfoList();
                    Reference reference2 = subscriber.listenerRef;
                    if (reference2 != null) {
                        HwProductListCallback hwProductListCallback2 = (HwProductListCallback) reference2.get();
                        if (hwProductListCallback2 != null) {
                            hwProductListCallback2.onProductsLoaded(list2);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Stores the option list under the triple of the three classes. It locks on the map itself
     * rather than on this object, so other code locking the same map is serialised with it.
     */
    public void registerDecoders(Class<?> cls, Class<?> cls2, Class<?> cls3,
                              List options) {
        synchronized ((SmallMap) this.secondary) {
            ((SmallMap) this.secondary).put(new ClassTriple(cls, cls2, cls3), options);
        }
    }

    /**
     * Status 0 hands the typeface to the listener; any other status goes to a failure runnable
     * carrying that status. Both paths are submitted to the executor rather than called directly.
     */
    public void dispatchResult(FetchResult result) {
        int i = result.status;
        Executor listener = (Executor) this.secondary;
        TaskListener consumer = (TaskListener) primary;
        if (i == 0) {
            listener.execute(() -> consumer.onTypefaceRetrieved((Typeface) result.value));
        } else {
            listener.execute(new FailureRunnable(i, 1, consumer));
        }
    }

    /**
     * After a decode, checks whether the stream recorded an IOException. If so, the decoded bitmap
     * goes back to the pool before the exception is thrown, so the caller never receives it.
     */
    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) {
        try {
            IOException e = ((RecycledInputStream) secondary).exception;
            if (e != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets the checked IOException leave a method whose signature declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards Glide's bounds notification to the buffered stream held in primary.
     */
    @Override
    public void onObtainBounds() {
        ((RecyclableBufferedInputStream) primary).fixMarkLimit();
    }

    /**
     * Posts every state to the LiveData, but completes the future only on SUCCESS, or with the
     * failure's throwable on FAILURE; IN_PROGRESS leaves it pending. postValue is asynchronous, so
     * observers may see only the last of several quickly posted states.
     */
    public void onStateChanged(Operation.State newState) {
        ((MutableLiveData) primary).postValue(newState);
        if (newState instanceof Operation.State.SUCCESS) {
            Operation.State.SUCCESS observed = (Operation.State.SUCCESS) newState;
            ((SettableFuture) secondary).set(observed);
        } else if (newState instanceof Operation.State.FAILURE) {
            Operation.State.FAILURE observed = (Operation.State.FAILURE) newState;
            ((SettableFuture) secondary).setException(observed.getThrowable());
        }
    }

    @Override
    public androidx.lifecycle.LiveData getState() {
        // Observers get the same LiveData that onStateChanged posts to.
        return (MutableLiveData) primary;
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture getResult() {
        // Completes only through onStateChanged, on a SUCCESS or FAILURE state.
        return (SettableFuture) secondary;
    }

    /**
     * Returns fixed text for kind 14, the two insets for kind 22, and Object's default text for
     * any other kind.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 14:
                return "SecurityResourcesReader{mKey=, encrypt=true}";
            case 22:
                return "Bounds{lower=" + ((Insets) this.primary) + " upper=" + ((Insets) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource tied to the pool in primary and delegates to
     * the BitmapEncoder in secondary; the resource must hold a BitmapDrawable or the cast fails.
     */
    @Override
    public boolean encode(Object bitmapResource, File file,
                                Options options) {
        Resource resource = (Resource) bitmapResource;
        BitmapResource holder = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) primary);
        return ((BitmapEncoder) secondary).encode(holder, file, options);
    }

    /**
     * Decodes through ImageDecoder with a listener built from i, i8 and options. Only an
     * AnimatedImageDrawable is accepted; any other drawable throws an IOException that names it.
     */
    public static WrappedDrawable decodeAnimatedImage(ImageDecoder.Source source, int i,
                                      int i8, Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new SizeDecoderListener(
                i, i8, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new WrappedDrawable(2, (AnimatedImageDrawable) drawable);
        }
        throw new IOException("Received unexpected drawable type for animated"
                + " image, failing: " + drawable);
    }

    /**
     * Returns a cached value when present. Otherwise it reads the encrypted resource for key,
     * decrypts it, caches a non-null result and returns it; defaultValue is not used. Mode 0
     * builds its decryptor from four fixed resources with PBKDF2WithHmacSHA1 and 5000 iterations.
     * Any other mode first tries parameters from a crypto_component resource and falls back to the
     * fixed ones. The decryptor is built once and kept on the shared decryptor object.
     */
    @Override
    public String getString(String key, String defaultValue) {
        String value = (String) ((ConcurrentHashMap) primary).get(key);
        if (value != null) {
            return value;
        }

        ResourceDecryptor flexibleDecrypt = (ResourceDecryptor) ((ResourceAccess) secondary).payload;
        switch (flexibleDecrypt.mode) {
            case 0: {
                // The four fixed resources are read only while no decryptor exists, so later
                // lookups reuse the stored one.
                if (flexibleDecrypt.decryptor == null) {
                    Context context = flexibleDecrypt.context;
                    String appId = flexibleDecrypt.appId;
                    String str1 =
                            com.bumptech.glide.d_2.g(context, appId, "agc_",
                                    "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138");
                    String str2 =
                            com.bumptech.glide.d_2.g(context, appId, "agc_",
                                    "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C");
                    String str3 =
                            com.bumptech.glide.d_2.g(context, appId, "agc_",
                                    "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B");
                    String str4 =
                            com.bumptech.glide.d_2.g(context, appId, "agc_",
                                    "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD");

                    // Key material from the four strings, the named algorithm and an iteration
                    // count of 5000.
                    KeyMaterial fixedDecrypt = new KeyMaterial(str1, str2, str3, str4, "PBKDF2WithHmacSHA1", 5000);
                    flexibleDecrypt.decryptor = new ResourceCipher(fixedDecrypt);
                }
                // Mode 0 reads values with the shorter prefix; the other mode uses the plugin
                // prefix.
                String encrypted =
                        com.bumptech.glide.d_2.g(flexibleDecrypt.context, flexibleDecrypt.appId, "agc_", key);
                value = flexibleDecrypt.decryptor.decrypt(encrypted);
                break;
            }
            default: {
                if (flexibleDecrypt.decryptor == null) {
                    Context context = flexibleDecrypt.context;
                    String appId = flexibleDecrypt.appId;
                    String cryptoInfo =
                            com.bumptech.glide.d_2.g(context, appId, "agc_plugin_", "crypto_component");
                    // If the crypto resource is absent, the decryptor stays null, and the fallback
                    // below builds the fixed one.
                    if (cryptoInfo != null) {
                        ResourceCipher decrypt;
                        try {
                            // Decodes the resource with Codec and reads it as UTF-8 JSON; a
                            // missing rx, ry, rz, salt, iterationCount or algorithm field throws a
                            // JSONException, which the catch below handles.
                            String cryptoInfoJson = new String(Codec.decode(cryptoInfo), "utf-8");

                            JSONObject jsonObject = new JSONObject(cryptoInfoJson);
                            String str1 = jsonObject.getString("rx");
                            String str2 = jsonObject.getString("ry");
                            String str3 = jsonObject.getString("rz");
                            String str4 = jsonObject.getString("salt");
                            int iterationCount = jsonObject.getInt("iterationCount");
                            String algorithm = jsonObject.getString("algorithm");

                            KeyMaterial fixedDecrypt = new KeyMaterial(str1, str2, str3, str4, algorithm, iterationCount);
                            decrypt = new ResourceCipher(fixedDecrypt);
                        } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
                            Log.e("AGC_FlexibleDecrypt", "FlexibleDecrypt exception: " + e.getMessage());
                            decrypt = null;
                        }
                        // Stored even when null, so the fallback check below sees the failed
                        // attempt.
                        flexibleDecrypt.decryptor = decrypt;
                    }

                    // The fallback builds the same fixed key material as mode 0, so each mode ends
                    // up with a decryptor before decrypting.
                    if (flexibleDecrypt.decryptor == null) {
                        // use old instead
                        Log.w("AGC_FlexibleDecrypt", "decrypt Flexible Decrypt error, use old instead");

                        Context context1 = flexibleDecrypt.context;
                        String appId1 = flexibleDecrypt.appId;
                        Log.d("AGC_FixedDecrypt", "init");
                        String str1 =
                                com.bumptech.glide.d_2.g(context1, appId1, "agc_",
                                        "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138");
                        String str2 =
                                com.bumptech.glide.d_2.g(context1, appId1, "agc_",
                                        "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C");
                        String str3 =
                                com.bumptech.glide.d_2.g(context1, appId1, "agc_",
                                        "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B");
                        String str4 =
                                com.bumptech.glide.d_2.g(context1, appId1, "agc_",
                                        "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD");

                        KeyMaterial fixedDecrypt = new KeyMaterial(str1, str2, str3, str4, "PBKDF2WithHmacSHA1", 5000);
                        flexibleDecrypt.decryptor = new ResourceCipher(fixedDecrypt);
                    }
                }
                String encrypted =
                        com.bumptech.glide.d_2.g(flexibleDecrypt.context, flexibleDecrypt.appId, "agc_plugin_", key);
                value = flexibleDecrypt.decryptor.decrypt(encrypted);
                break;
            }
        }

        // ConcurrentHashMap rejects null values, so a missing value is never cached and is looked
        // up and decrypted again on each call.
        if (value == null) {
            return null;
        } else {
            ((ConcurrentHashMap) primary).put(key, value);
            return value;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable xx) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) xx;
    }
}
