/*
 * Displays one test's description screen, decorated at random with one of 13 clip images and, by
 * chance, a wrench, syringe or stain. A banner ad loads unless the kupione flag in the "status"
 * preferences is true. Margins are set in density-scaled pixels, and every touch passes through a
 * gesture detector whose listener finishes the activity on a rightward fling.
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

public class PancreasTest1 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    /**
     * 13 entries.
     */
    int[] paperclips = { R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5,
            R.drawable.clip6,R.drawable.clip7,R.drawable.clip8,R.drawable.clip9,R.drawable.clip10,R.drawable.clip11,R.drawable.clip12,R.drawable.clip13}; //sciezka do zdjec


    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must provide adView, pancreasView, scrollView, clip, wrench, syringe and
        // stain, all looked up below.
        setContentView(R.layout.activity_pancreas_test1);

        final SharedPreferences sp = getSharedPreferences("status", Context.MODE_PRIVATE);
        // A missing key reads as false, so the banner loads unless the flag has been stored as
        // true.
        final boolean kupione = sp.getBoolean("kupione", false);


        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        //jesli uzytkownik nie ma wersji premium, wyswietl reklamy
        if(kupione==false)
            adView.loadAd(adRequest);


        // At density 2.0 the pancreas view gets 24 px side margins, 62 px top and 104 px bottom;
        // the int casts drop fractional pixels.
        float scale = getResources().getDisplayMetrics().density;

        //layout dla pancreas view
        RelativeLayout.LayoutParams parameter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int galeczka = (int) (12 * scale); parameter.setMargins(galeczka,(int)(31*scale),galeczka,(int)(52*scale));
        View pancreasView = findViewById(R.id.pancreasView); pancreasView.setLayoutParams(parameter);

        //layout dla scrollview
        RelativeLayout.LayoutParams parameter2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // galeczka becomes 0 here, so the scroll view has no side margins, only 80 dp at the top
        // and 55 dp at the bottom.
        galeczka = (int) (0 * scale); parameter2.setMargins(galeczka,(int)(80*scale),galeczka,(int)(55*scale));
        ScrollView scrollView = findViewById(R.id.scrollView); scrollView.setLayoutParams(parameter2);



        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        //losowy spinacz i losowe dodatki na ekranie
        int randomclip = new Random().nextInt(paperclips.length);
        // randomclip comes from nextInt(13), so it is 0 to 12 and always a valid index into
        // paperclips.
        Drawable obraz = getResources().getDrawable(paperclips[randomclip]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(obraz);

        // A losowa1 of 0 shows the wrench and 1 shows the syringe, each with a 1 in 6 chance. A 2
        // shows the stain only if losowa2 is also 2, a 1 in 18 chance, and 3 to 5 add nothing.
        int losowa1 = new Random().nextInt(6);
        int losowa2 = new Random().nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);


        // The switch only makes views visible and hides none, so their default visibility comes
        // from the layout.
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
        // Usuniecie ta metoda spowoduje onTouch but bez efektow dotykania w dzieci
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

            // Worked case: a fling from (50, 400) to (300, 440) gives diffX 250 and diffY 40. It
            // is horizontal and over 100 px, so with velocityX above 100 px/s it finishes the
            // screen.
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            // Mostly vertical flings, such as scrolling the text, and leftward flings are ignored.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // Returns false so the fling is not reported as consumed.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }

}
