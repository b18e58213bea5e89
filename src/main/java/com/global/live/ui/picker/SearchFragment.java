/*
 * Shows a list of regions narrowed by a search query, and returns the picked region's code to the
 * host activity. onCreateView must run before bindData, since bindData wires the adapter into the
 * inflated RecyclerView. A query that arrives before the data is lowercased and held, then applied
 * once bindData runs. After that, each non-empty query goes straight to the adapter's Filter. That
 * Filter rebuilds the shown items and toggles the no-result label.
 */
package com.global.live.ui.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.live.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    private List<Region> mData;

    /**
     * Holds the query only while mData is still null; after bindData, queries bypass this field.
     */
    private String mQueryText;
    private SearchAdapter mAdapter;
    RecyclerView recycler;
    TextView tv_no_result;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_prefecture, container, false);
        recycler = v.findViewById(R.id.recycler);
        tv_no_result = v.findViewById(R.id.tv_no_result);
        return v;
    }

    /**
     * Each call builds a new adapter from the given list, so earlier filter results are discarded.
     */
    public void bindData(List<Region> data) {
        this.mData = data;
        mAdapter = new SearchAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(mAdapter);

        // Applies a query that came before the data; it is already lowercased.
        if (mQueryText != null) {
            mAdapter.getFilter().filter(mQueryText);
        }
    }

    /**
     * Once data is bound, an empty query is ignored, so the list keeps its last filter rather than
     * resetting.
     */
    public void bindQueryText(String text) {
        if (mData == null) {
            mQueryText = text.toLowerCase();
        } else if (!TextUtils.isEmpty(text)) {
            mAdapter.getFilter().filter(text.toLowerCase());
        }
    }

    private class SearchAdapter extends RecyclerView.Adapter<RegionHolder>
            implements Filterable {

        private List<Region> items = new ArrayList<>();
        private Filter mFilter;

        /**
         * Starts from the full data, so the list is unfiltered until a query is applied.
         */
        SearchAdapter() {
            items.clear();
            items.addAll(mData);
        }

        @NonNull
        @Override
        public RegionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RegionHolder holder =
                    new RegionHolder(LayoutInflater.from(SearchFragment.this.getActivity())
                            .inflate(R.layout.item_region, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position can be NO_POSITION while the list is being updated; the
                    // click is dropped then.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Region region = items.get(position);
                    if (region == null || TextUtils.isEmpty(region.code)) {
                        return;
                    }
                    Intent intent = new Intent();
                    // The caller reads the chosen code from the "kRegionCode" extra; regions with
                    // an empty code are not returned.
                    intent.putExtra("kRegionCode", region.code);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
            return holder;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RegionHolder holder, int position) {
            Region c = items.get(position);
            holder.tv_name.setText(c.name);
        }

        @Override
        public Filter getFilter() {
            // Created once and reused, so repeated filter calls go through the same Filter. Filter
            // runs performFiltering off the UI thread and publishResults on it.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<Region> resultList = new ArrayList<>();
                    CharSequence filter = constraint;
                    for (Region s : mData) {
                        // Matches on a pinyin prefix or a name substring, both against the
                        // lowercased query. For example, "Be" becomes "be", which matches pinyin
                        // "beijing" but a name only if it contains lowercase "be".
                        if (s.pinyin.startsWith(filter.toString()) || s.name.contains(filter)) {
                            resultList.add(s);
                        }
                    }

                    FilterResults results = new FilterResults();
                    results.count = resultList.size();
                    results.values = resultList;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    ArrayList<Region> filtered = (ArrayList<Region>) results.values;
                    items.clear();
                    items.addAll(filtered);
                    // INVISIBLE rather than GONE, so the label keeps its layout space while
                    // hidden.
                    if (results.count == 0) {
                        tv_no_result.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_result.setVisibility(View.INVISIBLE);
                    }
                    notifyDataSetChanged();
                }
            };
            return mFilter;
        }
    }
}
