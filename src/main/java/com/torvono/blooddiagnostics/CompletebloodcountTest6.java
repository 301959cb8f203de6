/*
 * Shows one blood count test screen from the activity_completebloodcount_test6 layout, loading a
 * banner ad only when the stored purchase flag is false, resizing the content and scroll views
 * with density-scaled margins, and randomly picking a clip image and at most one of a wrench,
 * syringe or stain. Every touch reaches a GestureDetectorCompat, which onCreate creates. Its
 * LearnGesture listener calls finish() on a long, fast rightward fling.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.SharedPreferences;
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

public class CompletebloodcountTest6 extends AppCompatActivity {

    // Add the private gestureObject of the GestureDetectorCompat class
    private GestureDetectorCompat gestureObject;
    /**
     * Thirteen drawable IDs. onCreate picks one index uniformly with nextInt(paperclips.length),
     * so the range follows the array if entries are added or removed.
     */
    int[] paperclips= {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5,
            R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completebloodcount_test6);
        //tu jest usuwanie reklam
        SharedPreferences sharedPref=getSharedPreferences("status", Context.MODE_PRIVATE);
        // A missing "kupione" key in the private "status" preferences reads as false, so ads load
        // until something stores true there.
        boolean status = sharedPref.getBoolean("kupione",false);
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!status) {   adView.loadAd(adRequest); }
//ta część, mimo że nie do końca wiem o co dokładnie w niej chodzi, potrzebna do rozmiaru ScrollView
        {
            DisplayMetrics metrics = this.getResources().getDisplayMetrics();
            // Despite its name this is the density scale factor, which turns dp into pixels: at
            // density 2.0 the margins 12, 31 and 52 become 24, 62 and 104, and the (int) casts
            // truncate, so 31 at 1.5 gives 46.
            float dpWidth = metrics.density;

            View completebloodcountView = findViewById(R.id.completebloodcountView);
            RelativeLayout.LayoutParams title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            title.setMargins((int)(12*dpWidth),(int)(31*dpWidth),(int)(12*dpWidth),(int)(52*dpWidth));
            completebloodcountView.setLayoutParams(title);

            ScrollView scrollView = findViewById(R.id.scrollView);
            RelativeLayout.LayoutParams title2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            title2.setMargins((int)(0*dpWidth),(int)(80*dpWidth),(int)(0*dpWidth),(int)(55*dpWidth));
            scrollView.setLayoutParams(title2);
        }
//tu jest losowanie kształtu spinacza
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());
        Random ranimage= new Random();
        final int gimage =ranimage.nextInt(paperclips.length);
        Drawable image= getResources().getDrawable(paperclips[gimage]);
        ImageView clip =findViewById(R.id.clip);
        clip.setImageDrawable(image);
//tu jest losowanie nadruków na kurtkę
        Random res= new Random();
        int a=res.nextInt(6);
        Random label= new Random();
        int suwak=label.nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        // Only values 0 to 2 of a are handled and 3 to 5 change nothing. The wrench and the
        // syringe each get a 1 in 6 chance. The stain needs both a==2 and suwak==2, a 1 in 18
        // chance. Views are only ever made visible here.
        switch (a) {
            case 0:
                wrench.setVisibility(View.VISIBLE); break;
            case 1:
                syringe.setVisibility(View.VISIBLE); break;
            case 2:
                if (suwak==2) stain.setVisibility(View.VISIBLE); break;
        }
    }
    // Add "public" modified dispatchTouchEvent() and "public" modified onTouchEvent() methods
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent){
        // Feeding the detector before normal dispatch lets it see events that child views such as
        // the scroll view would otherwise consume.
        this.onTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
    @Override
    public boolean onTouchEvent(MotionEvent me){
        this.gestureObject.onTouchEvent(me);
        return super.onTouchEvent(me);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Implement the onFling() method
            float distanceY=event2.getY()-event1.getY();
            float distanceX=event2.getX()-event1.getX();
            // Distances are in pixels and velocity in pixels per second. A fling from x=50 to
            // x=300 with 40 pixels of vertical travel passes, since 250 exceeds both 40 and 100. A
            // leftward one passes here but fails the next test.
            if (Math.abs(distanceX)> Math.abs(distanceY) && Math.abs(distanceX)>100 && Math.abs(velocityX)>100){
                if (distanceX>0)
                    onSwipeRight();
            }
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
