/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase's data: {"productId", "purchaseToken", "purchaseState": 0 when paid}. */
public class InAppPurchaseData {

    private final JSONObject data;

    public InAppPurchaseData(String json) throws JSONException {
        this.data = new JSONObject(json);
    }

    public int getPurchaseState() {
        return data.optInt("purchaseState", -1);
    }

    public String getPurchaseToken() {
        return data.optString("purchaseToken");
    }

    public String getProductId() {
        return data.optString("productId");
    }
}
