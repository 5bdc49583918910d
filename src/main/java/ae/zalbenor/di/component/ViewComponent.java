/*
 * View-scoped child graph that joins ViewModule bindings with the parent's and injects the members
 * of a LocationSearchView.
 */
package ae.zalbenor.di.component;

import ae.zalbenor.common.di.annotation.ViewScope;
import ae.zalbenor.di.module.ViewModule;
import ae.zalbenor.ui.search.LocationSearchView;

import dagger.Subcomponent;

@ViewScope
@Subcomponent(modules = ViewModule.class)
public interface ViewComponent {

    void inject(LocationSearchView locationSearchView);

}
