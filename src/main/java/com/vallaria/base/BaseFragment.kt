package com.vallaria.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A fragment showing the given layout.
 */
open class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
