package ae.zalbenor.common.repository.api;

import ae.zalbenor.model.AreaUnit;
import ae.zalbenor.model.PlpSection;

import android.net.Uri;

import io.reactivex.Single;

import java.util.List;

/** Consumer-side settings: property page layout, area unit, feature flags and share links. */
public interface ConfigurationRepository {

    /** The sections of the property page, in display order. */
    List<PlpSection> getPropertyDetailRemoteOrdering();

    /** The unit areas are shown in. */
    AreaUnit getCurrentAreaUnit();

    /** True when areas must be converted from the listing unit to getCurrentAreaUnit(). */
    boolean useDifferentAreaUnit();

    boolean shouldShowCommercialOfferings();

    /** A dynamic link that opens the property in the app, with a social preview. */
    Single<Uri> generateSharePropertyDynamicLink(String propertyId, String title, String description, String imageUrl);
}
