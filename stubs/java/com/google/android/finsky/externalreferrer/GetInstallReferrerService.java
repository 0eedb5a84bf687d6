// Stand-in for the Play Store's install-referrer service (package com.android.vending, not on this machine), which
// the served Install Referrer library binds to. It answers the referrer of the setting "installreferrer.referrer"
// (a system property): by default the organic referrer of a store install; a campaign such as utm_campaign=c403,
// or utm_source=develop for the develop cohort.
package com.google.android.finsky.externalreferrer;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class GetInstallReferrerService extends Service {
    public static final String REFERRER_PROPERTY = "installreferrer.referrer";
    public static final String ORGANIC = "utm_source=google-play&utm_medium=organic";

    @Override
    public IBinder onBind(Intent intent) {
        return new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", System.getProperty(REFERRER_PROPERTY, ORGANIC));
                return details;
            }
        };
    }
}
