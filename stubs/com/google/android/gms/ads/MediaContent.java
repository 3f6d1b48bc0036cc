// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a plain ad that loads at once, no network.
package com.google.android.gms.ads;

/** The media of a native ad; the plain ad's media is empty. */
public interface MediaContent {
}
