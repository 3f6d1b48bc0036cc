// Stand-in for the Yandex Mobile Ads SDK (not served): a plain ad that loads at once, no network.
package com.yandex.mobile.ads.common;

/** Data of an impression; the stand-in ads pass an empty one. */
public interface ImpressionData {
}
