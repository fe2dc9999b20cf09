package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.DownloadsAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ActivityMyDownloadableProductsBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in customer's downloadable products, page by page. Each row downloads its file or
 * opens its order (DownloadItemBinding with ProductDownloader).
 */
public class MyDownloadableProductsActivity extends BaseActivity {

    public ActivityMyDownloadableProductsBinding binding;
    public DownloadableProductListData downloadsData;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_downloadable_products);
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_my_downloadable_products));
        binding.myDownloadableRv.setLayoutManager(new LinearLayoutManager(this));
        binding.myDownloadableRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (downloadsData != null && !Boolean.TRUE.equals(binding.loading)
                        && downloadsData.getDownloadsList().size() < downloadsData.getTotalCount()
                        && lastVisibleItemPosition == downloadsData.getDownloadsList().size() - 1) {
                    loadDownloads(page + 1);
                }
            }
        });
        loadDownloads(1);
    }

    private void loadDownloads(final int pageNumber) {
        binding.setLoading(true);
        NetworkClient.getRetrofit().create(ApiInterface.class)
                .getMyDownloadsList(0, 0, SessionHelper.getStoreId(this), SessionHelper.getCustomerToken(this), pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<DownloadableProductListData>(this) {
                    @Override
                    public void onNext(DownloadableProductListData response) {
                        super.onNext(response);
                        binding.setLoading(false);
                        page = pageNumber;
                        if (downloadsData == null) {
                            downloadsData = response;
                            binding.myDownloadableRv.setAdapter(new DownloadsAdapter(MyDownloadableProductsActivity.this, downloadsData.getDownloadsList()));
                        } else {
                            downloadsData.getDownloadsList().addAll(response.getDownloadsList());
                            binding.myDownloadableRv.getAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.setLoading(false);
                    }
                });
    }
}
