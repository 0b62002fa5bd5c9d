// Stand-in for the ad SDK's splash dismiss details (see core/api/StandInAd): it carries none here.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
