/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

/** The sign-in screen's result: {"statusCode": int, "errorString": string}. */
public class AccountAuthResult {

    private String json;
    private Status status;

    public AccountAuthResult fromJson(String json) throws JSONException {
        JSONObject result = new JSONObject(json);
        this.status = new Status(result.getInt("statusCode"), result.optString("errorString"));
        this.json = json;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public String toJson() {
        return json;
    }
}
