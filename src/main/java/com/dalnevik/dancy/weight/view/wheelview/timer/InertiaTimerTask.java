/*
 * Runs a fling on a WheelView as a repeated timer task. Each run moves the wheel's total scroll by
 * a hundredth of the current velocity, slows the velocity by 20 toward zero and posts a redraw
 * message to the wheel's handler. Without looping, the scroll is held between the first and last
 * item. Once the speed is 20 or less, it cancels the wheel's scheduled task and posts a smooth
 * scroll message.
 */
package com.dalnevik.dancy.weight.view.wheelview.timer;

import com.dalnevik.dancy.weight.view.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * 循环执行任务的线程
 */
public final class InertiaTimerTask extends TimerTask {
    private float mCurrentVelocityY;
    private final float mFirstVelocityY;
    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the first run has not yet set the starting speed.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // Starting speeds are capped at 2000 either way, which moves at most 20 units of
            // scroll per run.
            if (Math.abs(mFirstVelocityY) > 2000F) {
                if (mFirstVelocityY > 0.0F) {
                    mCurrentVelocityY = 2000F;
                } else {
                    mCurrentVelocityY = -2000F;
                }
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            // 2000: 平滑滚动消息
            mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_SMOOTH_SCROLL);
            return;
        }
        int step = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - step);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, that bound becomes the position before this step
            // (total + step), so the check below can pull the wheel back to it.
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25D < top) {
                top = mWheelView.getTotalScrollY() + step;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25D > bottom) {
                bottom = mWheelView.getTotalScrollY() + step;
            }

            // Past an edge, the scroll is pinned there and the velocity is set to 40 away from it.
            // After the decay below it is 20, so the next run stops and smooth scrolls.
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40f;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }

        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY = mCurrentVelocityY + 20F;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        }
        // 1000: 刷新消息
        mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
