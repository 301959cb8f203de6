// Stand-in for the consent service's request parameters (the real SDK is not served here): the
// stand-in asks the same of every user, so it keeps nothing.
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
