/*
 * Starts Android property animations on views and on data-binding observables, with each method
 * building its animators, starting them at once and printing or silently dropping any exception
 * instead of throwing it. getIns hands out one shared instance, created on the first call. The
 * methods keep no state between calls, so every call adds a new animator that runs alongside any
 * earlier ones. Open/close helpers pair an alpha fade with a translation or a layout-height
 * change, and an optional MyAnimListener lets callers react when the animation starts or ends. The
 * cursor blink, the pulse and the alpha-move-down animations repeat indefinitely once started.
 */
package com.zaldarel.szpos.utils.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.tool.R;

/**
 * 动画控制 类
 */
public class AnimTool {
    public static boolean checkAnimEnable;

    private static AnimTool ins = null;

    /**
     * Creates the shared instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static AnimTool getIns(){
        if(ins == null){
            ins = new AnimTool();
        }
        return ins;
    }

    /**********************************
     * 清理view的动画
     **********************************/
    public void clearAnimation(View view){
        if(view == null)return;
        // Posting defers the clear until the view's message queue runs it, so the caller need not
        // be on the UI thread and the clear happens after work already queued. It stops only a
        // view Animation such as the one rota starts, not the property animators started by the
        // other methods.
        view.post(view::clearAnimation);
    }


    /**********************************
     *  启动动画
     **********************************/
    /** 启动旋转动画 */
    public void rota(View view){
        if(view == null)return;
        try{
            // Uses a legacy view Animation loaded from the rotating resource; if the resource is
            // missing, the NotFoundException is printed rather than thrown.
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.rotating));
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /** 光标闪烁动画 */
    public void startCursorAnim(View view) {
        startCursorAnim(view, false);
    }
    /**
     * Fades alpha from 1 to 0 and back, forever, in REVERSE mode. Each half-cycle lasts 400 ms, or
     * 1500 ms when isSlow, so one full blink takes 800 ms or 3000 ms.
     */
    public void startCursorAnim(View view, boolean isSlow) {
        if (view == null) return;
        try {
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
            ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(view, alphaHolder);
            alphaAnim.setDuration(isSlow ? 1500 : 400);
            alphaAnim.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnim.setRepeatMode(ObjectAnimator.REVERSE);
            alphaAnim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 透明度+下移动画，结束后重新开始 */
    public void alphaMoveDownAnim(View view) {
        if (view == null) return;
        try {
            ObjectAnimator alpha1 = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
            alpha1.setDuration(1000);
            alpha1.setStartDelay(1000);

            ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationY", 0, 30);
            anim1.setDuration(1000);
            anim1.setStartDelay(1000);

            // Both animators carry their own 1000 ms start delay, so the fade-in and the 30 px
            // downward move begin together one second after start.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(alpha1).with(anim1);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.addListener(new MyAnimListener(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener is attached to the set, so this restarts the whole set. The
                    // restart jumps back to alpha 0 and translationY 0 and replays the delay,
                    // which gives a 2 s loop (1 s wait plus 1 s motion). Exceptions from this
                    // method are swallowed without printing.
                    animation.start();
                }
            });
            animatorSet.start();
        } catch (Exception e) {
        }
    }

    /** 旋转动画 */
    public void startRotationAnim(View view, float... values) {
        if (view == null) return;
        try {
            PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofFloat("rotation", values);
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, rotationHolder);
            anim.setDuration(200);
            anim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动横向漂浮/透明度动画
     * @param isOpen 是否打开 显示view
     * @param view 操作控件
     * @param delayTime 启动延迟
     * @param isLeftToRight true:从偏移30处移回原位 false:从原位移到偏移30处
     */
    public void animAlphaFromX(boolean isOpen, View view, long delayTime, boolean isLeftToRight){
        animAlphaFromX(isOpen,view,delayTime,isLeftToRight,null);
    }
    /**
     * isOpen picks the fade direction (0→1 to show, 1→0 to hide), and isLeftToRight independently
     * picks the slide (30→0 when true, 0→30 when false). The delay is set on the set, so both
     * animators wait delayTime and then run together. The set lasts 200 ms because the fade ends
     * after 150 ms.
     */
    public void animAlphaFromX(boolean isOpen, View view, long delayTime, boolean isLeftToRight, MyAnimListener listener){
        try {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", isOpen ? 0 : 1f, !isOpen ? 0 : 1f );
            alpha.setDuration(150);

            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX",
                    isLeftToRight ? 30 : 0,
                    !isLeftToRight ? 30 : 0);
            anim.setDuration(200);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(alpha).with(anim);
            animatorSet.setStartDelay(delayTime);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            if(listener!=null){
                animatorSet.addListener(listener);
            }
            animatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void animAlphaFromY(boolean isOpen, View view, long delayTime, boolean isFromTop){
        animAlphaFromY(isOpen,view,delayTime,isFromTop,null);
    }

    public void animAlphaFromY(boolean isOpen, View view, long delayTime, boolean isFromTop, MyAnimListener listener){
        animAlphaFromY(isOpen, view, delayTime, isFromTop, false, listener);
    }

    /**
     * Opening slides from ±bias to 0, and closing slides from 0 to ±bias, where bias is 20 px or
     * the view height. With isFromTop and bias 20, opening goes from -20 to 0 and closing goes
     * from 0 to 20, so the view moves downward in both cases. getHeight is read at call time and
     * is 0 if the view has not been laid out yet. The slide finishes at 150 ms while the fade runs
     * 400 ms, and exceptions are swallowed without printing.
     */
    public void animAlphaFromY(boolean isOpen, View view, long delayTime, boolean isFromTop, boolean useHeight, MyAnimListener listener) {
        try {
            int bias = useHeight ? view.getHeight() : 20;
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", isOpen ? 0 : 1f, !isOpen ? 0 : 1f);
            alpha.setDuration(400);

            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY",
                    isOpen ? (isFromTop ? -1 * bias : bias) : 0,
                    !isOpen ? (!isFromTop ? -1 * bias : bias) : 0);
            anim.setDuration(150);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(alpha).with(anim);
            animatorSet.setStartDelay(delayTime);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            if (listener != null) {
                animatorSet.addListener(listener);
            }
            animatorSet.start();
        } catch (Exception e) {
        }
    }

    /** 浮点数值变化动效 */
    public void floatAnim(ObservableFloat str, float... values) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(values);
            valueAnimator.setDuration(300);
            // Steps through the keyframes in 300 ms and writes every frame's value into the
            // observable, so bound views refresh as it counts. For example, floatAnim(total, 0f,
            // 99.5f) counts up to 99.5. The cast unboxes the Float that ofFloat produces.
            valueAnimator.addUpdateListener(animation -> str.set((float) animation.getAnimatedValue()));
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 整数数值变化动画*/
    public void intAnim(ObservableInt value, int... values) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(values);
            valueAnimator.setDuration(250);
            // Works like floatAnim but with ints over 250 ms; getAnimatedValue returns an Integer
            // here, so the cast unboxes it.
            valueAnimator.addUpdateListener(animation -> value.set((int) animation.getAnimatedValue()));
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** 给多个view填加 显示动画 */
    public void showView(View[] views, ObservableBoolean show) {
        if (views == null) return;
        try {
            PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f);
            PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f);
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0.3f, 1f);
            // Staggers the starts by 30 ms per index, so four views begin at 0, 30, 60 and 90 ms.
            // The same three holders are shared by every animator. Each animator sets show to true
            // when it starts, so the flag turns true as the first view begins.
            int delay = 30;
            for (int i = 0; i < views.length; i++) {
                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(views[i], scaleXHolder, scaleYHolder, alphaHolder);
                anim.setDuration(200);
                anim.setStartDelay(i * delay);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.addListener(new MyAnimListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        if(show!=null){
                            show.set(true);
                        }
                    }
                });
                anim.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*** 透明+缩放 Scale动画 */
    public void scaleAlpha(View view, boolean isLongTime) {
        if (view == null) return;
        try {
            PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f);
            PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f);
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0.3f, 1f);

            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, alphaHolder);
            // Grows the view from half size and 0.3 alpha to full, over 600 ms when isLongTime and
            // 300 ms otherwise.
            anim.setDuration(isLongTime ? 600 : 300);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 给多个view填加 隐藏动画 */
    public void hideView(View[] views, ObservableBoolean show) {
        if (views == null) return;
        try {
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
            PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.7f);
            PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.7f);
            for (View view : views) {
                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, alphaHolder);
                // All views shrink to 0.7 scale and fade out together in 40 ms with no stagger.
                // Each animator sets show to false at its end, and the views are not restored to
                // full scale or alpha afterwards.
                anim.setDuration(40);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.addListener(new MyAnimListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (show != null) {
                            show.set(false);
                        }
                    }
                });
                anim.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** 高度展开/收起动画效果 */
    public void animScaleY(boolean isOpen, View view, int height){
        animScaleY(isOpen, view, height, 250);
    }
    public void animScaleY(boolean isOpen, View view, int height, long duration) {
        try {
            // Animates the layout height between 0 and height. For example, with isOpen, height
            // 300 and duration 250, the height grows 0→300 over 250 ms; closing runs 300→0.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(isOpen ?  0 : height, isOpen ? height : 0);
            valueAnimator.setDuration(duration);
            valueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                // Only reassigning the params through setLayoutParams requests a new layout, so
                // changing the height field alone would not resize the view on screen.
                view.setLayoutParams(layoutParams);
            });
            valueAnimator.addListener(new MyAnimListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The view is made visible before the first frame so the growing height can be
                    // seen.
                    if (isOpen) {
                        view.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!isOpen) {
                        // The view becomes GONE only after the height reaches 0, so a closed view
                        // takes no layout space.
                        view.setVisibility(View.GONE);
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /** 循环放大缩小动画*/
    public void scaleView(View view){
        if(view==null)return;
        try {
            PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.05f);
            PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.05f);
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, holderX, holderY);
            anim.setDuration(400);
            anim.setStartDelay(400);
            anim.setRepeatMode(ObjectAnimator.REVERSE);
            // Pulses the view between 100% and 105% scale with a 400 ms half-cycle. The 400 ms
            // start delay applies only before the first run, not between repeats.
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





}
