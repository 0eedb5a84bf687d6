// Stand-in for a settable future as R8 renamed it in the original build (a6.h_2): a task completes
// it with its result (set) or with the exception it threw (setException); waiters see either.
package a6;

import java.util.concurrent.CompletableFuture;

public class h_2<T> extends CompletableFuture<T> {
    public boolean set(T value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
