/*
 * Adapts three kinds of target to the Executor interface, chosen by the type code: a Handler (0),
 * a HandlerHolder's handler (1), or another Executor (any other value) that receives each task
 * wrapped in a WrappedRunnable.
 */
package app.common;

import android.os.Handler;

import app.handler.HandlerHolder;
import app.task.WrappedRunnable;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class DispatchExecutor implements Executor {
    public final int type;
    public final Object target;

    public DispatchExecutor(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Handler.post returns false when its looper is quitting, and that becomes a
                // RejectedExecutionException; a null runnable fails earlier in requireNonNull.
                if (!((Handler) obj).post((Runnable) Objects.requireNonNull(runnable))) {
                    throw new RejectedExecutionException(obj + " is shutting down");
                }
                break;
            case 1:
                ((HandlerHolder) obj).handler.post(runnable);
                break;
            default:
                ((Executor) obj).execute(new WrappedRunnable(runnable, 19));
                break;
        }
    }

    /**
     * Same as passing the handler with type 0.
     */
    public DispatchExecutor(Handler handler) {
        type = 0;
        this.target = handler;
    }
}
