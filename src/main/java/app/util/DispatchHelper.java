package app.util;

import imaging.BitmapHolder;
import imaging.BitmapWriter;
import imaging.BufferedStream;
import imaging.DecodeListener;
import imaging.WrappedDrawable;

import transport.ConnectionRequest;
import transport.EventSink;
import transport.FrameWriter;

import viewcompat.InsetsSupport;
import viewcompat.ViewAnimator;
import viewcompat.ViewSupport;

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

import androidx.appcompat.app.n_2;
import androidx.appcompat.app.u_2;
import androidx.recyclerview.widget.M0;
import androidx.work.impl.WorkDatabase_Impl;

import com.bumptech.glide.manager.r_2;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.ou.android.iab.huawei.util.InAppPurchaseData;
import com.ou.speedword.root.setting.member.HwMemberActivity;

import menu.MenuModel;
import menu.MenuWrapper;

import db.BoundQuery;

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

import collection.SimpleMap;
import collection.SmallMap;

import org.json.JSONException;
import org.json.JSONObject;

import encode.CodecOptions;
import encode.ResultEncoder;

import resource.ResourceHandle;

import work.FailureState;
import work.OperationStatus;
import work.SuccessState;

import state.OperationState;

import decoding.SizeDecoderListener;
import support.ClassTriple;
import support.ErrorCapturingStream;
import pool.BitmapRecycler;
import conversation.ConversationItem;
import conversation.HeaderItem;
import conversation.ListItem;
import conversationui.ConversationUiModel;
import crypto.Codec;
import crypto.KeyMaterial;
import crypto.ResourceDecryptor;
import config.ResourceAccess;
import bounds.BoundsChecker;
import runners.TaskRunnable;
import workdb.InsertAdapter;
import workdb.WorkRecord;
import actionmode.CallbackWrapper;
import mode.ActionModeWrapper;
import mode.SupportActionMode;
import concurrent.CallbackExecutor;
import fonts.FetchResult;
import tasks.FailureRunnable;
import registry.RegistryEntry;
import graphics.EdgeInsets;
import futures.SettableResult;
import executor.TaskExecutorHub;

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
        implements SocketTransport, OperationStatus,
        ResultEncoder, DecodeListener, IapCallback, ResultCallback, StringLookup, RootViewProvider {
    public final int kind;
    public Object primary;
    public Object secondary;

    public DispatchHelper(int kind, boolean flag) {
        this.kind = kind;
    }

    public DispatchHelper(Context context, String packageName) {
        kind = 14;
        primary = new ConcurrentHashMap();
        secondary = new ResourceAccess(context, packageName);
    }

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

    public DispatchHelper(Object primary, int idx, Object secondary) {
        this.kind = idx;
        this.primary = primary;
        this.secondary = secondary;
    }

    public DispatchHelper(M0 manager) {
        kind = 29;
        primary = manager;
        BoundsChecker checker = new BoundsChecker();
        checker.flags = 0;
        secondary = checker;
    }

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
                primary = new androidx.lifecycle.u_2();
                secondary = new SettableResult();
                onStateChanged(OperationStatus.IN_PROGRESS);
                break;
        }
    }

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

    public DispatchHelper(int startColor, int endColor) {
        kind = 10;
        primary = new int[]{startColor, endColor};
        secondary = new float[]{0.0F, 1.0F};
    }

    public DispatchHelper(int startColor, int centerColor, int endColor) {
        kind = 10;
        primary = new int[]{startColor, centerColor, endColor};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    public DispatchHelper(List oldItems, List newItems) {
        kind = 24;

        primary = oldItems;
        secondary = newItems;
    }

    public DispatchHelper(u_2 u_2, CallbackWrapper callback) {
        kind = 28;
        this.secondary = u_2;
        this.primary = callback;
    }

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
        return (LinearLayout) primary;
    }

    public boolean checkViewBounds(View view) {
        M0 p1 = (M0) primary;
        int paddedParentStart = p1.d();
        int paddedParentEnd = p1.a();
        int viewStart = p1.b(view);
        int viewEnd = p1.e(view);

        BoundsChecker checker = (BoundsChecker) secondary;
        checker.parentStart = paddedParentStart;
        checker.parentEnd = paddedParentEnd;
        checker.childStart = viewStart;
        checker.childEnd = viewEnd;
        checker.flags = 24579;

        return checker.matches();
    }

    public View findChildInRange(int boundsStart, int boundsEnd,
                                 int preferredBoundsFlag, int acceptableBoundsFlag) {
        int paddedParentStart = ((M0) primary).d();
        int paddedParentEnd = ((M0) primary).a();

        int next = boundsEnd > boundsStart ? 1 : -1;

        View acceptableMatch = null;
        for (int i = boundsStart; i != boundsEnd; i += next) {
            View child = ((M0) primary).c(i);
            int childStart = ((M0) primary).b(child);
            int childEnd = ((M0) primary).e(child);

            BoundsChecker checker = (BoundsChecker) secondary;
            checker.parentStart = paddedParentStart;
            checker.parentEnd = paddedParentEnd;
            checker.childStart = childStart;
            checker.childEnd = childEnd;

            if (preferredBoundsFlag != 0) {
                checker.flags = preferredBoundsFlag;
                if (checker.matches()) {
                    return child;
                }
            }
            if (acceptableBoundsFlag != 0) {
                checker.flags = acceptableBoundsFlag;
                if (checker.matches()) {
                    acceptableMatch = child;
                }
            }
        }
        return acceptableMatch;
    }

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

    @Override
    public void connect(ConnectionRequest request, EventSink sink)
            throws IOException {
        HashMap params = request.params;
        String host = (String) params.get("address");
        String portStr = (String) params.get("port");
        int port = portStr != null ? Integer.parseInt(portStr) : 6300;
        Socket socket = new Socket(host, port);
        AppSettings connection = new AppSettings(socket, sink);
        primary = connection;
        connection.writer = new FrameWriter(socket.getOutputStream());
        r_2 reader = new r_2(socket.getInputStream());
        connection.reader = reader;
        reader.d = connection;
        connection.running = true;
        secondary = new Thread(new TaskRunnable(1, this));
        ((Thread) secondary).setName(DispatchHelper.class.getName());
        ((Thread) secondary).setDaemon(true);
        ((Thread) secondary).start();
    }

    @Override
    public void closeSocket() throws IOException {
        AppSettings connection = (AppSettings) this.primary;
        if (connection.running && !((Socket) connection.socket).isClosed()) {
            connection.closeStreams(true, false);
        }
    }

    @Override
    public void shutdown() throws InterruptedException {
        ((AppSettings) primary).stop();
        ((Thread) secondary).join();
    }

    public void finishActionMode(SupportActionMode mode) {
        CallbackWrapper wrapper = (CallbackWrapper) primary;
        ActionModeWrapper actionModeWrapper = wrapper.wrap(mode);
        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(actionModeWrapper);

        u_2 this_ = (u_2) secondary;
        if (this_.p != null) {
            this_.e.getDecorView().removeCallbacks(this_.q);
        }
        if (this_.o != null) {
            ViewAnimator running = this_.r;
            if (running != null) {
                running.cancel();
            }

            ViewAnimator animator = ViewSupport.animate(this_.o);
            animator.alpha(0.0f);
            this_.r = animator;
            animator.setListener(new n_2(2, this));
        }
        this_.n = null;
        ViewGroup mSubDecor = this_.t;
        WeakHashMap viewTags = ViewSupport.viewTags;
        InsetsSupport.requestApplyInsets(mSubDecor);
    }

    public boolean prepareActionMode(SupportActionMode mode, MenuModel menu) {
        ViewGroup mSubDecor = ((u_2) this.secondary).t;
        WeakHashMap viewTags = ViewSupport.viewTags;
        InsetsSupport.requestApplyInsets(mSubDecor);
        CallbackWrapper wrapper = (CallbackWrapper) primary;
        ActionModeWrapper actionModeWrapper = wrapper.wrap(mode);
        SimpleMap mWrappedMenus = (SimpleMap) wrapper.menus;
        Menu wrapped = (Menu) mWrappedMenus.get(menu);
        if (wrapped == null) {
            wrapped = new MenuWrapper((Context) wrapper.context, menu);
            mWrappedMenus.put(menu, wrapped);
        }
        return ((ActionMode.Callback) wrapper.callback).
                onPrepareActionMode(actionModeWrapper, wrapped);
    }

    public ArrayList getDependentWorkIds(String id) {
        BoundQuery statement = BoundQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }

        WorkDatabase_Impl run = (WorkDatabase_Impl) primary;
        run.assertNotSuspendingTransaction();
        Cursor cursor = run.query(statement);
        try {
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

    public Long getLongPreference(String key) {
        BoundQuery statement = BoundQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");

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

    public void insertRecord(WorkRecord record) {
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

    public ArrayList getTagsForWork(String name) {

        BoundQuery statement = BoundQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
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

    @Override
    public int getEncodeStrategy(CodecOptions options) {
        return 2;
    }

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

    public synchronized List getOrCreateBucket(String name) {
        if (!((ArrayList) primary).contains(name)) {
            ((ArrayList) primary).add(name);
        }
        List entries = (List) ((HashMap) secondary).get(name);
        if (entries == null) {
            entries = new ArrayList<>();
            ((HashMap) secondary).put(name, entries);
        }
        return entries;
    }

    public synchronized ArrayList getRegisteredDataClasses(
            Class<?> kls,
            Class<?> cls) {
        ArrayList registered;
        registered = new ArrayList();
        ArrayList names = (ArrayList) this.primary;
        for (int i = 0; i < names.size(); i++) {
            List entry = (List) ((HashMap) secondary).get(names.get(i));
            if (entry == null) {
                continue;
            }
            Iterator it = entry.iterator();
            while (it.hasNext()) {
                RegistryEntry registryEntry = (RegistryEntry) it.next();
                boolean handles = registryEntry.dataClass.isAssignableFrom(kls) &&
                        cls.isAssignableFrom(registryEntry.resourceClass);
                if (handles && !registered.contains(registryEntry.resourceClass)) {
                    registered.add(registryEntry.resourceClass);
                }
            }
        }
        return registered;
    }

    @Override
    public void handleError(Exception e) {
        switch (kind) {
            case 5:
                Log.e("autoConsumeUnfinishedPurchases fail", e != null ? e.getMessage() : null);
                return;
            case 6:
                int returnCode = com.bumptech.glide.c_2.F((Activity) this.primary, e, true);
                if (returnCode != 0) {
                    Object companion = HwPurchaseHelper.Companion;
                    Log.w("HwPurchaser", "createPurchaseIntent, returnCode: " + returnCode);
                    if (60051 == returnCode) {
                        Log.w("HwPurchaser", "already own this product (unconsumed)");
                    } else {
                        Log.e("HwPurchaser", "unknown error");
                    }
                }
                ((HwMemberActivity) (PurchaseCallback) secondary).onPurchaseResult(false);
                return;
            case 7:
                int returnCode2 = com.bumptech.glide.c_2.F((HwMemberActivity) this.secondary, e,
                        true);
                HwPurchaseHelper purchaser = (HwPurchaseHelper) primary;
                if (returnCode2 != 0) {
                    Object companion2 = HwPurchaseHelper.Companion;
                    Log.e("HwPurchaser", "queryProducts unknown error");
                }
                Reference reference = purchaser.listenerRef;
                if (reference != null) {
                    HwProductListCallback hwProductListCallback = (HwProductListCallback) reference.get();
                    if (hwProductListCallback != null) {
                        hwProductListCallback.onProductsLoaded(null);
                    }
                }
                return;
            default:
                int returnCode3 = com.bumptech.glide.c_2.F((HwMemberActivity) this.secondary, e,
                        true);
                IapRequestHelper subscriber = (IapRequestHelper) primary;
                if (returnCode3 != 0) {
                    Object companion3 = IapRequestHelper.Companion;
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
                OwnedPurchasesResult result3 = (OwnedPurchasesResult) obj;
                if (result3 != null) {
                    List<String> inAppPurchaseDataList = result3.getInAppPurchaseDataList();
                    if (inAppPurchaseDataList != null) {
                        for (String purchaseJson : inAppPurchaseDataList) {
                            InAppPurchaseData fromJson = InAppPurchaseData.getFromJson(purchaseJson);
                            String productId = null;
                            String purchaseToken = fromJson != null ?
                                    fromJson.getPurchaseToken() : null;
                            if (fromJson != null) {
                                productId = fromJson.getProductId();
                            }
                            if (purchaseToken != null && purchaseToken.length() != 0) {
                                ((HwPurchaseHelper) primary).getClass();
                                HwPurchaseHelper.deliverConsumable(productId, purchaseToken);
                                Log.i("IapRequestHelper", "call consumeOwnedPurchase");
                                IapClient iapClient = (IapClient) this.secondary;
                                ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq =
                                        new ConsumeOwnedPurchaseReq();
                                consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
                                consumeOwnedPurchaseReq.setDeveloperChallenge("testConsume");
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
                ProductInfoResult result4 = (ProductInfoResult) obj;
                IapRequestHelper subscriber = (IapRequestHelper) primary;
                if (result4 == null) {
                    Object companion4 = IapRequestHelper.Companion;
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

    public void registerDecoders(Class<?> cls, Class<?> cls2, Class<?> cls3,
                              List options) {
        synchronized ((SmallMap) this.secondary) {
            ((SmallMap) this.secondary).put(new ClassTriple(cls, cls2, cls3), options);
        }
    }

    public void dispatchResult(FetchResult result) {
        int i = result.status;
        CallbackExecutor listener = (CallbackExecutor) this.secondary;
        ResourceAccess consumer = (ResourceAccess) primary;
        if (i == 0) {
            listener.execute(new com.google.android.gms.internal.play_billing.U_2(consumer, 9, result.value));
        } else {
            listener.execute(new FailureRunnable(i, 1, consumer));
        }
    }

    @Override
    public void finishBitmap(Bitmap bitmap, BitmapRecycler bitmapPool) {
        try {
            IOException e = ((ErrorCapturingStream) secondary).exception;
            if (e != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void resetLength() {
        BufferedStream stream = (BufferedStream) primary;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    public void onStateChanged(OperationState newState) {
        androidx.lifecycle.u_2 mutableLiveData = (androidx.lifecycle.u_2) primary;
        boolean shouldReportObserve;
        synchronized (mutableLiveData.a) {
            shouldReportObserve = mutableLiveData.f == androidx.lifecycle.u_2.k_3;
            mutableLiveData.f = newState;
        }
        if (shouldReportObserve) {
            TaskExecutorHub.getInstance().postToMainThread(mutableLiveData.j);
        }
        if (newState instanceof SuccessState) {
            SuccessState observed = (SuccessState) newState;
            ((SettableResult) secondary).set(observed);
        } else if (newState instanceof FailureState) {
            FailureState observed = (FailureState) newState;
            ((SettableResult) secondary).setException(observed.throwable);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 14:
                return "SecurityResourcesReader{mKey=, encrypt=true}";
            case 22:
                return "Bounds{lower=" + ((EdgeInsets) this.primary) + " upper=" + ((EdgeInsets) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public boolean encodeBitmap(Object bitmapResource, File file,
                                CodecOptions options) {
        ResourceHandle resource = (ResourceHandle) bitmapResource;
        BitmapHolder holder = new BitmapHolder(((BitmapDrawable) resource.get()).getBitmap(), (BitmapRecycler) primary);
        return ((BitmapWriter) secondary).encodeBitmap(holder, file, options);
    }

    public static WrappedDrawable decodeAnimatedImage(ImageDecoder.Source source, int i,
                                      int i8, CodecOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new SizeDecoderListener(
                i, i8, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new WrappedDrawable(2, (AnimatedImageDrawable) drawable);
        }
        throw new IOException("Received unexpected drawable type for animated"
                + " image, failing: " + drawable);
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = (String) ((ConcurrentHashMap) primary).get(key);
        if (value != null) {
            return value;
        }

        ResourceDecryptor flexibleDecrypt = (ResourceDecryptor) ((ResourceAccess) secondary).payload;
        switch (flexibleDecrypt.mode) {
            case 0: {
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

                    KeyMaterial fixedDecrypt = new KeyMaterial(str1, str2, str3, str4, "PBKDF2WithHmacSHA1", 5000);
                    flexibleDecrypt.decryptor = new r_2(fixedDecrypt);
                }
                String encrypted =
                        com.bumptech.glide.d_2.g(flexibleDecrypt.context, flexibleDecrypt.appId, "agc_", key);
                value = flexibleDecrypt.decryptor.e(encrypted);
                break;
            }
            default: {
                if (flexibleDecrypt.decryptor == null) {
                    Context context = flexibleDecrypt.context;
                    String appId = flexibleDecrypt.appId;
                    String cryptoInfo =
                            com.bumptech.glide.d_2.g(context, appId, "agc_plugin_", "crypto_component");
                    if (cryptoInfo != null) {
                        r_2 decrypt;
                        try {
                            String cryptoInfoJson = new String(Codec.decode(cryptoInfo), "utf-8");

                            JSONObject jsonObject = new JSONObject(cryptoInfoJson);
                            String str1 = jsonObject.getString("rx");
                            String str2 = jsonObject.getString("ry");
                            String str3 = jsonObject.getString("rz");
                            String str4 = jsonObject.getString("salt");
                            int iterationCount = jsonObject.getInt("iterationCount");
                            String algorithm = jsonObject.getString("algorithm");

                            KeyMaterial fixedDecrypt = new KeyMaterial(str1, str2, str3, str4, algorithm, iterationCount);
                            decrypt = new r_2(fixedDecrypt);
                        } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
                            Log.e("AGC_FlexibleDecrypt", "FlexibleDecrypt exception: " + e.getMessage());
                            decrypt = null;
                        }
                        flexibleDecrypt.decryptor = decrypt;
                    }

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
                        flexibleDecrypt.decryptor = new r_2(fixedDecrypt);
                    }
                }
                String encrypted =
                        com.bumptech.glide.d_2.g(flexibleDecrypt.context, flexibleDecrypt.appId, "agc_plugin_", key);
                value = flexibleDecrypt.decryptor.e(encrypted);
                break;
            }
        }

        if (value == null) {
            return null;
        } else {
            ((ConcurrentHashMap) primary).put(key, value);
            return value;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable xx) throws T {
        throw (T) xx;
    }
}
