/*
 * Assembles a BrokerRepository from ten collaborators: Gson, SharedPrefsStore,
 * CoreServiceProvider, DeviceManager, PhoneNumberFormatter, CountryRepository2,
 * PropertyRepository, BrokerLoginRepository, SessionProvider and AppConfig. The get method
 * resolves every provider and passes the values to the static provideBrokerRepository, which calls
 * the module method of the same name and rejects null. Nothing is cached, so each get builds its
 * result through the module again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.PhoneNumberFormatter;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBrokerRepositoryFactory implements Factory<BrokerRepository> {
  /**
   * Module whose provideBrokerRepository builds the result; it is kept for the factory's lifetime.
   */
  private final RepositoryModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPrefsStore> appPrefsProvider;

  /**
   * Yields the CoreServiceProvider passed as the third argument to the module.
   */
  private final Provider<CoreServiceProvider> networkServiceCreatorProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Yields the PhoneNumberFormatter passed as the fifth argument.
   */
  private final Provider<PhoneNumberFormatter> phoneUtilsProvider;

  private final Provider<CountryRepository2> countryRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  /**
   * Yields the BrokerLoginRepository passed as the eighth argument.
   */
  private final Provider<BrokerLoginRepository> loginRepositoryProvider;

  /**
   * Yields the SessionProvider passed as the ninth argument; the field name does not match that
   * type.
   */
  private final Provider<SessionProvider> networkConfigProvider;

  /**
   * Yields the AppConfig passed last.
   */
  private final Provider<AppConfig> generalConfigProvider;

  /**
   * The ten providers all have different element types, so passing two of them in swapped
   * positions fails to compile.
   */
  public RepositoryModule_ProvideBrokerRepositoryFactory(RepositoryModule module,
      Provider<Gson> gsonProvider, Provider<SharedPrefsStore> appPrefsProvider,
      Provider<CoreServiceProvider> networkServiceCreatorProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PhoneNumberFormatter> phoneUtilsProvider,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<BrokerLoginRepository> loginRepositoryProvider,
      Provider<SessionProvider> networkConfigProvider, Provider<AppConfig> generalConfigProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.networkServiceCreatorProvider = networkServiceCreatorProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  /**
   * Mirrors the constructor argument for argument and adds no validation of its own.
   */
  public static RepositoryModule_ProvideBrokerRepositoryFactory create(RepositoryModule module,
      Provider<Gson> gsonProvider, Provider<SharedPrefsStore> appPrefsProvider,
      Provider<CoreServiceProvider> networkServiceCreatorProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PhoneNumberFormatter> phoneUtilsProvider,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<BrokerLoginRepository> loginRepositoryProvider,
      Provider<SessionProvider> networkConfigProvider, Provider<AppConfig> generalConfigProvider) {
    return new RepositoryModule_ProvideBrokerRepositoryFactory(module, gsonProvider, appPrefsProvider, networkServiceCreatorProvider, deviceManagerProvider, phoneUtilsProvider, countryRepositoryProvider, propertyRepositoryProvider, loginRepositoryProvider, networkConfigProvider, generalConfigProvider);
  }

  public static BrokerRepository provideBrokerRepository(RepositoryModule instance, Gson gson,
      SharedPrefsStore appPrefs, CoreServiceProvider coreServiceProvider,
      DeviceManager deviceManager, PhoneNumberFormatter phoneNumberFormatter,
      CountryRepository2 countryRepository, PropertyRepository propertyRepository,
      BrokerLoginRepository loginRepository, SessionProvider sessionProvider,
      AppConfig appConfig) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a null repository is never handed out.
    return Preconditions.checkNotNull(instance.provideBrokerRepository(gson, appPrefs, coreServiceProvider, deviceManager, phoneNumberFormatter, countryRepository, propertyRepository, loginRepository, sessionProvider, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BrokerRepository get() {
    // Resolves all ten providers in parameter order, starting with Gson and ending with AppConfig.
    // A throw from any provider halts the sequence before the module is reached.
    return provideBrokerRepository(module, gsonProvider.get(), appPrefsProvider.get(), networkServiceCreatorProvider.get(), deviceManagerProvider.get(), phoneUtilsProvider.get(), countryRepositoryProvider.get(), propertyRepositoryProvider.get(), loginRepositoryProvider.get(), networkConfigProvider.get(), generalConfigProvider.get());
  }
}
