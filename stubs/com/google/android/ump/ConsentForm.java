// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump, not served): consent answers at once that ads may be requested, no network, no form.
package com.google.android.ump;

/** Holds the form's dismissal listener; the stand-in has no form to show. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
