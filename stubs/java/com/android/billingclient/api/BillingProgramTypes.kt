// Stand-in for the billing-program types of Play Billing 8.3.0 that billing-ktx 8.3.0 names but the billing 8.0.0
// served here lacks: without them the ktx extensions (queryProductDetails, queryPurchasesAsync) fail to load. No
// project code uses billing programs, so these only have to exist.
package com.android.billingclient.api

interface BillingProgramAvailabilityListener

interface BillingProgramReportingDetailsListener

class BillingProgramAvailabilityDetails

class BillingProgramReportingDetails

class BillingProgramReportingDetailsParams
