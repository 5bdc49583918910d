/*
 * Keeps a working copy of the saved property filter for the search sheet. onAttach loads the copy
 * from PropertyRepository, and the getters read from it. updateStatuses writes new statuses into
 * the copy, saves it at once and reports them to tracking.
 */
package ae.zalbenor.ui.propertysearch;

import ae.zalbenor.data.model.PropertyFilter;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

import java.util.Arrays;
import java.util.List;

public class PropertySearchPresenter<V extends PropertySearchView> extends BasePresenter<V> implements PropertySearchMvpPresenter<V> {
    private final PropertyRepository propertyRepository;
    private PropertyFilter storedPropertyFilter;

    /**
     * Set only by load, so the getters need onAttach to have run first.
     */
    private PropertyFilter newPropertyFilter;


    public PropertySearchPresenter(TrackingDispatcher analyticsManager, ErrorHandler errorHandler,
                                   PropertyRepository propertyRepository) {
        super(analyticsManager, errorHandler);
        this.propertyRepository = propertyRepository;
    }

    private void load() {
        storedPropertyFilter = propertyRepository.getPropertyFilter();
        // Built with PropertyFilter's copy constructor, so edits go to this object rather than to
        // the one read from the repository.
        newPropertyFilter = new PropertyFilter(storedPropertyFilter);
    }

    @Override
    public List<VerificationStatus> getAllVerificationsStatuses() {
        // Lists every enum constant in declaration order. The returned list is fixed-size.
        return Arrays.asList(VerificationStatus.values());
    }

    @Override
    public PropertyFilter getPropertyFilter() {
        return newPropertyFilter;
    }

    @Override
    public List<VerificationStatus> getVerificationStatuses() {
        return newPropertyFilter.getStatuses();
    }

    @Override
    public void onAttach(V view) {
        super.onAttach(view);
        load();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void updateStatuses(List<VerificationStatus> status) {
        newPropertyFilter.setStatuses(status);
        propertyRepository.savePropertyFilter(newPropertyFilter);
        getAnalyticsManager().trackPropertiesFilter(status);
    }
}
