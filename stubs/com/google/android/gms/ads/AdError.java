// Stand-in for the ad service's error (the real SDK is not served here): it holds nothing.
package com.google.android.gms.ads;

public class AdError {
}
