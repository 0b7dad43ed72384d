/*
 * Adapter that shows a list of strings in an autocomplete dropdown and narrows it with a
 * case-insensitive substring filter. transList loads new items into mList and drops the old
 * snapshot. On its first run after that, ArrayFilter copies mList into mUnfilteredData and then
 * filters only that copy. publishResults replaces mList with the filtered list, so getCount,
 * getItem and getView always read the latest filter result. Until transList has been called, mList
 * is null: getCount then returns 0, and a filter run leaves mList null.
 */
package com.zaldarel.szpos.widget.autoComplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.zaldarel.szpos.tool.databinding.ItemAutoOptBinding;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 下拉adapter
 */
public class MyAutoAdapter<T> extends BaseAdapter implements Filterable {
    /**
     * The first filter run copies mList into mUnfilteredData. Later runs filter that copy until
     * transList drops it, so the next run copies the new items.
     */
    private static final String TAG = "MyAutoAdapter";

    /**
     * Items currently shown; after a filter run this is the result list that publishResults set,
     * not the list built by transList.
     */
    private List<String> mList;
    private ArrayFilter mFilter;
    /**
     * Snapshot that every filter run matches against. It is null until a filter run after
     * transList copies mList into it.
     */
    private ArrayList<String> mUnfilteredData;
    private Context context;

    public MyAutoAdapter(Context pContext) {
        context = pContext;
    }

    /**
     * Copies the given items into a list the adapter owns, so later changes to pList do not touch
     * it. Clearing mUnfilteredData makes the next filter run snapshot these new items instead of
     * the old ones.
     */
    public void transList(List<String> pList) {
        if (mList == null) {
            mList = new LinkedList<>();
        }
        mList.clear();
        mList.addAll(pList);
        mUnfilteredData = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable across filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given; recycled rows reuse the
        // binding kept in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            ItemAutoOptBinding itemAutoOptBinding = ItemAutoOptBinding.inflate(LayoutInflater.from(context));
            v = itemAutoOptBinding.getRoot();
            holder.binding = itemAutoOptBinding;
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }

        holder.binding.setValue(mList.get(position));
        return v;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    /**
     * Filter runs performFiltering off the UI thread and publishResults on it, so mList is
     * replaced only in publishResults.
     */
    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            if (mList != null) {
                if (mUnfilteredData == null) {
                    mUnfilteredData = new ArrayList<String>(mList);
                }
                // An empty or null constraint returns the whole snapshot itself, not a copy, so
                // mList becomes that same list object.
                if (prefix == null || prefix.length() == 0) {
                    ArrayList<String> list = mUnfilteredData;
                    results.values = list;
                    results.count = list.size();
                } else {
                    // The typed text and each item are lowercased, and matching is by substring.
                    // "AB" becomes "ab", which matches both "cab" and "CAB".
                    String prefixString = prefix.toString().toLowerCase();
                    ArrayList<String> unfilteredValues = mUnfilteredData;
                    int count = unfilteredValues.size();
                    ArrayList<String> newValues = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        String value = unfilteredValues.get(i);
                        // Null items are skipped, so they never appear in a filtered result.
                        if (value != null && value.toLowerCase().contains(prefixString)) {
                            newValues.add(value);
                        }
                    }
                    results.values = newValues;
                    results.count = newValues.size();
                }
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // When mList was null, results.values is null and count is 0, so mList stays null and
            // the dropdown is invalidated.
            mList = (List<String>) results.values;
            // No matches calls notifyDataSetInvalidated instead of notifyDataSetChanged, which
            // tells the dropdown the data is no longer valid.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    private static class ViewHolder {
        ItemAutoOptBinding binding;
    }
}
