// Stand-in for the ad SDK's info on one show (see StandInAd): each show gets its own showId.
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {
    private final String showId = UUID.randomUUID().toString();

    public String getShowId() {
        return showId;
    }
}
