package com.vallaria.ui.mvvm.learn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The learning screen's search key.
 */
class MainLearnViewModel : ViewModel() {
    val searchKey = MutableLiveData<String>()
}
