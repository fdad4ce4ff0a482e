/*
 * Bundles several unrelated callbacks in one class. An owner object and a data object are stored
 * at construction, and each interface method casts them to the types it needs, so the constructor
 * arguments must suit the method that will be called. The event-store methods either load a batch
 * of persisted events with their metadata, or, in execute, delete events by id or record
 * dropped-event counts depending on kind. The billing method logs unfetched products and forwards
 * the product details to a BiFunction. The login methods forward auth results or start a sign-in
 * activity.
 */
package billing;

import format.MessageFormatter;

import app.account.share.SharePlatform;
import app.account.share.ShareResultCallback;
import app.callback2.RequestInfo;
import app.callback2.ResultCallback;
import app.listeners.LoginResultHandler;
import app.login.HwLoginManager;
import app.navigation.BaseActivity;
import util.AppLogger;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.UnfetchedProduct;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.feature.service.AuthService;
import com.ou.speedword.models.managers.user.LoginManager;

import com.google.android.datatransport.Priority;

import functions.BiFunction;

import intrinsics.KotlinIntrinsics;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import scheduling.EventStore;


import storage.EventMetadata;
import persistence.EventRepository;
import storage.EventSource;
import storage.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import com.huawei.hmf.tasks.OnFailureListener;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;


import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Collection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class CallbackDispatcher implements ProductDetailsResponseListener, SynchronizationGuard.CriticalSection, OnFailureListener, EventSource, ResultCallback {
    /**
     * Selects the branch in execute: 2 deletes events, and any other value records drop counts.
     */
    public final int kind;
    public final Object owner;
    public final Object data;

    public CallbackDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.data = obj2;
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventRepository eventRepository = (EventRepository) this.owner;
        EventStoreConfig config = eventRepository.config;
        int loadBatchSize = config.loadBatchSize;
        TransportContext eventTemplate = (TransportContext) this.data;
        // First loads up to the batch size of events for the template's own priority.
        ArrayList events = eventRepository.loadEvents(database, eventTemplate, loadBatchSize);
        // Fill the remaining batch with events of the other priorities
        for (Priority eventPriority : Priority.values()) {
            if (eventPriority != eventTemplate.getPriority()) {
                int size = events.size();
                // With a batch size of 200 and 150 events loaded, the next priority may add at
                // most 50. Once the batch is full, the loop stops.
                int remaining = config.loadBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                TransportContext.Builder templateBuilder = TransportContext.builder();
                templateBuilder.setBackendName(eventTemplate.getBackendName());
                if (eventPriority == null) {
                    throw new NullPointerException("Null priority");
                }
                templateBuilder.setPriority(eventPriority);
                templateBuilder.setExtras(eventTemplate.getExtras());
                events.addAll(eventRepository.loadEvents(database, templateBuilder.build(), remaining));
            }
        }
        HashMap map = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // Builds one IN clause over all loaded ids, for example event_id IN (4,7,9), so the
        // metadata for the whole batch comes from a single query.
        sb.append("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((PersistedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursorQuery = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            Cursor cursor = cursorQuery;
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Metadata rows are grouped into one set per event id.
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursorQuery.close();
        }
        // Events that have metadata are replaced in place with copies carrying it. This keeps the
        // list order, and events without metadata stay as loaded.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent storedEvent = (PersistedEvent) listIterator.next();
            if (map.containsKey(storedEvent.getId())) {
                EventInternal.Builder metadataBuilder = storedEvent.getEvent().toBuilder();
                long eventId = storedEvent.getId();
                for (EventMetadata eventMetadata : (Set<EventMetadata>) map.get(eventId)) {
                    metadataBuilder.addMetadata(eventMetadata.name, eventMetadata.value);
                }
                EventInternal eventRecord = metadataBuilder.build();
                listIterator.set(PersistedEvent.create(eventId, storedEvent.getTransportContext(), eventRecord));
            }
        }
        return events;
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 2:
                EventRepository eventRepository = (EventRepository) ((EventStore) this.owner).repository;
                eventRepository.getClass();
                Iterable iterable = (Iterable) this.data;
                // An empty id collection skips the delete statement entirely.
                if (iterable.iterator().hasNext()) {
                    eventRepository.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventRepository.toInClause(iterable)).execute();
                }
                return null;
            default:
                EventStore eventStore = (EventStore) this.owner;
                eventStore.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.data).entrySet()) {
                    // Each entry pairs a key with its drop count, which is widened to long and
                    // recorded with the invalid-payload reason.
                    long count = ((Integer) entry.getValue()).intValue();
                    ((EventRepository) eventStore.metricsRepository).recordDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Forwards a login result to the LoginManager owner as a Wechat result, with data as the
     * result handler.
     */
    @Override
    public void onComplete(boolean z, Exception exc, RequestInfo requestInfo) {
        ((LoginManager) this.owner).onAuthResult(SharePlatform.Wechat, z, exc, requestInfo, (LoginResultHandler) this.data);
    }

    // Product details callback invoked by the billing client
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        // Logs the result, then each product that could not be fetched along with its status code.
        // Only the fetched details go to the callback, which runs even when the result is an
        // error.
        KotlinIntrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        BillingLifecycle billingLifecycle = (BillingLifecycle) this.owner;
        billingLifecycle.getClass();
        BillingLifecycle.logResult("queryProductDetailsAsync", billingResult);
        Iterable unfetchedProducts = productDetailsResult.getUnfetchedProductList();
        KotlinIntrinsics.checkExpressionValueIsNotNull(unfetchedProducts, "getUnfetchedProductList(...)");
        for (UnfetchedProduct unfetched : (Iterable<UnfetchedProduct>) unfetchedProducts) {
            Log.e("BillingLifecycle", MessageFormatter.startWith("queryProductDetailsAsync: productId=", unfetched.getProductId(), ", statusCode=").append(unfetched.getStatusCode()).toString());
        }
        Collection productDetailsList = productDetailsResult.getProductDetailsList();
        KotlinIntrinsics.checkExpressionValueIsNotNull(productDetailsList, "getProductDetailsList(...)");
        ((BiFunction) this.data).invoke(billingResult, productDetailsList);
    }

    @Override
    public void onFailure(Exception exc) {
        AppLogger.d(exc.getMessage());
        // An ApiException opens the full-screen sign-in screen with request code 1000, so its
        // result returns to the activity under that code. Other failures reach the share listener,
        // if one is set, as an unsuccessful completion.
        if (exc instanceof ApiException) {
            HwLoginManager hwLoginManager = (HwLoginManager) this.owner;
            AuthService authService = hwLoginManager.accountService;
            KotlinIntrinsics.checkNotNull(authService);
            Intent signInIntent = authService.getSignInIntent();
            signInIntent.putExtra("intent.extra.isfullscreen", true);
            ((BaseActivity) this.data).startActivityForResult(signInIntent, 1000);
            return;
        }
        HwLoginManager hwLoginManager2 = (HwLoginManager) this.owner;
        ShareResultCallback shareResultCallback = hwLoginManager2.listener;
        if (shareResultCallback != null) {
            shareResultCallback.onComplete(false, exc, null);
        }
    }
}
