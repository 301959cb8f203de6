/*
 * Detail screen that the stomach list opens for its urea breath test label. It reads kupione to
 * decide whether the banner loads and applies dp-based margins to the main view and the scroll
 * area. It also decorates the card with a random paperclip and at most one extra icon. Touches go
 * to a gesture detector before normal dispatch, and a rightward fling finishes the activity.
 */
package com.torvono.blooddiagnostics;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

public class StomachTest1 extends AppCompatActivity {

    /*Przesunięcie palcem w prawo zamyka bieżącą aktywność*/
    private GestureDetectorCompat gestureObject;

    /*Dostęp do kolekcji zdjęć spinacza*/
    int[] paperclips = new int[] {R.drawable.clip1,R.drawable.clip2,R.drawable.clip3,
            R.drawable.clip4,R.drawable.clip5,R.drawable.clip6,R.drawable.clip7,
            R.drawable.clip8,R.drawable.clip9,R.drawable.clip10,R.drawable.clip11,
            R.drawable.clip12,R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stomach_test1);

        /*Ukryj reklamy w kupionej wersji*/
        SharedPreferences sp=getSharedPreferences("status",0);
        // Mode 0 equals MODE_PRIVATE. The list screens use the same file and key, so all of them
        // read one shared flag, and a missing key counts as false.
        boolean kupione=sp.getBoolean("kupione",false);

        /*Baner reklamowy*/
        AdView banner = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // With the flag true, no request is made for the banner.
        if(!kupione)banner.loadAd(adRequest);

        /*Niezależność od rozdzielczości ekranu*/
        float dp=getResources().getDisplayMetrics().density;

        /*Dopasowanie marginesów głównego kontenera - wartości w dp przeliczone na piksele*/
        View stomachView=findViewById(R.id.stomachView);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // At density 1.5 these become 18, 46, 18 and 78 px, since the int cast truncates 46.5.
        layoutParams.setMargins((int)(12*dp),(int)(31*dp),(int)(12*dp),(int)(52*dp));
        stomachView.setLayoutParams(layoutParams);

        /*Dopasowanie marginesów kontenera scrollowalnego - wartości w dp przeliczone na piksele*/
        ScrollView scrollView=findViewById(R.id.scrollView);

        RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // At density 2.0 this gives 0, 160, 0 and 110 px.
        layoutParams1.setMargins((int)(0*dp),(int)(80*dp),(int)(0*dp),(int)(55*dp));
        scrollView.setLayoutParams(layoutParams1);

        /*Przesunięcie palcem w prawo zamyka bieżące okno*/
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        /*Losowa grafika spinacza*/
        int clnr=new Random().nextInt(paperclips.length);
        // clnr runs from 0 to 12, so each of the thirteen pictures is equally likely.
        Drawable drawable=getResources().getDrawable(paperclips[clnr]);
        ImageView clip=findViewById(R.id.clip);
        clip.setImageDrawable(drawable);

        /*Losowanie dodatkowej ikony: obr wybiera ikonę, tare decyduje o plamie*/
        int tare=new Random().nextInt(3);
        // obr spans 0..5 and tare spans 0..2. The wrench and the syringe show with chance 1/6
        // each, the stain with 1/18, and no icon appears in the remaining 11/18 of cases.
        int obr=new Random().nextInt(6);

        ImageView wrench=findViewById(R.id.wrench);
        ImageView syringe=findViewById(R.id.syringe);
        ImageView stain=findViewById(R.id.stain);

        /*0 - klucz, 1 - strzykawka, 2 - plama (tylko gdy tare==2), pozostałe - brak ikony*/
        if(obr==0) {
            // The chain makes at most one icon visible and never hides any, so the other two keep
            // whatever the layout sets.
            wrench.setVisibility(View.VISIBLE);
        }else if(obr==1){
            syringe.setVisibility(View.VISIBLE);
        } else if(obr==2 && tare==2) {stain.setVisibility(View.VISIBLE);}
    }

    //Przesunięcie palcem w prawo zamyka bieżące okno
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        this.onTouchEvent(event);
        // Super is still called so the scroll view scrolls as usual, while the detector only
        // watches.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Example: a fling from x 60 to x 260 with 25 px vertical drift at 500 px/s gives
            // diffX 200. That passes every check and closes the screen, while a leftward or
            // shorter-than-100 px move does not.
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // Always false, so even a closing fling is not marked as consumed.
            return false;
        }

        private void onSwipeRight() {
            // The outer-class qualifier shows that the activity, not the listener, is finished.
            StomachTest1.this.finish();
        }
    }
}
