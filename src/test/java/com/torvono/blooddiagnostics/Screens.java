package com.torvono.blooddiagnostics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** Shared steps of the screen tests: start a screen, fling across it, read what it started. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void setPurchased() {
        RuntimeEnvironment.getApplication().getSharedPreferences("status", Context.MODE_PRIVATE)
                .edit().putBoolean("kupione", true).commit();
    }

    /** The screen class of the next activity any screen started, or null. */
    static Class<?> nextStarted() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    /** A horizontal fling of dx pixels in 50 ms across the screen's middle. */
    static void fling(Activity activity, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = dx > 0 ? 20 : 20 - dx;
        float y = 200;
        send(activity, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        send(activity, MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        send(activity, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    private static void send(Activity activity, MotionEvent event) {
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps every name of the search screen's full list; gives each name's opened screen. */
    static Map<String, Class<?>> searchTargets() throws ClassNotFoundException {
        SearchActivity search = start(SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        Map<String, Class<?>> targets = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            row.itemView.performClick();
            targets.put(((TextView) row.itemView).getText().toString(), nextStarted());
        }
        return targets;
    }

    /** The screen's loaded, not yet shown interstitial (null once shown). */
    static Object interstitial(Activity activity) throws ReflectiveOperationException {
        java.lang.reflect.Field field = activity.getClass().getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return field.get(activity);
    }
}
