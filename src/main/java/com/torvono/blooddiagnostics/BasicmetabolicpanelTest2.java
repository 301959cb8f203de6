/*
 * Sets up a scrolling screen. onCreate inflates its layout and loads a banner ad unless a stored
 * flag is true. It gives the panel and scroll views density-scaled margins, shows one of 13 clip
 * images at random and may reveal one decorative image. Every touch also reaches a gesture
 * detector, whose listener closes the activity on a fast, mostly horizontal, rightward fling.
 */
package com.torvono.blooddiagnostics;

import android.annotation.SuppressLint;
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

public class BasicmetabolicpanelTest2 extends AppCompatActivity {
    /**
     * Holds 13 entries.
     */
    int [] paperclips = { R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11,R.drawable.clip12, R.drawable.clip13 };
    private GestureDetectorCompat gestureObject;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basicmetabolicpanel_test2);
        SharedPreferences purchased = getSharedPreferences("status",
                MODE_PRIVATE);
        // A missing key reads as false, so ads load unless true has been stored under "kupione".
        boolean kupione= purchased.getBoolean("kupione", false);
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!kupione){
        adView.loadAd(adRequest);
        }
        //Layout skalowanie:
        float a= getResources().getDisplayMetrics().density;
        View basicmetabolicpanelView = findViewById(R.id.basicmetabolicpanelView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins are in dp, turned into pixels and truncated by the int cast: at density 1.5 the
        // top is 31*1.5=46.5, so 46 px.
        lp.setMargins((int)(12*a),(int)(31*a),(int)(12*a),(int)(52*a));
        basicmetabolicpanelView.setLayoutParams(lp);
        //Warstwa przewijana:
        ScrollView sv = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams sv_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        sv_lp.setMargins((int)(0*a),(int)(80*a),(int)(0*a),(int)(55*a));
        sv.setLayoutParams(sv_lp);
        //swipe:
        gestureObject = new GestureDetectorCompat(this,new LearnGesture());
        //Zmiana inkablicy:
        Random random = new Random();
        // Yields 0 to 12, which is always a valid index into the 13 clips, each equally likely.
        int x= random.nextInt(paperclips.length);
        final Drawable inkablica = getResources().getDrawable(paperclips[x]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(inkablica);
        //efekty:
        Random random_efekt = new Random();
        // Only 0, 1 and 2 are handled below, so values 3 to 5, half of all draws, show no effect
        // image.
        int mozliwosc_efektu= random_efekt.nextInt(6);
        // The stain also needs this draw to be 2, a 1 in 18 chance overall, against 1 in 6 each
        // for the wrench and the syringe.
        int czy_efekt= new Random().nextInt(3);
        ImageView klucz=findViewById(R.id.wrench);
        ImageView strzykawka=findViewById(R.id.syringe);
        ImageView plama=findViewById(R.id.stain);
        switch (mozliwosc_efektu){
            case 0:
                klucz.setVisibility(View.VISIBLE);
                break;
            case 1:
                strzykawka.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (czy_efekt==2){
                    plama.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
    //swipe:
    @Override
    public boolean dispatchTouchEvent(MotionEvent e){
        // Passing each event to onTouchEvent before normal dispatch lets the detector see swipes
        // even when the scroll view or another child consumes them.
        this.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        gestureObject.onTouchEvent(e);
        return super.onTouchEvent(e);
    }
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Movement at 45 degrees or steeper counts as vertical and is ignored; with dx=150 and
            // dy=150 the method returns here.
            if (Math.abs(e2.getY() - e1.getY()) >= Math.abs(e2.getX() - e1.getX())) return false;

            // Needs more than 100 px of travel and more than 100 px per second horizontally; a 90
            // px fling does nothing, whatever its speed.
            if (Math.abs(e2.getX() - e1.getX()) > 100 && Math.abs(velocityX) > 100) {
                if (e2.getX() - e1.getX() > 0) {
                    onSwipeRight();
                }
            }
            // Always false, so the fling is never reported as consumed, even when it closed the
            // screen.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
