// Stand-in for the Facebook SDK's dialog parameter provider as R8 renamed it in the original build
// (com.facebook.internal.o_2): the parameters of a native dialog, and (a) those of its older form.
package com.facebook.internal;

import android.os.Bundle;

public interface o_2 {
    Bundle getParameters();

    Bundle a();
}
