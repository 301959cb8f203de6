/*
 * Shows a scrolling list of liver-related test names and opens a separate detail activity for the
 * tapped name, while handling a banner ad, an interstitial ad and a right swipe that closes the
 * screen. onCreate reads the kupione flag from the "status" preferences and starts an interstitial
 * load. It then positions the background and list with margins converted from dp, fills the list
 * and attaches a click handler. Each tap maps the tapped label to its activity class, starts it
 * and, only when kupione is false, calls pokazinterstitial. mInterstitialAd is shared by the load
 * callback, the full-screen callback and pokazinterstitial, and onResume requests a fresh ad.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Random;

public class Liver extends AppCompatActivity {

    //Swipes. Declaring variables
    private GestureDetectorCompat gestureObject;
    /**
     * Read once in onCreate and never re-read, so a change to the stored flag takes effect here
     * only when the activity is created again; every ad decision in this class checks it.
     */
    boolean kupione;
    /**
     * Handle to the private "status" preferences file; only used in onCreate to read the flag.
     */
    SharedPreferences sp;

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and any findViewById, as with every AppCompatActivity.
        super.onCreate(savedInstanceState);
        // Every findViewById below looks up ids in this layout, so the layout must contain adView,
        // liverView and listview.
        setContentView(R.layout.activity_liver);

        // MODE_PRIVATE keeps the file readable by this app only; the key defaults to false when it
        // was never written, so a fresh install takes the ad path.
        sp = getSharedPreferences("status", Context.MODE_PRIVATE);
        kupione = sp.getBoolean("kupione", false); //false = pokaż reklamy

        //Ładujemy reklamę interstitial - wywołanie metody
        zaladujinterstitial();

        // The banner view and request are created either way; only the load call below depends on
        // the flag.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // With kupione true the banner is never asked for an ad.
        if(kupione==false) {
            adView.loadAd(adRequest);
        }

        // density is pixels per dp, so multiplying a dp value by it gives pixels; for example at
        // density 1.5, 12dp becomes 18px and 31dp becomes 46.5, truncated to 46 by the int cast.
        float density=getResources().getDisplayMetrics().density;  //przelicznikDpNaPiksele

        //tło
        View liverView = findViewById(R.id.liverView);
        // A new RelativeLayout.LayoutParams carries no placement rules, so this view's position
        // comes only from the match-parent size and the margins set below, replacing whatever the
        // layout file gave it.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins in dp: 12 on left and right, 31 on top, 52 on the bottom, each scaled by density
        // and truncated to whole pixels.
        lp1.setMargins((int) (12*density),(int)(31*density),(int)(12*density),(int)(52*density));
        //dp * density
        liverView.setLayoutParams(lp1);

        // Local variable, so the clicks and adapter below work with this found view, not the field
        // of the same name.
        ListView listView = findViewById(R.id.listview);
        // Wrap-content sizing with a top margin of 80dp and a bottom margin of 55dp, so the list
        // starts lower than the background's 31dp top edge and ends a little above its 52dp bottom
        // edge.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins((int) (12*density),(int)(80*density),(int)(12*density),(int)(55*density));
        listView.setLayoutParams(lp);

        // Initiate gesture Object
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());




                // Declared final so the anonymous click listener can read it. Entries appear on
                // screen in this order, and the click handler reads the label at the tapped
                // position and switches on its exact text, so every string here must match a case
                // label character for character; a label with no matching case opens nothing.
                final ArrayList<String> liverArrayList = new ArrayList<>();


                //Dodaję wiersze do listy
                liverArrayList.add( "5-hydroxyindole acetic acid (5-HIAA)");
                // Entries are kept alphabetical, which is also the on-screen order; inserting a
                // new one needs a matching case below but no change to positions, since the switch
                // goes by text, not index.
                liverArrayList.add("Acetaminophen");
                liverArrayList.add("Activated protein C resistance");
                liverArrayList.add("Acylcarnitine profile (ACP) analysis");
                liverArrayList.add("Acylglycines");
                liverArrayList.add("Alanine aminotransferase (ALT)");
                liverArrayList.add("Albumin");
                liverArrayList.add("Aldolase");
                liverArrayList.add("Alkaline phosphatase (ALP)");
                liverArrayList.add("Ammonia");
                liverArrayList.add("Anti-beta-2-gylcoprotein I antibodies (beta-2GP1/apolipoprotein H)");
                liverArrayList.add("Anti-liver-kidney microsome 1 antibodies (anti-LKM-1)");
                liverArrayList.add("Anti-mitochondrial antibodies (AMA)");
                liverArrayList.add("Anti-smooth muscle antibodies (SMA)");
                liverArrayList.add("Antithrombin III (AT-III)");
                liverArrayList.add("Aspartate aminotransferase (AST)");
                liverArrayList.add("AST/ALT ratio");
                liverArrayList.add("Bilirubin (direct)");
                liverArrayList.add("Bilirubin (indirect)");
                liverArrayList.add("Bilirubin (total)");
                liverArrayList.add("Bleeding time");
                liverArrayList.add("Carotene (beta-carotene)");
                liverArrayList.add("Copper (liver)");
                liverArrayList.add("Copper (serum)");
                liverArrayList.add("Copper (urine)");
                liverArrayList.add("Cryoglobulins");
                liverArrayList.add("D-dimer");
                liverArrayList.add("Factor VIII");
                liverArrayList.add("Fibrin degradation products (FDP)");
                liverArrayList.add("Fibrinogen");
                liverArrayList.add("Folate (red blood cells)");
                liverArrayList.add("Folate (serum)");
                liverArrayList.add("Gamma-glutamyl transferase (GGT)");
                liverArrayList.add("Haptoglobin");
                liverArrayList.add("Hemosiderin");
                liverArrayList.add("Heparin anti-X-a");
                liverArrayList.add("Hepatitis A virus (HAV)");
                liverArrayList.add("Hepatitis B virus (HBV)");
                liverArrayList.add("Hepatitis C virus (HCV)");
                liverArrayList.add("Hepatitis D virus (HDV)");
                liverArrayList.add("Hepatitis E virus (HEV)");
                liverArrayList.add("Partial thromboplastin time (PTT) or activated partial thromboplastin time (APTT)");
                liverArrayList.add("Peritoneal fluid analysis");
                liverArrayList.add("Plasminogen");
                liverArrayList.add("Porphobilinogen");
                liverArrayList.add("Prothrombin time (PT)");
                liverArrayList.add("Serum-ascites albumin gradient (SAAG)");
                liverArrayList.add("Sex hormone binding globulin (SHBG)");
                // Listed under T because the text begins with "The"; the matching case uses the
                // same full text.
                liverArrayList.add("The international normalised ratio (INR)");
                liverArrayList.add("Thrombin time");
                liverArrayList.add("Thrombin time, corrected (heparin neutralised thrombin time)");
                liverArrayList.add("Total protein");
                liverArrayList.add("Urobilinogen");
                liverArrayList.add("Vitamin A (retinol)");
                liverArrayList.add("Vitamin B12 (cyanocobalamin)");
                liverArrayList.add("Vitamin B6 (pyridoxal phosphate)");
                liverArrayList.add("Vitamin C (ascorbic acid)");
                liverArrayList.add("Vitamin D");
                liverArrayList.add("Vitamin E (tocopherol)");
        // The raw ArrayAdapter puts each string into a view inflated from customlist, using the
        // String's toString; ArrayAdapter with only a resource id expects that layout's root to be
        // a TextView.
        listView.setAdapter(new ArrayAdapter(this, R.layout.customlist, liverArrayList));

                //Kliknięcia na elementy w ListView
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // Runs on the main thread once per tap; position is the index into
                    // liverArrayList, since the adapter shows that list unchanged.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The row view's context is this activity, so startActivity on it opens
                        // the new screen from this activity's task.
                        Context context = view.getContext();
                        // A String switch compares with equals, so matching is exact and
                        // case-sensitive; for example a tap at position 0 reads "5-hydroxyindole
                        // acetic acid (5-HIAA)" and takes the first case, opening LiverTest43.
                        switch (liverArrayList.get(position)){
                            case "5-hydroxyindole acetic acid (5-HIAA)":
                                //Utworzenie intencji dla następnej aktywności
                                Intent i43 = new Intent(context, LiverTest43.class); //Tworzysz intencję: Z chmurki (Context) do klasy LiverTest43.
                                context.startActivity(i43);
                                // Same tail in every case: the detail activity is started first,
                                // then the interstitial is tried only if kupione is false;
                                // pokazinterstitial still may show nothing if no ad is loaded or
                                // its random pick says no.
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Acetaminophen":
                                Intent i41 = new Intent(context, LiverTest41.class);
                                context.startActivity(i41);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Activated protein C resistance":
                                Intent i40 = new Intent(context, LiverTest40.class);
                                context.startActivity(i40);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Acylcarnitine profile (ACP) analysis":
                                Intent i39 = new Intent(context, LiverTest39.class);
                                context.startActivity(i39);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Acylglycines":
                                Intent i38 = new Intent(context, LiverTest38.class);
                                context.startActivity(i38);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Alanine aminotransferase (ALT)":
                                // The numbers in the target class names do not follow list order,
                                // so a maintainer must check each case's class rather than count
                                // positions; here position 5 opens LiverTest10.
                                Intent i10 = new Intent(context, LiverTest10.class);
                                context.startActivity(i10);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Albumin":
                                Intent i16 = new Intent(context, LiverTest16.class);
                                context.startActivity(i16);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Aldolase":
                                Intent i37 = new Intent(context, LiverTest37.class);
                                context.startActivity(i37);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Alkaline phosphatase (ALP)":
                                Intent i13 = new Intent(context, LiverTest13.class);
                                context.startActivity(i13);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Ammonia":
                                Intent i25 = new Intent(context, LiverTest25.class);
                                context.startActivity(i25);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Anti-beta-2-gylcoprotein I antibodies (beta-2GP1/apolipoprotein H)":
                                // This entry opens OtherTest11 rather than a LiverTest class, so
                                // the same detail screen class can be reached from more than one
                                // list.
                                Intent i11o = new Intent(context, OtherTest11.class);
                                context.startActivity(i11o);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Anti-liver-kidney microsome 1 antibodies (anti-LKM-1)":
                                Intent i36 = new Intent(context, LiverTest36.class);
                                context.startActivity(i36);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Anti-mitochondrial antibodies (AMA)":
                                Intent i35 = new Intent(context, LiverTest35.class);
                                context.startActivity(i35);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Anti-smooth muscle antibodies (SMA)":
                                Intent i34 = new Intent(context, LiverTest34.class);
                                context.startActivity(i34);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Antithrombin III (AT-III)":
                                Intent i33 = new Intent(context, LiverTest33.class);
                                context.startActivity(i33);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Aspartate aminotransferase (AST)":
                                Intent i11 = new Intent(context, LiverTest11.class);
                                context.startActivity(i11);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "AST/ALT ratio":
                                Intent i12 = new Intent(context, LiverTest12.class);
                                context.startActivity(i12);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Bilirubin (direct)":
                                Intent i18 = new Intent(context, LiverTest18.class);
                                context.startActivity(i18);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Bilirubin (indirect)":
                                Intent i19 = new Intent(context, LiverTest19.class);
                                context.startActivity(i19);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Bilirubin (total)":
                                Intent i17 = new Intent(context, LiverTest17.class);
                                context.startActivity(i17);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Bleeding time":
                                Intent i4 = new Intent(context, LiverTest4.class);
                                context.startActivity(i4);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Carotene (beta-carotene)":
                                // Another entry that opens a class outside the LiverTest series,
                                // OtherTest25.
                                Intent i25o = new Intent(context, OtherTest25.class);
                                context.startActivity(i25o);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Copper (liver)":
                                // The three copper entries open BrainTest13, BrainTest11 and
                                // BrainTest12 in that list order, not in numeric order.
                                Intent i13b = new Intent(context, BrainTest13.class);
                                context.startActivity(i13b);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Copper (serum)":
                                Intent i11b = new Intent(context, BrainTest11.class);
                                context.startActivity(i11b);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Copper (urine)":
                                Intent i12b = new Intent(context, BrainTest12.class);
                                context.startActivity(i12b);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Cryoglobulins":
                                Intent i42 = new Intent(context, LiverTest42.class);
                                context.startActivity(i42);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "D-dimer":
                                Intent i8 = new Intent(context, LiverTest8.class);
                                context.startActivity(i8);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Factor VIII":
                                // Highest-numbered class among the coagulation entries; the class
                                // number has no bearing on where the label sits in the list.
                                Intent i50 = new Intent(context, LiverTest50.class);
                                context.startActivity(i50);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Fibrin degradation products (FDP)":
                                Intent i49 = new Intent(context, LiverTest49.class);
                                context.startActivity(i49);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Fibrinogen":
                                Intent i7 = new Intent(context, LiverTest7.class);
                                context.startActivity(i7);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Folate (red blood cells)":
                                Intent i48 = new Intent(context, LiverTest48.class);
                                context.startActivity(i48);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Folate (serum)":
                                Intent i47 = new Intent(context, LiverTest47.class);
                                context.startActivity(i47);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Gamma-glutamyl transferase (GGT)":
                                Intent i14 = new Intent(context, LiverTest14.class);
                                context.startActivity(i14);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Haptoglobin":
                                Intent i46 = new Intent(context, LiverTest46.class);
                                context.startActivity(i46);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Hemosiderin":
                                Intent i45 = new Intent(context, LiverTest45.class);
                                context.startActivity(i45);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Heparin anti-X-a":
                                Intent i44 = new Intent(context, LiverTest44.class);
                                context.startActivity(i44);

                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Hepatitis A virus (HAV)":
                                Intent i20 = new Intent(context, LiverTest20.class);
                                context.startActivity(i20);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Hepatitis B virus (HBV)":
                                Intent i21 = new Intent(context, LiverTest21.class);
                                context.startActivity(i21);

                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Hepatitis C virus (HCV)":
                                Intent i22 = new Intent(context, LiverTest22.class);
                                context.startActivity(i22);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Hepatitis D virus (HDV)":
                                Intent i23 = new Intent(context, LiverTest23.class);
                                context.startActivity(i23);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Hepatitis E virus (HEV)":
                                Intent i24 = new Intent(context, LiverTest24.class);
                                context.startActivity(i24);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            // The longest label; any edit to this text in the list must be copied
                            // here exactly or the tap falls through the switch and does nothing.
                            case "Partial thromboplastin time (PTT) or activated partial thromboplastin time (APTT)":
                                Intent i3 = new Intent(context, LiverTest3.class);
                                context.startActivity(i3);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Peritoneal fluid analysis":
                                Intent i26 = new Intent(context, LiverTest26.class);
                                context.startActivity(i26);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Plasminogen":
                                Intent i51 = new Intent(context, LiverTest51.class);
                                context.startActivity(i51);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Porphobilinogen":
                                Intent i52 = new Intent(context, LiverTest52.class);
                                context.startActivity(i52);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Prothrombin time (PT)":
                                Intent i2 = new Intent(context, LiverTest2.class);
                                context.startActivity(i2);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Serum-ascites albumin gradient (SAAG)":
                                Intent i27 = new Intent(context, LiverTest27.class);
                                context.startActivity(i27);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Sex hormone binding globulin (SHBG)":
                                Intent i53 = new Intent(context, LiverTest53.class);
                                context.startActivity(i53);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "The international normalised ratio (INR)":
                                // The INR entry opens LiverTest9.
                                Intent i9 = new Intent(context, LiverTest9.class);
                                context.startActivity(i9);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Thrombin time":
                                Intent i5 = new Intent(context, LiverTest5.class);
                                context.startActivity(i5);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Thrombin time, corrected (heparin neutralised thrombin time)":
                                Intent i6 = new Intent(context, LiverTest6.class);
                                context.startActivity(i6);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Total protein":
                                Intent i15 = new Intent(context, LiverTest15.class);
                                context.startActivity(i15);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Urobilinogen":
                                Intent i54 = new Intent(context, LiverTest54.class);
                                context.startActivity(i54);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Vitamin A (retinol)":
                                Intent i28 = new Intent(context, LiverTest28.class);
                                context.startActivity(i28);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Vitamin B12 (cyanocobalamin)":
                                Intent i30 = new Intent(context, LiverTest30.class);
                                context.startActivity(i30);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Vitamin B6 (pyridoxal phosphate)":
                                Intent i29 = new Intent(context, LiverTest29.class);
                                context.startActivity(i29);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Vitamin C (ascorbic acid)":
                                Intent i31 = new Intent(context, LiverTest31.class);
                                context.startActivity(i31);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Vitamin D":
                                Intent i32 = new Intent(context, LiverTest32.class);
                                context.startActivity(i32);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                            case "Vitamin E (tocopherol)":
                                // Last list entry, opening LiverTest55; after the switch the
                                // handler returns with no default branch, so unmatched labels are
                                // ignored silently.
                                Intent i55 = new Intent(context, LiverTest55.class);
                                context.startActivity(i55);
                                if(kupione==false) { pokazinterstitial(); }
                                break;
                        }
                    }



                });
            };



    // Catch touch action
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // dispatchTouchEvent sees every touch before child views such as the list, so feeding the
        // event to onTouchEvent here lets the gesture detector catch swipes made over the list;
        // the result of that call is ignored and normal dispatch continues through super.
        this.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // gestureObject is created in onCreate, before any touch can arrive, so it is set here;
        // the detector's return value is dropped and the default activity handling decides the
        // result.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Inner, non-static class so onSwipeRight can call the enclosing activity's finish.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            // Differences are in pixels between the first touch-down and the event that ended the
            // fling; positive diffX means movement to the right.
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();

            // A swipe counts only when horizontal movement outweighs vertical, then beyond 100px
            // and faster than 100px per second; for example going from x=50 to x=220 while y moves
            // 40px gives diffX=170, which passes both size checks, and with enough speed it closes
            // the screen. Leftward flings, with negative diffX, do nothing.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // Always false, which has no effect here because the detector's result is ignored in
            // onTouchEvent.
            return false;
        }

        private void onSwipeRight() {
            // Closes this activity, returning to whatever screen was below it on the back stack.
            finish();
        }
    }

    /**
     * Set by the load callback, cleared once the ad is shown or when loading fails; null means
     * pokazinterstitial has nothing to show.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Each call starts a new asynchronous load; because onResume also runs right after onCreate, a
     * fresh start issues two loads, and whichever callback arrives last decides mInterstitialAd.
     */
    public void zaladujinterstitial() {
        // A new request per load; the banner's request in onCreate is separate.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Returns at once; the result comes later through the callback below, on the main thread,
        // so taps made before it arrives find mInterstitialAd null.
        InterstitialAd.load(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Replaces any earlier loaded ad that was never shown.
                        mInterstitialAd = interstitialAd;
                        // Attached before any show call, so the reference is cleared as soon as
                        // this ad appears and cannot be shown twice.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            // Left empty, so mInterstitialAd keeps pointing at this ad and a later
                            // tap may call show on it again.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Shown after the user closes the ad, using this activity as the
                                // toast's context.
                                Toast.makeText(Liver.this,"Ad closed",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                //Reklama wyświetlona - nie pokazujemy jej ponownie
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Leaves nothing to show until the next load succeeds, which the next
                        // onResume requests.
                        mInterstitialAd = null;
                    }
                }
        );
    }

    public void pokazinterstitial() {
        // Boxed Boolean, but it is assigned on both branches below, so it is never null when
        // unboxed in the check.
        Boolean czyWyswietlic;
        Random r = new Random();
        // nextInt(2) returns 0 or 1 with equal chance and adding 0 changes nothing; a result of 1
        // allows the ad, so about half the taps with a loaded ad show it.
        int a = 0+r.nextInt(2);
        if (a==1) { czyWyswietlic = true;}
        else {czyWyswietlic = false;}

        // Both conditions are needed: an ad must have finished loading and not yet been shown, and
        // the coin flip must have come up 1.
        if (mInterstitialAd != null&&czyWyswietlic) {
            // Shown on top of this activity; the full-screen callback then clears mInterstitialAd.
            mInterstitialAd.show(this); // Wywołanie metody robiącej reklamę
        }
    }

    @Override
    public void onResume() {
        // onResume runs on first start and every time the user returns from a detail screen, so
        // each return requests a fresh interstitial to replace the one just used.
        super.onResume(); // Załaduj ponownie reklamę gdy wracamy do apki
        zaladujinterstitial();
    }
}
