/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.support.account.result;

/** The signed-in account. */
public class AuthAccount {
}
