/*
 * FragmentPagerAdapter that serves a fixed list of fragments and their tab titles by index.
 */
package app.article.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ChannelPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = null;
    public String[] titles;

    public ChannelPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the end fall back to the first fragment; for example, position 3 with two
        // fragments returns fragment 0. An empty list throws.
        return position < this.fragments.size() ? this.fragments.get(position) : this.fragments.get(0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Gives no title when titles is null or empty; otherwise the array must be at least as
        // long as fragments, or indexing throws.
        return (this.titles == null || this.titles.length <= 0) ? null : this.titles[position];
    }
}
