// Stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK, which is not on the
// class path. No ad ever fills with these stand-ins; a size only says how big a banner would be.
package com.google.android.gms.ads;

/** Width and height of a banner, in dp. */
public final class AdSize {

    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    /** The 320x100 large banner. */
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
