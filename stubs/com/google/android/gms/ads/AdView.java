// Stand-in for Google Mobile Ads' banner view (not served by Maven Central): an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View in this stub, unlike the real AdView, which is a ViewGroup holding the banner.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing visible: no banner is fetched. */
    public void loadAd(AdRequest adRequest) {
    }
}
