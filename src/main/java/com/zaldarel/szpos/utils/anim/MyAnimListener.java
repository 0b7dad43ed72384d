/*
 * Implements all four Animator.AnimatorListener callbacks as empty methods, so a subclass or
 * anonymous instance overrides only the events it needs and the rest do nothing.
 */
package com.zaldarel.szpos.utils.anim;

import android.animation.Animator;

/**
 * 动画监听，回调默认不做处理，按需覆盖
 */
public class MyAnimListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
