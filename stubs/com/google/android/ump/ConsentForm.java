/*
 * Stand-in for Google User Messaging Platform (package com.google.android.ump), which no registry
 * here serves. Only what the app calls. Consent is not required here, so ads may be requested:
 * the consent update succeeds and the form is dismissed at once (posted on the main looper).
 * UserMessagingPlatform.setTestEea(true) answers as for a user in the EEA who agrees to the form.
 */
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /**
         * @param formError null when the form was dismissed (or not needed) without an error
         */
        void onConsentFormDismissed(FormError formError);
    }
}
