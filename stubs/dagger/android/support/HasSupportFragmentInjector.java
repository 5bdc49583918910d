/* Stand-in for dagger-android-support (the served artifact takes android.support.v4.app.Fragment; this app uses androidx.fragment.app.Fragment): only the members this app calls. Uses the served dagger-android. */
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Implemented by whatever can inject androidx fragments below it. */
public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
