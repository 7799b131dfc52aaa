/*
 * Serves a caller-owned list of HackFragment instances to a ViewPager, one page per entry in list
 * order, with the page count always equal to the list size.
 */
package com.midemex.lifehacks.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.midemex.lifehacks.fragments.HackFragment;

import java.util.List;

/**
 * Pages through the given hack fragments in order.
 */
public class HackFragmentPageAdapter extends FragmentStatePagerAdapter {

    private final List<HackFragment> fragments;

    public HackFragmentPageAdapter(Context context, FragmentManager fm, List<HackFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned each time for a position, and the list is read at call
        // time, so callers must not change it without notifying the pager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
