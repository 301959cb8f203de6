/*
 * Shows one swipe-to-close screen from activity_other_test9. onCreate loads a banner ad unless the
 * "kupione" preference is true, sets density-scaled margins on two views, shows a random clip
 * image and may make at most one extra image visible. Touches pass from dispatchTouchEvent through
 * onTouchEvent into gestureObject, whose LearnGesture listener finishes the activity on a
 * rightward horizontal fling. gestureObject must exist before any touch arrives, as both touch
 * methods use it without a null check.
 */
package com.torvono.blooddiagnostics;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class OtherTest9 extends AppCompatActivity {
    private GestureDetectorCompat gestureObject;

    /**
     * onCreate picks one of these thirteen ids with nextInt(paperclips.length), so entries can be
     * added or removed without other changes.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4,
            R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9,
            R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_test9);
        boolean purchased = getSharedPreferences("status",0).getBoolean("kupione",false);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The preference defaults to false, so ads load until the flag is stored as true.
        if(!purchased)
            adView.loadAd(adRequest);
        //konfiguracja wielkości Views
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;

        View viewer = findViewById(R.id.otherView);
        RelativeLayout.LayoutParams params;
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins are dp scaled by density and truncated: at density 1.5 they give 18, 46, 18, 78
        // px, as 31*1.5=46.5 becomes 46.
        params.setMargins((int)(12*density),(int)(31*density),(int)(12*density),(int)(52*density));
        viewer.setLayoutParams(params);

        viewer = findViewById(R.id.scrollView);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins((int)(0*density),(int)(80*density),(int)(0*density),(int)(55*density));
        viewer.setLayoutParams(params);

        //klasa nasłuchiwania na przesunięcia w lewo i prawo na ekranie
        this.gestureObject = new GestureDetectorCompat(this,new LearnGesture());

        //rzucenie paperclip-a
        int x = new Random().nextInt(paperclips.length);
        Drawable dr = this.getResources().getDrawable(paperclips[x]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(dr);

        // losowa 0 shows the wrench and 1 the syringe (1 in 6 each); 2 shows the stain only if
        // losowa2 is also 2 (1 in 18); 3 to 5 show nothing.
        int losowa = new Random().nextInt(6);
        int losowa2 = new Random().nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        //rzucenie przedmiotu z szansą na brak pojawienia się przedmiotu
        switch(losowa)
        {
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(losowa2 == 2)
                    stain.setVisibility(View.VISIBLE);
        }
    }

    //wychwycenie położenia palca
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Feeding the detector before the views get the event lets a swipe register even when the
        // scroll view consumes the touch.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    //wychwycenie w którym kierunku przesunął się palec
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    //klasa do wychwytywania przesunięcia palca na ekranie
    class LearnGesture extends GestureDetector.SimpleOnGestureListener
    {
        /**
         * Example: moving from x=100 to x=300 with 40 px vertical drift at velocityX 900 closes
         * the screen; the same move leftward, or one of only 80 px, does nothing. Thresholds are
         * raw pixels, not dp.
         */
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
        {
            float differenceY = event2.getY() - event1.getY();
            float differenceX = event2.getX() - event1.getX();

            //sprawdzenie w którym kierunku został przesunięty palec na osi X
            if(Math.abs(differenceX) > Math.abs(differenceY) && Math.abs(differenceX) > 100 && Math.abs(velocityX) > 100)
                if(differenceX > 0)
                    this.onSwipeRight();

            // False is returned in every case, even after finish was called.
            return false;
        }
        //funkcja wywołana gdy palec przesunął się w prawo na osi X
        private void onSwipeRight()
        {
            // Ends this activity without setting a result.
            finish();
        }
    }
}
