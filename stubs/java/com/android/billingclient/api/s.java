// Stand-in for the Play Billing library's logger interface as R8 renamed it in the original build
// (com.android.billingclient.api.s; billing 8.3.0 has no such name). The logging methods are on the
// class that implements it.
package com.android.billingclient.api;

public interface s {
}
