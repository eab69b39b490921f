/*
 * Shows a list of Term entries, one row per term, with its description as the text. setItems
 * copies a new list in and redraws every row. Each row is inflated from item_terms_and_condition
 * and filled by its holder's bind.
 */
package com.cylelin.top4drivers.ui.home.termsandcondtiton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.utils.StringUtils;

import terms.list.Term;

import java.util.ArrayList;
import java.util.List;

public class TermsConditionAdapter extends RecyclerView.Adapter<TermsConditionAdapter.TermsConditionViewHolder> {
    private LayoutInflater inflater;
    /**
     * Private to the adapter and changed only by setItems, so getItemCount and onBindViewHolder
     * read the same list.
     */
    private List<Term> items;

    public TermsConditionAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(TermsConditionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public TermsConditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TermsConditionViewHolder(inflater.inflate(R.layout.item_terms_and_condition, parent, false));
    }

    public void setItems(List<Term> items) {
        // A null list leaves the current rows untouched.
        if(items == null){
            return;
        }

        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TermsConditionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_terms_condition)
        TextView txtTermsCondition;

        public TermsConditionViewHolder(View itemView) {
            super(itemView);
            // Binds txtTermsCondition through the binding class before any bind call.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Term term) {

            // A null or blank description doesn't clear the TextView; it keeps whatever text it
            // already had.
            if(!StringUtils.isNullOrBlank(term.getDescription()))
                txtTermsCondition.setText(term.getDescription());

        }
    }
}
