/*
 * Base fragment that puts each subclass's content layout into a shared frame next to loading,
 * error and no-data prompt views, and offers show methods that leave exactly one of the four
 * visible. The frame and all view fields are set up in onCreateView, so the show methods need that
 * to have run first. Lifecycle callbacks drive two empty hooks for subclasses. statOpen fires on
 * create, on becoming unhidden and on later resumes; statClose fires on becoming hidden or on a
 * pause while the activity finishes. Toast requests go to the host activity when it is a
 * BaseFragmentActivity and are dropped otherwise.
 */
package com.mitanor.esgame.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.PromptViewError;
import com.mitanor.esgame.ui.common.widget.PromptViewLoading;
import com.mitanor.esgame.ui.common.widget.PromptViewNoData;

import unnamed.AppUtils;
import unnamed.NetworkUtils;

public abstract class BaseFragment extends Fragment {

	/**
	 * Set by onStop and also after every onResume, so only the first resume sees it false; each
	 * later resume of a visible fragment schedules statOpen again.
	 */
	private boolean mIsStoped = false;
	protected FrameLayout mLayoutContent;
	protected PromptViewLoading mPromptViewLoading;
	public PromptViewError mPromptViewError;
	protected PromptViewNoData mPromptViewNoData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statOpen();
	}

	/**
	 * 获得fragment对应的layout res id
	 */
	protected abstract int getContentLayoutResId();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The frame layout must contain the content frame and all three prompt views; without the
		// error prompt the listener call below throws.
		View root = inflater.inflate(R.layout.fragment_layout_frame, container,
				false);
		mLayoutContent = (FrameLayout) root
				.findViewById(R.id.layout_frament_frame);
		// load content view
		int layoutId = getContentLayoutResId();
		// A layout id of zero or less leaves the content frame empty; otherwise the content is
		// attached as its child.
		if (layoutId > 0)
			inflater.inflate(layoutId, mLayoutContent, true);

		mPromptViewLoading = (PromptViewLoading) root
				.findViewById(R.id.prompt_view_loading);
		mPromptViewError = (PromptViewError) root
				.findViewById(R.id.prompt_view_error);
		mPromptViewError.setOnRefreshClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The error prompt's refresh button goes through refreshOnNoContent, which
                        // subclasses can override to reload.
                        refreshOnNoContent();
                    }
                });
		mPromptViewNoData = (PromptViewNoData)root.findViewById(R.id.prompt_view_no_data);
		return root;
	}

	/**
	 * Returns true only when it scheduled statOpen, which needs a visible fragment that has been
	 * resumed or stopped before. The call runs 100 ms later on the main handler.
	 */
	protected boolean processResumeStat() {
		boolean ret = false;
		if (!isHidden()) {
			if (mIsStoped) {
				AppUtils.mainHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						statOpen();
					}
				}, 100);
				ret = true;
			}
		}
		return ret;
	}

	protected void processPauseStat() {
		Activity activity = getActivity();
		// Closes only for a visible fragment whose activity is finishing; a pause for another
		// screen, or with no activity, does nothing.
		if (isHidden() || activity == null || !activity.isFinishing()) {
			return;
		}
		statClose();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked before the flag is set, so the first resume after onCreate does not call
		// statOpen a second time.
		this.processResumeStat();
		mIsStoped = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		processPauseStat();
	}

	@Override
	public void onStop() {
		super.onStop();
		mIsStoped = true;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			statClose();
		} else {
			statOpen();
		}
	}

	protected void statOpen() {

	}

	protected void statClose() {

	}

	/**
	 * 显示toast dialog
	 */
	public void showToastDialog(int type, int msg) {
		if (getActivity() != null
				&& getActivity() instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) getActivity()).showToastDialog(type, msg);
		}
	}

	/**
	 * 显示toast dialog
	 */
	public void showToastDialog(int type, String msg) {
		if (getActivity() != null
				&& getActivity() instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) getActivity()).showToastDialog(type, msg);
		}
	}

	/**
	 * 显示toast dialog
	 */
	public void showToastDialog(int type, int msg, Runnable runnable) {
		if (getActivity() != null
				&& getActivity() instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) getActivity()).showToastDialog(type, msg,
					runnable);
		}
	}

	/**
	 * 没有网络连接显示
	 */
	public void showPromptViewError() {
		// Needs onCreateView to have run; these fields are null before it.
		mLayoutContent.setVisibility(View.GONE);
		mPromptViewError.setVisibility(View.VISIBLE);
		mPromptViewLoading.setVisibility(View.GONE);
		mPromptViewNoData.setVisibility(View.GONE);
	}

	/**
	 * 显示内容
	 */
	public void showLayoutContent() {
		// Only views whose visibility differs are changed; the end state is content shown and all
		// prompts gone.
		if (mLayoutContent.getVisibility() != View.VISIBLE) {
			mLayoutContent.setVisibility(View.VISIBLE);
		}
		if (mPromptViewError.getVisibility() == View.VISIBLE) {
			mPromptViewError.setVisibility(View.GONE);
		}
		if (mPromptViewLoading.getVisibility() == View.VISIBLE) {
			mPromptViewLoading.setVisibility(View.GONE);
		}
		if (mPromptViewNoData.getVisibility() == View.VISIBLE) {
			mPromptViewNoData.setVisibility(View.GONE);
		}
	}

	/**
	 * 没有数据显示
	 */
	protected void showPromptViewNoData() {
		mLayoutContent.setVisibility(View.GONE);
		mPromptViewError.setVisibility(View.GONE);
		mPromptViewLoading.setVisibility(View.GONE);
		mPromptViewNoData.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示loading
	 */
	public void showPromptViewLoading() {
		mLayoutContent.setVisibility(View.GONE);
		mPromptViewError.setVisibility(View.GONE);
		mPromptViewLoading.setVisibility(View.VISIBLE);
		mPromptViewNoData.setVisibility(View.GONE);
	}

	protected void refreshOnNoContent() {
		FragmentActivity act = getActivity();
		// Without an activity or a network the current prompt stays; with a network only the
		// loading prompt appears, and no data is requested here.
		if (act != null && NetworkUtils.isNetworkAvailable(act)) {
			showPromptViewLoading();
		}
	}

	/**
	 * Both return null unless a subclass overrides them.
	 */
	protected String getStatUiName() {
		return null;
	}

	protected String getStatId() {
		return null;
	}
}
