/*
 * Stand-in for Google User Messaging Platform (package com.google.android.ump), which no registry
 * here serves. Only what the app calls. Consent is not required here, so ads may be requested:
 * the consent update succeeds and the form is dismissed at once (posted on the main looper).
 * UserMessagingPlatform.setTestEea(true) answers as for a user in the EEA who agrees to the form.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {

    /**
     * Calls onSuccess (posted on the main looper): no consent is required.
     */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    /**
     * True: consent is not required, so ads may be requested.
     */
    boolean canRequestAds();

    /**
     * ConsentStatus.NOT_REQUIRED; with setTestEea, REQUIRED until the form has run, then OBTAINED.
     */
    int getConsentStatus();

    interface ConsentStatus {
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
