/*
 * Lays out the order-detail screen inside the scroll area that BasePayPage provides. fillContent
 * splits the content height into an order section of 40% and a lower section of 60% minus
 * PluginTools.a(30.0F), with a line view between them. The order section holds a list backed by
 * the orders passed to the constructor. A slogan footer is pinned to the bottom of the content
 * layout. The lower section is left empty here and is exposed through getBottomSection so callers
 * can fill it after buildContentView runs.
 */
package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ipaynow.plugin.utils.PluginTools;

import java.util.ArrayList;

public final class OrderDetailPage extends BasePayPage {
    private ArrayList orders;
    private LinearLayout mainLayout;
    private LinearLayout orderSection;
    private LinearLayout bottomSection;
    private LinearLayout spareSection;
    private LinearLayout sloganFooter;
    /**
     * Height of the scroll area below the header, computed the same way BasePayPage computes the
     * scroll view's height.
     */
    private int contentHeight;
    
    public OrderDetailPage(Activity act, ArrayList orders) {
        super(act);
        this.orders = null;
        this.mainLayout = null;
        this.orderSection = null;
        this.bottomSection = null;
        this.spareSection = null;
        this.sloganFooter = null;
        // Computed after super(act), because the base constructor is what writes
        // ScreenMetrics.screenHeight.
        this.contentHeight = ScreenMetrics.screenHeight - PluginTools.a(56.0F);
        this.orders = orders;
    }

    @Override
    protected final void fillContent(RelativeLayout contentLayout) {
        this.mainLayout = new LinearLayout(this.activity);
        this.mainLayout.setId(57);
        this.mainLayout.setOrientation(LinearLayout.VERTICAL);
        this.mainLayout.setBackgroundColor(PayColors.backgroundColor);
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.orderSection = new LinearLayout(this.activity);
        this.orderSection.setBackgroundColor(PayColors.backgroundColor);
        this.orderSection.setOrientation(LinearLayout.VERTICAL);
        // The cast truncates. For example, a contentHeight of 1001 gives 400.4, which becomes 400.
        LayoutParams orderSectionParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(this.contentHeight * 0.4));
        com.ipaynow.plugin.view.a title = new com.ipaynow.plugin.view.a(this.activity, "订单详情");
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = PluginTools.a(8.0F);
        ListView orderList = new ListView(this.activity);
        orderList.setDivider(null);
        OrderDataSource orderSource = new OrderDataSource(this.orders);
        // The list draws its rows through OrderListAdapter, which hands each call to the
        // OrderDataSource wrapping the orders.
        OrderListAdapter adapter = new OrderListAdapter(orderSource, this.activity);
        orderList.setAdapter(adapter);
        // The list has a fixed height of four times PluginTools.a(35.0F), whatever the number of
        // orders.
        LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, PluginTools.a(35.0F) * 4);
        listParams.leftMargin = PluginTools.a(24.0F);
        listParams.rightMargin = PluginTools.a(24.0F);
        listParams.topMargin = PluginTools.a(5.0F);
        listParams.bottomMargin = PluginTools.a(20.0F);
        this.orderSection.addView(title, titleParams);
        this.orderSection.addView(orderList, listParams);
        com.ipaynow.plugin.view.b line = new com.ipaynow.plugin.view.b(this.activity);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, PluginTools.a(4.0F));
        this.bottomSection = new LinearLayout(this.activity);
        this.bottomSection.setBackgroundColor(PayColors.backgroundColor);
        this.bottomSection.setOrientation(LinearLayout.VERTICAL);
        // With a contentHeight of 1000, this is 600 minus PluginTools.a(30.0F). Together with the
        // 400 for the order section and the line's height, it fills the area above the footer.
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(this.contentHeight * 0.6) - PluginTools.a(30.0F));
        // Adding the children in this order stacks them top to bottom in the vertical mainLayout.
        this.mainLayout.addView(this.orderSection, orderSectionParams);
        this.mainLayout.addView(line, lineParams);
        this.mainLayout.addView(this.bottomSection, bottomParams);
        LinearLayout footerLayout = new LinearLayout(this.activity);
        footerLayout.setOrientation(LinearLayout.HORIZONTAL);
        footerLayout.setBackgroundColor(PayColors.backgroundColor);
        footerLayout.setGravity(81);
        TextView footerTV = new TextView(this.activity);
        footerTV.setText("勇敢 · 简单 · 温暖");
        footerTV.setTextColor(PayColors.textColor);
        // In SP, so the size follows the user's font scale.
        footerTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
        footerTV.setGravity(Gravity.CENTER);
        LayoutParams footerTVParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        footerLayout.addView(footerTV, footerTVParams);
        this.sloganFooter = footerLayout;
        RelativeLayout.LayoutParams sloganFooterParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The footer is aligned to the bottom of contentLayout, separate from mainLayout, which is
        // aligned to the top.
        sloganFooterParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        contentLayout.addView(this.mainLayout, mainLayoutParams);
        contentLayout.addView(this.sloganFooter, sloganFooterParams);
    }

	/**
	 * Returns null until buildContentView has called fillContent.
	 */
	public final LinearLayout getBottomSection() {
		return this.bottomSection;
	}
}
