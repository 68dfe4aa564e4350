/*
 * Stand-in for the ad library's banner (no ad service is reached): a plain blank view; LoadAd
 * reports that banner as received, as the ad service would once an ad arrives.
 */
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";
	private BA ba;
	private String eventName;
	private View banner;

	/**
	 * adUnitId and size are ignored here, while the ad library uses them to request its ad.
	 */
	public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		banner = new View(ba.context);
		banner.setBackgroundColor(0xFF9E9E9E);
	}

	public View getObject() {
		return banner;
	}

	public void LoadAd() {
		BA.handler.post(() -> ba.raiseEvent(this, eventName + "_receivead"));
	}
}
