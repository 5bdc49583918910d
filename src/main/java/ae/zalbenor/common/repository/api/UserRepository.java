package ae.zalbenor.common.repository.api;

import ae.zalbenor.model.LoginStatus;
import ae.zalbenor.model.UserDetails;

import androidx.annotation.Nullable;

/** The signed-in user, as the consumer screens and their tracking see it. */
public interface UserRepository {

    /** Null when nobody is signed in. */
    @Nullable
    UserDetails userDetails();

    LoginStatus getLoginStatus();
}
