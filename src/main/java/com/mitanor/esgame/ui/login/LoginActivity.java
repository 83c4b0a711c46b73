/*
 * Lets the user switch one container between a login fragment and a register fragment. Each
 * fragment is created the first time it is needed; after that the same instance is only hidden and
 * shown. The header follows whichever fragment is visible: with login it shows the login title and
 * a register shortcut, and with register it shows the register title and no right-side text.
 * Pressing back from register returns to login, and pressing back from login leaves the activity.
 */
package com.mitanor.esgame.ui.login;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;

import unnamed.LoginBackClickListener;
import unnamed.LoginFragment;
import unnamed.OpenRegisterClickListener;
import unnamed.RegisterFragment;

public class LoginActivity extends BaseFragmentActivity {

    FragmentManager fragmentManager;
    /**
     * Both fragments start null and are created lazily. Once created, each is kept for the
     * activity's lifetime and reused by every later switch.
     */
    LoginFragment loginFragment;
    RegisterFragment registerFragment;


    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        fragmentManager = getSupportFragmentManager();
        mHeaderView.setLeftIconClickListener(new LoginBackClickListener(this));
        showLoginFragment();
    }

    @Override
    public void onBackPressed() {
        // initViews always creates loginFragment, so an invisible login fragment means register is
        // covering it. In that case back switches to login instead of closing the activity.
        if (loginFragment == null || loginFragment.isVisible()) {
            super.onBackPressed();
        } else {
            showLoginFragment();
        }
    }

    public void showLoginFragment() {
        // The header is set up again on every call because showRegisterFragment changes the title
        // and clears the right-side text.
        mHeaderView.setRightText(R.string.title_register);
        mHeaderView.setRightTextClickListener(new OpenRegisterClickListener(this));
        mHeaderView.setTitle(R.string.title_login);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Only the first call, made from initViews, adds the login fragment. Later calls find it
        // already added and only swap which fragment is visible.
        if (loginFragment == null) {
            loginFragment = new LoginFragment();
            ft.add(R.id.fragment_container, loginFragment).commit();
        } else {
            if (registerFragment != null) {
                // The register fragment is hidden, not removed, so showing it later brings back
                // the same instance.
                ft.hide(registerFragment);
            }
            ft.show(loginFragment);
            ft.commit();
        }
    }

    /**
     * Expects loginFragment to be set already. The register shortcut is installed only by
     * showLoginFragment, which also creates loginFragment in that same call.
     */
    private void showRegisterFragment() {
        mHeaderView.setTitle(R.string.title_register);
        mHeaderView.setRightEmpty();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Login is hidden before register is added or shown, so only one of the two is visible
        // in the container at a time.
        ft.hide(loginFragment);
        if (registerFragment == null) {
            registerFragment = new RegisterFragment();
            ft.add(R.id.fragment_container, registerFragment).commit();
        } else {
            ft.show(registerFragment);
            ft.commit();
        }
    }

    /**
     * Static entry point to the private showRegisterFragment for code outside this class.
     */
    public static void openRegister(LoginActivity activity) {
        activity.showRegisterFragment();
    }
}
