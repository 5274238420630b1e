/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
