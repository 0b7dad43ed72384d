package com.vallaria.ui.mvvm.setting

import androidx.annotation.LayoutRes
import com.vallaria.base.AppFragment

/**
 * A fragment that sets itself up the first time it is shown ([lazyInit]).
 */
abstract class LazyFragment(@LayoutRes layoutId: Int) : AppFragment(layoutId) {
    private var isLoaded = false

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    abstract fun lazyInit()
}
