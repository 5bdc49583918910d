/* Stand-in for dagger-android-support (the served artifact takes android.support.v4.app.Fragment; this app uses androidx.fragment.app.Fragment): only the members this app calls. Uses the served dagger-android. */
package dagger.android.support;

import dagger.Module;
import dagger.android.AndroidInjectionModule;

/**
 * Installs the dagger-android injector maps. Since dagger-android 2.20 the maps are keyed by
 * class for every Android type, so androidx fragments use the maps AndroidInjectionModule
 * declares; this module only has to include it.
 */
@Module(includes = AndroidInjectionModule.class)
public abstract class AndroidSupportInjectionModule {
    private AndroidSupportInjectionModule() {
    }
}
