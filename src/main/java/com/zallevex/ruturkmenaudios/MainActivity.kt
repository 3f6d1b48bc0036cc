/*
 * Hosts the audio catalog list and wires Hilt by hand. A lazily built ActivityComponentManager
 * supplies the generated component, the view-model factory and the SavedStateHandleHolder.
 * onCreate sends users who haven't seen onboarding to OnboardingActivity, runs super.onCreate
 * through initViewModel, then sets up the list, ads, an FCM topic and a review prompt gated on two
 * days. A back press shows a message dialog while the "app" preferences hold a non-empty title,
 * and otherwise a native-ad dialog. Settings and Info both open through one result launcher
 * handled by ReviewResultHandler.
 */
package com.zallevex.ruturkmenaudios

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ListItemCallback
import com.zallevex.ruturkmenaudios.onboarding.OnboardingActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.lyrics.ActivityInjectListener
import app.lyrics.AudioCatalog
import app.lyrics.AudioListAdapter
import app.lyrics.MainActivityAction
import app.review.ReviewResultHandler
import reviewflow.ReadLongTransform
import tj.swallow.components.ComboAdManager
import tj.swallow.components.configureNotificationPermission
import tj.swallow.components.setupEdgeToEdge

/**
 * generatedComponent() forwards to the component manager, which is built lazily on first use.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any?> {
    /**
     * Taken from the component manager in initViewModel and cleared in onDestroy.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Volatile, so the unlocked first check in componentManager() sees a fully built manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    private var injected = false
    /**
     * Built on first access by MainActivityAction(this, 1). onCreate casts the value to
     * SharedPreferences, so the initializer must return one.
     */
    private val preferences: Lazy<Any> = lazy(MainActivityAction(this, 1))
    /**
     * Registered in onCreate, which must happen before onOptionsItemSelected can launch anything.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Registered at construction, so the listener runs when the context becomes available,
        // before onCreate's body.
        addOnContextAvailableListener(ActivityInjectListener(this, 2))
    }

    /**
     * Clearing the title makes the next back press skip this dialog. The base onBackPressed is
     * then called to run the default back handling rather than this override.
     */
    private fun clearTitleAndDismiss(dialog: Dialog) {
        val sharedPreferences = getSharedPreferences("app", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("title", "")
        editor.apply()
        dialog.dismiss()
        super.onBackPressed()
    }

    override fun generatedComponent(): Any {
        return this.componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The unlocked check skips the lock once the manager exists, and the check under the lock
     * stops two threads from building two managers.
     */
    private fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) { // Double-checked locking
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Calls super.onCreate itself, so onCreate must call this before setContentView or any view
     * work. An invalid holder is given the default creation extras.
     */
    private fun initViewModel(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager().savedStateHandleHolder
        if (savedStateHandleHolder!!.isInvalid) {
            savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onBackPressed() {
        val sharedPreferences = getSharedPreferences("app", MODE_PRIVATE)
        // A missing or empty title means there is no pending message, so back shows the ad dialog
        // instead.
        val title = sharedPreferences.getString("title", "")!!
        if (title.isNotEmpty()) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The transparent window background lets the layout's own shape show around the
            // content.
            if (dialog.window != null) {
                dialog.window!!
                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.setContentView(R.layout.layout_dialog)

            dialog.findViewById<TextView>(R.id.tv_title).text =
                sharedPreferences.getString("title", "")
            dialog.findViewById<TextView>(R.id.tv_message).text =
                sharedPreferences.getString("message", "")

            dialog.findViewById<TextView>(R.id.tv_bottom_title).text =
                sharedPreferences.getString("bottom_title", "")

            // Close clears the title and dismisses the dialog but stays in the app, while OK also
            // leaves through clearTitleAndDismiss.
            dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                sharedPreferences.edit { putString("title", "") }
                dialog.dismiss()
            }
            dialog.findViewById<ImageView>(R.id.bt_ok).setOnClickListener {
                clearTitleAndDismiss(dialog)
            }
            dialog.show()
        } else {
            // MainActivityAction(this, 0) is handed to the ad dialog as its callback.
            ComboAdManager.showNativeAdInDialog(this) { MainActivityAction(this, 0).invoke() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        // A condition that is always false lets the splash screen go on the first frame.
        splashScreen.setKeepOnScreenCondition { false }
        // finish() does not return from onCreate, so the rest of the setup still runs on this
        // finishing instance.
        if (!(preferences.value as SharedPreferences).getBoolean("is_showed_onboarding", false)) {
            startActivity(Intent(this@MainActivity, OnboardingActivity::class.java))
            finish()
        }
        initViewModel(savedInstanceState)
        setContentView(R.layout.activity_main)
        val mainView = findViewById<View>(R.id.main)
        setupEdgeToEdge(mainView)

        setSupportActionBar(findViewById(R.id.toolbar))

        val audioItemsList = findViewById<RecyclerView>(R.id.rv_audio_list)
        audioItemsList.setHasFixedSize(true)
        audioItemsList.layoutManager = LinearLayoutManager(this)
        // registerForActivityResult has to be called before the activity is started, hence here in
        // onCreate.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReviewResultHandler(this))
        audioItemsList.adapter =
            AudioListAdapter(AudioCatalog.items, this, ListItemCallback(this))
        ComboAdManager.configureNativeAdInAppClose(
            this,
            resources.getString(R.string.combo_native_in_close),
            resources.getString(R.string.combo_api_key_in_close)
        )
        ComboAdManager.configureBannerAd(
            this,
            resources.getString(R.string.combo_native),
            resources.getString(R.string.combo_api_key),
            findViewById(R.id.ad_container)
        )
        FirebaseMessaging.getInstance().subscribeToTopic("audio_lyrics").addOnCompleteListener { task ->
            Log.d("fcm", if (task.isSuccessful) "Subscribe succesfull" else "Subscribe failed")
        }
        // The first launch stores the current time, so the review prompt waits two days from then.
        val sharedPreferences = getSharedPreferences("in_app_review_key", MODE_PRIVATE)
        var prevTime =
            sharedPreferences.getLong("in_app_review_showed_time", DEFAULT_VALUE.toLong())
        if (prevTime == DEFAULT_VALUE.toLong()) {
            prevTime = System.currentTimeMillis()
            sharedPreferences.edit { putLong("in_app_review_showed_time", prevTime) }
        }
        val currTime = System.currentTimeMillis()
        val diffTime = currTime - prevTime
        // 172800000 ms is 48 hours. For example, one day after the stored time the difference is
        // 86400000 ms and no prompt is requested, while from day two onward the review flow is
        // requested.
        val refAfterTime = 172800000L
        if (refAfterTime <= diffTime) {
            val manager = ReviewManagerFactory.create(this)
            val requestReviewTask = manager.requestReviewFlow()
            requestReviewTask.addOnCompleteListener(ReadLongTransform(manager, this))
        }
        this@MainActivity.configureNotificationPermission()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main_activity_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on destroy. initViewModel sets it again whenever it is invalid.
        savedStateHandleHolder?.clear()
    }

    /**
     * Both screens go through the launcher, so ReviewResultHandler receives their results, such as
     * InfoActivity's show_ad extra.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.settings) {
            val intent = Intent(this@MainActivity, SettingsActivity::class.java)
            launcher.launch(intent)
            return true
        } else if (itemId == R.id.info) {
            val intent = Intent(this@MainActivity, InfoActivity::class.java)
            launcher.launch(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
