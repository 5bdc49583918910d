/*
 * Loads a listing for the chat module and turns it into a ChatProperty. getProperty fetches from
 * the repository on the IO scheduler, switches to the main thread, and maps the result through
 * toChatProperty, which reads labels from Resources.
 */
package ae.zalbenor.app.chat;

import ae.zalbenor.chat.api.model.ChatProperty;
import ae.zalbenor.chat.config.api.PropertyApi;
import ae.zalbenor.data.model.Bathroom;
import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.ListingLevel;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.PropertyImage;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.manager.R;

import android.content.res.Resources;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PropertyLoaderServiceImpl implements PropertyApi {

    private final PropertyRepository repository;
    private final Resources resources;

    public PropertyLoaderServiceImpl(PropertyRepository repository, Resources resources) {
        this.repository = repository;
        this.resources = resources;
    }

    private ChatProperty toChatProperty(Property property) {
        // Only the thumbnails are kept, in the listing's image order.
        List<String> images = new ArrayList<>();
        for (PropertyImage image : property.getImages()) {
            images.add(image.getThumbnail());
        }
        // The CTS flag is true only for ListingLevel.CTS; bedroom and bathroom labels are null
        // when fromId finds no match, and the area goes through the property_area_sqft string with
        // the raw area as its argument.
        return new ChatProperty(
                property.getId(),
                property.getPriceValue(),
                property.getPriceCurrency(),
                property.getFullFormattedLocation(),
                property.getType(),
                property.isPremium(),
                property.isFeatured(),
                property.getListingLevel() == ListingLevel.CTS,
                property.isVerified(),
                Bedroom.fromId(property.getBedroomId()) != null ? resources.getString(Bedroom.fromId(property.getBedroomId()).getKey()) : null,
                Bathroom.fromId(property.getBathroomId()) != null ? resources.getString(Bathroom.fromId(property.getBathroomId()).getKey()) : null,
                resources.getString(R.string.property_area_sqft, property.getArea()),
                images);
    }

    @NotNull
    @Override
    public Single<ChatProperty> getProperty(@NotNull String s) {
        // Operators after observeOn run on the main thread, so the map into ChatProperty and its
        // Resources lookups run there, while subscribeOn keeps the repository call on IO.
        return repository.getProperty(s)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // errors are left to the subscriber
                    }
                }).map(property -> toChatProperty(property));
    }
}
