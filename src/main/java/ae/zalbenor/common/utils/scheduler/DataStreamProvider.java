package ae.zalbenor.common.utils.scheduler;

import io.reactivex.h;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies three h instances; each getter must return non-null.
 */
public interface DataStreamProvider {
    @NotNull
    h getFirstStream();

    @NotNull
    h getSecondStream();

    @NotNull
    h getThirdStream();
}
