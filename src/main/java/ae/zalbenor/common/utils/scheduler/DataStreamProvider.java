package ae.zalbenor.common.utils.scheduler;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies three h instances; each getter must return non-null.
 */
public interface DataStreamProvider {
    @NotNull
    Scheduler getFirstStream();

    @NotNull
    Scheduler getSecondStream();

    @NotNull
    Scheduler getThirdStream();
}
