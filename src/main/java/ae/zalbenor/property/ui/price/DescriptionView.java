/*
 * View contract that a description presenter drives: it toggles a loading state and shows text,
 * which may be null.
 */
package ae.zalbenor.property.ui.price;

import ae.zalbenor.common.ui.base.BaseView;

import org.jetbrains.annotations.Nullable;

public interface DescriptionView extends BaseView {
  void hideDescriptionLoading();
  void showDescription(@Nullable String description);
  void showDescriptionLoading();
}
