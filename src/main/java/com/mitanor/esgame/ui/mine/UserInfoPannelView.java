/*
 * Header panel for the "mine" tab, with a logged-out state and a logged-in state. In the
 * logged-out state, the whole panel opens login and the action button only mirrors the panel's
 * pressed state. In the logged-in state, the panel shows the avatar (loaded with Glide), the
 * masked nickname, credits and gold with inline icons, and a sign-in button. onFinishInflate picks
 * the state from UserManager's current user; either public method can be called later to switch,
 * and each one undoes the other's button layout. The sign-in request goes to UserManager with
 * PanelSignInCallback.
 */
package com.mitanor.esgame.ui.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.CenterImageSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.PanelSignInCallback;
import unnamed.StringUtils;
import unnamed.UiUtils;
import unnamed.UserInfo;
import unnamed.UserInfoActionListener;
import unnamed.UserInfoLoginListener;
import unnamed.UserManager;

public class UserInfoPannelView extends FrameLayout {

    private Button actionButton;
    private CircleImageView avatarView;
    private TextView nameText;
    private TextView levelText;
    private TextView coinText;
    private View infoContainer;

    public static void signIn(UserInfoPannelView view) {
        view.requestSignIn();
    }

    public static Button getActionButton(UserInfoPannelView view) {
        return view.actionButton;
    }

    public static TextView getLevelText(UserInfoPannelView view) {
        return view.levelText;
    }

    public UserInfoPannelView(Context context) {
        this(context, null);
    }

    public UserInfoPannelView(Context context, AttributeSet attrs) {
        // Children are inflated into this view here. initViews runs only from onFinishInflate,
        // which the framework calls when this view itself is inflated from XML.
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_mine_tab_head, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        nameText = (TextView) findViewById(R.id.tv_name);
        levelText = (TextView) findViewById(R.id.tv_level);
        coinText = (TextView) findViewById(R.id.tv_coin);
        actionButton = (Button) findViewById(R.id.tv_action);
        infoContainer = findViewById(R.id.user_info_container);
        UserInfo user = UserManager.getInstance().getUser();
        if (user != null) {
            showUserInfo(user);
        } else {
            showDefaultInfo();
        }
    }

    /**
     * 显示默认信息
     */
    public void showDefaultInfo() {
        infoContainer.setVisibility(View.GONE);
        // The button is not clickable and mirrors the parent's pressed state, so taps land on the
        // panel's login listener and the button highlights with it.
        actionButton.setClickable(false);
        actionButton.setDuplicateParentStateEnabled(true);
        setOnClickListener(new UserInfoLoginListener(this));
        avatarView.setImageResource(R.drawable.icon_default_avatar_small);
        nameText.setText(R.string.signup_or_login);
        levelText.setText(R.string.login_get_experience);
        levelText.setCompoundDrawables(null, null, null, null);
        coinText.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.drawable.signin_logo);
        if (drawable != null) {
            // The bounds are set first because setCompoundDrawables draws a drawable at its
            // existing bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            actionButton.setCompoundDrawables(drawable, null, null, null);
        }
        // These steps remove the logged-in styling (background, fixed size, right margin and
        // text), so the panel can move between states repeatedly.
        actionButton.setBackgroundResource(0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) actionButton.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.setMargins(0, 0, 0, 0);
        actionButton.setLayoutParams(lp);
        actionButton.setText("");
        actionButton.setEnabled(true);//重置按钮状态
    }

    /**
     * 显示用户信息
     */
    public void showUserInfo(UserInfo user) {
        // The click setup switches before the null check, so even a null user moves click handling
        // from the panel to the button.
        setClickable(false);
        actionButton.setDuplicateParentStateEnabled(false);
        actionButton.setClickable(true);
        if (user == null) {
            return;
        }
        infoContainer.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(user.userAvatar)
                .into(avatarView);
        nameText.setText(StringUtils.maskPhone(user.nickName));
        // Four leading spaces: the icon span replaces the first one and the other three form a
        // gap. For 120 credits the text is "    120", with the icon at index 0.
        SpannableString levelSpan = new SpannableString("    " + user.lybCredits);
        levelSpan.setSpan(new CenterImageSpan(getContext(), R.drawable.icon_level),
                0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        levelText.setText(levelSpan);
        SpannableString coinSpan = new SpannableString("    " + user.gold);
        coinSpan.setSpan(new CenterImageSpan(getContext(), R.drawable.icon_coin),
                0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        coinText.setText(coinSpan);
        coinText.setVisibility(View.VISIBLE);
        // Once the user has signed in today, the button shows that status and is disabled until
        // this method is called again.
        if (user.hasSignIned) {
            actionButton.setText(R.string.signed_today);
            actionButton.setEnabled(false);
        } else {
            actionButton.setEnabled(true);
            actionButton.setText(R.string.mine_sign);
        }
        actionButton.setBackgroundResource(R.drawable.bg_stroke_red_button);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) actionButton.getLayoutParams();
        // Fixed 60×32 dp button with a 15 dp right margin, converted to pixels through
        // UiUtils.dipToPx.
        lp.width = UiUtils.dipToPx(getContext(), 60);
        lp.height = UiUtils.dipToPx(getContext(), 32);
        lp.setMargins(0, 0, UiUtils.dipToPx(getContext(), 15), 0);
        actionButton.setLayoutParams(lp);
        // Clears the padding and the sign-in logo left by showDefaultInfo.
        actionButton.setPadding(0, 0, 0, 0);
        actionButton.setCompoundDrawables(null, null, null, null);
        actionButton.setOnClickListener(new UserInfoActionListener(this));
    }

    /**
     * 签到
     */
    private void requestSignIn() {
        // Reached through the static signIn; PanelSignInCallback receives this panel.
        UserManager.getInstance().signIn(new PanelSignInCallback(this));
    }
}
