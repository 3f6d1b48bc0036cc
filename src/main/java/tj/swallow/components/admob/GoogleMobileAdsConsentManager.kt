/*
 * Wraps the UMP consent state in one instance per process. gatherConsent refreshes the state and
 * shows the form when one is required. The two properties are getters that ask ConsentInformation
 * on every read, so they reflect the latest update rather than the state at construction.
 */
package tj.swallow.components.admob

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/** Gathers the user's consent through the User Messaging Platform; one per process. */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /** Updates the consent information, shows the form if it is required, and passes on any error. */
    fun gatherConsent(activity: Activity, onConsentGatheringComplete: (FormError?) -> Unit) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                // The form step runs only after a successful update. Its error, or null when no
                // form was needed or the form closed without error, goes to the same callback as
                // an update error.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringComplete(formError)
                }
            },
            { requestConsentError -> onConsentGatheringComplete(requestConsentError) }
        )
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                // Only the first caller's context is used, and only to fetch the consent
                // information; contexts from later calls are ignored.
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}
