/*
 * Stand-in for the AppLovin mediation adapter of Google Mobile Ads (com.google.ads.mediation:applovin),
 * which the registry does not serve: builds the extras Bundle the app attaches to an ad request
 * (mute audio). Offline the request is never sent, so the Bundle is only carried.
 */
package com.applovin.mediation;

import android.os.Bundle;

public final class AppLovinExtras {
    private AppLovinExtras() {
    }

    public static final class Builder {
        private boolean muteAudio;

        public Builder() {
        }

        public Builder setMuteAudio(boolean muteAudio) {
            this.muteAudio = muteAudio;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putBoolean("mute_audio", muteAudio);
            return extras;
        }
    }
}
