/*
 * Shows a list of test names in a RecyclerView and, when a row is tapped, starts the screen class
 * that the switch in ViewHolder.onClick pairs with that row's exact text. The adapter holds one
 * list of strings. onCreateViewHolder inflates row_item, onBindViewHolder copies the string at a
 * position into the row's TextView, and getItemCount reports the list size. ViewHolder is an inner
 * class, so its click handler reads the adapter's current list rather than a copy taken at bind
 * time. updateList swaps in a fresh copy of a new list and asks RecyclerView to rebind the rows.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameterised with its own inner ViewHolder, so RecyclerView hands the holders this class
 * creates back into onBindViewHolder without casts. Row text and click routing both come from
 * testsList, so the name shown in a row and the screen it opens stay in step as long as changes to
 * that list go through updateList, which notifies RecyclerView.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    /**
     * Source for every row and for click routing. The constructor sets it to the caller's own list
     * object, and updateList replaces it with a new ArrayList. Its size is what getItemCount
     * reports, and the positions RecyclerView passes fall inside that size, so onBindViewHolder
     * and onClick index it directly.
     */
    private List<String> testsList ;

    /**
     * Keeps the given list itself, not a copy. Additions or removals the caller makes later change
     * what the adapter reads, but RecyclerView only learns of a change through a notify call, and
     * this class issues one only from updateList. A null list would fail at the first getItemCount
     * call.
     */
    RecyclerAdapter(List<String> testsList) {
        this.testsList = testsList;
    }
    /**
     * RecyclerView calls this only when it has no spare holder to reuse, so the work here runs
     * once per holder, not once per row shown. Every row is built from the same layout regardless
     * of viewType.
     */
    @Override
    public RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row's root the layout params it needs. Passing false for
        // attachToRoot leaves adding and removing the row to RecyclerView, which places and
        // recycles its children itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false);

        // Each holder registers itself as its row's click listener in its constructor, so every
        // row made here is tappable without extra work in onBindViewHolder.
        return new ViewHolder(view);
    }
    /**
     * Called for each position RecyclerView displays or reuses a holder for. It only rewrites the
     * text, because the click listener was attached once per holder and looks up the position at
     * tap time.
     */
    @Override
    public void onBindViewHolder(RecyclerAdapter.ViewHolder holder, int position) {
        // For example, if testsList is ["Iron", "Ferritin"], binding position 1 shows "Ferritin".
        // A recycled holder keeps its listener but gets its text replaced here, so the reused row
        // shows the name for its new position.
        holder.textView.setText(testsList.get(position));
    }
    @Override
    public int getItemCount() {
        // RecyclerView uses this count to decide how many rows exist, and only positions 0 to size
        // minus 1 are passed to onBindViewHolder. An empty list gives 0 and shows no rows, so
        // onClick cannot be reached.
        return testsList.size();
    }
    /**
     * Non-static inner class, so onClick reaches testsList through the enclosing adapter. After
     * updateList replaces the list, taps on existing holders read the new one. The holder serves
     * both as the view cache and as the click listener for its row.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Cached once from R.id.textView so binding does not search the row for it each time. It
         * is the only view the adapter writes to.
         */
        TextView textView;
        ViewHolder(View itemView) {
            super(itemView);
            // Runs once per holder created in onCreateViewHolder. If row_item had no view with
            // this id, the field would be null and the first bind would fail with a
            // NullPointerException.
            textView = itemView.findViewById(R.id.textView);
            // The listener is set on the whole row view, not just the TextView, so a tap anywhere
            // in the row reaches onClick. It is set once here because the same holder is reused
            // for different positions.
            itemView.setOnClickListener(this);
        }
        /**
         * Routes a tap by the text currently at this holder's adapter position, not by the
         * position number. The same name therefore opens the same screen whether it is first in a
         * full list or third in a list passed to updateList.
         */
        @Override
        public void onClick(View view) {
            // Uses the row's own context to build the Intent and start the screen. The row was
            // inflated from the parent's context, so this is the context the list lives in.
            Context context = view.getContext();
            // Opens the detail screen that belongs to the tapped test name.
            int position = this.getAdapterPosition();
            // getAdapterPosition returns NO_POSITION, which is -1, when the holder has been
            // removed or its data is being refreshed, as happens right after notifyDataSetChanged
            // in updateList. Returning here avoids testsList.get(-1), which would throw
            // IndexOutOfBoundsException.
            if (position == RecyclerView.NO_POSITION) return;
            // A switch on a String compares the exact characters with equals, so case, spaces,
            // parentheses and punctuation must match the list entry; "iron" would not match "Iron"
            // and would fall to default. Java rejects duplicate case labels, so each name selects
            // at most one class, and the order of the cases does not change the outcome. A null
            // entry in testsList throws NullPointerException here. Each matched case starts one
            // screen and then breaks.
            switch(testsList.get(position)) {
                // The first twenty-four labels map in case order to CompletebloodcountTest1
                // through CompletebloodcountTest24. For instance, "White blood cells
                // (leucocytes)", three lines below, starts CompletebloodcountTest4.
                case "Hemoglobin (Hb)": context.startActivity(new Intent(context, CompletebloodcountTest1.class)); break;
                // This label uses two different typographic quote characters rather than the ASCII
                // apostrophe. The list entry must carry the same two characters in the same
                // places, or the tap falls to default.
                case "Hemoglobin Bart’s (Hb Bart‘s)": context.startActivity(new Intent(context, CompletebloodcountTest2.class)); break;
                case "Fetal hemoglobin (hemoglobin F or HbF)": context.startActivity(new Intent(context, CompletebloodcountTest3.class)); break;
                case "White blood cells (leucocytes)": context.startActivity(new Intent(context, CompletebloodcountTest4.class)); break;
                case "Platelets (thrombocytes)": context.startActivity(new Intent(context, CompletebloodcountTest5.class)); break;
                case "Red blood cells (erythrocytes)": context.startActivity(new Intent(context, CompletebloodcountTest6.class)); break;
                case "Hematocrit (HCT)": context.startActivity(new Intent(context, CompletebloodcountTest7.class)); break;
                case "Mean cell volume (MCV)": context.startActivity(new Intent(context, CompletebloodcountTest8.class)); break;
                case "Mean corpuscular hemoglobin concentration (MCHC)": context.startActivity(new Intent(context, CompletebloodcountTest9.class)); break;
                case "Mean corpuscular hemoglobin (MCH)": context.startActivity(new Intent(context, CompletebloodcountTest10.class)); break;
                case "Neutrophils": context.startActivity(new Intent(context, CompletebloodcountTest11.class)); break;
                case "Lymphocytes": context.startActivity(new Intent(context, CompletebloodcountTest12.class)); break;
                case "Monocytes": context.startActivity(new Intent(context, CompletebloodcountTest13.class)); break;
                case "Eosinophils": context.startActivity(new Intent(context, CompletebloodcountTest14.class)); break;
                case "Basophils": context.startActivity(new Intent(context, CompletebloodcountTest15.class)); break;
                case "Erythrocyte sedimentation rate (ESR)": context.startActivity(new Intent(context, CompletebloodcountTest16.class)); break;
                case "Reticulocytes": context.startActivity(new Intent(context, CompletebloodcountTest17.class)); break;
                case "Red blood cell distribution Width (RDW)": context.startActivity(new Intent(context, CompletebloodcountTest18.class)); break;
                case "Red cell survival": context.startActivity(new Intent(context, CompletebloodcountTest19.class)); break;
                case "Iron": context.startActivity(new Intent(context, CompletebloodcountTest20.class)); break;
                case "Ferritin": context.startActivity(new Intent(context, CompletebloodcountTest21.class)); break;
                case "Transferrin": context.startActivity(new Intent(context, CompletebloodcountTest22.class)); break;
                case "Total iron-binding capacity (TIBC)": context.startActivity(new Intent(context, CompletebloodcountTest23.class)); break;
                case "Transferrin saturation": context.startActivity(new Intent(context, CompletebloodcountTest24.class)); break;
                // From here the BasicmetabolicpanelTest classes appear out of numeric order:
                // "Creatinine (serum)" opens Test5, "Blood urea nitrogen (BUN)" opens Test4, and
                // "Sodium (serum)", further down, opens Test1. Only the label carries the mapping,
                // so reordering these cases changes nothing.
                case "Creatinine (serum)": context.startActivity(new Intent(context, BasicmetabolicpanelTest5.class)); break;
                case "Blood urea nitrogen (BUN)": context.startActivity(new Intent(context, BasicmetabolicpanelTest4.class)); break;
                case "Estimated glomerular filtration rate (eGFR)": context.startActivity(new Intent(context, BasicmetabolicpanelTest7.class)); break;
                case "Lactate dehydrogenase (LDH)": context.startActivity(new Intent(context, BasicmetabolicpanelTest8.class)); break;
                case "C-reactive protein (CRP)": context.startActivity(new Intent(context, BasicmetabolicpanelTest9.class)); break;
                case "Osmolality (serum)": context.startActivity(new Intent(context, BasicmetabolicpanelTest10.class)); break;
                case "Osmolal gap (serum)": context.startActivity(new Intent(context, BasicmetabolicpanelTest11.class)); break;
                case "Osmolality (urine)": context.startActivity(new Intent(context, BasicmetabolicpanelTest12.class)); break;
                case "Chloride (serum)": context.startActivity(new Intent(context, BasicmetabolicpanelTest13.class)); break;
                case "Chloride (urine)": context.startActivity(new Intent(context, BasicmetabolicpanelTest14.class)); break;
                // Four labels start with "Calcium". Because the whole string is matched, not a
                // prefix, the words after it decide which of BasicmetabolicpanelTest15 to 18
                // starts.
                case "Calcium (total)": context.startActivity(new Intent(context, BasicmetabolicpanelTest15.class)); break;
                case "Calcium (ionized)": context.startActivity(new Intent(context, BasicmetabolicpanelTest16.class)); break;
                case "Calcium extraction test": context.startActivity(new Intent(context, BasicmetabolicpanelTest17.class)); break;
                case "Calcium (urine)": context.startActivity(new Intent(context, BasicmetabolicpanelTest18.class)); break;
                case "Phosphate": context.startActivity(new Intent(context, BasicmetabolicpanelTest19.class)); break;
                case "Zinc": context.startActivity(new Intent(context, BasicmetabolicpanelTest20.class)); break;
                // "Creatinine clearance (CrCl)" and "Creatinine (serum)" share a first word but
                // are separate labels, opening BasicmetabolicpanelTest6 and
                // BasicmetabolicpanelTest5.
                case "Creatinine clearance (CrCl)": context.startActivity(new Intent(context, BasicmetabolicpanelTest6.class)); break;
                case "Magnesium": context.startActivity(new Intent(context, BasicmetabolicpanelTest24.class)); break;
                case "Ceruloplasmin": context.startActivity(new Intent(context, BasicmetabolicpanelTest23.class)); break;
                // Serum and urine variants of one analyte are separate labels that differ only in
                // the parenthesised suffix; here they open BasicmetabolicpanelTest1 and
                // BasicmetabolicpanelTest2. The same pattern holds for chloride, osmolality,
                // copper, lead and other pairs below.
                case "Sodium (serum)": context.startActivity(new Intent(context, BasicmetabolicpanelTest1.class)); break;
                case "Sodium (urine)": context.startActivity(new Intent(context, BasicmetabolicpanelTest2.class)); break;
                case "Potassium": context.startActivity(new Intent(context, BasicmetabolicpanelTest3.class)); break;
                // ThyroidTest cases are again not in numeric order: FT3 opens ThyroidTest5, PTH
                // opens ThyroidTest11, and TSH, which comes later, opens ThyroidTest1.
                case "Free triiodothyronine (FT3)": context.startActivity(new Intent(context, ThyroidTest5.class)); break;
                case "Parathyroid hormone (PTH)": context.startActivity(new Intent(context, ThyroidTest11.class)); break;
                case "Thyroglobulin antibodies (TgAb)": context.startActivity(new Intent(context, ThyroidTest7.class)); break;
                case "Antithyroid peroxidase antibodies (TPO Ab)": context.startActivity(new Intent(context, ThyroidTest13.class)); break;
                case "Thyroxine-binding globulin (TBG)": context.startActivity(new Intent(context, ThyroidTest6.class)); break;
                case "TSH receptor antibodies (TRAb)": context.startActivity(new Intent(context, ThyroidTest14.class)); break;
                case "Calcitonin": context.startActivity(new Intent(context, ThyroidTest10.class)); break;
                case "Radioactive iodine uptake (RAIU)": context.startActivity(new Intent(context, ThyroidTest9.class)); break;
                case "Thyroglobulin (Tg)": context.startActivity(new Intent(context, ThyroidTest12.class)); break;
                case "Thyroid stimulating hormone (TSH)": context.startActivity(new Intent(context, ThyroidTest1.class)); break;
                // This label extends the TSH label above it with " in pregnancy". Because matching
                // is on the whole string, the shorter label opens ThyroidTest1 and this one opens
                // ThyroidTest2 without clashing.
                case "Thyroid stimulating hormone (TSH) in pregnancy": context.startActivity(new Intent(context, ThyroidTest2.class)); break;
                case "Thyroxine (total T4)": context.startActivity(new Intent(context, ThyroidTest3.class)); break;
                case "Thyroxine (free T4)": context.startActivity(new Intent(context, ThyroidTest4.class)); break;
                // BrainTest cases begin here and continue, with interruptions, further down.
                // Numbers such as BrainTest27, BrainTest37 and BrainTest1 follow no sequence, so
                // find a label's class by searching for the label, not by counting cases.
                case "Anti-myelin associated glycoprotein (MAG) antibodies": context.startActivity(new Intent(context, BrainTest27.class)); break;
                case "Anti-Yo antibodies": context.startActivity(new Intent(context, BrainTest37.class)); break;
                case "Anti-Ri antibodies": context.startActivity(new Intent(context, BrainTest38.class)); break;
                case "Anti-Hu antibodies": context.startActivity(new Intent(context, BrainTest36.class)); break;
                case "Acetylcholine receptor antibodies": context.startActivity(new Intent(context, BrainTest1.class)); break;
                // This label and "Muscle-specific tyrosine kinase (MuSK) antibodies", a few lines
                // below, read alike but differ in their first words, so they open BrainTest51 and
                // BrainTest32 respectively.
                case "Anti-muscle-specific tyrosine kinase (anti-MuSK) antibodies": context.startActivity(new Intent(context, BrainTest51.class)); break;
                case "Voltage-gated potassium channel (VGKC) antibodies": context.startActivity(new Intent(context, BrainTest50.class)); break;
                case "Ganglioside antibodies": context.startActivity(new Intent(context, BrainTest16.class)); break;
                case "Oligoclonal bands": context.startActivity(new Intent(context, BrainTest35.class)); break;
                case "Muscle-specific tyrosine kinase (MuSK) antibodies": context.startActivity(new Intent(context, BrainTest32.class)); break;
                case "Myelin oligodendrocyte glycoprotein (MOG) antibodies": context.startActivity(new Intent(context, BrainTest31.class)); break;
                case "N-methyl D-aspartate receptor (NMDAR) antibodies": context.startActivity(new Intent(context, BrainTest34.class)); break;
                case "Aquaporin 4 antibodies (anti-AQP4)": context.startActivity(new Intent(context, BrainTest3.class)); break;
                case "Anti-glutamic acid decarboxylase antibodies (GAD ab’s)": context.startActivity(new Intent(context, BrainTest15.class)); break;
                case "Voltage-gated calcium channel (VGCC) antibodies": context.startActivity(new Intent(context, BrainTest49.class)); break;
                // The vitamin and folate labels here open LiverTest classes, and the next block
                // returns to BrainTest. The class family is set per label, not per block.
                case "Vitamin E (tocopherol)": context.startActivity(new Intent(context, LiverTest55.class)); break;
                case "Vitamin C (ascorbic acid)": context.startActivity(new Intent(context, LiverTest31.class)); break;
                case "Vitamin B12 (cyanocobalamin)": context.startActivity(new Intent(context, LiverTest30.class)); break;
                case "Folate (serum)": context.startActivity(new Intent(context, LiverTest47.class)); break;
                case "Vitamin B6 (pyridoxal phosphate)": context.startActivity(new Intent(context, LiverTest29.class)); break;
                case "Vitamin D": context.startActivity(new Intent(context, LiverTest32.class)); break;
                case "Vitamin A (retinol)": context.startActivity(new Intent(context, LiverTest28.class)); break;
                // "Folate (serum)" and this red blood cell variant open LiverTest47 and
                // LiverTest48; only the parenthesised part tells them apart.
                case "Folate (red blood cells)": context.startActivity(new Intent(context, LiverTest48.class)); break;
                case "Beta-2-transferrin (TAU protein)": context.startActivity(new Intent(context, BrainTest8.class)); break;
                case "Copper (serum)": context.startActivity(new Intent(context, BrainTest11.class)); break;
                case "Copper (urine)": context.startActivity(new Intent(context, BrainTest12.class)); break;
                case "Copper (liver)": context.startActivity(new Intent(context, BrainTest13.class)); break;
                case "Manganese": context.startActivity(new Intent(context, BrainTest28.class)); break;
                case "Arsenic (urine)": context.startActivity(new Intent(context, BrainTest6.class)); break;
                // A single OtherTest case sits inside the BrainTest run. Nothing in the switch
                // groups cases by family, so where a case is placed has no effect on matching.
                case "Phenylalanine": context.startActivity(new Intent(context, OtherTest44.class)); break;
                case "Lead (blood)": context.startActivity(new Intent(context, BrainTest23.class)); break;
                case "Lead (urine)": context.startActivity(new Intent(context, BrainTest24.class)); break;
                case "Mercury": context.startActivity(new Intent(context, BrainTest29.class)); break;
                case "Arsenic (blood)": context.startActivity(new Intent(context, BrainTest4.class)); break;
                case "Arsenic (hair or toenails)": context.startActivity(new Intent(context, BrainTest5.class)); break;
                case "Cyclosporine level": context.startActivity(new Intent(context, BrainTest14.class)); break;
                case "Methylmalonic acid (MMA)": context.startActivity(new Intent(context, BrainTest30.class)); break;
                case "Very long chain fatty acids (VLCFA)": context.startActivity(new Intent(context, BrainTest48.class)); break;
                case "Leucocytes enzymes (lysosomal enzymes)": context.startActivity(new Intent(context, BrainTest25.class)); break;
                case "JC virus antibodies": context.startActivity(new Intent(context, BrainTest21.class)); break;
                case "Glycine receptor antibodies": context.startActivity(new Intent(context, BrainTest18.class)); break;
                // Protein electrophoresis has a serum label here and a CSF label further down,
                // opening BrainTest42 and BrainTest43.
                case "Protein electrophoresis (serum)": context.startActivity(new Intent(context, BrainTest42.class)); break;
                case "Carbamazepine level": context.startActivity(new Intent(context, BrainTest10.class)); break;
                case "Prolactin": context.startActivity(new Intent(context, BrainTest54.class)); break;
                case "Growth hormone": context.startActivity(new Intent(context, BrainTest53.class)); break;
                case "Growth hormone stimulation test": context.startActivity(new Intent(context, BrainTest55.class)); break;
                case "Growth hormone suppression test": context.startActivity(new Intent(context, BrainTest56.class)); break;
                case "Anti-beta-2-gylcoprotein I antibodies (beta-2GP1/apolipoprotein H)": context.startActivity(new Intent(context, OtherTest11.class)); break;
                case "Levetiracetam level": context.startActivity(new Intent(context, BrainTest26.class)); break;
                case "Lamotrigine level": context.startActivity(new Intent(context, BrainTest22.class)); break;
                case "Phenytoin level": context.startActivity(new Intent(context, BrainTest39.class)); break;
                case "Phenobarbital level": context.startActivity(new Intent(context, BrainTest40.class)); break;
                case "Primidone level": context.startActivity(new Intent(context, BrainTest41.class)); break;
                case "Striated muscle antibodies": context.startActivity(new Intent(context, BrainTest45.class)); break;
                case "Tacrolimus level": context.startActivity(new Intent(context, BrainTest46.class)); break;
                case "Thiopurine methyltransferase (TPMT)": context.startActivity(new Intent(context, BrainTest47.class)); break;
                case "Natalizumab antibodies": context.startActivity(new Intent(context, BrainTest33.class)); break;
                case "Beta interferon antibodies": context.startActivity(new Intent(context, BrainTest9.class)); break;
                case "Protein electrophoresis (CSF)": context.startActivity(new Intent(context, BrainTest43.class)); break;
                // KidneyTest cases start here. As in the other families the numbers are scattered:
                // DHEA-S opens KidneyTest11, while ACTH, near the end of the switch, opens
                // KidneyTest1.
                case "Dehydroepiandrosterone-sulfate (DHEA-S)": context.startActivity(new Intent(context, KidneyTest11.class)); break;
                case "Aldosterone to renin ratio (ARR)": context.startActivity(new Intent(context, KidneyTest9.class)); break;
                case "Renin": context.startActivity(new Intent(context, KidneyTest10.class)); break;
                case "Aldosterone": context.startActivity(new Intent(context, KidneyTest7.class)); break;
                case "Aldosterone (urine)": context.startActivity(new Intent(context, KidneyTest8.class)); break;
                case "Urinary free cortisol (UFC)": context.startActivity(new Intent(context, KidneyTest5.class)); break;
                case "17-hydroxyprogesterone (17-OHP)": context.startActivity(new Intent(context, KidneyTest16.class)); break;
                case "Dexamethasone suppression test (DST)": context.startActivity(new Intent(context, KidneyTest14.class)); break;
                case "Metyrapone test": context.startActivity(new Intent(context, KidneyTest18.class)); break;
                case "Corticotropin-releasing hormone (CRH) stimulation": context.startActivity(new Intent(context, KidneyTest6.class)); break;
                // "Cortisol" and "Cortisol (salivary)" open KidneyTest3 and KidneyTest4. "Urinary
                // free cortisol (UFC)", above, is a third separate label that opens KidneyTest5.
                case "Cortisol": context.startActivity(new Intent(context, KidneyTest3.class)); break;
                case "17-ketosteroid (17-KS)": context.startActivity(new Intent(context, KidneyTest17.class)); break;
                case "11-deoxycortisol (Compound S)": context.startActivity(new Intent(context, KidneyTest12.class)); break;
                case "17-hydroxycorticosteroid (17-OHCS)": context.startActivity(new Intent(context, KidneyTest15.class)); break;
                case "Cortisol (salivary)": context.startActivity(new Intent(context, KidneyTest4.class)); break;
                case "Homovanilic acid (HVA)": context.startActivity(new Intent(context, KidneyTest23.class)); break;
                // From here the cases mix families line by line, with OtherTest, LiverTest,
                // OvariesTest and HeartTest within a few lines; each case stands on its own.
                case "Anti-streptolysin-O (ASO)": context.startActivity(new Intent(context, OtherTest1.class)); break;
                case "Cholinesterase": context.startActivity(new Intent(context, OtherTest22.class)); break;
                case "Anti-smooth muscle antibodies (SMA)": context.startActivity(new Intent(context, LiverTest34.class)); break;
                // Three alpha-fetoprotein labels exist: this pediatric one opens OvariesTest5,
                // "Alpha-fetoprotein (AFP) tumor marker" opens TestisTest1, and "Alpha-fetoprotein
                // (maternal)" opens OvariesTest4.
                case "Alpha-fetoprotein (pediatric)": context.startActivity(new Intent(context, OvariesTest5.class)); break;
                case "Catecholamines (epinephrine and norepinephrine)": context.startActivity(new Intent(context, OtherTest24.class)); break;
                case "Anti-ribonuclear protein antibodies (anti-RNP or U1RNP)": context.startActivity(new Intent(context, OtherTest15.class)); break;
                case "Carotene (beta-carotene)": context.startActivity(new Intent(context, OtherTest25.class)); break;
                case "Pericardial effusion analysis": context.startActivity(new Intent(context, HeartTest12.class)); break;
                case "Anti-Jo-1": context.startActivity(new Intent(context, OtherTest6.class)); break;
                case "Anti-cyclic citrullinated peptide antibodies (anti-CCP)": context.startActivity(new Intent(context, OtherTest9.class)); break;
                case "Anti-liver-kidney microsome 1 antibodies (anti-LKM-1)": context.startActivity(new Intent(context, LiverTest36.class)); break;
                case "Chromogranin A (CgA)": context.startActivity(new Intent(context, OtherTest21.class)); break;
                case "Anti-tissue transglutaminase IgA (Anti-TTG)": context.startActivity(new Intent(context, OtherTest23.class)); break;
                case "Retinol-binding protein (RBP)": context.startActivity(new Intent(context, KidneyTest27.class)); break;
                case "Retinol-binding protein 4 (RBP4)": context.startActivity(new Intent(context, KidneyTest28.class)); break;
                // The label contains the Greek letter β, which is not an ASCII character. The list
                // entry must carry the same character for the tap to match.
                case "Beta-2-microlglobulin (β2M)": context.startActivity(new Intent(context, KidneyTest22.class)); break;
                // The phenotype label opens LungsTest4, while the plain "Alpha-1-antitrypsin
                // (AAT)" label further down opens LungsTest5.
                case "Alpha-1-antitrypsin phenotype (AAT PI)": context.startActivity(new Intent(context, LungsTest4.class)); break;
                case "Faecal elastase test": context.startActivity(new Intent(context, OtherTest34.class)); break;
                case "Faecal fat test": context.startActivity(new Intent(context, OtherTest33.class)); break;
                case "Faecal calprotectin test": context.startActivity(new Intent(context, OtherTest35.class)); break;
                case "Anti-double stranded DNA antibodies (anti-dsDNA)": context.startActivity(new Intent(context, OtherTest8.class)); break;
                case "Anti-SS-A/Ro and SS-B/La antibodies": context.startActivity(new Intent(context, OtherTest2.class)); break;
                case "Antinuclear antibodies (ANA)": context.startActivity(new Intent(context, OtherTest4.class)); break;
                case "Acylcarnitine profile (ACP) analysis": context.startActivity(new Intent(context, LiverTest39.class)); break;
                case "Acylglycines": context.startActivity(new Intent(context, LiverTest38.class)); break;
                case "FTA-ABS": context.startActivity(new Intent(context, OtherTest29.class)); break;
                // The immunoglobulin labels map to OtherTest39, 40, 38 and 37, in the order A, M,
                // G, E as written.
                case "Immunoglobulin A (IgA)": context.startActivity(new Intent(context, OtherTest39.class)); break;
                case "Immunoglobulin M (IgM)": context.startActivity(new Intent(context, OtherTest40.class)); break;
                case "Immunoglobulin G (IgG)": context.startActivity(new Intent(context, OtherTest38.class)); break;
                case "Immunoglobulin E (IgE)": context.startActivity(new Intent(context, OtherTest37.class)); break;
                case "Epstein-Barr virus antibodies test": context.startActivity(new Intent(context, OtherTest36.class)); break;
                case "Serum-ascites albumin gradient (SAAG)": context.startActivity(new Intent(context, LiverTest27.class)); break;
                case "Peritoneal fluid analysis": context.startActivity(new Intent(context, LiverTest26.class)); break;
                case "Bence-Jones proteins": context.startActivity(new Intent(context, BrainTest52.class)); break;
                case "Carcinoembryonic antigen (CEA)": context.startActivity(new Intent(context, OtherTest26.class)); break;
                case "Rapid plasma regain (RPR)": context.startActivity(new Intent(context, OtherTest46.class)); break;
                case "Veneral disease research laboratory (VDRL)": context.startActivity(new Intent(context, OtherTest50.class)); break;
                case "Anti-deoxyribonuclease-B antibodies (anti-DNase-B)": context.startActivity(new Intent(context, KidneyTest20.class)); break;
                case "Antithrombin III (AT-III)": context.startActivity(new Intent(context, LiverTest33.class)); break;
                case "Ammonia": context.startActivity(new Intent(context, LiverTest25.class)); break;
                // "Anion gap" opens ArteriesTest2, and its urine variant on the next line opens
                // KidneyTest21, so related labels can land in different families.
                case "Anion gap": context.startActivity(new Intent(context, ArteriesTest2.class)); break;
                case "Anion gap (urine)": context.startActivity(new Intent(context, KidneyTest21.class)); break;
                // PancreasTest cases begin here. The glucose labels are spread across this block
                // and a later one: random plasma opens PancreasTest5, fasting opens PancreasTest4
                // and the tolerance test opens PancreasTest7.
                case "Lipase": context.startActivity(new Intent(context, PancreasTest1.class)); break;
                case "Amylase": context.startActivity(new Intent(context, PancreasTest2.class)); break;
                case "Glucose (random plasma test)": context.startActivity(new Intent(context, PancreasTest5.class)); break;
                case "Hemoglobin A1c (HbA1c)": context.startActivity(new Intent(context, PancreasTest6.class)); break;
                // HeartTest1 to HeartTest7 follow in case order across these lines, and HeartTest9
                // to HeartTest13 appear in later cases.
                case "Cholesterol (total)": context.startActivity(new Intent(context, HeartTest1.class)); break;
                case "Cholesterol (LDL)": context.startActivity(new Intent(context, HeartTest2.class)); break;
                case "Cholesterol (HDL)": context.startActivity(new Intent(context, HeartTest3.class)); break;
                case "Triglycerides (fasting)": context.startActivity(new Intent(context, HeartTest4.class)); break;
                case "Triglycerides (non-fasting)": context.startActivity(new Intent(context, HeartTest5.class)); break;
                case "Troponins": context.startActivity(new Intent(context, HeartTest6.class)); break;
                case "CK-MB (creatine kinase myocardial band)": context.startActivity(new Intent(context, HeartTest7.class)); break;
                case "Alpha-fetoprotein (AFP) tumor marker": context.startActivity(new Intent(context, TestisTest1.class)); break;
                // Free and total testosterone each have a males label and a females label. The
                // males variants open TestisTest2 and TestisTest3, and the females variants open
                // OvariesTest15 and OvariesTest16.
                case "Testosterone (free) males": context.startActivity(new Intent(context, TestisTest2.class)); break;
                case "Testosterone (free) females": context.startActivity(new Intent(context, OvariesTest15.class)); break;
                case "Testosterone (total) males": context.startActivity(new Intent(context, TestisTest3.class)); break;
                case "Testosterone (total) females": context.startActivity(new Intent(context, OvariesTest16.class)); break;
                case "Prostate specific antigen (PSA)": context.startActivity(new Intent(context, TestisTest4.class)); break;
                case "Acid phosphatases (AcP)": context.startActivity(new Intent(context, TestisTest5.class)); break;
                case "Semen analysis": context.startActivity(new Intent(context, TestisTest6.class)); break;
                // Three hCG labels share the same prefix: this one opens OvariesTest9, the
                // stimulation test on the next line opens OvariesTest11, and the urine test, much
                // further down, opens OvariesTest10.
                case "Human chorionic gonadotropin (hCG)": context.startActivity(new Intent(context, OvariesTest9.class)); break;
                case "Human chorionic gonadotropin (hCG) stimulation test": context.startActivity(new Intent(context, OvariesTest11.class)); break;
                case "Alpha-fetoprotein (maternal)": context.startActivity(new Intent(context, OvariesTest4.class)); break;
                case "Estriol (E3)": context.startActivity(new Intent(context, OvariesTest3.class)); break;
                case "Estrone (E1)": context.startActivity(new Intent(context, OvariesTest1.class)); break;
                case "Estradiol (E2)": context.startActivity(new Intent(context, OvariesTest2.class)); break;
                case "Progesterone": context.startActivity(new Intent(context, OvariesTest14.class)); break;
                case "Luteinizing hormone (LH)": context.startActivity(new Intent(context, OvariesTest12.class)); break;
                case "Follicle stimulating hormone (FSH)": context.startActivity(new Intent(context, OvariesTest13.class)); break;
                case "Inhibin A": context.startActivity(new Intent(context, OvariesTest19.class)); break;
                case "Inhibin B": context.startActivity(new Intent(context, OvariesTest20.class)); break;
                case "Anti-mitochondrial antibodies (AMA)": context.startActivity(new Intent(context, LiverTest35.class)); break;
                case "Factor VIII": context.startActivity(new Intent(context, LiverTest50.class)); break;
                // One label covers both names of the test, so the list entry must hold this whole
                // string, abbreviations and "or" included, to match.
                case "Partial thromboplastin time (PTT) or activated partial thromboplastin time (APTT)": context.startActivity(new Intent(context, LiverTest3.class)); break;
                case "Prothrombin time (PT)": context.startActivity(new Intent(context, LiverTest2.class)); break;
                case "Bleeding time": context.startActivity(new Intent(context, LiverTest4.class)); break;
                case "The international normalised ratio (INR)": context.startActivity(new Intent(context, LiverTest9.class)); break;
                case "Thrombin time": context.startActivity(new Intent(context, LiverTest5.class)); break;
                // Thrombin time and this corrected variant open LiverTest5 and LiverTest6. The
                // comma inside this label is part of what must match.
                case "Thrombin time, corrected (heparin neutralised thrombin time)": context.startActivity(new Intent(context, LiverTest6.class)); break;
                case "Fibrinogen": context.startActivity(new Intent(context, LiverTest7.class)); break;
                case "D-dimer": context.startActivity(new Intent(context, LiverTest8.class)); break;
                case "Fibrin degradation products (FDP)": context.startActivity(new Intent(context, LiverTest49.class)); break;
                case "Plasminogen": context.startActivity(new Intent(context, LiverTest51.class)); break;
                case "Activated protein C resistance": context.startActivity(new Intent(context, LiverTest40.class)); break;
                case "Anti-topoisomerase I antibodies (anti-Scl-70)": context.startActivity(new Intent(context, OtherTest14.class)); break;
                case "Acetaminophen": context.startActivity(new Intent(context, LiverTest41.class)); break;
                case "Heparin anti-X-a": context.startActivity(new Intent(context, LiverTest44.class)); break;
                case "Cryoglobulins": context.startActivity(new Intent(context, LiverTest42.class)); break;
                // The five hepatitis labels open LiverTest20 to LiverTest24 in letter order, A
                // through E.
                case "Hepatitis A virus (HAV)": context.startActivity(new Intent(context, LiverTest20.class)); break;
                case "Hepatitis B virus (HBV)": context.startActivity(new Intent(context, LiverTest21.class)); break;
                case "Hepatitis C virus (HCV)": context.startActivity(new Intent(context, LiverTest22.class)); break;
                case "Hepatitis D virus (HDV)": context.startActivity(new Intent(context, LiverTest23.class)); break;
                case "Hepatitis E virus (HEV)": context.startActivity(new Intent(context, LiverTest24.class)); break;
                // This is the only case in the switch that opens SpineTest1.
                case "Cerebral spinal fluid (CSF) analysis": context.startActivity(new Intent(context, SpineTest1.class)); break;
                case "Aldolase": context.startActivity(new Intent(context, LiverTest37.class)); break;
                case "Porphobilinogen": context.startActivity(new Intent(context, LiverTest52.class)); break;
                case "5-hydroxyindole acetic acid (5-HIAA)": context.startActivity(new Intent(context, LiverTest43.class)); break;
                case "Haptoglobin": context.startActivity(new Intent(context, LiverTest46.class)); break;
                case "Hemosiderin": context.startActivity(new Intent(context, LiverTest45.class)); break;
                case "Urobilinogen": context.startActivity(new Intent(context, LiverTest54.class)); break;
                // A run of urine and kidney labels follows: anti-GBM opens KidneyTest19, and
                // protein urine analysis, PCR and ACR open KidneyTest24 to KidneyTest26.
                case "Anti-glomerular basement membrane antibodies (anti-GBM)": context.startActivity(new Intent(context, KidneyTest19.class)); break;
                case "Protein urine analysis": context.startActivity(new Intent(context, KidneyTest24.class)); break;
                case "Protein to creatinine ratio (PCR)": context.startActivity(new Intent(context, KidneyTest25.class)); break;
                case "Albumin to creatine ratio (ACR)": context.startActivity(new Intent(context, KidneyTest26.class)); break;
                case "Homocysteine": context.startActivity(new Intent(context, HeartTest9.class)); break;
                case "Cholesterol (non-HDL)": context.startActivity(new Intent(context, HeartTest13.class)); break;
                case "C-peptide (connecting peptide)": context.startActivity(new Intent(context, OtherTest18.class)); break;
                case "Apolipoprotein A-1 (Apo A-1)": context.startActivity(new Intent(context, HeartTest11.class)); break;
                case "Apolipoprotein B (Apo B)": context.startActivity(new Intent(context, HeartTest10.class)); break;
                case "Faecal occult blood test": context.startActivity(new Intent(context, OtherTest30.class)); break;
                case "Heinz bodies": context.startActivity(new Intent(context, OtherTest28.class)); break;
                case "Coombs (direct)": context.startActivity(new Intent(context, OtherTest19.class)); break;
                case "Coombs (indirect)": context.startActivity(new Intent(context, OtherTest20.class)); break;
                // The cancer antigen labels reach three families: CA 15-3 opens OtherTest27, CA
                // 125 opens OvariesTest6 and CA 19-9 opens PancreasTest8.
                case "Cancer antigen 15-3 (CA 15-3)": context.startActivity(new Intent(context, OtherTest27.class)); break;
                case "Cancer antigen (CA 125)": context.startActivity(new Intent(context, OvariesTest6.class)); break;
                case "Human epididymis protein 4 (HE4)": context.startActivity(new Intent(context, OvariesTest7.class)); break;
                case "ROMA score": context.startActivity(new Intent(context, OvariesTest8.class)); break;
                case "Cancer antigen (CA 19-9)": context.startActivity(new Intent(context, PancreasTest8.class)); break;
                case "Insulin": context.startActivity(new Intent(context, PancreasTest9.class)); break;
                case "Insulin-like growth factor 1 (IGF-1)": context.startActivity(new Intent(context, PancreasTest10.class)); break;
                case "Islet cell autoantibodies": context.startActivity(new Intent(context, PancreasTest11.class)); break;
                case "Proinsulin": context.startActivity(new Intent(context, PancreasTest12.class)); break;
                case "Glucose (fasting test)": context.startActivity(new Intent(context, PancreasTest4.class)); break;
                case "Glucose tolerance test (GTT)": context.startActivity(new Intent(context, PancreasTest7.class)); break;
                case "Amniotic fluid analysis": context.startActivity(new Intent(context, OvariesTest17.class)); break;
                case "Chorionic villus sampling (CVS)": context.startActivity(new Intent(context, OvariesTest18.class)); break;
                case "Anti-histone antibodies": context.startActivity(new Intent(context, OtherTest7.class)); break;
                case "Rheumatoid factor (RF)": context.startActivity(new Intent(context, OtherTest45.class)); break;
                case "Anti-ribosomal P antibodies": context.startActivity(new Intent(context, OtherTest13.class)); break;
                case "Anti-Smith antibodies": context.startActivity(new Intent(context, OtherTest3.class)); break;
                case "Anti-RNA polymerase antibodies (anti-RNAP)": context.startActivity(new Intent(context, OtherTest16.class)); break;
                case "Anti-centromere antibodies": context.startActivity(new Intent(context, OtherTest10.class)); break;
                case "Anti-cardiolipin antibodies": context.startActivity(new Intent(context, OtherTest12.class)); break;
                case "Anti-neutrophil cytoplasmic antibodies (ANCA)": context.startActivity(new Intent(context, OtherTest5.class)); break;
                case "Pyruvate": context.startActivity(new Intent(context, BrainTest44.class)); break;
                case "Amphetamine test": context.startActivity(new Intent(context, OtherTest17.class)); break;
                case "Lysozyme": context.startActivity(new Intent(context, OtherTest41.class)); break;
                case "Myoglobin": context.startActivity(new Intent(context, OtherTest42.class)); break;
                case "Natriuretic peptide, B-type (BNP)": context.startActivity(new Intent(context, OtherTest43.class)); break;
                case "Sweat chloride testing": context.startActivity(new Intent(context, OtherTest47.class)); break;
                case "Synovial fluid analysis": context.startActivity(new Intent(context, OtherTest48.class)); break;
                case "Uric acid": context.startActivity(new Intent(context, OtherTest49.class)); break;
                case "Amino acid analysis": context.startActivity(new Intent(context, BrainTest2.class)); break;
                case "Faecal leucocytes test": context.startActivity(new Intent(context, OtherTest31.class)); break;
                case "Faecal lactoferrin test": context.startActivity(new Intent(context, OtherTest32.class)); break;
                case "Sex hormone binding globulin (SHBG)": context.startActivity(new Intent(context, LiverTest53.class)); break;
                // StomachTest1 opens for the urea breath test here. The antibody, pepsinogen and
                // gastrin labels a few lines below open StomachTest2, 3, 5 and 4, with pepsinogen
                // before gastrin.
                case "Urea breath test": context.startActivity(new Intent(context, StomachTest1.class)); break;
                case "Anti-basal ganglia antibodies (ABGA)": context.startActivity(new Intent(context, BrainTest7.class)); break;
                case "Gastric parietal cell antibodies": context.startActivity(new Intent(context, StomachTest2.class)); break;
                case "Intrinsic factor antibodies": context.startActivity(new Intent(context, StomachTest3.class)); break;
                case "Pepsinogen": context.startActivity(new Intent(context, StomachTest5.class)); break;
                case "Gastrin": context.startActivity(new Intent(context, StomachTest4.class)); break;
                case "Deamidated gliadin IgA or IgG": context.startActivity(new Intent(context, BrainTest17.class)); break;
                // LungsTest1 to LungsTest3 and LungsTest6 to LungsTest7 follow in case order in
                // this run. LungsTest4 and LungsTest5 are reached from the alpha-1-antitrypsin
                // labels elsewhere.
                case "Pleural effusion analysis": context.startActivity(new Intent(context, LungsTest1.class)); break;
                case "Purified protein derivative (PPD)": context.startActivity(new Intent(context, LungsTest2.class)); break;
                case "Angiotensin-converting enzyme (ACE)": context.startActivity(new Intent(context, LungsTest3.class)); break;
                case "Alpha-1-antitrypsin (AAT)": context.startActivity(new Intent(context, LungsTest5.class)); break;
                case "Pulmonary capillary wedge pressure (PAWP)": context.startActivity(new Intent(context, LungsTest6.class)); break;
                case "Spirometry": context.startActivity(new Intent(context, LungsTest7.class)); break;
                case "Human chorionic gonadotropin (hCG) urine test": context.startActivity(new Intent(context, OvariesTest10.class)); break;
                // ArteriesTest1 opens for arterial blood gases; the anion gap label above is the
                // only other ArteriesTest case.
                case "Arterial blood gases (ABG)": context.startActivity(new Intent(context, ArteriesTest1.class)); break;
                case "Adrenocorticotropic hormone (ACTH)": context.startActivity(new Intent(context, KidneyTest1.class)); break;
                case "Adrenocorticotropic hormone (ACTH) stimulation": context.startActivity(new Intent(context, KidneyTest2.class)); break;
                // The last run opens LiverTest19 down to LiverTest13, then LiverTest11 and
                // LiverTest10, and finally LiverTest12 for the AST/ALT ratio.
                case "Bilirubin (indirect)": context.startActivity(new Intent(context, LiverTest19.class)); break;
                case "Bilirubin (direct)": context.startActivity(new Intent(context, LiverTest18.class)); break;
                case "Bilirubin (total)": context.startActivity(new Intent(context, LiverTest17.class)); break;
                case "Albumin": context.startActivity(new Intent(context, LiverTest16.class)); break;
                case "Total protein": context.startActivity(new Intent(context, LiverTest15.class)); break;
                case "Gamma-glutamyl transferase (GGT)": context.startActivity(new Intent(context, LiverTest14.class)); break;
                case "Alkaline phosphatase (ALP)": context.startActivity(new Intent(context, LiverTest13.class)); break;
                case "Aspartate aminotransferase (AST)": context.startActivity(new Intent(context, LiverTest11.class)); break;
                case "Alanine aminotransferase (ALT)": context.startActivity(new Intent(context, LiverTest10.class)); break;
                case "AST/ALT ratio": context.startActivity(new Intent(context, LiverTest12.class)); break;
                // Any text without a matching label ends here, such as a name added to the list
                // with no case in this switch. The tap is consumed and no screen starts, with no
                // message or log.
                default: break;
            }
        }
    }
    /**
     * Replaces the whole data set with a new list, for example a filtered subset of names. The
     * entries are copied into a fresh ArrayList, so later changes to newList do not reach the
     * adapter. A null newList throws NullPointerException from addAll.
     */
    void updateList(List<String> newList){
        // Allocating a new list, rather than clearing the current one, leaves the list passed to
        // the constructor untouched. That list was stored by reference, so clearing it would also
        // empty the caller's list.
        this.testsList = new ArrayList<>();
        // For example, passing ["Iron", "Zinc"] makes getItemCount return 2 and position 1 bind
        // "Zinc", and an empty newList gives 0 rows. Duplicates are kept, and because routing is
        // by text, each duplicate row opens the same screen.
        this.testsList.addAll(newList);
        // Tells RecyclerView that every row may have changed, so it rebinds the visible holders.
        // Until that pass runs, getAdapterPosition can report NO_POSITION, which onClick guards
        // against. Without this call the rows would keep showing the old names while clicks read
        // the new list.
        this.notifyDataSetChanged();
    }
}
