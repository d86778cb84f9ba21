/*
 * Renders tab titles in a RecyclerView and marks the selected tab with a visible underline view, a
 * bold typeface and a different text colour. The adapter keeps a reference to the caller's list. A
 * tap on a row rewrites every TabBean's isSel flag in that list so that only the tapped tab is
 * selected. It then redraws all rows and reports the tapped position through the optional
 * ClickListen.
 */
package com.quasalin.zhiwen.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalin.zhiwen.R;
import com.quasalin.zhiwen.util.SingleClickListener;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchTabAdapter extends RecyclerView.Adapter<SearchTabAdapter.SearchTabItemViewHolder> {

    /**
     * One tab's state. isSel is the flag that the click handler rewrites, and being Serializable
     * lets a list of tabs be put into a Bundle or Intent.
     */
    public static class TabBean implements Serializable {
        public String title;
        public boolean isSel;
    }

    public interface ClickListen {
        void onPosition(int pos);
    }

    ClickListen listen;
    ArrayList<TabBean> tabs = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so selection changes made on click are seen by
     * the caller.
     */
    public SearchTabAdapter(ArrayList<TabBean> tabs) {
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public SearchTabItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_tab_item, parent, false);
        return new SearchTabItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTabItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.bindItem(tabs, position);

    }

    class SearchTabItemViewHolder extends RecyclerView.ViewHolder {

        public SearchTabItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Every view field is set on each bind, so a recycled row keeps no styling from its
         * previous item. Any exception during binding is caught and the row is left as it was.
         */
        public void bindItem(ArrayList<TabBean> tabs, int position) {
            try {
                TabBean tab = tabs.get(position);
                TextView tv = itemView.findViewById(R.id.tab_title);
                View tabLine = itemView.findViewById(R.id.tab_line);
                tv.setText(tab.title);
                tabLine.setVisibility(tab.isSel ? View.VISIBLE : View.GONE);
                if (tab.isSel) {
                    tv.setTextColor(Color.parseColor("#C1A377"));
                    tv.setTypeface(null, Typeface.BOLD); // 直接设置加粗字体样式
                } else {
                    tv.setTextColor(Color.parseColor("#808080"));
                    tv.setTypeface(null, Typeface.NORMAL);
                }
                // Set anew on each bind, replacing the row's previous listener. The captured
                // position stays current because notifyDataSetChanged rebinds every row after a
                // selection.
                itemView.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // For three tabs and a tap on position 1, isSel becomes false, true,
                        // false.
                        for (int i = 0; i < tabs.size(); i++) {
                            tabs.get(i).isSel = i == position;
                        }
                        notifyDataSetChanged();
                        if (listen != null) {
                            listen.onPosition(position);
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    public void setListen(ClickListen listen) {
        this.listen = listen;
    }
}
