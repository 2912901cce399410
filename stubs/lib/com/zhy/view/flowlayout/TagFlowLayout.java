// Stands in for flowlayout-lib 1.x (com.zhy.view.flowlayout.TagFlowLayout): a FlowLayout of the
// adapter's tag views; a tap toggles the tag's selection (checked state, passed down to the tag view)
// and then tells the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds one checkable wrapper per adapter tag, restores the adapter's preset checked positions,
 * and on each tap toggles that wrapper, updates the selected set, then notifies the listener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only FlowLayout gets attrs here; the library's TagFlowLayout also reads a max_select limit
     * from them.
     */
    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setLayout(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            MarginLayoutParams lp = tagParams instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagParams) : new MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (tagParams != null && !(tagParams instanceof MarginLayoutParams)) {
                lp.width = tagParams.width;
                lp.height = tagParams.height;
            }
            tagViewContainer.setLayoutParams(lp);
            tagView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            if (adapter.mCheckedPosList.contains(i)) {
                setChildChecked(i, tagViewContainer);
            }
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer.getChildAt(0), position, TagFlowLayout.this);
                    }
                }
            });
        }
        mSelectedView.addAll(adapter.mCheckedPosList);
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mTagAdapter.onSelected(position, view.getChildAt(0));
    }

    /**
     * Toggles without limit, unlike the library, which honors max_select and, at limit one,
     * unchecks the previous tag first.
     */
    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            setChildChecked(position, child);
            mSelectedView.add(position);
        } else {
            child.setChecked(false);
            mTagAdapter.unSelected(position, child.getChildAt(0));
            mSelectedView.remove(position);
        }
    }

    /** Holds one tag view and carries its checked state. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) mergeDrawableStates(states, CHECK_STATE);
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (isChecked != checked) {
                isChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
