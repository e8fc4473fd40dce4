/*
 * Named executor whose e and f overrides only delegate to super; they are final, so subclasses
 * cannot override them.
 */
package analytics;

import java.util.concurrent.Future;

public class NamedExecutor extends com.flurry.sdk.n {
    public NamedExecutor(String str) {
        super(str, null, true);
    }

    @Override
    public final Future<Void> e(Runnable runnable) {
        return super.e(runnable);
    }

    @Override
    public final void f(Runnable runnable) {
        super.f(runnable);
    }
}
