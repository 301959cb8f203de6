/*
 * Shows one pancreas test screen from the activity_pancreas_test2 layout and requests a banner ad
 * unless the stored "kupione" flag is true. It places the pancreas view and scroll view with
 * margins given in dp and converted to pixels, and picks a random clip and at most one random
 * extra each time it is created. Every touch is copied into a gesture detector before normal
 * dispatch, and a rightward horizontal fling closes the activity.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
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

public class PancreasTest2 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    /**
     * Thirteen clip drawables. onCreate picks an index from 0 to 12 with nextInt(length), so
     * entries can be added or removed without other changes.
     */
    int[] paperclips = { R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5,
            R.drawable.clip6,R.drawable.clip7,R.drawable.clip8,R.drawable.clip9,R.drawable.clip10,R.drawable.clip11,R.drawable.clip12,R.drawable.clip13}; //sciezka do zdjec


    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pancreas_test2);

        final SharedPreferences sp = getSharedPreferences("status", Context.MODE_PRIVATE);
        // When the key is absent the default false applies, so an ad is requested.
        final boolean kupione = sp.getBoolean("kupione", false);


        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        //jesli uzytkownik nie ma wersji premium, wyswietl reklamy
        if(kupione==false)
            adView.loadAd(adRequest);


        // Pixels per dp. Each margin below is a dp value times this factor, truncated by the int
        // cast: at density 1.5, a top margin of 31 gives 46.5, stored as 46.
        float scale = getResources().getDisplayMetrics().density;

        //layout dla pancreas view
        RelativeLayout.LayoutParams parameter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int galeczka = (int) (12 * scale); parameter.setMargins(galeczka,(int)(31*scale),galeczka,(int)(52*scale));
        View pancreasView = findViewById(R.id.pancreasView); pancreasView.setLayoutParams(parameter);

        //layout dla scrollview
        RelativeLayout.LayoutParams parameter2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        galeczka = (int) (0 * scale); parameter2.setMargins(galeczka,(int)(80*scale),galeczka,(int)(55*scale));
        ScrollView scrollView = findViewById(R.id.scrollView); scrollView.setLayoutParams(parameter2);


        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        //losowy spinacz i losowe dodatki na ekranie
        int randomclip = new Random().nextInt(paperclips.length);
        Drawable obraz = getResources().getDrawable(paperclips[randomclip]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(obraz);

        int losowa1 = new Random().nextInt(6);
        int losowa2 = new Random().nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);


        // losowa1 runs from 0 to 5 and losowa2 from 0 to 2. So the wrench shows with chance 1/6,
        // the syringe 1/6 and the stain 1/18 (case 2 with losowa2 of 2). In the other 11/18
        // nothing is shown, and at most one extra ever appears.
        switch(losowa1){

            case 0: wrench.setVisibility(View.VISIBLE); break;
            case 1: syringe.setVisibility(View.VISIBLE); break;
            case 2: if(losowa2==2) { stain.setVisibility(View.VISIBLE);} break;

        }


    }


    //metoda przechwytuje zdarzenia dotyku ekranu
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Usuniecie ta metoda spowoduje brak zdarzen w onTouch
        this.onTouchEvent(event);
        // The event has already gone to the gesture detector, and children such as the scroll view
        // still receive it here.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    class LearnGesture extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            // Only mostly horizontal flings count: 250 px right and 40 px down passes, while 80 px
            // right and 200 px down is ignored.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Distance in pixels and horizontal velocity (pixels per second) must both exceed
                // 100. A negative diffX is a leftward fling and does nothing.
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            return false;
        }

        private void onSwipeRight() {
            // Returns to the screen that started this one.
            finish();
        }
    }

}
