package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.IndexAdapter;
import com.lorvilia.mobikul.adapter.IndexRvAdapter;
import com.lorvilia.mobikul.databinding.ActivityIndexBinding;
import com.lorvilia.mobikul.model.IndexRvDataModel;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;

import java.util.ArrayList;

/**
 * Landing screen after the splash (signed in) or after "continue without login". It holds the home
 * page data it is started with and lists the index tiles; HomeMenuHandler opens each tile's screen,
 * and tile 107 forwards the home page data to the home screen.
 */
public class IndexActivity extends BaseActivity {

    public ActivityIndexBinding binding;
    public HomePageResponseData homePageResponseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_index);
        homePageResponseData = getIntent().getParcelableExtra("HomePageResponseData");
        setToolbarTitle(getString(R.string.app_name));

        // The codes are the ones HomeMenuHandler.handleMenuClick switches on.
        ArrayList<IndexRvDataModel> tiles = new ArrayList<>();
        tiles.add(new IndexRvDataModel(getString(R.string.index_home), 0, 107));
        tiles.add(new IndexRvDataModel(getString(R.string.title_activity_new_products), 0, 101));
        tiles.add(new IndexRvDataModel(getString(R.string.oud), 0, 102));
        tiles.add(new IndexRvDataModel(getString(R.string.perfume), 0, 103));
        tiles.add(new IndexRvDataModel(getString(R.string.ambiance), 0, 104));
        tiles.add(new IndexRvDataModel(getString(R.string.index_about_us), 0, 100));
        tiles.add(new IndexRvDataModel(getString(R.string.index_blog), 0, 105));
        tiles.add(new IndexRvDataModel(getString(R.string.index_rewards), 0, 106));
        tiles.add(new IndexRvDataModel(getString(R.string.index_store_locator), 0, 108));
        tiles.add(new IndexRvDataModel(getString(R.string.title_activity_contact_us), 0, 109));

        binding.indexRv.setLayoutManager(new LinearLayoutManager(this));
        binding.indexRv.setAdapter(new IndexRvAdapter(this, tiles));
        binding.navDrawerIndexRv.setLayoutManager(new LinearLayoutManager(this));
        binding.navDrawerIndexRv.setAdapter(new IndexAdapter(this, tiles));
    }
}
