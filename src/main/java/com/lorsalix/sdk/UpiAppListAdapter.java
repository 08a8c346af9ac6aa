/*
 * Shows a list of PaymentOptions in a RecyclerView, with each row inflated from gridview_item
 * showing the option's name and image. A tapped row is reported to UpiAppListAdapterListener by
 * its position in that list.
 */
package com.lorsalix.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UpiAppListAdapter extends RecyclerView.Adapter<UpiAppListAdapter.ViewHolder> {

    List<PaymentOptions> paymentOptions = new ArrayList<>();
    private UpiAppListAdapterListener upiAppListAdapterListener;

    public UpiAppListAdapter(List<PaymentOptions> paymentOptions, UpiAppListAdapterListener upiAppListAdapterListener) {
        // Keeps a reference to the caller's list; getItemCount and binding read it directly.
        this.paymentOptions = paymentOptions;
        this.upiAppListAdapterListener = upiAppListAdapterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.gridview_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.textView.setText(paymentOptions.get(position).getName());
        viewHolder.imageView.setImageResource(paymentOptions.get(position).getImg());

        // The listener receives the position captured when this row was bound.
        viewHolder.itemView.setOnClickListener(v -> {
            upiAppListAdapterListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return paymentOptions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_text_view);
            imageView = itemView.findViewById(R.id.item_image_view);
        }
    }

    /**
     * Receives the tapped row's position, an index into the list given to the constructor.
     */
    public interface UpiAppListAdapterListener {
        void onItemClick(int position);
    }

}
