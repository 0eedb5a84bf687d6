/*
 * Holds an SslErrorHandler together with an int $r8$classId. The class has no methods, so both
 * fields are read directly by whoever holds an instance.
 */
package app.core;

import android.webkit.SslErrorHandler;

public final class SslErrorRequest {
    public final int $r8$classId;
    public final SslErrorHandler handler;

    public SslErrorRequest(SslErrorHandler sslErrorHandler, int i2) {
        this.$r8$classId = i2;
        this.handler = sslErrorHandler;
    }
}
