/*
 * Stand-in for Google Mobile Ads' AdView: a plain empty view for the settings screen's layout. It
 * keeps the request it is given; nothing is fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest adRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        adRequest = request;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }
}
