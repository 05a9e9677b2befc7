package cz.teldedex.sts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.sts.App;
import cz.teldedex.sts.adapter.SearchAdapter;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.databinding.NewSearchFragmentBinding;

/**
 * Full search result screen for the text given as context data (from the search panel): sports,
 * leagues, live and prematch matches found by SearchAdapter. The search runs off the UI thread.
 */
public class SearchFragment extends AppFragment {

    private NewSearchFragmentBinding binding;
    private SearchAdapter adapter;

    @Override
    public String getSectionName() {
        return "Search";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewSearchFragmentBinding.inflate(inflater, container, false);
        adapter = new SearchAdapter(this);
        adapter.searchText = contextData instanceof String ? (String) contextData : "";
        binding.searchListView.setAdapter(adapter);
        binding.searchListView.setOnChildClickListener(adapter);
        binding.searchListView.setOnGroupClickListener(adapter);
        new Thread(() -> {
            adapter.refreshData();
            App.runOnUiThread(() -> {
                if (binding != null) adapter.refreshView(binding.searchListView);
            });
        }).start();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
