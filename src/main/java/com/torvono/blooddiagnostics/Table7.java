/*
 * Shows a static table layout and closes the activity on a rightward fling. Every touch goes from
 * dispatchTouchEvent through onTouchEvent into a gesture detector, whose listener calls finish.
 */
package com.torvono.blooddiagnostics;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

/**
 * Table opened on top of its detail screen. A fast right swipe closes it.
 */
public class Table7 extends AppCompatActivity {

    /**
     * Created in onCreate, so it is set before any touch arrives; dispatchTouchEvent and
     * onTouchEvent both depend on it being non-null.
     */
    private GestureDetectorCompat gestureObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table7);

        // Gesture detection
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // Feeding the detector before the window dispatches lets it see touches that child views
        // would otherwise consume.
        this.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            // Example: a fling from (50, 400) to (300, 450) at 800 px/s gives 250 horizontal
            // against 50 vertical. It clears both 100 thresholds and moves right, so the screen
            // closes; the same drag leftwards fails only the direction test.
            float swipeOffVertical = Math.abs(event2.getY() - event1.getY());
            float swipeOffHorizontal = Math.abs(event2.getX() - event1.getX());

            // a fast, mostly horizontal swipe to the right closes the screen
            if (swipeOffHorizontal > swipeOffVertical)
                if (swipeOffHorizontal > 100 && Math.abs(velocityX) > 100)

                    if (event2.getX() - event1.getX() > 0) {

                        onSwipeRight();
                    }
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
