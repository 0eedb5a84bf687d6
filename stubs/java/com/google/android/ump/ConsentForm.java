// Stand-in for the User Messaging Platform (not served): ConsentForm's dismissal callback. No form is
// ever required here, so it is reported at once without an error.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
