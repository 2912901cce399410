/*
 * Connects the activity's @BindView fields to views and clears them again. The one-argument
 * constructor searches the window's decor view; the two-argument one looks up each id in the given
 * view and fails if a view is missing or of the wrong type. unbind nulls every field and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.dorbelia.tma.tjyf.mymine.usedcar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorbelia.tma.tjyf.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Requires the window's content to be set, as initParameters does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyCarActivity_ViewBinding(MyCarActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails at bind time and not on
    // first use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabMyCarAc = Utils.findRequiredViewAsType(source, R.id.tab_myCarAc, "field 'tabMyCarAc'", TabLayout.class);
    target.vpMyCarAc = Utils.findRequiredViewAsType(source, R.id.vp_myCarAc, "field 'vpMyCarAc'", ViewPager.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    target.edittxtResult = Utils.findRequiredViewAsType(source, R.id.edittxt_result, "field 'edittxtResult'", EditText.class);
    target.dialogMarBottom = Utils.findRequiredViewAsType(source, R.id.dialog_marBottom, "field 'dialogMarBottom'", ImageView.class);
    target.dialogDivideLine = Utils.findRequiredViewAsType(source, R.id.dialog_divide_line, "field 'dialogDivideLine'", TextView.class);
    target.btnNeg = Utils.findRequiredViewAsType(source, R.id.btn_neg, "field 'btnNeg'", Button.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.btnPos = Utils.findRequiredViewAsType(source, R.id.btn_pos, "field 'btnPos'", Button.class);
  }

  @Override
  public void unbind() {
    MyCarActivity target = this.target;
    // The target is cleared first, so the check makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabMyCarAc = null;
    target.vpMyCarAc = null;
    target.tvSet = null;
    target.llSet = null;
    target.txtTitle = null;
    target.txtMsg = null;
    target.edittxtResult = null;
    target.dialogMarBottom = null;
    target.dialogDivideLine = null;
    target.btnNeg = null;
    target.imgLine = null;
    target.btnPos = null;
  }
}
