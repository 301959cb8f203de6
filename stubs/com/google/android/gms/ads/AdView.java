// Stand-in for the ad service's banner view (the real SDK is not served here). loadAd shows a
// plain placeholder banner, a word on a solid colour, once the main thread gets to it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                TextView banner = new TextView(getContext());
                banner.setText("Ad");
                banner.setTextColor(Color.WHITE);
                banner.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0x8C));
                banner.setGravity(Gravity.CENTER);
                banner.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
                addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        });
    }
}
