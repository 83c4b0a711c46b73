/*
 * Builds the shared frame for the payment plugin's screens and leaves the body to subclasses. The
 * constructor reads the screen size, saves the height in the static ScreenMetrics.screenHeight,
 * and prepares two sections: a title bar with a back button and a logo, and a logo footer.
 * buildContentView must be called after the constructor. It creates the root layout, adds a header
 * strip and a scroll view below it, places the title-bar section in the header, and calls
 * fillContent last. TitleBackListener, attached to the back button, holds this page and reads its
 * activity when tapped.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ipaynow.plugin.utils.PluginTools;

import java.util.ArrayList;

public abstract class BasePayPage {
    public Activity activity = null;
    public int screenWidth = 0;
    public int screenHeight = 0;
    protected RelativeLayout rootLayout = null;// 根视图
    protected LinearLayout headerLayout = null;// 标题布局
    protected RelativeLayout contentLayout = null;// 内容布局
    protected LinearLayout footerLayout = null;// 底部布局
    protected RelativeLayout bottomBar = null;//底部栏
    /**
     * Title-bar and footer sections built by the constructor, each a ViewWithParams. Index 0 is
     * the title bar and index 1 is the footer; buildContentView looks up index 0 directly.
     */
    private ArrayList sections = null;
    
    public BasePayPage(Activity act) {
        this.activity = act;
        // Index 0 of the returned array is stored as the width and index 1 as the height.
        int[] screen = PluginTools.a(act);
        this.screenWidth = screen[0];
        this.screenHeight = screen[1];
        // The height is also written to a static field, because buildContentView and
        // OrderDetailPage size their layouts from ScreenMetrics and not from this instance.
        ScreenMetrics.screenHeight = screen[1];
        this.sections = new ArrayList();
        RelativeLayout titleLayout = new RelativeLayout(act);
        titleLayout.setBackgroundColor(PayColors.headerColor);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ImageView backButton = new ImageView(act);
        backButton.setBackgroundColor(PayColors.headerColor);
        backButton.setImageBitmap(PluginTools.a(act, "back.png", 30, 20));
        backButton.setPadding(0, 0, PluginTools.a(10.0F), 0);
        backButton.setScaleType(ScaleType.CENTER);
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(PluginTools.a(60.0F), LayoutParams.MATCH_PARENT);
        backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ImageView logoView = new ImageView(act);
        logoView.setImageBitmap(PluginTools.a(act, "logo.png", 150, 20));
        logoView.setScaleType(ScaleType.CENTER);
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLayout.addView(backButton, backLayoutParams);
        titleLayout.addView(logoView, logoLayoutParams);
        backButton.setOnClickListener(new TitleBackListener(this));
        // Added first so that it sits at index 0, where buildContentView expects the title bar.
        sections.add(new ViewWithParams(titleLayout, params));
        RelativeLayout footerLayout = new RelativeLayout(act);
        footerLayout.setBackgroundColor(PayColors.headerColor);
        // The footer section's height comes from PluginTools.a(56.0F), the same value the header
        // strip's height uses in buildContentView.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, PluginTools.a(56.0F));
        logoView = new ImageView(act);
        logoView.setImageBitmap(PluginTools.a(act, "logo.png", 150, 20));
        logoView.setScaleType(ScaleType.CENTER);
        logoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        footerLayout.addView(logoView, logoLayoutParams);
        sections.add(new ViewWithParams(footerLayout, param));
    }

    /**
     * 布局主页
     */
    public final RelativeLayout buildContentView() {
        // The no-title feature must be requested before any content is set.
        this.activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.rootLayout = new RelativeLayout(this.activity);
        this.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.headerLayout = new LinearLayout(this.activity);
        // The id gives the scroll view's BELOW rule a target. Without it the scroll view would not
        // be placed under the header.
        this.headerLayout.setId(53);
        RelativeLayout.LayoutParams headlayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, PluginTools.a(56.0F));
        ScrollView view = new ScrollView(this.activity);
        view.setId(55);
        view.setBackgroundColor(PayColors.backgroundColor);
        view.setFillViewport(true);
        view.setVerticalScrollBarEnabled(false);
        // The scroll view gets the screen height minus the header strip's height, so the two
        // together fill the screen. For example, if the screen height is 1920 and
        // PluginTools.a(56.0F) returns 168, the scroll view is 1752 tall.
        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenMetrics.screenHeight - PluginTools.a(56.0F));
        scrollViewParams.addRule(RelativeLayout.BELOW, this.headerLayout.getId());
        view.setLayoutParams(scrollViewParams);
        this.contentLayout = new RelativeLayout(this.activity);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.addView(this.contentLayout, contentParams);
        this.bottomBar = new RelativeLayout(this.activity);
        this.bottomBar.setGravity(81);
        this.bottomBar.setBackgroundColor(PayColors.backgroundColor);
        bottomBar.setFocusable(false);
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, PluginTools.a(30.0F));
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBar.setLayoutParams(bottomLayoutParams);
        this.rootLayout.addView(this.headerLayout, headlayoutParams);
        this.rootLayout.addView(view);
        // The activity is registered with PayRegistry before the subclass fills the content.
        PayRegistry.getInstance(this.activity).register(this.activity);
        // Index 0 is the title bar built in the constructor.
        ViewWithParams section = (ViewWithParams) this.sections.get(0);
        this.headerLayout.addView(section.view, section.layoutParams);
        // Called last, after contentLayout is inside the scroll view and the root has its
        // children, so a subclass can add views to a layout that is already attached.
        this.fillContent(this.contentLayout);
        return this.rootLayout;
    }

    /**
     * 填充内容
     * 
     * @param layout 内容基础布局
     */
    protected abstract void fillContent(RelativeLayout layout);
}
