// Stand-in for the Yandex Mobile Ads SDK (not served): a plain ad that loads at once, no network.
package com.yandex.mobile.ads.nativeads;

/** A failed binding; the stand-in ad binds any views, so nothing here throws one. */
public class NativeAdException extends Exception {
    private static final long serialVersionUID = 1L;

    public NativeAdException(String message) {
        super(message);
    }
}
