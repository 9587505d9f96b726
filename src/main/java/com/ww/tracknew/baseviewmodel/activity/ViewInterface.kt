/*
 * Gives a screen one contract for reaching its data binding of type T and the fragment manager,
 * context and activity that host it.
 */
package com.ww.tracknew.baseviewmodel.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

/**
 * Exposes the binding and hosts a screen needs.
 */
interface ViewInterface<T : ViewDataBinding> {

    val binding: T

    val mFragmentManager: FragmentManager

    val mContext: Context

    val mActivity: AppCompatActivity
}
