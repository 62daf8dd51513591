/*
 * Turns a wrap-content-height ViewPager into a carousel of fragments that advances on a timer and
 * wraps from the last page back to the first. The pager owns a PageHandler. Its delayed
 * TRIGGER_AUTOSCROLL message calls scrollToNext and then posts itself again, so a single message
 * chain drives the cycle. The page-change listener stores the selected page in currentPosition,
 * stops the chain while the user drags, and restarts it once the pager goes idle. setFragment must
 * be called before setDatasource, because the adapter is built on that fragment's child
 * FragmentManager.
 */
package com.veldato.module.common.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class SimpleCycleViewPager extends WrapContentHeightViewPager {

	/**
	 * Message code for auto-scroll ticks; removing messages with this code cancels any pending
	 * tick.
	 */
	private static final int TRIGGER_AUTOSCROLL = 9001;

	public long interval = 3000;
	public List<Fragment> fragments;
	public Fragment fragment;
	public FragmentAdapter adapter;
	public int currentPosition;
	public PageHandler handler;
	public Timestamp timestamp = new Timestamp();

	public SimpleCycleViewPager(Context context, AttributeSet attrs) {

		super(context, attrs);
		init();
	}

	public SimpleCycleViewPager(Context context) {

		super(context);
		init();
	}

	public void stopAutoScroll() {

		handler.removeMessages(TRIGGER_AUTOSCROLL);
	}

	public void startAutoScroll() {

		// With no list or only one page there is nothing to cycle to, so no tick is scheduled.
		if (fragments == null || fragments.size() == 1) {
			return;
		}
		Message message = handler.obtainMessage(TRIGGER_AUTOSCROLL);
		handler.sendMessageDelayed(message, interval);
	}
	public void scrollToNext() {

		if (fragments == null || fragments.size() == 1) {
			return;
		}
		int count = adapter.getCount();
		// Wraps at the end: with four pages and currentPosition 3, count - 1 is 3, so the pager
		// goes back to page 0.
		if (currentPosition == count - 1) {
			setCurrentItem(0, true);
		} else {
			setCurrentItem(currentPosition + 1, true);
		}
	}
	public long getInterval() {

		return interval;
	}
	//初始化
	public final void init() {

		// Keeps up to three pages on each side of the current one alive, so nearby fragments are
		// not rebuilt on every step of the cycle.
		setOffscreenPageLimit(3);
		addOnPageChangeListener(mOnPageChangeListener);
		// Both constructors run this, so the handler exists before any data is set and stop or
		// start calls do not hit a null handler.
		handler = new PageHandler(this);
	}
	//数据源
	public void setDatasource(List<Fragment> fragments) {

		this.fragments = fragments;
		// A null or single-page list turns off touch and focus, so the pager cannot be swiped.
		if (this.fragments == null || this.fragments.size() == 1) {
			setEnabled(false);
			setClickable(false);
			setFocusable(false);
			setFocusableInTouchMode(false);
		}
		adapter = new FragmentAdapter(fragment.getChildFragmentManager(), fragments);
		setAdapter(adapter);
		// Resets the tracked position so scrollToNext counts from the first page of the new list.
		currentPosition = 0;
		setCurrentItem(0);
	}

	public void setFragment(Fragment fragment){
		this.fragment = fragment;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}
	public OnPageChangeListener mOnPageChangeListener = new OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int state) {

			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				timestamp.updateTime();
				stopAutoScroll();
			} else if (state == ViewPager.SCROLL_STATE_IDLE) {
				long current = new Date().getTime();
				long past = timestamp.lastTime;
				// An idle state under 210 ms after a drag began counts as a tap or flick, not a
				// real swipe; the pending tick is dropped and the page snaps back.
				if ((current - past) < 210) {
					handler.removeMessages(TRIGGER_AUTOSCROLL);
					setCurrentItem(currentPosition, false);
				}
				// The timer restarts on the page the pager rests on; scrollToNext wraps from the
				// last page to the first, as the list holds no copies of the end pages.
				startAutoScroll();
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {

			SimpleCycleViewPager.this.currentPosition = position;
		}
	};

	//记录最近一次开始拖动的时间
	public class Timestamp {

		/**
		 * Wall-clock time in milliseconds at which the last drag started; zero until the first
		 * drag.
		 */
		public long lastTime;

		public void updateTime() {

			long current = new Date().getTime();
			if (lastTime == 0) {
				lastTime = current;
			} else {
				lastTime = current;
			}
		}

	}

	private static class PageHandler extends Handler {

		/**
		 * Holds the pager weakly so a queued message does not keep a detached pager alive; once
		 * the reference is cleared the chain ends.
		 */
		public WeakReference<SimpleCycleViewPager> pagerRef;

		public PageHandler(SimpleCycleViewPager pager) {

			this.pagerRef = new WeakReference<>(pager);
		}

		@Override
		public void handleMessage(Message msg) {
			if (TRIGGER_AUTOSCROLL == msg.what) {
				SimpleCycleViewPager pager = pagerRef.get();
				if (pager == null) {
					return;
				}
				Context context = pager.getContext();
				// A finishing Activity also ends the chain, because no new tick is posted.
				if (context instanceof Activity) {
					if (((Activity) context).isFinishing()) {
						return;
					}
				}
				pager.scrollToNext();
				// Removes any other pending tick before posting the next one, so only one stays
				// queued.
				this.removeMessages(TRIGGER_AUTOSCROLL);
				Message message = obtainMessage(TRIGGER_AUTOSCROLL);
				sendMessageDelayed(message, pager.getInterval());
			} else {
				super.handleMessage(msg);
			}
		}
	}

	public class FragmentAdapter extends FragmentStatePagerAdapter {

		public List<Fragment> fragments;

		public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public int getCount() {
			if (fragments == null) {
				return 0;
			}
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getItemPosition(Object object) {

			// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged
			// instead of keeping stale fragments.
			return PagerAdapter.POSITION_NONE;
		}

	}
}
