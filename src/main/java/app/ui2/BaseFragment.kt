/*
 * Base for fragments that are also coroutine scopes: coroutines launched on the fragment run on
 * the main dispatcher under one Job owned by the fragment, and uncaught failures are printed
 * rather than rethrown. onDestroy cancels the children of that job. The fragment shares the
 * activity-scoped MainViewModel, forwards permission results to permissionHelper, and logScreen
 * reports getScreenName to Analytics before calling the onScreenLogged hook.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.view.getClassTag
import ads.Analytics
import ads.AppOpenAdManager
import app.utils.PermissionHelper
import app.viewmodel.MainViewModel

/**
 * Base fragment class that runs coroutines on the main thread and logs their failures.
 * Handles permissions, the shared view model and screen logging.
 */
abstract class BaseFragment : androidx.fragment.app.Fragment(), CoroutineScope {
    var isFirstResume = true
    val permissionHelper = PermissionHelper(lifecycleScope)
    /**
     * Holds weak references keyed by id, so getFragmentById returns null both for an unknown id
     * and for a fragment already garbage-collected.
     */
    val fragmentRefs = HashMap<Int, WeakReference<BaseFragment>>()
    val service: Lazy<AppOpenAdManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(AppOpenAdManager::class, null, null)
    }
    /**
     * Parent of every coroutine launched through this scope, one per fragment instance.
     */
    private val job: Job = Job()
    private val exceptionHandler = ExceptionLogger()

    val viewModel: MainViewModel by viewModels({ requireActivity() }) {
        KoinViewModelFactory(MainViewModel::class, getKoinScope(), null, null)
    }

    /**
     * A new context is built on each read, but every one holds the same job and handler, so all
     * launches share one parent.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.plus(job).plus(exceptionHandler)


    /**
     * Registered under the CoroutineExceptionHandler key so coroutine machinery finds it in the
     * context; it only prints the stack trace.
     */
    private inner class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels each child coroutine of the job; the job itself stays active.
        coroutineContext[Job]?.children?.forEach {
            it.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Subclasses that call super.onResume() first already see false here, even on the first
        // resume.
        if (isFirstResume) {
            isFirstResume = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.e(getClassTag(this), "onViewCreated")
    }

    fun getFragmentById(id: Int): BaseFragment? = fragmentRefs[id]?.get()

    /**
     * True once the fragment is added and has its view, so its screen can be logged.
     */
    fun isReady(): Boolean = isAdded && view != null

    /**
     * Scrolls the page's list to the top; pages with a list override it.
     */
    open fun scrollToTop() {
    }

    /**
     * Name sent to Analytics by logScreen.
     */
    abstract fun getScreenName(): String

    open fun onScreenLogged() {

    }

    /**
     * The analytics event is sent before onScreenLogged runs, so the hook always runs after the
     * screen is logged.
     */
    fun logScreen() {
        Analytics.instance.logScreenView(getScreenName(), javaClass.simpleName)
        onScreenLogged()
    }
}
