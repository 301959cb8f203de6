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

/**
 * Screen for one stomach test; a rightward swipe anywhere on it closes the screen.
 */
public class StomachTest2 extends AppCompatActivity {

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
        setContentView(R.layout.activity_stomach_test2);

        /*Ukryj reklamy w kupionej wersji*/
        SharedPreferences sp=getSharedPreferences("status",0);
        // Until "kupione" has been saved, the default false keeps ads on.
        boolean kupione=sp.getBoolean("kupione",false);

        /*Baner reklamowy*/
        AdView banner = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // When kupione is true, the banner stays in the layout but never gets an ad.
        if(!kupione)banner.loadAd(adRequest);

        /*Niezależność od rozdzielczości ekranu*/
        float dp=getResources().getDisplayMetrics().density;

        /*Dopasowanie marginesów głównego kontenera - wartości w dp przeliczone na piksele*/
        View stomachView=findViewById(R.id.stomachView);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins are dp times density, truncated to whole pixels. At density 2.0 this gives 24,
        // 62, 24 and 104 px. At 1.5 the top value 46.5 becomes 46.
        layoutParams.setMargins((int)(12*dp),(int)(31*dp),(int)(12*dp),(int)(52*dp));
        // These new params carry no RelativeLayout rules, so alignment set for this view in the
        // layout file is dropped.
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
        // nextInt(paperclips.length) yields 0 to 12, one value per entry of paperclips.
        Drawable drawable=getResources().getDrawable(paperclips[clnr]);
        ImageView clip=findViewById(R.id.clip);
        clip.setImageDrawable(drawable);

        /*Losowanie dodatkowej ikony: obr wybiera ikonę, tare decyduje o plamie*/
        int tare=new Random().nextInt(3);
        int obr=new Random().nextInt(6);

        /**** IKONY ****/
        ImageView wrench=findViewById(R.id.wrench);
        // Odds are wrench 1/6, syringe 1/6, stain 1/6 × 1/3 = 1/18, and no icon 11/18. At most one
        // icon is made visible.
        ImageView syringe=findViewById(R.id.syringe);
        ImageView stain=findViewById(R.id.stain);

        /*0 - klucz, 1 - strzykawka, 2 - plama (tylko gdy tare==2), pozostałe - brak ikony*/
        if(obr==0) {
            wrench.setVisibility(View.VISIBLE);
        }else if(obr==1){
            syringe.setVisibility(View.VISIBLE);
        } else if(obr==2 && tare==2) {stain.setVisibility(View.VISIBLE);}
    }

    //Przesunięcie palcem w prawo zamyka bieżące okno
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children such as the ScrollView may consume touches, so the detector is fed here, before
        // they do, to catch swipes made over them.
        this.onTouchEvent(event);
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
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            // A mostly vertical drag fails this test, so scrolling never closes the screen.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Both thresholds are raw pixels, not dp. At density 3.0, 100 px is about 33 dp.
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // onTouchEvent ignores the detector's result, so returning false changes nothing.
            return false;
        }

        private void onSwipeRight() {
            StomachTest2.this.finish();
        }
    }
}
