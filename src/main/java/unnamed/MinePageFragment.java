/*
 * Fragment for the user's own page: it shows the user panel and a menu of rows, and keeps the
 * panel in step with login state. It registers as a UserManager action listener when its view is
 * created and unregisters in onDestroy. Views are wired in onActivityCreated, once getView()
 * returns the root. Menu and settings clicks pass through small listener classes into
 * handleMenuClick and openSettings, and both require a logged-in user before opening anything.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.common.BaseFragment;
import com.mitanor.esgame.ui.common.widget.CommonActivityHeaderView;
import com.mitanor.esgame.ui.mine.MineSettingsActivity;
import com.mitanor.esgame.ui.mine.MyOnlineGameActivity;
import com.mitanor.esgame.ui.mine.UserInfoPannelView;
import com.mitanor.esgame.ui.mine.wallet.MyWalletActivity;

public class MinePageFragment extends BaseFragment implements UserActionListener {
    /**
     * Shows either the user's info or the default state; it is set in setupViews and redrawn from
     * onUserAction.
     */
    private UserInfoPannelView userInfoPanel;
    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are wired here rather than in onCreateView because setupViews reads them through
        // getView(), which is null until onCreateView has returned.
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers as a listener when the view is created; onDestroy unregisters it.
        UserManager.getInstance().addActionListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setupViews() {
        final View root = getView();
        // Without a root view nothing is wired, and userInfoPanel stays null.
        if (root != null) {
            MinePageClickListener menuListener = new MinePageClickListener(this);
            CommonActivityHeaderView titleBar;
            titleBar = (CommonActivityHeaderView) root.findViewById(R.id.title_bar);
            // A resource id of 0 removes the title bar's background.
            titleBar.setBackgroundResource(0);
            titleBar.setTitle(R.string.me);
            titleBar.setRightIcon(0, R.drawable.btn_setting);
            titleBar.setLeftEmpty();
            titleBar.setRightIconClickListener(0, new MinePageSettingsClickListener(this));

            userInfoPanel = (UserInfoPannelView) root.findViewById(R.id.user_panel);
            root.findViewById(R.id.wallet_item).setOnClickListener(menuListener);
            root.findViewById(R.id.bet_item).setOnClickListener(menuListener);
            root.findViewById(R.id.focus_item).setOnClickListener(menuListener);
            root.findViewById(R.id.game_item).setOnClickListener(menuListener);
            root.findViewById(R.id.bind_item).setOnClickListener(menuListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume along with its host, so this check stops it
        // from refreshing user info while it is not shown.
        if (!isHidden()) {
            UserManager.getInstance().refreshUserInfo(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreateView; without it the listener would stay
        // registered after the fragment is destroyed.
        UserManager.getInstance().removeActionListener(this);
    }

    final void handleMenuClick(int id) {
        // If ensureLoggedIn returns false no row opens anything; an id not listed below also does
        // nothing.
        if (UserManager.getInstance().ensureLoggedIn(getActivity())) {
            Bundle data;
            switch (id) {
                case R.id.wallet_item:
                    ActivityLauncher.startActivity(getActivity(), MyWalletActivity.class);
                    break;
                case R.id.bet_item:
                    data = new Bundle();
                    data.putInt("extra_to_index", 1);
                    data.putInt("extra_to_child_index", 1);
                    ActivityLauncher.startActivityWithExtras(getActivity(), data, MainActivity.class);
                    break;
                case R.id.focus_item:
                    ActivityLauncher.openWebPage(getActivity(), ApiClient.getMyFocusUrl());
                    break;
                case R.id.game_item:
                    ActivityLauncher.startActivity(getActivity(), MyOnlineGameActivity.class);
                    break;
                case R.id.bind_item:
                    ActivityLauncher.openWebPage(getActivity(), ApiClient.getBindCharacterUrl());
                    break;
                default:
                    break;
            }
        }
    }

    final void openSettings() {
        if (UserManager.getInstance().ensureLoggedIn(getActivity())) {
            ActivityLauncher.startActivity(getActivity(), MineSettingsActivity.class);
        }
    }

    @Override
    public void onUserAction(UserAction action, int from) {
        // Events that arrive after the activity is gone or finishing are dropped before the panel
        // is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Only events whose from equals 1 update the panel. LOGIN and both MODIFY actions redraw
        // it from the current user, and LOGOUT resets it to the defaults.
        if (from == 1) {
            switch (action) {
                case LOGIN:
                    userInfoPanel.showUserInfo(UserManager.getInstance().getUser());
                    break;
                case LOGOUT:
                    userInfoPanel.showDefaultInfo();
                    break;
                case MODIFY_INFO:
                    userInfoPanel.showUserInfo(UserManager.getInstance().getUser());
                    break;
                case MODIFY_AVATAR:
                    userInfoPanel.showUserInfo(UserManager.getInstance().getUser());
                    break;
            }
        }
    }

}
