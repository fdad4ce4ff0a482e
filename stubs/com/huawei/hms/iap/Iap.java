/*
 * Hands out a client whose five task methods each return an already-failed task carrying an
 * IapApiException with the HMS_NOT_INSTALLED status, whatever the device has installed, unlike the
 * HMS SDK, whose client sends these requests to HMS Core.
 */
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

/**
 * Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so the client's requests all
 * fail with an IapApiException saying so, and a result intent reads as a cancelled order.
 */
public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new MissingServiceClient();
    }

    public static IapClient getIapClient(Context context) {
        return new MissingServiceClient();
    }

    private static final class MissingServiceClient implements IapClient {
        private static <T> Task<T> fail() {
            return Task.forFailure(new IapApiException(
                    new Status(ApiException.HMS_NOT_INSTALLED, "HMS Core is not installed")));
        }

        @Override
        public Task<IsEnvReadyResult> isEnvReady() {
            return fail();
        }

        @Override
        public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
            return fail();
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            return fail();
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            return fail();
        }

        @Override
        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            return fail();
        }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent intent) {
            if (intent == null) {
                return null;
            }
            return new PurchaseResultInfo(intent.getIntExtra("returnCode", 60000), intent.getStringExtra("errMsg"),
                    intent.getStringExtra("inAppPurchaseData"), intent.getStringExtra("inAppDataSignature"));
        }
    }
}
