/*
 * Binds AppItem entries to item layouts chosen by the caller. For each item it shows the title,
 * loads the image with Glide, and on tap opens the item's URL with an ACTION_VIEW intent.
 */
package com.sytaro.tipsgeeesy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The list is kept by reference, so later changes show only after the adapter is notified.
     */
    private final List<AppItem> appList;
    private final int layout;

    public AppsAdapter(Context context, List<AppItem> appList, int layout) {
        this.context = context;
        this.appList = appList;
        this.layout = layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is used, and views are found by
        // id on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppItem item = appList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.appTitle)).setText(item.getTitle());
        Glide.with(context).load(item.getImage()).into((ImageView) holder.itemView.findViewById(R.id.appImage));
        // The listener is replaced on every bind because holders are recycled across positions.
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()))));
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }
}
