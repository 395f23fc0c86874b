/*
 * Hands out prebuilt grid fragments from a caller's list by position, with the count taken from
 * the list size. FragmentPagerAdapter calls getItem only for positions it has not yet added to the
 * FragmentManager, so after a restore the pager may show re-created fragments rather than the
 * list's instances.
 */
package com.ralvitia.emoji;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the emoji panel, one EmojiconGridFragment per category.
 */
public class EmojisPagerAdapter extends FragmentPagerAdapter {
    private final List<EmojiconGridFragment> fragments;

    public EmojisPagerAdapter(FragmentManager fm, List<EmojiconGridFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
