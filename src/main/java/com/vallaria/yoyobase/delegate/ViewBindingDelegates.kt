package com.vallaria.yoyobase.delegate

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The activity's view binding, inflated (through the binding class's static inflate) on first use.
 */
class ActivityViewBindingDelegate<T : ViewBinding>(private val clazz: Class<T>) : ReadOnlyProperty<AppCompatActivity, T> {
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T =
        binding ?: (clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, thisRef.layoutInflater) as T)
            .also { binding = it }
}

/**
 * The fragment's view binding, bound (through the binding class's static bind) to its view on first use and
 * dropped when the view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(private val clazz: Class<T>, fragment: Fragment) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding?.takeIf { it.root === thisRef.requireView() }
            ?: (clazz.getMethod("bind", View::class.java).invoke(null, thisRef.requireView()) as T)
            .also { binding = it }
}
