/*
 * Supplies the three dashboard tabs to a ViewPager. getItem creates the addresses, orders and
 * reviews fragments for positions 0 to 2, and getPageTitle returns the matching tab label from
 * strings resolved once in the constructor.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.fragments.AddressBookFragment;
import com.lorvilia.mobikul.fragments.OrderAddressFragment;
import com.lorvilia.mobikul.fragments.ReviewFragment;

/**
 * Dashboard Pager Adapter class
 */

public final class DashboardPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final int pageCount = 3;

    public DashboardPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // The titles are read from resources here, so they use the context's locale at creation;
        // their order must match the fragment order in getItem.
        this.titles = new String[]{
                context.getString(R.string.dashboard_tab_my_address),
                context.getString(R.string.dashboard_tab_my_orders),
                context.getString(R.string.dashboard_tab_title_my_reviews)
        };
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return AddressBookFragment.newInstance();
            case 1:
                return OrderAddressFragment.newInstance();
            case 2:
                return ReviewFragment.newInstance();
        }
        // Reached only for positions outside 0 to 2, which a count of 3 keeps the pager from
        // requesting.
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
