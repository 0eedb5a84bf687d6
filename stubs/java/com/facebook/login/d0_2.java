// Stand-in for the Facebook SDK's start-activity delegate as R8 renamed it in the original build
// (com.facebook.login.d0_2): b is the activity the login is started from.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

public interface d0_2 {
    Activity b();

    void startActivityForResult(Intent intent, int requestCode);
}
