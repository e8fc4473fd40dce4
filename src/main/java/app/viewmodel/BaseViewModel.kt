/*
 * Base for view models that run suspend blocks in viewModelScope, so they are cancelled when the
 * view model is cleared. launchDataLoad runs its block on the IO dispatcher, and launchUI runs its
 * block on the main dispatcher.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * 執行背景任務
     * => 自動切換至IO執行緒
     */
    fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    /**
     * 執行需要更新畫面的任務
     * => 自動切換至主執行緒
     */
    fun launchUI(block: suspend () -> Unit): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }
}
