/*
 * Activity base that shares the frame-and-prompt layout of the fragment base and adds a header
 * bar, one reused toast dialog, page statistics and transition animations. onCreate sets the base
 * layout, then innerInitView finds the header and prompts and inflates the subclass content, and
 * then statOpen runs. statClose runs on a pause while finishing, and PageStatHelper is told of
 * every resume and pause. Each startActivity call with only an Intent slides the new screen in,
 * and finish slides this one out. Toasts from the activity and from fragments forwarding to it use
 * the same dialog.
 */
package com.mitanor.esgame.ui.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.CommonActivityHeaderView;
import com.mitanor.esgame.ui.common.widget.PromptViewError;
import com.mitanor.esgame.ui.common.widget.PromptViewLoading;
import com.mitanor.esgame.ui.common.widget.PromptViewNoData;
import com.mitanor.esgame.ui.common.widget.ToastDialog;

import unnamed.DeviceUtils;
import unnamed.NetworkUtils;
import unnamed.PageStatHelper;

public abstract class BaseFragmentActivity extends FragmentActivity {

	public CommonActivityHeaderView mHeaderView;
	private ToastDialog mToastDialog;
	protected FrameLayout mLayoutContent;
	protected PromptViewLoading mPromptViewLoading;
	public PromptViewError mPromptViewError;
	protected PromptViewNoData mPromptViewNoData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// innerInitView looks views up by id, so it must follow setContentView. It also calls
		// getContentLayoutResId from inside onCreate, before any code a subclass runs after
		// super.onCreate.
		setContentView(R.layout.base_frame_layout);
            innerInitView();
		statOpen();
	}

    /**
     * Returns the activity itself, under the same name fragments use.
     */
    public Activity getActivity() {
        return this;
    }

    /**
	 * 获得fragment对应的layout res id
	 */
	protected abstract int getContentLayoutResId();

	@Override
	public void onResume() {
		super.onResume();
        PageStatHelper.onActivityResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Statistics close only when the activity is leaving for good, not when another screen
		// covers it.
		if (isFinishing()) {
			statClose();
		}
        PageStatHelper.onActivityPause(this);
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when its activity is destroyed leaks its window, so it is
		// dismissed before super.onDestroy.
		if (mToastDialog != null && mToastDialog.isShowing()) {
			mToastDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			// Request code 123 is handled here; other codes go to the superclass. An interrupted
			// request delivers an empty result, which counts as not granted.
			case 123:
				// Only the first entry of the result is checked; on a grant the value from
				// getDeviceId is not kept here.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					DeviceUtils.getDeviceId();
				} else {
					showToastDialog(ToastDialog.TOAST_TYPE_HINT, "请为应用开启读取权限");
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Registers a receiver that only this app's broadcasts reach: on Android 13 and newer it is not
	 * exported, before that senders need the app's own signature permission.
	 */
	protected void registerOwnReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * 设置标题栏图标样式
	 */
	public void setTitleIcon(int iconRes) {
		// Needs innerInitView to have found the header in base_frame_layout.
		mHeaderView.setTitleIcon(iconRes);
	}

	protected void statOpen() {

	}

	protected void statClose() {

	}

	private void innerInitView() {
		// The header and content frame come from base_frame_layout. A layout id of zero or less
		// leaves the content frame empty.
		this.mHeaderView = (CommonActivityHeaderView) findViewById(R.id.header_view);
		LayoutInflater inflater = LayoutInflater.from(this);
		mLayoutContent = (FrameLayout) findViewById(R.id.layout_frament_frame);
		//load content view
		int layoutId = getContentLayoutResId();
		if (layoutId > 0)
			inflater.inflate(layoutId, mLayoutContent, true);

		mPromptViewLoading = (PromptViewLoading) findViewById(R.id.prompt_view_loading);
		mPromptViewError = (PromptViewError) findViewById(R.id.prompt_view_error);
		// The error prompt's refresh button calls refreshOnNoContent, which subclasses may
		// override to reload.
		mPromptViewError.setOnRefreshClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        refreshOnNoContent();
                    }
                });
		mPromptViewNoData = (PromptViewNoData)findViewById(R.id.prompt_view_no_data);
	}

	/**
	 * With animate true the new screen uses the slow slide-in while this one stays still. With
	 * false the none animation is used for both sides, replacing the platform default.
	 */
	public void startActivity(Intent intent, boolean animate) {
		super.startActivity(intent);
		if (animate) {
			overridePendingTransition(R.anim.activity_open_left_in_slow_but_longer,
					R.anim.activity_close_none);
		} else {
			this.overridePendingTransition(R.anim.activity_close_none, R.anim.activity_close_none);
		}
	}

	@Override
	public void startActivity(Intent intent) {
		// Makes the slide-in the default for every single-argument startActivity call on this
		// activity.
		this.startActivity(intent, true);
	}

	@Override
	public void finish() {
		super.finish();
		// Set right after finish so the slide-out to the right replaces the default close
		// animation.
		overridePendingTransition(R.anim.activity_close_none,
				R.anim.activity_close_right_out_faster_but_longer);
	}

	protected void showHeader() {
		this.mHeaderView.setVisibility(View.VISIBLE);
	}

	public void hideHeader() {
		this.mHeaderView.setVisibility(View.GONE);
	}
	
	/**
	 * 显示内容
	 */
	public void showLayoutContent() {
		// Only views whose visibility differs are changed, giving the same end state as setting
		// all four.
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
	 * 没有网络连接显示
	 */
	public void showPromptViewError() {
		// The fields are filled by innerInitView during onCreate, so these methods work any time
		// after it.
		mLayoutContent.setVisibility(View.GONE);
		mPromptViewError.setVisibility(View.VISIBLE);
		mPromptViewLoading.setVisibility(View.GONE);
		mPromptViewNoData.setVisibility(View.GONE);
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

	/**
	 * 没有数据显示
	 */
	public void showPromptViewNoData(){
		mLayoutContent.setVisibility(View.GONE);
		mPromptViewError.setVisibility(View.GONE);
		mPromptViewLoading.setVisibility(View.GONE);
		mPromptViewNoData.setVisibility(View.VISIBLE);
	}
	
	protected void setPromptViewNoDataText(int strResId) {
		mPromptViewNoData.setInfo(strResId);
	}
	
	protected void setPromptViewNoDataImage(int resId) {
		mPromptViewNoData.setImage(resId);
	}
	
	protected void refreshOnNoContent() {
		// With no network nothing changes, so the error prompt stays up. With a network only the
		// loading prompt appears; starting the load is left to subclasses.
		if (NetworkUtils.isNetworkAvailable(this)) {
			showPromptViewLoading();
		}
	}

	/**
	 * 显示toast dialog
	 */
	public void showToastDialog(int type, int msgRes) {
		// The dialog is created on first use and then reused. A toast still open is dismissed so
		// the new message replaces it.
		if(mToastDialog == null) {
			mToastDialog = new ToastDialog(this);
		}
		if (mToastDialog.isShowing()) {
			mToastDialog.dismiss();
		}
		// Clears a runnable left on the shared dialog by the three-argument overload.
		mToastDialog.setOnDismissListener(null);
		mToastDialog.setMessage(msgRes);
		mToastDialog.setToastType(type);
		mToastDialog.show();
	}

	/**
	 * 显示toast dialog
	 */
	public void showToastDialog(int type, String msg) {
		if (mToastDialog == null) {
			mToastDialog = new ToastDialog(this);
		}
		if (mToastDialog.isShowing()) {
			mToastDialog.dismiss();
		}
		mToastDialog.setOnDismissListener(null);
		mToastDialog.setMessage(msg);
		mToastDialog.setToastType(type);
		mToastDialog.show();
	}

	/**
	 * 显示toast dialog，关闭后执行runnable
	 */
	public void showToastDialog(int type, int msg, final Runnable runnable) {
		// Reuses the dialog like the other overloads, but ends by setting a listener that runs the
		// runnable when this toast closes.
		if (mToastDialog == null) {
			mToastDialog = new ToastDialog(this);
		}
		if (mToastDialog.isShowing()) {
			mToastDialog.dismiss();
		}
		mToastDialog.setMessage(msg);
		mToastDialog.setToastType(type);
		mToastDialog.show();
		// The listener is set after show; the other overloads clear it from the reused dialog, so
		// their toasts do not run this runnable again. A null runnable throws on dismiss.
		mToastDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				runnable.run();
			}
		});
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
