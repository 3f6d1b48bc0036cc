package app.onboarding

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class AppStartViewModel(context: Context) : ViewModel() {
    /**
     * Typed Any, so observers must cast values themselves.
     */
    val liveData = MutableLiveData<Any>()

    /**
     * Launched once per ViewModel. viewModelScope cancels the block when the ViewModel is cleared.
     */
    init {
        // StartupCoroutine is the suspending startup block run in the ViewModel's scope
        viewModelScope.launch { StartupCoroutine(context, this@AppStartViewModel).run() }
    }
}
