/*
 * Runs a screen built from activity_brain_test5. It loads an ad unless a stored flag is set,
 * repositions two views by screen density, shows a randomly chosen clip image and sometimes one
 * extra icon, and closes on a rightward swipe. onCreate does all setup in one pass and creates
 * gestureObject. dispatchTouchEvent then routes every touch through onTouchEvent into that
 * detector. Its LearnGesture listener checks each fling and calls finish() when it is mostly
 * horizontal, long and fast enough, and moving right.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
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

public class BrainTest5 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;
    /**
     * onCreate picks an index with nextInt(paperclips.length), so each of the thirteen entries has
     * the same chance.
     */
    int[] paperclips = new int[]{R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_test5);

        // Ads are loaded only when the purchase flag is not set
        SharedPreferences kupione = getSharedPreferences("status", Context.MODE_PRIVATE);
        // When the key has never been written it reads as false, and the ad is requested.
        boolean wynik = kupione.getBoolean("kupione", false);

        AdView adview = (AdView) this.findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        if (!wynik) {
            adview.loadAd(request);
        }

        // Margins are in dp, multiplied by density and truncated by the int cast; at density 2.75,
        // 55 dp becomes 151 px.
        float density = getResources().getDisplayMetrics().density;

        View brainView = findViewById(R.id.brainView);
        RelativeLayout.LayoutParams brainLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        brainLP.setMargins((int) (12 * density), (int) (31 * density), (int) (12 * density), (int) (52 * density));
        brainView.setLayoutParams(brainLP);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams scrollViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scrollViewLP.setMargins((int) (0 * density), (int) (80 * density), (int) (0 * density), (int) (55 * density));
        scrollView.setLayoutParams(scrollViewLP);

        // This is created before any touch can arrive, since dispatchTouchEvent uses it on every
        // event.
        this.gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        Random rand = new Random();
        int randClip = rand.nextInt(paperclips.length);
        Drawable picture = getResources().getDrawable(paperclips[randClip]);
        ImageView clip = (ImageView) this.findViewById(R.id.clip);
        clip.setImageDrawable(picture);

        int randItem = new Random().nextInt(6);
        int ifStain = new Random().nextInt(3);

        ImageView wrench =findViewById(R.id.wrench);
        ImageView syringe =findViewById(R.id.syringe);
        ImageView stain =findViewById(R.id.stain);

        // Per launch, the wrench appears with odds 1/6, the syringe 1/6 and the stain 1/6 × 1/3 =
        // 1/18; values 3 to 5 do nothing, and no branch hides a view.
        switch (randItem) {
            case 0: wrench.setVisibility(View.VISIBLE); break;
            case 1: syringe.setVisibility(View.VISIBLE); break;
            case 2: if (ifStain == 2) {stain.setVisibility(View.VISIBLE);} break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Feeding the detector first lets it see touches that children such as the scroll view
        // would otherwise consume.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        this.gestureObject.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Both limits are raw pixels and pixels per second; for example, x 100 to 300, y
                // 200 to 250 and velocityX 800 counts as a right swipe.
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // This always returns false, so the fling is never marked as consumed.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
