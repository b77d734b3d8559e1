/*
 * Stand-in for Google User Messaging Platform (package com.google.android.ump), which no registry
 * here serves. Only what the app calls. Consent is not required here, so ads may be requested:
 * the consent update succeeds and the form is dismissed at once (posted on the main looper).
 * UserMessagingPlatform.setTestEea(true) answers as for a user in the EEA who agrees to the form.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private static volatile boolean testEea = false;

    private static volatile boolean consentObtained = false;

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            return true;
        }

        @Override
        public int getConsentStatus() {
            if (!testEea) {
                return ConsentStatus.NOT_REQUIRED;
            }
            return consentObtained ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
        }
    };

    private UserMessagingPlatform() {
    }

    /**
     * Test hook, for tests only: true answers as for a user in the EEA, whose consent is REQUIRED
     * until the form has been shown and OBTAINED after it (the user agrees). Static for the whole
     * process, false by default: a test that sets it resets it when it ends.
     */
    public static void setTestEea(boolean eea) {
        testEea = eea;
        consentObtained = false;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /**
     * The listener hears "dismissed" with no error (posted on the main looper): no form is
     * required, or (setTestEea) the form was shown and the user agreed.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        if (testEea) {
            consentObtained = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
