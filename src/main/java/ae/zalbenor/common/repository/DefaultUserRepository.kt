package ae.zalbenor.common.repository

import ae.zalbenor.common.repository.api.UserRepository
import ae.zalbenor.data.model.BrokerProfile
import ae.zalbenor.model.LoginStatus
import ae.zalbenor.model.UserDetails
import ae.zalbenor.preferences.SharedPrefsStore

/**
 * The app's only account is the broker's: the consumer screens see the signed-in broker (stored
 * by BrokerLoginRepository/BrokerRepository: BROKER_TOKEN, BROKER_LOGIN_STATUS, BROKER_PROFILE) as
 * their user, and its token authorises the user endpoints (saved properties).
 */
class DefaultUserRepository(private val preferences: SharedPrefsStore) : UserRepository {

    override fun userDetails(): UserDetails? {
        val token = preferences.getString("BROKER_TOKEN", "")
        if (token.isNullOrEmpty() || getLoginStatus() == LoginStatus.NOT_LOGGED) return null
        val profile = preferences.getObject("BROKER_PROFILE", BrokerProfile::class.java) ?: return null
        val name = profile.name.orEmpty().trim()
        return UserDetails(
            userId = profile.userId ?: return null,
            firstname = name.substringBefore(' '),
            lastname = name.substringAfter(' ', ""),
            email = profile.email,
            picture = profile.pictureUrl,
            userToken = token,
            refreshToken = null
        )
    }

    override fun getLoginStatus(): LoginStatus {
        val provider = preferences.getString("BROKER_LOGIN_STATUS", "")
        if (provider.isNullOrEmpty() || !preferences.contains("BROKER_TOKEN")) return LoginStatus.NOT_LOGGED
        return LoginStatus.values().firstOrNull { it != LoginStatus.NOT_LOGGED && it.provider.equals(provider, true) }
            ?: LoginStatus.NOT_LOGGED
    }
}
