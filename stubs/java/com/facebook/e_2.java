// Stand-in for an R8-merged Graph request callback of the original build placed in the Facebook SDK
// package (com.facebook.e_2). When the upload succeeded (no error) the uploaded reports are deleted:
// kind 1 a single InstrumentReport, kind 2 a list of them (other entries are left alone).
package com.facebook;

import com.facebook.appevents.cloudbridge.InstrumentReport;

import java.util.List;

public final class e_2 implements i0_2 {
    private final Object target;
    private final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void a(p0_2 response) {
        if (response == null || response.c != null) return;
        switch (kind) {
            case 1:
                ((InstrumentReport) target).a();
                break;
            case 2:
                for (Object o : (List<?>) target) {
                    if (o instanceof InstrumentReport) ((InstrumentReport) o).a();
                }
                break;
            default:
                throw new IllegalStateException("e_2: unknown kind " + kind);
        }
    }
}
