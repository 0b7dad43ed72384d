/*
 * Registers the app's Glide module and turns off Glide's search for modules declared in the
 * manifest.
 */
package com.zaldarel.szpos.widget;

import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
