/*
 * Shows one star-bar row per RatingFormData and later reads the same objects back. The row
 * bindings write the chosen stars into them, so isRatingValid and getRatingData see what the user
 * set. The caller should check validity before reading the data.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemProductCreateReviewRatingBinding;
import com.lorvilia.mobikul.model.product.RatingFormData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The rating rows of the review form, one star bar per rating the product asks for. The stars
 * given are written back into each RatingFormData by the row's binding.
 */
public final class RatingReviewAdapter extends RecyclerView.Adapter<RatingReviewAdapter.RatingViewHolder> {
    private final Context context;
    private final ArrayList<RatingFormData> ratings;

    public RatingReviewAdapter(Context context, ArrayList<RatingFormData> ratings) {
        this.context = context;
        // A null list becomes empty: zero rows, isRatingValid returns true and getRatingData
        // returns {}.
        this.ratings = ratings != null ? ratings : new ArrayList<RatingFormData>();
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    @NonNull
    @Override
    public RatingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_create_review_rating, parent, false);
        return new RatingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RatingViewHolder holder, int position) {
        holder.binding.setRatingFormData(ratings.get(position));
        holder.binding.executePendingBindings();
    }

    /**
     * Valid once every rating has at least one star.
     */
    public boolean isRatingValid() {
        for (RatingFormData rating : ratings) {
            // Zero or less means no star was chosen. For ratings 4 and 0 the loop stops at the
            // second and returns false; an empty list passes.
            if (rating.getRatingValue() <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The stars given, keyed by the id the server gave each rating: {"2":4,"3":5}.
     */
    public JSONObject getRatingData() {
        JSONObject ratingData = new JSONObject();
        try {
            for (RatingFormData rating : ratings) {
                // The cast drops any fractional part. Two ratings with the same id share one key,
                // and the last one wins.
                ratingData.put(String.valueOf(rating.getId()), (int) rating.getRatingValue());
            }
        } catch (JSONException e) {
            // On failure the object built so far is returned rather than an exception.
            e.printStackTrace();
        }
        return ratingData;
    }

    static final class RatingViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductCreateReviewRatingBinding binding;

        private RatingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
