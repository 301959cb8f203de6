/*
 * Shows one screen that loads a banner ad unless a stored flag is set, sets density-based margins
 * on two views, and shows a random clip picture plus possibly one extra image. Every touch is
 * first given to a gesture detector, and a fast rightward horizontal fling closes the screen.
 * onCreate creates the detector before touches are delivered.
 */
package com.torvono.blooddiagnostics;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class OtherTest30 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    /**
     * Thirteen drawable ids. onCreate draws one index uniformly from 0 to 12.
     */
    int [] paperclips=new int[]{R.drawable.clip1,R.drawable.clip2,R.drawable.clip3,R.drawable.clip4,R.drawable.clip5,R.drawable.clip6,R.drawable.clip7,R.drawable.clip8,R.drawable.clip9,R.drawable.clip10,R.drawable.clip11,R.drawable.clip12,R.drawable.clip13};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_test30);
        // The banner is requested only when kupione in the private status preferences is false,
        // which is also the default when the key is absent.
        SharedPreferences sp=getSharedPreferences("status",MODE_PRIVATE);
        boolean kupione=sp.getBoolean("kupione",false);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(kupione==false)
        {
            mAdView.loadAd(adRequest);
        }

        // dp margins are scaled by density and cast to int. At density 1.5 the 31 dp top becomes
        // 46.5 and is truncated to 46 px.
        final float sc = getResources().getDisplayMetrics().density;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins((int) (12 * sc), (int) (31 * sc), (int) (12 * sc), (int) (52 * sc));
        View otherView = findViewById(R.id.otherView);
        otherView.setLayoutParams(params);


        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins((int) (0 * sc), (int) (80 * sc), (int) (0 * sc), (int) (55 * sc));
        ScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.setLayoutParams(params2);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        Random rand = new Random();
        int obrazekID=rand.nextInt(paperclips.length);
        Drawable drawable = getResources().getDrawable(paperclips[obrazekID]);
        ImageView clip=findViewById(R.id.clip);
        clip.setImageDrawable(drawable);

        // losujMed spans 0..5. Wrench and syringe each show with chance 1/6, the stain shows with
        // chance 1/18 because case 2 also needs losujCiecz to be 2, and the other draws show
        // nothing extra.
        int losujMed=rand.nextInt(6);
        int losujCiecz=rand.nextInt(3);
        int wybranaCiecz=2;
        ImageView wrench=findViewById(R.id.wrench);
        ImageView syringe=findViewById(R.id.syringe);
        ImageView stain=findViewById(R.id.stain);
        switch (losujMed)
        {
            case 0:
            {
                wrench.setVisibility(View.VISIBLE);
                break;
            }
            case 1:
            {
                syringe.setVisibility(View.VISIBLE);
                break;
            }
            case 2:
            {
                if(losujCiecz==wybranaCiecz)
                {
                    stain.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The detector receives each event before the views do, so swipes starting on the scroll
        // view are recognised.
        this.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_MIN_DISTANCE = 100;
        private static final int SWIPE_THRESHOLD_VELOCITY = 100;

        @Override
        public boolean onFling(MotionEvent startPoint, MotionEvent endPoint, float velocityX, float velocityY) {

            // distanceY holds horizontal travel. The fling must be mostly horizontal, longer than
            // 100 px, faster than 100 px/s horizontally and directed right. A 200 px rightward
            // swipe at 800 px/s closes the screen.
            float distanceX = endPoint.getY() - startPoint.getY();
            float distanceY = endPoint.getX() - startPoint.getX();
            if (Math.abs(distanceY) > Math.abs(distanceX) && Math.abs(distanceY) > SWIPE_MIN_DISTANCE &&
                    Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                if (distanceY > 0) onSwipeRight();

            }

            // Returns false after any fling, closed or not.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
