/*
 * Click handler for ChannelView tiles that passes the tapped channel's code to
 * PayMethodActivity.selectChannel.
 */
package unnamed;

import android.view.View;

import com.ipaynow.plugin.activity.PayMethodActivity;
import com.ipaynow.plugin.view.ChannelView;

public final class ChannelClickListener implements View.OnClickListener {
    final PayMethodActivity activity;

    private ChannelClickListener(PayMethodActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; it only gives access to the private constructor.
     */
    public ChannelClickListener(PayMethodActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void onClick(View view) {
        view.invalidate();
        // Works only on ChannelView instances; any other view throws ClassCastException here.
        ChannelView channelView = (ChannelView)view;
        ChannelItem channelItem = channelView.getChannelItem();
        PayMethodActivity.selectChannel(this.activity, channelItem.getCode());
    }
}
