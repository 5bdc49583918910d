package ae.zalbenor.common.utils.scheduler;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the computation, main-thread (ui) and IO Schedulers; each must be non-null.
 */
public interface DataStreamProvider {
    @NotNull
    Scheduler computation();

    @NotNull
    Scheduler ui();

    @NotNull
    Scheduler io();
}
