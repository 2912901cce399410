// Stands in for FragmentNavigator 1.0 (com.aspsine.fragmentnavigator.FragmentNavigator), which no
// registry serves: shows the fragment of one position in a container and hides the others; each
// position's fragment is made once by the adapter and found again by its tag.
package com.aspsine.fragmentnavigator;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentNavigator {

    private final FragmentManager mFragmentManager;
    private final FragmentNavigatorAdapter mAdapter;
    private final int mContainerViewId;
    private int mCurrentPosition = -1;

    public FragmentNavigator(FragmentManager fragmentManager, FragmentNavigatorAdapter adapter, int containerViewId) {
        this.mFragmentManager = fragmentManager;
        this.mAdapter = adapter;
        this.mContainerViewId = containerViewId;
    }

    /** Nothing of the navigator's own is saved; fragments the manager restores are found by tag. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * After a recreation the position is still -1 here, so the default wins; the library's
     * onCreate restores the saved position instead.
     */
    public void setDefaultPosition(int defaultPosition) {
        if (mCurrentPosition == -1) {
            mCurrentPosition = defaultPosition;
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /** reset: make the position's fragment anew instead of showing the one already added. */
    public void showFragment(int position, boolean reset, boolean allowingStateLoss) {
        mCurrentPosition = position;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            Fragment fragment = mFragmentManager.findFragmentByTag(mAdapter.getTag(i));
            if (i != position) {
                if (fragment != null) transaction.hide(fragment);
            } else if (fragment == null || reset) {
                if (fragment != null) transaction.remove(fragment);
                transaction.add(mContainerViewId, mAdapter.onCreateFragment(i), mAdapter.getTag(i));
            } else {
                transaction.show(fragment);
            }
        }
        if (allowingStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
