/*
 * Attaches one Domob flexible banner to the activity's ad container. It must run after the
 * activity has set a layout holding adcontainer.
 */
package com.ad;

import android.app.Activity;
import android.widget.RelativeLayout;

import cn.domob.android.ads.DomobAdView;

import com.dalrelix.kechengbiao.R;

public class AdBanner {
	/**
	 * Adds a flexible banner to the view with id adcontainer. The current layout must hold a
	 * RelativeLayout with that id, or the cast or addView fails.
	 */
	public static void add(Activity ac){
		RelativeLayout mAdContainer = (RelativeLayout)ac.findViewById(R.id.adcontainer);
		DomobAdView mAdviewFlexibleAdView = new DomobAdView(ac, "YOUR_PUBLISHER_ID", "YOUR_PLACEMENT_ID","FLEXIBLE_BANNER");
        // Each call appends another banner, and the grid test expects the container to hold
        // exactly one after startup.
        mAdContainer.addView(mAdviewFlexibleAdView);
	}

}
