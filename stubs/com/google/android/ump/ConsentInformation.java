// Stand-in for the consent service's consent information (the real SDK is not served here). One
// per app: consent is REQUIRED, with a form available, until a consent form has been shown; then
// it is OBTAINED. The answer is kept in the app's preferences, as the service keeps it.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    public static final class ConsentStatus {
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         final OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    public boolean isConsentFormAvailable() {
        return !consentGiven();
    }

    public int getConsentStatus() {
        return consentGiven() ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
    }

    void setConsentGiven() {
        preferences.edit().putBoolean("obtained", true).apply();
    }

    private boolean consentGiven() {
        return preferences.getBoolean("obtained", false);
    }
}
