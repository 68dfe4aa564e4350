/*
 * Stand-in for the interstitial ad library (no ad service is reached): it never loads or shows an
 * ad, so Status stays 0 and LoadAd reports that no ad was loaded.
 */
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	public int Status;
	private String eventName;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void LoadAd(BA ba) {
		BA.handler.post(() -> ba.raiseEvent(this, eventName + "_adfailedtoload", "no ad service"));
	}
}
