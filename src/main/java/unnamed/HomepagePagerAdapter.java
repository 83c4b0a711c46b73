/*
 * Supplies the homepage tab fragments and lazily loads each one the first time its page is
 * selected. Fragments are created once per menu name and cached. The fragment type is chosen by a
 * path in the tab url, and the url is passed as the key_data argument. getItemPosition returns
 * POSITION_NONE, so after a data change the pager treats every item as changed.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.mitanor.esgame.ui.common.CommonLazyLoadWebFragment;
import com.mitanor.esgame.ui.common.LazyLoadFragment;
import com.mitanor.esgame.ui.homepage.onlinegame.OnlineGameFragment;

import java.util.HashMap;
import java.util.List;

/**
 * 首页tab适配器
 */
public class HomepagePagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    List<NavigationMenuItem> tabs;

    public HomepagePagerAdapter(FragmentManager fm, List<NavigationMenuItem> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // The first tab's fragment is marked to load on creation, because the pager sends no
        // page-selected event for its initial page.
        if (position == 0) {
            getFragmentAt(position).setLoadOnCreate();
        }
        return getFragmentAt(position);
    }

    HashMap<String, LazyLoadFragment> fragments = new HashMap<>();

    private LazyLoadFragment getFragmentAt(int position) {
        String navMenuName = tabs.get(position).menuName;
        LazyLoadFragment fragment;
        // Keyed by menu name, so two tabs with the same name share one fragment.
        if (fragments.containsKey(navMenuName)) {
            fragment = fragments.get(navMenuName);
        } else {
            fragments.put(navMenuName, createFragment(position));
            fragment = fragments.get(navMenuName);
        }
        return fragment;
    }

    private LazyLoadFragment createFragment(int position) {
        NavigationMenuItem menuItem = tabs.get(position);
        Bundle bundle = new Bundle();
        LazyLoadFragment fragment;
        String url = menuItem.webUrl;
        if (!TextUtils.isEmpty(url)) {
            // Example: a url containing /Focus/Index gets a FocusWebPageFragment; an empty or
            // unmatched url gets the common lazy web fragment.
            if (url.contains("/RaceOnline/RaceOnlineList")) {
                fragment = new OnlineGameFragment();
            } else if (url.contains("/Focus/Index")) {
                fragment = new FocusWebPageFragment();
            } else if (url.contains("/Note/Index")) {
                fragment = new NoteWebPageFragment();
            } else {
                fragment = new CommonLazyLoadWebFragment();
            }
        } else {
            fragment = new CommonLazyLoadWebFragment();
        }

        bundle.putString("key_data", menuItem.webUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null tab list yields no pages instead of throwing.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).menuName;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private Handler handler = new Handler();

    @Override
    public void onPageSelected(int position) {

        LazyLoadFragment fragment = getFragmentAt(position);

        // Loads only fragments that are attached and not yet loaded; the load is posted to the
        // handler so it runs after the current page-change callback has returned.
        if (fragment.isAdded()) {
            if (!fragment.hasLazyLoaded()) {
                handler.post(new LazyLoadTask(this, fragment));
            }
        }

    }
}
