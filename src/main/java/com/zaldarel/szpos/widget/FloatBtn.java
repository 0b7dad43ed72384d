/*
 * A button the user can drag within its parent; its last position is saved in the SPUtils config
 * store and restored when it is next created. A move shifts the button's bounds by the finger's
 * change since the previous event, keeps them inside the parent, records them and lays the button
 * out there. On release, a movement of less than 10 px on both axes counts as a tap and goes to
 * the normal button handling. A longer drag saves the four edges and consumes the release so no
 * click fires. The layout override puts the button back at the recorded bounds whenever the parent
 * lays it out, as long as a bottom edge above zero is on record.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import com.zaldarel.szpos.tool.SPUtils;

/**
 * @Description 浮动按钮
 */
public class FloatBtn extends AppCompatButton {
    private static final String TAG = "FloatBtn";
    /**
     * lastX and lastY hold the previous raw pointer position and are updated on every move; beginX
     * and beginY keep the touch-down position for the tap test.
     */
    private int lastX = 0;
    private int lastY = 0;
    private int beginX = 0;
    private int beginY = 0;
    /**
     * Placeholders that initData overwrites with the display's pixel size.
     */
    private int screenWidth = 720;
    private int screenHeight = 1280;

    private boolean firstLayout = true;

    private interface FLOAT_BTN {
        /**
         * Keys under which the four saved edges are stored in the config store.
         */
        String top = "lastDrawTop";
        String left = "lastDrawLeft";
        String right = "lastDrawRight";
        String btm = "lastDrawBtm";
    }

    public FloatBtn(Context context) {
        this(context, null);
    }

    public FloatBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    /**
     * Last dragged bounds; a lastDrawBtm above zero is what makes layout use them instead of the
     * parent's bounds.
     */
    private int lastDrawLeft = 0;//最后绘制的左侧位置
    private int lastDrawTop = 0;//最后绘制的顶部位置
    private int lastDrawRight = 0;//最后绘制的右侧位置
    private int lastDrawBtm = 0;//最后绘制的底部位置

    private void initData(Context context) {
        //获取屏幕宽高
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Fills the metrics with the default display's size in pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        //获取上次保存的位置
        if (SPUtils.getConfigInstance().contains(FLOAT_BTN.left)) {
            // The saved edges are restored only when the left key exists, so removing that one key
            // is enough to skip the restore.
            lastDrawLeft = SPUtils.getConfigInstance().getInt(FLOAT_BTN.left, 0);
            lastDrawTop = SPUtils.getConfigInstance().getInt(FLOAT_BTN.top, 0);
            lastDrawRight = SPUtils.getConfigInstance().getInt(FLOAT_BTN.right, 0);
            lastDrawBtm = SPUtils.getConfigInstance().getInt(FLOAT_BTN.btm, 0);
        }
    }

    /**
     * Removing the left key stops the restore on the next construction, and zeroing lastDrawBtm
     * makes the relayout use the parent's bounds right away; the other three edges stay stored but
     * are no longer read.
     */
    public void resetPosition() {
        SPUtils.getConfigInstance().remove(FLOAT_BTN.left);
        lastDrawBtm = 0;
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                beginX = lastX;
                beginY = lastY;
                break;
            // dx and dy are measured from the previous event, not from touch-down, so each move
            // adds only its own step.
            case MotionEvent.ACTION_MOVE:
                //移动的偏移量
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                //最新绘制的位置
                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;

                //不让移动出去父布局
                int parentWidth = ((View) getParent()).getWidth();
                // The parent is cast to View to read its size. Example: parent width 720, button
                // width 100, computed left 650 gives right 750, which is clamped to 720 with left
                // set to 620.
                int parentHeight = ((View) getParent()).getHeight();
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }
                if (right > parentWidth) {
                    right = parentWidth;
                    left = right - getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }
                if (bottom > parentHeight) {
                    bottom = parentHeight;
                    top = bottom - getHeight();
                }

                //记录更新绘制的位置
                lastDrawLeft = left;
                lastDrawTop = top;
                lastDrawRight = right;
                lastDrawBtm = bottom;
                //绘制起始点到终止点
                this.layout(left, top, right, bottom);

                // Records the pointer position after the move so the next move's offset starts
                // from here.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                /*判断和起始点位置的差距，小于10px认定为是点击*/
                if (Math.abs(lastX - beginX) < 10 && Math.abs(lastY - beginY) < 10) {
                    // Compares the last move position with the touch-down position; a move from
                    // (100,100) to (105,108) stays under 10 px on both axes, so the release goes
                    // to super and can trigger a click.
                    break;
                }
                setPressed(false); //取消按下状态

                //将位置参数记录到SP中
                SPUtils.getConfigInstance().put(FLOAT_BTN.left, lastDrawLeft);
                // Returning true after saving consumes the release, so super never sees it and no
                // click fires after a drag.
                SPUtils.getConfigInstance().put(FLOAT_BTN.top, lastDrawTop);
                SPUtils.getConfigInstance().put(FLOAT_BTN.right, lastDrawRight);
                SPUtils.getConfigInstance().put(FLOAT_BTN.btm, lastDrawBtm);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Once a drag has recorded a bottom edge above zero, the bounds the parent passes in are
     * ignored in favour of the recorded ones.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        if (lastDrawBtm <= 0) {//上一次没有绘制位置，则绘制起始点
            super.layout(l, t, r, b);
        } else {//上一次有绘制位置，则绘制上一次的位置
            super.layout(lastDrawLeft, lastDrawTop, lastDrawRight, lastDrawBtm);
        }
    }
}
