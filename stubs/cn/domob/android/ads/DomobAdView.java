/*
 * Stand-in for the Domob ad SDK's banner view, which is an ad service and is not rebuilt here.
 * It is a plain, empty view: it makes no network call and shows no ads.
 */
package cn.domob.android.ads;

import android.content.Context;
import android.view.View;

public class DomobAdView extends View {

	/**
	 * The ids and size are ignored here; the SDK's banner uses them to request ads.
	 */
	public DomobAdView(Context context, String publisherId, String placementId, String adSize) {
		super(context);
	}
}
