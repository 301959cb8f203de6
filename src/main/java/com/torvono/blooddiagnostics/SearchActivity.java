/*
 * An Android screen that lists laboratory test names in a RecyclerView and narrows the list as the
 * user types into a search field in the action bar. onCreate reads the stored flag kupione, fills
 * the full name list and sets up the adapter, the ads and the swipe detector. onCreateOptionsMenu
 * connects the SearchView to onQueryTextChange, which builds a filtered copy of testsList and
 * passes it to the adapter. Every touch goes through dispatchTouchEvent into the gesture detector,
 * so a right fling anywhere closes the screen. The lifecycle methods load interstitial ads and
 * show them at random when kupione is false.
 */
package com.torvono.blooddiagnostics;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Shown in the RecyclerView; after creation its rows change only through updateList calls from
     * onQueryTextChange.
     */
    RecyclerAdapter recyclerAdapter;
    /**
     * The full, unfiltered list of names. Filtering reads it but never changes it, so an empty
     * query restores every entry, because any string contains the empty string.
     */
    List <String> testsList;
    /**
     * Receives every touch event through onTouchEvent, so it must be created in onCreate before
     * any touch arrives.
     */
    private GestureDetectorCompat gestureObject;
    /**
     * Read once in onCreate from preferences "status", key "kupione", default false. When false,
     * the banner is requested and onStart may show an interstitial.
     */
    boolean kupione;
    SharedPreferences sp;
    /**
     * Null until a load succeeds. It is set back to null when a load fails or once an ad is shown,
     * so pokazinterstitial shows nothing until zaladujinterstitial delivers another ad.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Reacts only to flings. Taps, scrolls and long presses keep the default no-op behaviour of
     * SimpleOnGestureListener.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // Both limits apply to raw values: the distance is in screen pixels and the fling
            // velocity in pixels per second. The same swipe therefore covers less physical
            // distance on a dense screen.
            final int SWIPE_MIN_DISTANCE = 100;
            final int SWIPE_THRESHOLD_VELOCITY = 100;

            // Each distance is measured from the down event e1 to the final event e2. A positive
            // distance_X means the finger moved right, and a positive distance_Y means it moved
            // down.
            float distance_Y = e2.getY() - e1.getY();
            float distance_X = e2.getX() - e1.getX();

            // Horizontal swipe to the right closes the screen
            if  (Math.abs(distance_X) > Math.abs(distance_Y))
            {
                // The swipe must travel more than 100 px and move faster than 100 px/s
                // horizontally. Example: 150 px right and 40 px down at 300 px/s is mostly
                // horizontal and passes both checks, so the screen closes. The same swipe to the
                // left passes too, but distance_X is negative, so nothing happens.
                if (Math.abs(distance_X) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
                {
                    if (distance_X > 0)
                        onSwipeRight();
                }
            }

            // Returns false even after finishing, so the fling is never reported as consumed.
            return false;
        }

        private void onSwipeRight() {
            // Closes this activity, which returns the user to the previous screen on the back
            // stack.
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Mode 0 is Context.MODE_PRIVATE.
        sp = getSharedPreferences("status", 0);
        kupione = sp.getBoolean("kupione", false);

        // The interstitial load starts whatever the value of kupione; only the later showing in
        // onStart checks the flag.
        zaladujinterstitial();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // When kupione is true, no request is sent and the AdView stays in the layout without
        // content.
        if (kupione == false) {
            mAdView.loadAd(adRequest);
        }

        // Screen density turns dp values into pixels. At density 2.0, 12, 31 and 52 dp become 24,
        // 62 and 104 px. At 1.5, 31 dp gives 46.5, which the int cast truncates to 46.
        final float scale = this.getResources().getDisplayMetrics().density;

        View card = findViewById(R.id.view);

        // New LayoutParams replace the ones the view got from the layout file, so only this
        // MATCH_PARENT size and these margins apply. The view's parent must be a ConstraintLayout
        // for this params type.
        ConstraintLayout.LayoutParams params     = new  ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        int pixels  = (int) (12 * scale);
        int pixels1 = (int) (31 * scale);
        int pixels2 = (int) (52 * scale);
        params.setMargins(pixels, pixels1, pixels, pixels2);
        card.setLayoutParams(params);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        // The list shares the card's 12 dp side margins but has larger top and bottom margins (70
        // and 55 dp against 31 and 52). This places it inside the area the card covers.
        int pixels3 = (int) (70   * scale);
        int pixels4 = (int) (55   * scale);
        params2.setMargins(pixels, pixels3, pixels, pixels4);
        recyclerView.setLayoutParams(params2);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        // The list is filled after it is handed to the adapter. Search results always come from
        // this same full list.
        testsList = new ArrayList <>();
        recyclerAdapter = new RecyclerAdapter(testsList);
        recyclerView.setAdapter(recyclerAdapter);
        // Draws a horizontal divider between consecutive rows of the vertical list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Insertion order is display order, and the filter loop keeps that order in its results.
        testsList.add("11-deoxycortisol (Compound S)");
        testsList.add("17-hydroxycorticosteroid (17-OHCS)");
        testsList.add("17-hydroxyprogesterone (17-OHP)");
        testsList.add("17-ketosteroid (17-KS)");
        testsList.add("5-hydroxyindole acetic acid (5-HIAA)");
        testsList.add("Acetaminophen");
        testsList.add("Acetylcholine receptor antibodies");
        testsList.add("Acid phosphatases (AcP)");
        testsList.add("Activated protein C resistance");
        testsList.add("Acylcarnitine profile (ACP) analysis");
        testsList.add("Acylglycines");
        testsList.add("Adrenocorticotropic hormone (ACTH)");
        testsList.add("Adrenocorticotropic hormone (ACTH) stimulation");
        testsList.add("Alanine aminotransferase (ALT)");
        testsList.add("Albumin to creatine ratio (ACR)");
        testsList.add("Albumin");
        testsList.add("Aldolase");
        testsList.add("Aldosterone");
        testsList.add("Aldosterone (urine)");
        testsList.add("Aldosterone to renin ratio (ARR)");
        testsList.add("Alkaline phosphatase (ALP)");
        testsList.add("Alpha-1-antitrypsin (AAT)");
        testsList.add("Alpha-1-antitrypsin phenotype (AAT PI)");
        testsList.add("Alpha-fetoprotein (AFP) tumor marker");
        testsList.add("Alpha-fetoprotein (maternal)");
        testsList.add("Alpha-fetoprotein (pediatric)");
        testsList.add("Amino acid analysis");
        testsList.add("Ammonia");
        testsList.add("Amniotic fluid analysis");
        testsList.add("Amphetamine test");
        testsList.add("Amylase");
        testsList.add("Angiotensin-converting enzyme (ACE)");
        testsList.add("Anion gap");
        testsList.add("Anion gap (urine)");
        testsList.add("Anti-basal ganglia antibodies (ABGA)");
        testsList.add("Anti-beta-2-gylcoprotein I antibodies (beta-2GP1/apolipoprotein H)");
        testsList.add("Anti-cardiolipin antibodies");
        testsList.add("Anti-centromere antibodies");
        testsList.add("Anti-cyclic citrullinated peptide antibodies (anti-CCP)");
        testsList.add("Anti-deoxyribonuclease-B antibodies (anti-DNase-B)");
        testsList.add("Anti-double stranded DNA antibodies (anti-dsDNA)");
        testsList.add("Anti-glomerular basement membrane antibodies (anti-GBM)");
        testsList.add("Anti-glutamic acid decarboxylase antibodies (GAD ab’s)");
        testsList.add("Anti-histone antibodies");
        testsList.add("Anti-Hu antibodies");
        testsList.add("Anti-Jo-1");
        testsList.add("Anti-liver-kidney microsome 1 antibodies (anti-LKM-1)");
        testsList.add("Anti-mitochondrial antibodies (AMA)");
        testsList.add("Anti-muscle-specific tyrosine kinase (anti-MuSK) antibodies");
        testsList.add("Anti-myelin associated glycoprotein (MAG) antibodies");
        testsList.add("Anti-neutrophil cytoplasmic antibodies (ANCA)");
        testsList.add("Antinuclear antibodies (ANA)");
        testsList.add("Anti-Ri antibodies");
        testsList.add("Anti-ribonuclear protein antibodies (anti-RNP or U1RNP)");
        testsList.add("Anti-ribosomal P antibodies");
        testsList.add("Anti-RNA polymerase antibodies (anti-RNAP)");
        testsList.add("Anti-Smith antibodies");
        testsList.add("Anti-smooth muscle antibodies (SMA)");
        testsList.add("Anti-SS-A/Ro and SS-B/La antibodies");
        testsList.add("Anti-streptolysin-O (ASO)");
        testsList.add("Antithrombin III (AT-III)");
        testsList.add("Antithyroid peroxidase antibodies (TPO Ab)");
        testsList.add("Anti-tissue transglutaminase IgA (Anti-TTG)");
        testsList.add("Anti-topoisomerase I antibodies (anti-Scl-70)");
        testsList.add("Anti-Yo antibodies");
        testsList.add("Apolipoprotein A-1 (Apo A-1)");
        testsList.add("Apolipoprotein B (Apo B)");
        testsList.add("Aquaporin 4 antibodies (anti-AQP4)");
        testsList.add("Arsenic (blood)");
        testsList.add("Arsenic (hair or toenails)");
        testsList.add("Arsenic (urine)");
        testsList.add("Arterial blood gases (ABG)");
        testsList.add("Aspartate aminotransferase (AST)");
        testsList.add("AST/ALT ratio");
        testsList.add("Basophils");
        testsList.add("Bence-Jones proteins");
        testsList.add("Beta interferon antibodies");
        testsList.add("Beta-2-microlglobulin (β2M)");
        testsList.add("Beta-2-transferrin (TAU protein)");
        testsList.add("Bilirubin (direct)");
        testsList.add("Bilirubin (indirect)");
        testsList.add("Bilirubin (total)");
        testsList.add("Bleeding time");
        testsList.add("Blood urea nitrogen (BUN)");
        testsList.add("Calcitonin");
        testsList.add("Calcium (ionized)");
        testsList.add("Calcium (total)");
        testsList.add("Calcium (urine)");
        testsList.add("Calcium extraction test");
        testsList.add("Cancer antigen (CA 125)");
        testsList.add("Cancer antigen (CA 19-9)");
        testsList.add("Cancer antigen 15-3 (CA 15-3)");
        testsList.add("Carbamazepine level");
        testsList.add("Carcinoembryonic antigen (CEA)");
        testsList.add("Carotene (beta-carotene)");
        testsList.add("Catecholamines (epinephrine and norepinephrine)");
        testsList.add("Cerebral spinal fluid (CSF) analysis");
        testsList.add("Ceruloplasmin");
        testsList.add("Chloride (serum)");
        testsList.add("Chloride (urine)");
        testsList.add("Cholesterol (HDL)");
        testsList.add("Cholesterol (LDL)");
        testsList.add("Cholesterol (non-HDL)");
        testsList.add("Cholesterol (total)");
        testsList.add("Cholinesterase");
        testsList.add("Chorionic villus sampling (CVS)");
        testsList.add("Chromogranin A (CgA)");
        testsList.add("CK-MB (creatine kinase myocardial band)");
        testsList.add("Coombs (direct)");
        testsList.add("Coombs (indirect)");
        testsList.add("Copper (liver)");
        testsList.add("Copper (serum)");
        testsList.add("Copper (urine)");
        testsList.add("Corticotropin-releasing hormone (CRH) stimulation");
        testsList.add("Cortisol");
        testsList.add("Cortisol (salivary)");
        testsList.add("C-peptide (connecting peptide)");
        testsList.add("C-reactive protein (CRP)");
        testsList.add("Creatinine (serum)");
        testsList.add("Creatinine clearance (CrCl)");
        testsList.add("Cryoglobulins");
        testsList.add("Cyclosporine level");
        testsList.add("D-dimer");
        testsList.add("Deamidated gliadin IgA or IgG");
        testsList.add("Dehydroepiandrosterone-sulfate (DHEA-S)");
        testsList.add("Dexamethasone suppression test (DST)");
        testsList.add("Eosinophils");
        testsList.add("Epstein-Barr virus antibodies test");
        testsList.add("Erythrocyte sedimentation rate (ESR)");
        testsList.add("Estimated glomerular filtration rate (eGFR)");
        testsList.add("Estradiol (E2)");
        testsList.add("Estriol (E3)");
        testsList.add("Estrone (E1)");
        testsList.add("Factor VIII");
        testsList.add("Faecal calprotectin test");
        testsList.add("Faecal elastase test");
        testsList.add("Faecal fat test");
        testsList.add("Faecal lactoferrin test");
        testsList.add("Faecal leucocytes test");
        testsList.add("Faecal occult blood test");
        testsList.add("Ferritin");
        testsList.add("Fetal hemoglobin (hemoglobin F or HbF)");
        testsList.add("Fibrin degradation products (FDP)");
        testsList.add("Fibrinogen");
        testsList.add("Folate (red blood cells)");
        testsList.add("Folate (serum)");
        testsList.add("Follicle stimulating hormone (FSH)");
        testsList.add("Free triiodothyronine (FT3)");
        testsList.add("FTA-ABS");
        testsList.add("Gamma-glutamyl transferase (GGT)");
        testsList.add("Ganglioside antibodies");
        testsList.add("Gastric parietal cell antibodies");
        testsList.add("Gastrin");
        testsList.add("Glucose (fasting test)");
        testsList.add("Glucose (random plasma test)");
        testsList.add("Glucose tolerance test (GTT)");
        testsList.add("Glycine receptor antibodies");
        testsList.add("Growth hormone");
        testsList.add("Growth hormone stimulation test");
        testsList.add("Growth hormone suppression test");
        testsList.add("Haptoglobin");
        testsList.add("Heinz bodies");
        testsList.add("Hematocrit (HCT)");
        testsList.add("Hemoglobin (Hb)");
        testsList.add("Hemoglobin A1c (HbA1c)");
        testsList.add("Hemoglobin Bart’s (Hb Bart‘s)");
        testsList.add("Hemosiderin");
        testsList.add("Heparin anti-X-a");
        testsList.add("Hepatitis A virus (HAV)");
        testsList.add("Hepatitis B virus (HBV)");
        testsList.add("Hepatitis C virus (HCV)");
        testsList.add("Hepatitis D virus (HDV)");
        testsList.add("Hepatitis E virus (HEV)");
        testsList.add("Homocysteine");
        testsList.add("Homovanilic acid (HVA)");
        testsList.add("Human chorionic gonadotropin (hCG)");
        testsList.add("Human chorionic gonadotropin (hCG) stimulation test");
        testsList.add("Human chorionic gonadotropin (hCG) urine test");
        testsList.add("Human epididymis protein 4 (HE4)");
        testsList.add("Immunoglobulin A (IgA)");
        testsList.add("Immunoglobulin E (IgE)");
        testsList.add("Immunoglobulin G (IgG)");
        testsList.add("Immunoglobulin M (IgM)");
        testsList.add("Inhibin A");
        testsList.add("Inhibin B");
        testsList.add("Insulin");
        testsList.add("Insulin-like growth factor 1 (IGF-1)");
        testsList.add("Intrinsic factor antibodies");
        testsList.add("Iron");
        testsList.add("Islet cell autoantibodies");
        testsList.add("JC virus antibodies");
        testsList.add("Lactate dehydrogenase (LDH)");
        testsList.add("Lamotrigine level");
        testsList.add("Lead (blood)");
        testsList.add("Lead (urine)");
        testsList.add("Leucocytes enzymes (lysosomal enzymes)");
        testsList.add("Levetiracetam level");
        testsList.add("Lipase");
        testsList.add("Luteinizing hormone (LH)");
        testsList.add("Lymphocytes");
        testsList.add("Lysozyme");
        testsList.add("Magnesium");
        testsList.add("Manganese");
        testsList.add("Mean cell volume (MCV)");
        testsList.add("Mean corpuscular hemoglobin (MCH)");
        testsList.add("Mean corpuscular hemoglobin concentration (MCHC)");
        testsList.add("Mercury");
        testsList.add("Methylmalonic acid (MMA)");
        testsList.add("Metyrapone test");
        testsList.add("Monocytes");
        testsList.add("Muscle-specific tyrosine kinase (MuSK) antibodies");
        testsList.add("Myelin oligodendrocyte glycoprotein (MOG) antibodies");
        testsList.add("Myoglobin");
        testsList.add("Natalizumab antibodies");
        testsList.add("Natriuretic peptide, B-type (BNP)");
        testsList.add("Neutrophils");
        testsList.add("N-methyl D-aspartate receptor (NMDAR) antibodies");
        testsList.add("Oligoclonal bands");
        testsList.add("Osmolal gap (serum)");
        testsList.add("Osmolality (serum)");
        testsList.add("Osmolality (urine)");
        testsList.add("Parathyroid hormone (PTH)");
        testsList.add("Partial thromboplastin time (PTT) or activated partial thromboplastin time (APTT)");
        testsList.add("Pepsinogen");
        testsList.add("Pericardial effusion analysis");
        testsList.add("Peritoneal fluid analysis");
        testsList.add("Phenobarbital level");
        testsList.add("Phenylalanine");
        testsList.add("Phenytoin level");
        testsList.add("Phosphate");
        testsList.add("Plasminogen");
        testsList.add("Platelets (thrombocytes)");
        testsList.add("Pleural effusion analysis");
        testsList.add("Porphobilinogen");
        testsList.add("Potassium");
        testsList.add("Primidone level");
        testsList.add("Progesterone");
        testsList.add("Proinsulin");
        testsList.add("Prolactin");
        testsList.add("Prostate specific antigen (PSA)");
        testsList.add("Protein electrophoresis (CSF)");
        testsList.add("Protein electrophoresis (serum)");
        testsList.add("Protein to creatinine ratio (PCR)");
        testsList.add("Protein urine analysis");
        testsList.add("Prothrombin time (PT)");
        testsList.add("Pulmonary capillary wedge pressure (PAWP)");
        testsList.add("Purified protein derivative (PPD)");
        testsList.add("Pyruvate");
        testsList.add("Radioactive iodine uptake (RAIU)");
        testsList.add("Rapid plasma regain (RPR)");
        testsList.add("Red blood cell distribution Width (RDW)");
        testsList.add("Red blood cells (erythrocytes)");
        testsList.add("Red cell survival");
        testsList.add("Renin");
        testsList.add("Reticulocytes");
        testsList.add("Retinol-binding protein (RBP)");
        testsList.add("Retinol-binding protein 4 (RBP4)");
        testsList.add("Rheumatoid factor (RF)");
        testsList.add("ROMA score");
        testsList.add("Semen analysis");
        testsList.add("Serum-ascites albumin gradient (SAAG)");
        testsList.add("Sex hormone binding globulin (SHBG)");
        testsList.add("Sodium (serum)");
        testsList.add("Sodium (urine)");
        testsList.add("Spirometry");
        testsList.add("Striated muscle antibodies");
        testsList.add("Sweat chloride testing");
        testsList.add("Synovial fluid analysis");
        testsList.add("Tacrolimus level");
        testsList.add("Testosterone (free) females");
        testsList.add("Testosterone (free) males");
        testsList.add("Testosterone (total) females");
        testsList.add("Testosterone (total) males");
        testsList.add("The international normalised ratio (INR)");
        testsList.add("Thiopurine methyltransferase (TPMT)");
        testsList.add("Thrombin time");
        testsList.add("Thrombin time, corrected (heparin neutralised thrombin time)");
        testsList.add("Thyroglobulin (Tg)");
        testsList.add("Thyroglobulin antibodies (TgAb)");
        testsList.add("Thyroid stimulating hormone (TSH)");
        testsList.add("Thyroid stimulating hormone (TSH) in pregnancy");
        testsList.add("Thyroxine (free T4)");
        testsList.add("Thyroxine (total T4)");
        testsList.add("Thyroxine-binding globulin (TBG)");
        testsList.add("Total iron-binding capacity (TIBC)");
        testsList.add("Total protein");
        testsList.add("Transferrin");
        testsList.add("Transferrin saturation");
        testsList.add("Triglycerides (fasting)");
        testsList.add("Triglycerides (non-fasting)");
        testsList.add("Troponins");
        testsList.add("TSH receptor antibodies (TRAb)");
        testsList.add("Urea breath test");
        testsList.add("Uric acid");
        testsList.add("Urinary free cortisol (UFC)");
        testsList.add("Urobilinogen");
        testsList.add("Veneral disease research laboratory (VDRL)");
        testsList.add("Very long chain fatty acids (VLCFA)");
        testsList.add("Vitamin A (retinol)");
        testsList.add("Vitamin B12 (cyanocobalamin)");
        testsList.add("Vitamin B6 (pyridoxal phosphate)");
        testsList.add("Vitamin C (ascorbic acid)");
        testsList.add("Vitamin D");
        testsList.add("Vitamin E (tocopherol)");
        testsList.add("Voltage-gated calcium channel (VGCC) antibodies");
        testsList.add("Voltage-gated potassium channel (VGKC) antibodies");
        testsList.add("White blood cells (leucocytes)");
        testsList.add("Zinc");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item's action view is cast to the AppCompat SearchView, so main_menu must
        // declare that class for action_search or the cast fails.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // Opens the text field at once instead of showing only the search icon. A max width of
        // 2000 px lets it stretch across the bar.
        searchView.setIconified(false);
        searchView.setMaxWidth(2000);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView, since the list is already filtered
        // on every keystroke.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Case-insensitive substring match on both sides. Example: typing "IGG" becomes "igg",
        // which matches "Immunoglobulin G (IgG)" and "Deamidated gliadin IgA or IgG".
        String userInput = newText.toLowerCase();
        List <String> newList = new ArrayList <> ();
        for (String subject : testsList) {
            if (subject.toLowerCase().contains(userInput)) {
                newList.add(subject);
            }
        }
        // A fresh list is built for each keystroke and given to the adapter, leaving testsList
        // whole. Returning true marks the change as handled.
        recyclerAdapter.updateList(newList);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Feeds every touch to the gesture detector before normal dispatch. Flings that start over
        // the RecyclerView or other views are still seen, even though those views would consume
        // them. The result of onTouchEvent is ignored, so child views still get the event.
        onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Passing the event on lets the detector track the down, move and up sequence it needs to
        // recognise a fling.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Starts an asynchronous load; the result arrives later in the callback. It is called from
     * onCreate and from every onResume, so several loads can be in progress and the last
     * successful one sets mInterstitialAd.
     */
    public void zaladujinterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Stored first so pokazinterstitial can show it, then given the
                        // full-screen callback that handles what happens during and after display.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Runs after the user closes a displayed ad.
                                Toast.makeText(SearchActivity.this, "Ad closed", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once the ad is on screen, so the same ad object is not
                                // shown twice.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // After a failed load nothing can be shown until a later
                        // zaladujinterstitial succeeds.
                        mInterstitialAd = null;
                    }
                });


    }

    public void pokazinterstitial(){
        // Show the loaded ad only about half of the time
        Random rand = new Random();
        // nextInt(2) returns 0 or 1 with equal chance, and only 1 goes on. Even then nothing
        // appears if no ad has finished loading.
        int losowanie= rand.nextInt(2);

        if(losowanie==1) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }
        }
    }

    /**
     * Runs after onStart each time the screen comes to the front. The show attempt therefore uses
     * the ad from an earlier load, and the load started here serves the next onStart.
     */
    public void onResume() {
        super.onResume();
        zaladujinterstitial();

    }

    public void onStart() {
        super.onStart();
        // On first launch this runs right after the load from onCreate has begun, so an ad appears
        // only if that load has already completed.
        if (kupione == false) {
            pokazinterstitial();
        }
    }

}
