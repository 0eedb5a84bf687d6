// Stand-in for the Facebook SDK's Graph request task as R8 renamed it in the original build
// (com.facebook.n0_2): runs a batch's requests one after another in the background; batch callbacks
// that are Runnables run when all are done.
package com.facebook;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class n0_2 extends AsyncTask<Void, Void, List<p0_2>> {
    private final o0_2 batch;

    public n0_2(o0_2 batch) {
        this.batch = batch;
    }

    @Override
    protected List<p0_2> doInBackground(Void... params) {
        List<p0_2> responses = new ArrayList<>();
        for (m0_2 request : batch) {
            responses.add(request.c());
        }
        for (Object callback : batch.d) {
            if (callback instanceof Runnable) ((Runnable) callback).run();
        }
        return responses;
    }
}
