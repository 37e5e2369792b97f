/*
 * Stand-in for Google's User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
 * which the registry does not serve: the parameters of a consent-information request as the app
 * builds them. The offline stand-in's answers do not depend on them.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder() {
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            return this;
        }

        /**
         * Ignored here; the SDK sends the flag with the request.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
