/*
 * Detail screen showing a fixed layout with a button that opens Table0, a randomly chosen
 * paperclip image and, by chance, one of three decorative images. A right fling closes it,
 * detected the same way as on the list screen: every touch goes through dispatchTouchEvent into a
 * gesture detector whose fling handler calls finish.
 */
package com.torvono.blooddiagnostics;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import java.util.Random;

/**
 * One of the numbered detail screens; its content comes from its layout, with only the button,
 * images and swipe set up in code.
 */
public class LiverTest1 extends AppCompatActivity {

    //Swipes. Declaring variables
    private GestureDetectorCompat gestureObject;

    //Tablica z obrazkami spinaczy
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3,
            R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7,
            R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11,
            R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liver_test1);

        //Przycisk otwierający Table0
        ImageButton table0;
        // The layout must contain an ImageButton with this id, or the listener call below throws.
        table0 = findViewById(R.id.table0);
        table0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i;
                // The application context only names the target class; startActivity is called on
                // the activity, so the new screen opens in this task.
                i = new Intent(LiverTest1.this.getApplicationContext(), Table0.class); // Przejście do strony Table0
                startActivity(i);
            }
        });


        // Initiate gesture Object
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());


        //Losowy obrazek spinacza
        Random rand = new Random();
        // nextInt of the array length gives an index from 0 to 12, each equally likely; adding an
        // image to the array needs no other change.
        int value = rand.nextInt(paperclips.length);
        Drawable image = getResources().getDrawable(paperclips[value]);
        ImageView clipview = findViewById(R.id.clip);
        clipview.setImageDrawable(image);

        // Values 0 to 5, but only 0, 1 and 2 have cases, so half the time none of the three images
        // below is changed from how the layout sets it.
        int value1 = rand.nextInt(6); //Wybieram losowo jedną z 6 opcji
        // Drawn every time but read only when value1 is 2; the stain then appears with chance 1/6
        // × 1/3 = 1/18.
        int value2 = rand.nextInt(3); //Przy opcji 2 plama pokazuje się tylko w jednym przypadku na 3
        ImageView wrench = findViewById(R.id.wrench); //Wskaźnik grafiki - narzędzia
        ImageView syringe = findViewById(R.id.syringe); //Wskaźnik grafiki - strzykawki
        ImageView stain = findViewById(R.id.stain); //Wskaźnik grafiki - plamy
        // At most one of the three images is made visible per opening.
        switch (value1) {
            case 0:

                wrench.setVisibility(View.VISIBLE); //pokaż obrazek narzędzia
                break;
            case 1:

                syringe.setVisibility(View.VISIBLE); //pokaż obrazek strzykawki
                break;
            case 2:
                // 2 is one of the three possible values, so this branch passes one time in three.
                if (value2 == 2) {
                    stain.setVisibility(View.VISIBLE); // pokaż widok plamy krwi
                }
            break;
        }

    }

    // Catch touch action
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        this.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();

            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
