/*
 * Property delegates that fetch the view model of the given class from the owner's
 * ViewModelProvider on each read.
 */
package com.vallaria.yoyobase.delegate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The activity's view model of the class. */
class ActivityViewModelDelegate<VM : ViewModel>(private val clazz: Class<VM>) : ReadOnlyProperty<FragmentActivity, VM> {
    /**
     * A new provider is made on each read, but the activity's store hands back the same instance.
     */
    override fun getValue(thisRef: FragmentActivity, property: KProperty<*>): VM = ViewModelProvider(thisRef)[clazz]
}

/** The fragment's view model of the class. */
class FragmentViewModelDelegate<VM : ViewModel>(private val clazz: Class<VM>) : ReadOnlyProperty<Fragment, VM> {
    /**
     * Scoped to the fragment itself, so this instance is not shared with its activity.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VM = ViewModelProvider(thisRef)[clazz]
}
