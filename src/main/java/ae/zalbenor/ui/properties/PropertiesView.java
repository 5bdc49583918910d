/*
 * Lets the presenter hand the loaded property list to the screen.
 */
package ae.zalbenor.ui.properties;

import ae.zalbenor.data.model.Property;
import ae.zalbenor.ui.base.MvpView;

import java.util.List;

public interface PropertiesView extends MvpView {
    void showProperties(List<Property> list);
}
