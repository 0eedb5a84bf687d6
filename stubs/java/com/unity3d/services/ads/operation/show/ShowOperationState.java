// Stand-in for the Unity Ads SDK (not served): the state of one show operation. a is its deferred
// timeout: an operation still open is marked timed out and closed.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    private boolean finished;
    private boolean timedOut;

    public boolean isTimedOut() {
        return timedOut;
    }

    public static void a(ShowOperationState state) {
        if (!state.finished) {
            state.timedOut = true;
            state.finished = true;
        }
    }
}
