/*
 * Enum of the match guess screen's tabs, each with an id read from string resources at enum
 * initialisation, an icon, a text resource and the fragment class to create. Fragments are built
 * by reflection through the no-argument constructor, and each one created gets an arguments bundle
 * holding the match id under KEY_MATCH_ID. MatchTabChangeListener creates them by id when a tab is
 * first chosen; the position form does the same by ordinal.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.mitanor.esgame.CornApplication;
import com.mitanor.esgame.R;

public enum MatchTab {
    /**
     * statically defined
     */
    MATCH_GUESS(R.string.match_guess_detail, R.drawable.tab_match_guess, R.string.match_guess_detail, MatchGuessListFragment.class),
    MATCH_TEAM(R.string.match_guess_team, R.drawable.tab_match_team_detail, R.string.match_guess_team, MatchGuessFragment.class);

    /**
     * tab id, resolved from a string resource
     */
    private final String mId;

    /**
     * tab icon drawable resId
     */
    private final int mIconResId;

    /**
     * tab text string resId
     */
    private int mTextResId;

    /**
     * fragment class created for the tab
     */
    private Class<? extends Fragment> mJumpClass;

    /**
     * Bundle key read by the created tab fragments and also used for GuessWebViewAgent's launch
     * extras.
     */
    static final String KEY_MATCH_ID = "key_match_id";

    public String getId() {
        return mId;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getTextResId() {
        return mTextResId;
    }

    MatchTab(int id, int iconResId, int textResId, Class<? extends Fragment> jumpClazz) {
        this.mId = CornApplication.getInstance().getString(id);
        this.mIconResId = iconResId;
        this.mTextResId = textResId;
        this.mJumpClass = jumpClazz;
    }

    public static Fragment createFragment(String id, String matchId) {
        if (StringUtils.isEmpty(id)) {
            return null;
        }
        Fragment fragment = null;
        MatchTab[] values = MatchTab.values();
        try {
            for (MatchTab item : values) {
                // Appending an empty string keeps a null getId from throwing here.
                if ((item.getId() + "").equals(id)) {
                    fragment = item.mJumpClass.newInstance();
                    Bundle args = new Bundle();
                    args.putString(KEY_MATCH_ID, matchId);
                    // Arguments are set before the fragment is returned and added, as fragments
                    // require.
                    fragment.setArguments(args);
                    return fragment;
                }
            }
        } catch (Exception e) {
            // Any reflection or argument failure is printed, and null is returned, as for an
            // unknown id.
            e.printStackTrace();
        }
        return null;

    }

    public static Fragment createFragment(final int position, String matchId) {
        Fragment fragment = null;
        MatchTab[] values = MatchTab.values();
        // Position 0 gives the guess list and 1 the team fragment; any other position returns
        // null.
        if (position >= 0 && position < values.length) {
            try {
                fragment = values[position].mJumpClass.newInstance();
                Bundle args = new Bundle();
                args.putString(KEY_MATCH_ID, matchId);
                fragment.setArguments(args);
            } catch (Exception e) {
                e.printStackTrace();
                // Cleared so a fragment created but not given its arguments is not returned.
                fragment = null;
            }
        }
        return fragment;

    }
}
