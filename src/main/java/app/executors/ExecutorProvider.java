/*
 * Gives one qualified Executor wrapped in a new o0_2. g receives the container and calls
 * provideExecutor, which builds a q_2 from the variant's qualifier class and Executor.class and
 * passes it to container.c. Variants 0 to 3 use a_2, c_2, b_2 and d_2 in that order, and any other
 * value also falls to d_2. The four shared constants cover those four variants.
 */
package app.executors;

import androidx.appcompat.widget.n4_2;

import java.util.concurrent.Executor;

import rd.o0_2;

import u7.a_2;
import u7.b_2;
import u7.c_2;
import u7.d_2;

import v7.e_2;
import v7.q_2;

import yc.i_2;

// Each variant wraps the executor registered under a different qualifier in a dispatcher.
public final class ExecutorProvider implements e_2 {
    public static final ExecutorProvider FIRST = new ExecutorProvider(0);
    public static final ExecutorProvider SECOND = new ExecutorProvider(1);
    public static final ExecutorProvider THIRD = new ExecutorProvider(2);
    public static final ExecutorProvider FOURTH = new ExecutorProvider(3);

    /**
     * Fixed per instance and read by both switches, so an instance always resolves the same
     * qualifier.
     */
    public final int variant;

    public ExecutorProvider(int i) {
        this.variant = i;
    }

    public final o0_2 provideExecutor(n4_2 container) {
        Object component;
        Executor executor;
        switch (this.variant) {
            case 0:
                // The result is cast without a type check, so a component of another type fails
                // here with ClassCastException.
                component = container.c(new q_2(a_2.class, Executor.class));
                i_2.o("c.get(Qualified.qualifie…a, Executor::class.java))", component);
                executor = (Executor) component;

                return new o0_2(executor);
            case 1:
                component = container.c(new q_2(c_2.class, Executor.class));
                i_2.o("c.get(Qualified.qualifie…a, Executor::class.java))", component);
                executor = (Executor) component;

                return new o0_2(executor);
            case 2:
                component = container.c(new q_2(b_2.class, Executor.class));
                i_2.o("c.get(Qualified.qualifie…a, Executor::class.java))", component);
                executor = (Executor) component;

                return new o0_2(executor);
            default:
                component = container.c(new q_2(d_2.class, Executor.class));
                i_2.o("c.get(Qualified.qualifie…a, Executor::class.java))", component);
                executor = (Executor) component;

                return new o0_2(executor);
        }
    }

    @Override
    public Object g(n4_2 container) {
        switch (this.variant) {
            case 0:
                return provideExecutor(container);
            case 1:
                return provideExecutor(container);
            case 2:
                return provideExecutor(container);
            default:
                return provideExecutor(container);
        }
    }
}
