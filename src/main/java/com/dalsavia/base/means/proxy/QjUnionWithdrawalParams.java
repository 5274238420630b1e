package com.dalsavia.base.means.proxy;

/**
 * A withdrawal order; no channel here reads it.
 */
public class QjUnionWithdrawalParams {
}
