// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a plain ad that loads at once, no network.
package com.google.android.gms.ads.initialization;

/** The status handed to the initialization listener; the stand-in passes an empty one. */
public interface InitializationStatus {
}
