// Stand-in for an obfuscated class the code places in androidx.arch.core.executor (in no published
// library): an R8-merged Executor, the behaviour picked by kind.
//  kind 2: runs each command at once on the calling thread.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind != 2) throw new IllegalStateException("a_2: unknown kind " + kind);
        command.run();
    }
}
