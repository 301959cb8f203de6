/*
 * Shows a kidney test screen that loads a banner ad only when the "kupione" flag in the private
 * "status" preferences is false. It sizes the main views with density-scaled margins, shows a
 * random paperclip image and sometimes shows one extra decoration. Every touch goes through
 * dispatchTouchEvent to the gesture detector, and a rightward horizontal fling closes the
 * activity.
 */
package com.torvono.blooddiagnostics;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class KidneyTest9 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;
    /**
     * The paperclip index is drawn with this array's length as the bound, so any entry added here
     * can be chosen without other changes.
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
            R.drawable.clip13

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kidney_test9);

        SharedPreferences settings = getSharedPreferences("status", Activity.MODE_PRIVATE);

        // The flag defaults to false when it has never been stored, so ads load unless it was
        // saved as true.
        boolean kupione = settings.getBoolean("kupione",false);
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        if(!kupione) {
            mAdView.loadAd(adRequest);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        final View kidneyView = findViewById(R.id.kidneyView);
        RelativeLayout.LayoutParams LayoutParams4 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Margins are given in dp and scaled by density, then truncated to whole pixels; at
        // density 2.0 the 31 dp top margin becomes 62 px.
        LayoutParams4.setMargins((int) (12.0f * density), (int) (31.0f * density), (int) (12.0f * density), (int) (52.0f * density));

        kidneyView.setLayoutParams(LayoutParams4);

        final ScrollView scrollv = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams LayoutParams5 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        LayoutParams5.setMargins((int) (0.0f * density), (int) (80.0f * density), (int) (0.0f * density), (int) (55.0f * density));

        scrollv.setLayoutParams(LayoutParams5);

        // onTouchEvent calls this detector, so it must be created here before any touch is
        // handled.
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        Random paper_number = new Random();
        // The bound is the length of paperclips, giving an index from 0 to 12.
        int clip = paper_number.nextInt(paperclips.length);

        Resources res = getResources();
        final Drawable drawable = res.getDrawable(paperclips[clip]);
        ImageView clipui = findViewById(R.id.clip);
        clipui.setImageDrawable(drawable);

        Random number = new Random();
        // draw is 0 to 5, and 3, 4 and 5 match no case, so the wrench and the syringe each show in
        // 1 of 6 launches.
        int draw = number.nextInt(6);
        Random numberstain = new Random();
        // stain is 0 to 2 and only 2 shows the stain, and only when draw is 2, giving 1/6 × 1/3 =
        // 1/18 of launches.
        int stain = numberstain.nextInt(3);
        final ImageView wrench = findViewById(R.id.wrench);
        final ImageView syringe = findViewById(R.id.syringe);
        final ImageView stain_image = findViewById(R.id.stain);
        // This switch makes at most one of the three images visible.
        switch (draw) {
            case 0: {
                wrench.setVisibility(View.VISIBLE);
                break;


            }
            case 1: {
                syringe.setVisibility(View.VISIBLE);
                break;


            }
            case 2: {
                switch (stain) {
                    case 2:
                        stain_image.setVisibility(View.VISIBLE);
                }

                break;

            }
        }
    }






    @Override
    public boolean dispatchTouchEvent(MotionEvent me){

        // Each event reaches the gesture detector before normal dispatch, even events that a child
        // such as the scroll view would consume.
        this.onTouchEvent(me);
        return super.dispatchTouchEvent(me);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);


    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {


            // only a mostly horizontal swipe counts: the horizontal distance must exceed
            // the vertical one and be over 100, with a horizontal velocity over 100
            float distancex = e2.getY()-e1.getY();
            // Despite its name, distancey is the horizontal change; a positive value means the
            // finger moved right.
            float distancey = e2.getX()-e1.getX();
            if(Math.abs(distancey) > Math.abs(distancex) && Math.abs(distancey) > 100 && Math.abs(velocityX) > 100){
                if(distancey > 0){

                    onSwipeRight();
                }
            }

            // false is returned in every case, so the fling is never reported as consumed.
            return false;
        }

        private void onSwipeRight() {
            // Ending the activity returns the user to the screen beneath it.
            finish();

        }

    }
}
