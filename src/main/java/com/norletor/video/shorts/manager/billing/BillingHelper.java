/*
 * Class with no fields or methods, so it holds no state.
 */
package com.norletor.video.shorts.manager.billing;

public final class BillingHelper {
}
