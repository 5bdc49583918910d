/*
 * Declares the app's Glide module with no overrides, which Glide's annotation processor picks up.
 */
package ae.zalbenor.common.network.di.module

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
