/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers unpaid: nothing is bought unless a test says so. */
public class IapClient {

    /** 0 when IAP is ready, else the status code isEnvReady fails with. */
    public static int envStatusCode = 0;
    /** Owned, unconsumed purchases: purchase data to its signature. */
    public static final Map<String, String> owned = new LinkedHashMap<>();

    public Task<IsEnvReadyResult> isEnvReady() {
        if (envStatusCode != 0) {
            return new Task<>(null, new IapApiException(new Status(envStatusCode, "IAP not ready")));
        }
        return new Task<>(new IsEnvReadyResult(), null);
    }

    /**
     * Every requested id comes back as a product with only that id, and the store is never asked.
     * The real client fetches each product's details from the store.
     */
    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> products = new ArrayList<>();
        for (String productId : req.getProductIds()) {
            products.add(new ProductInfo(productId));
        }
        return new Task<>(new ProductInfoResult(products), null);
    }

    /** The purchase screen, started through the result's Status. */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent screen = new Intent("com.huawei.hms.iap.PURCHASE")
                .putExtra("productId", req.getProductId())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return new Task<>(new PurchaseIntentResult(new Status(0, "", screen)), null);
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (data == null) {
            data = new Intent();
        }
        return new PurchaseResultInfo(IapClientHelper.parseRespCodeFromIntent(data),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }

    /**
     * The request's price type is ignored here and every owned purchase is listed. The real client
     * returns only purchases of the requested type.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return new Task<>(new OwnedPurchasesResult(new ArrayList<>(owned.keySet()), new ArrayList<>(owned.values())), null);
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        for (String data : owned.keySet()) {
            try {
                if (new InAppPurchaseData(data).getPurchaseToken().equals(req.getPurchaseToken())) {
                    owned.remove(data);
                    break;
                }
            } catch (JSONException e) {
                // not a purchase with a token
            }
        }
        return new Task<>(new ConsumeOwnedPurchaseResult(), null);
    }
}
