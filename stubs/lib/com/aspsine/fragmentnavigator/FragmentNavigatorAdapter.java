// Stands in for FragmentNavigator 1.0 (com.aspsine.fragmentnavigator.FragmentNavigatorAdapter): makes
// the fragment of a position and names its tag.
package com.aspsine.fragmentnavigator;

import androidx.fragment.app.Fragment;

public interface FragmentNavigatorAdapter {
    Fragment onCreateFragment(int position);

    String getTag(int position);

    int getCount();
}
