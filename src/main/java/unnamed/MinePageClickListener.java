/*
 * Forwards menu-row clicks on the mine page to the fragment by view id, and drops them when
 * AppUtils.allowAction() returns false.
 */
package unnamed;

import android.view.View;

class MinePageClickListener implements View.OnClickListener {
    final MinePageFragment fragment;

    MinePageClickListener(MinePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.allowAction()) {
            fragment.handleMenuClick(v.getId());
        }
    }
}
