/*
 * Shows one liver test screen with a button that opens the Table0 screen. Like its sibling
 * screens, it loads a banner ad unless a stored flag is set, scales two views' margins by density
 * and shows random decoration images. All touches pass from dispatchTouchEvent into a gesture
 * detector created in onCreate. A rightward horizontal fling closes the activity, so onCreate must
 * have run before touches arrive.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class LiverTest2 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;
    /**
     * Thirteen drawable ids. onCreate selects one with nextInt(13), so that bound must track the
     * array length.
     */
    int[] paperclips = {
            R.drawable.clip1,
            R.drawable.clip2,
            R.drawable.clip3,
            R.drawable.clip4,
            R.drawable.clip5,
            R.drawable.clip6,
            R.drawable.clip7,
            R.drawable.clip8,
            R.drawable.clip9,
            R.drawable.clip10,
            R.drawable.clip11,
            R.drawable.clip12,
            R.drawable.clip13,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liver_test2);

        ImageButton cascade = findViewById(R.id.cascade);
        // Each tap starts Table0 on top of this screen. This activity stays on the back stack, so
        // returning from Table0 comes back here.
        cascade.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {


                Intent startanotheractivity = new Intent(getApplicationContext(), Table0.class);
                startActivity(startanotheractivity);

            }});

        // An absent "kupione" key reads as false, so the ad is requested unless true was stored.
        SharedPreferences prefs = getSharedPreferences("status", Context.MODE_PRIVATE);
        boolean kupione = prefs.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (kupione == false)
            mAdView.loadAd(adRequest);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float dpi = metrics.density;

        View liverView = findViewById(R.id.liverView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins are dp values multiplied by density and truncated by the cast. At density 1.5
        // the top margin of 31 becomes 46.5, stored as 46 px.
        lp.setMargins((int)(12*dpi), (int)(31*dpi), (int)(12*dpi), (int)(52*dpi));
        liverView.setLayoutParams(lp);

        ScrollView sv = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams svp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        svp.setMargins((int)(0*dpi), (int)(80*dpi), (int)(0*dpi), (int)(55*dpi));
        sv.setLayoutParams(svp);

        this.gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        Random random =  new Random();
        int i = 0;
        // Produces 0 to 12, matching the 13 clip entries.
        i = random.nextInt(13-0);
        Drawable myDrawable = getResources().getDrawable(paperclips[i]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(myDrawable);

        Random random1 = new Random();
        int j = 0;
        j = random1.nextInt(6-0);

        Random random2 = new Random();
        int l = 0;
        l = random2.nextInt(3-0);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        // j and l are drawn independently. The wrench shows with chance 1/6, the syringe 1/6, and
        // the stain only when j=2 and l=2, which is 1/18. Other draws change nothing, as this code
        // only ever makes views visible.
        switch (j) {
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                switch (l) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        stain.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
        }
    }

    /**
     * Passes each event to the gesture detector before normal dispatch, so flings register even
     * where the scroll view or the button consumes the touch.
     */
    public boolean dispatchTouchEvent(MotionEvent event){
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);

        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();

            // The fling must be more horizontal than vertical, over 100 px long and faster than
            // 100 on x. For example, x from 40 to 250 with 30 px of vertical drift gives diffX=210
            // and passes, while the same move leftward is ignored.
            if(Math.abs(diffX) > Math.abs(diffY)) {
                if(Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if(diffX > 0) {
                        onSwipeRight();
                    }
                }
            }

            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
