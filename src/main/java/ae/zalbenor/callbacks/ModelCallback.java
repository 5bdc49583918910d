/*
 * Callback interface that receives a single non-null Property2 model.
 */
package ae.zalbenor.callbacks;

import ae.zalbenor.model.Property2;

import org.jetbrains.annotations.NotNull;

public interface ModelCallback {
    void onModel(@NotNull Property2 model);
}
