/*
 * Creates a ViewModel for an activity. It reads the ViewModel's class by reflection from the
 * subclass's second type argument and gets the instance from ViewModelProvider before the base
 * onCreate runs.
 */
package com.branebex.kuoquan.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseViewModelActivity<T : ViewBinding, VM : ViewModel> :
    BaseActivity<T>() {
    var viewModel: VM? = null

    fun initViewModel() {
        val modelClass: Class<VM>
        val type = javaClass.genericSuperclass
        // Index 1 is VM, and the cast needs the subclass to declare concrete type arguments.
        modelClass = (type as ParameterizedType).actualTypeArguments[1] as Class<VM>
        viewModel = ViewModelProvider(this).get(modelClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

}
