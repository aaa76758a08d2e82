// Stand-in for Google Mobile Ads' ad listener (not served by Maven Central).
package com.google.android.gms.ads;

/**
 * Only onAdClosed is kept here; the real listener also has load and failure callbacks.
 */
public abstract class AdListener {

    /** Called when a shown ad is closed. */
    public void onAdClosed() {
    }
}
