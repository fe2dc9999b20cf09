/*
 * Lists currency codes in a RecyclerView, one data-bound item_currency row per code, and marks as
 * selected the row whose code equals the currency code stored in the session. Each bind reads the
 * session value again, so rows reflect the current setting whenever they are rebound. The context
 * must be a BaseActivity, because its Application is used for that lookup.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.CurrencyItemBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.presenter.CurrencyHandler;

import java.util.List;

public final class CurrencyAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<String> currencies;

    public CurrencyAdapter(Context context, List<String> currencies) {
        this.context = context;
        this.currencies = currencies;
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new CurrencyViewHolder(inflater.inflate(R.layout.item_currency, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CurrencyViewHolder holder = (CurrencyViewHolder) viewHolder;
        //noinspection UnnecessaryLocalVariable
        String currency = currencies.get(position);
        // equals is case-sensitive, so a code only counts as selected when it matches the stored
        // code exactly; a null entry in the list would throw NullPointerException here.
        if (currency.equals(SessionHelper.getCurrencyCode(((BaseActivity) context).getApplication()))) {
            // Both branches are needed because rows are recycled: a row that was selected earlier
            // would otherwise keep its flag.
            holder.currencyBinding.setIsSelected(true);
        } else {
            holder.currencyBinding.setIsSelected(false);
        }
        holder.currencyBinding.setCurrencyCode(currency);
        // Each row gets its own new CurrencyHandler, so no handler state is shared between rows.
        holder.currencyBinding.setViewModel(new CurrencyHandler());
        // Forces the bindings to apply now so a reused row shows its new code and flag
        // immediately.
        holder.currencyBinding.executePendingBindings();
    }

    static final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        private CurrencyItemBinding currencyBinding;

        private CurrencyViewHolder(View itemView) {
            super(itemView);
            currencyBinding = DataBindingUtil.bind(itemView);
        }
    }
}
