/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {

    /** Whether the device's one account is signed in; the sign-in screen signs it in. */
    public static boolean signedIn = true;

    public Task<AuthAccount> silentSignIn() {
        if (!signedIn) {
            return new Task<>(null, notSignedIn());
        }
        return new Task<>(new AuthAccount(), null);
    }

    /** What a call that needs the signed-in account fails with while none is. */
    public static ApiException notSignedIn() {
        return new ApiException(new Status(2001, "not signed in"));
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }

    public Task<Void> signOut() {
        signedIn = false;
        return new Task<>(null, null);
    }
}
