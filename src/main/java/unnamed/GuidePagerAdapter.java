/*
 * Pages through a fixed list of prebuilt guide views. Each page's view is added to the pager when
 * the page is created and removed when it is destroyed, and the view itself serves as the page
 * key.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.esgame.ui.GuideActivity;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity activity;
    final List<View> pages;

    public GuidePagerAdapter(GuideActivity guideActivity, List<View> list) {
        activity = guideActivity;
        pages = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the same view it added.
        return view == object;
    }
}
