/*
 * Gives activities a shared back-press route, permission forwarding and language set-up. On back
 * press, each attached fragment implementing BackPressHandler is asked in list order until one
 * consumes the event, and only when none does is the platform default run. Permission results go
 * to the platform first and then to permissionHelper. On each resume, the language stored under
 * key_language in pref_language, or else the device language, is pushed into the resource
 * configuration.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui2

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelLazy
import app.prefs.CachedSharedPreferences
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import app.view.getClassTag
import ads.AppOpenAdManager
import app.utils.PermissionHelper
import app.viewmodel.AdViewModel
import java.util.Locale

/**
 * Base activity class that lets fragments handle back presses first, forwards permission results
 * and applies the saved language.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * False between onResume and onPause, true after onPause.
     */
    var paused = false
    /**
     * Built through Koin's factory from this activity's scope and kept in this activity's own
     * ViewModelStore, so it is not shared with fragments' activity-scoped models of other types.
     */
    val viewModel: AdViewModel by ViewModelLazy(AdViewModel::class, { viewModelStore }, {
        KoinViewModelFactory(AdViewModel::class, getKoinScope(), null, null)
    })
    val permissionHelper = PermissionHelper(lifecycleScope)
    var pendingIntent: PendingIntent? = null
    /**
     * Resolved from the Koin scope on first access only; SYNCHRONIZED makes concurrent first reads
     * get the same instance.
     */
    val lazyService: Lazy<AppOpenAdManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(AppOpenAdManager::class, null, null)
    }

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onBackPressed() {
        var eventHandled = false
        // Only the fragments held directly by supportFragmentManager are asked, not their child
        // fragments, and their order in that list decides who gets the event first.
        val fragmentList: MutableList<BackPressHandler> = supportFragmentManager.fragments.filterIsInstance<BackPressHandler>().toMutableList()
        if (fragmentList.isNotEmpty()) {
            for (it in fragmentList) {
                if (it.onBackPressed()) {
                    eventHandled = true
                    break
                }
            }
        }
        if (!eventHandled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e(getClassTag(this), "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        Log.e(getClassTag(this), "onDestroy")
        super.onDestroy()

    }

    override fun onPause() {
        Log.e(getClassTag(this), "onPause")
        super.onPause()
        paused = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        Log.e(getClassTag(this), "onResume")
        super.onResume()
        // Apply the language saved in preferences, falling back to the device language
        val defaultLanguage = Locale.getDefault().language
        // Example: with nothing stored and a French device locale, lang is "fr"; a null from
        // getString also falls back to the device language.
        val lang = CachedSharedPreferences.getInstance("pref_language").getString("key_language", defaultLanguage) ?: defaultLanguage
        // A blank stored value leaves the current configuration untouched.
        if (!lang.isBlank()) {
            val config = resources.configuration
            val dm = resources.displayMetrics
            config.locale = Locale(lang)
            resources.updateConfiguration(config, dm)
        }
        paused = false
    }


    override fun finish() {
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
