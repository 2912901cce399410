/*
 * Builds ready-to-start view animations of three kinds: translations that move a view by one full
 * width or height of itself, alpha fades, and scales anchored at the bottom-right corner. Each
 * call returns a new animation object, so two views can run the same kind at once without sharing
 * state. Translations and scales last 500 ms and fades last 300 ms. None of them sets fillAfter,
 * so when an animation ends the view is drawn back at its layout position unless the caller
 * changes that.
 */
package com.dorbelia.tma.tjyf.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 动画类
 */

public class AnimationUtil {

    private static final String TAG = "AnimationUtil";

    /**
     * 中心向下平移
     */
    public static TranslateAnimation moveCenterToBottom() {
        // With RELATIVE_TO_SELF, 1.0f means the view's own height. A view 200 px tall slides from
        // its place to 200 px lower.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * 中心位置向上平移
     */
    public static TranslateAnimation moveCenterToTop() {
        // Y goes from 0 to -1.0f, so the same 200 px view moves up by its full height.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * 中心位置向上平移 在该位置展示
     */
    public static TranslateAnimation moveCenterToTop2() {
        // All the deltas are 0, so the view does not move during the 500 ms run.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }
    /**
     * 中心位置向左平移
     */
    public static TranslateAnimation moveCenterToLeft() {
        // An X delta of -1.0f moves the view left by its own width. A view 300 px wide ends 300 px
        // to the left.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * 中心位置向右平移
     */
    public static TranslateAnimation moveCenterToRight() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }


    /**
     * 顶部到中心位置
     */
    public static TranslateAnimation moveTopToCenter() {
        // Starts one height above the layout position and ends on it, so the view seems to drop in
        // from above.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }


    /**
     * 顶部到中心位置 已经在这里展示
     */
    public static TranslateAnimation moveTopToCenter2() {
        // All deltas are 0, as in moveCenterToTop2, so the view stays still for 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }


    /**
     * 底部到中心位置
     */
    public static TranslateAnimation moveBottomToCenter() {
        // Starts one height below the layout position and rises into place, the reverse direction
        // of moveTopToCenter.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * 左边到中心位置
     */
    public static TranslateAnimation moveLeftToCenter() {
        // Starts one width to the left of the layout position and ends on it.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * 右边到中心位置
     */
    public static TranslateAnimation moveRightToCenter() {
        // Starts one width to the right and slides left into place.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * 渐渐显示
     */
    public static AlphaAnimation fadeIn() {
        // Alpha goes from 0, fully transparent, to 1, fully opaque, over 300 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        return alphaAnimation;
    }

    /**
     * 渐渐隐藏
     */
    public static AlphaAnimation fadeOut() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        return alphaAnimation;
    }

    /**
     * 缩小一半
     */
    public static ScaleAnimation mScaleSmall() {
        // A pivot of 1.0 relative to the view itself is its bottom-right corner, and that corner
        // stays fixed. A view 200×100 ends at 100×50 with its right and bottom edges in the same
        // place.
        ScaleAnimation animation = new ScaleAnimation(
                1.0f,  // fromX 起始时 X 坐标上的伸缩尺寸
                0.5f,  // toX 结束时 X 坐标上的伸缩尺寸
                1.0f,  // fromY 起始时 Y 坐标上的伸缩尺寸
                0.5f,  // toY 结束时 Y 坐标上的伸缩尺寸
                Animation.RELATIVE_TO_SELF,  // pivotXType 确定the pivot for scaling on the X axis
                1.f,  // pivotXValue 在X坐标轴上缩放的中轴
                Animation.RELATIVE_TO_SELF,  // pivotYType 确定the pivot for scaling on the Y axis
                1.f  // pivotYValue 在Y坐标轴上缩放的中轴
        );
        animation.setDuration(500); // 动画持续时间500毫秒
        return animation;
    }
    /**
     * 放大到1.4倍
     */
    public static ScaleAnimation mScaleLarge() {
        // Uses the same bottom-right pivot, so the view grows to the left and upward. A view
        // 200×100 ends at 280×140 and may draw past its original top and left edges.
        ScaleAnimation animation = new ScaleAnimation(
                1.0f,  // fromX 起始时 X 坐标上的伸缩尺寸
                1.4f,  // toX 结束时 X 坐标上的伸缩尺寸
                1.0f,  // fromY 起始时 Y 坐标上的伸缩尺寸
                1.4f,  // toY 结束时 Y 坐标上的伸缩尺寸
                Animation.RELATIVE_TO_SELF,  // pivotXType 确定the pivot for scaling on the X axis
                1.0f,  // pivotXValue 在X坐标轴上缩放的中轴
                Animation.RELATIVE_TO_SELF,  // pivotYType 确定the pivot for scaling on the Y axis
                1.0f  // pivotYValue 在Y坐标轴上缩放的中轴
        );
        animation.setDuration(500); // 动画持续时间500毫秒
        return animation;
    }
}
