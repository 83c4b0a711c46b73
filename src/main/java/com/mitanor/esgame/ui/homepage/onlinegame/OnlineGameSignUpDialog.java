/*
 * A dialog that shows one race registration and submits the sign-up request for it. update must be
 * called first: it stores the RaceRegistration and fills in the role name, registration time and
 * fee, with a coin icon after the fee. Confirm compares the fee with the current user's credits
 * and either opens a wallet exchange dialog or sends signOnlineRace through Retrofit. While the
 * request runs, the confirm button stays disabled. On success, a message is shown for 2 s, then
 * the user's online race page opens and the owning activity finishes. The constructor casts its
 * context to Activity, so it must be given one.
 */
package com.mitanor.esgame.ui.homepage.onlinegame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitanor.esgame.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.LoadingDialog;
import unnamed.NetworkUtils;
import unnamed.RaceRegistration;
import unnamed.SimpleResponse;
import unnamed.UserManager;
import unnamed.WalletExchangeDialog;

public class OnlineGameSignUpDialog extends Dialog implements View.OnClickListener {
    final Button mBtnConfirm;
    private final TextView mTvRoleName;
    private final TextView mTvGameTime;
    final TextView mTvGameFee;
    /**
     * Holds the request that is in flight, so dismiss can cancel it.
     */
    private Call<SimpleResponse> mSignUpCall;
    Activity mActivity;
    RaceRegistration infoEntity;
    private WalletExchangeDialog creditsLackAlertDialog;

    public OnlineGameSignUpDialog(Context context) {
        super(context, R.style.dialog_no_frame);
        setContentView(R.layout.dialog_sign_up_info);
        findViewById(R.id.btn_close).setOnClickListener(this);

        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);

        mTvRoleName = (TextView) findViewById(R.id.tv_role_name);
        mTvGameTime = (TextView) findViewById(R.id.tv_game_time);
        mTvGameFee = (TextView) findViewById(R.id.tv_game_fee);

        // The Activity is kept so the success path can post on its window and finish it after this
        // dialog is gone.
        mActivity = (Activity) context;

        // Touching outside the dialog does not close it. Only the close button or the success path
        // dismisses it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // A click is handled only when AppUtils.allowAction returns true.
        if (AppUtils.allowAction()) {
            switch (v.getId()) {
                case R.id.btn_close:
                    dismiss();
                    break;
                case R.id.btn_confirm:
                    // Confirm does nothing until update has supplied data.
                    if (infoEntity != null) {
                        // 活币少于报名费
                        if (Integer.parseInt(infoEntity.fee) > UserManager.getInstance().getUser().lybCredits) {
                            showLackofCredits();
                            break;
                        }
                        // Disabled so repeated taps cannot send duplicate requests. Every response
                        // and failure path turns it back on.
                        mBtnConfirm.setEnabled(false);
                        mSignUpCall = ApiClient.getInstance().getGameApi().signOnlineRace(infoEntity.raceOnlineId);
                        mSignUpCall.enqueue(new Callback<SimpleResponse>() {
                            @Override
                            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                                SimpleResponse simpleResponse = response.body();
                                if (simpleResponse != null) {
                                    // A resultCode of 1 means success. Any other code shows the
                                    // server's message, or falls back to the generic failure toast
                                    // when there is no message.
                                    if (simpleResponse.resultCode == 1) {
                                        // This dismiss also cancels mSignUpCall and clears the
                                        // reference.
                                        dismiss();
                                        final LoadingDialog loadingDialog = new LoadingDialog(getContext());
                                        loadingDialog.setMessage("报名成功,扣除" + infoEntity.fee + "金币");
                                        loadingDialog.show();
                                        // The success message stays up for 2 s, then the user's
                                        // race list opens and the sign-up activity closes with the
                                        // message. Posted on the activity, as this dialog's views
                                        // are detached by now.
                                        mActivity.getWindow().getDecorView().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ActivityLauncher.openWebPage(getContext(), ApiClient.getMyRaceOnlineUrl());
                                                if (mActivity != null && !mActivity.isFinishing()) {
                                                    loadingDialog.dismiss();
                                                    mActivity.finish();
                                                }
                                            }
                                        }, 2000);
                                    } else {
                                        if (simpleResponse.resultMessage != null)
                                            AppUtils.showToast(simpleResponse.resultMessage);
                                        else {
                                            // A missing message is sent to onFailure so that it
                                            // gets the same network-aware toast.
                                            onFailure(call, new NullPointerException());
                                        }
                                    }
                                } else {
                                    onFailure(call, new NullPointerException());
                                }
                                mBtnConfirm.setEnabled(true);
                            }

                            @Override
                            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                                // A failure while the network is available shows a retry-later
                                // toast; otherwise a check-the-network toast is shown.
                                if (NetworkUtils.isNetworkAvailable(getContext())) {
                                    AppUtils.showToastResource(R.string.request_unsuccessful_try_later_pls);
                                } else {
                                    AppUtils.showToastResource(R.string.please_check_the_network);
                                }
                                mBtnConfirm.setEnabled(true);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void showLackofCredits() {
        // Created on first use and reused afterwards.
        if (creditsLackAlertDialog == null)
            creditsLackAlertDialog = new WalletExchangeDialog(getContext());
        creditsLackAlertDialog.show();
    }

    @Override
    public void dismiss() {
        // Closing by the close button or by the success path also cancels any outstanding sign-up
        // request.
        super.dismiss();
        if (mSignUpCall != null) {
            mSignUpCall.cancel();
            mSignUpCall = null;
        }
    }

    @SuppressLint("SetTextI18n")
    public void update(RaceRegistration infoEntity) {
        // A null entity is ignored, so the dialog keeps the data it already had.
        if (infoEntity != null) {
            this.infoEntity = infoEntity;
            if (TextUtils.isEmpty(infoEntity.roleName)) {
                mTvRoleName.setText("未绑定");
            } else {
                mTvRoleName.setText(infoEntity.roleName);
            }
            mTvGameTime.setText(infoEntity.registTime);

            // Three spaces follow the fee, and only the last is replaced by the coin icon, leaving
            // a two-space gap. For a fee of "50" the string has 5 characters and the icon covers
            // index 4 to 5.
            SpannableString spannableString = new SpannableString(infoEntity.fee + "   ");
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.ic_gold_general, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvGameFee.setText(spannableString);
            // The charge label stays hidden until data has been shown at least once.
            findViewById(R.id.tv_sign_up_charge).setVisibility(View.VISIBLE);
        }
    }
}
