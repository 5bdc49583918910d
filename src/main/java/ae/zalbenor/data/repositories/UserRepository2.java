/*
 * Registers a new user with the backend and turns the response into a UserDetails that holds the
 * user's id, email, names, picture and tokens. The request runs on the io scheduler when the
 * returned Single is subscribed. Nothing is stored locally, so keeping the tokens is left to
 * whoever receives the UserDetails.
 */
package ae.zalbenor.data.repositories;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.model.UserDetails;
import ae.zalbenor.data.network.model.registeruser.RegisterUserRequest;
import ae.zalbenor.exception.BackendException;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * User accounts on the backend: registration.
 */
public class UserRepository2 {

    private final SharedPrefsStore preferences;
    private final CoreServiceProvider coreServiceProvider;
    private final AppConfig appConfig;

    public UserRepository2(SharedPrefsStore preferences,
                           CoreServiceProvider coreServiceProvider,
                           AppConfig appConfig) {
        this.preferences = preferences;
        this.coreServiceProvider = coreServiceProvider;
        this.appConfig = appConfig;
    }

    /**
     * Creates the account and gives the new user with the tokens the backend issued.
     */
    public Single<UserDetails> registerUser(String firstname, String lastname, String email, String password) {
        // Deferred, so each subscription sends its own registration request; subscribing twice
        // registers twice.
        return Single.defer(() -> coreServiceProvider.getUserService().registerUser(null,
                new RegisterUserRequest(firstname, lastname, email, password)))
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // A failed registration becomes a BackendException, so subscribers never get a
                    // UserDetails built from an error body.
                    if (response.hasErrors()) {
                        throw new BackendException(response.getErrorDetail());
                    }
                    // The picture is null when the response reports no image.
                    return UserDetails.builder()
                            .withUserId(response.getUserId())
                            .withEmail(response.getEmail())
                            .withFirstname(response.getFirstname())
                            .withLastname(response.getLastname())
                            .withPicture(response.hasImage() ? response.getImage() : null)
                            .withUserToken(response.getToken())
                            .withRefreshToken(response.getRefreshToken())
                            .build();
                });
    }
}
