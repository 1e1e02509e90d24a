package com.google.android.gms.ads;

/**
 * Plain stand-in for a Google Mobile Ads request.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
