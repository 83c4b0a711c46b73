// Stand-in for the ipaynow plugin's WeChat notify page: declared in the manifest; an empty screen that never pays. The
// gateway stand-in (PluginHttp) offers no WeChat notify channel, so PayChannelTask never starts it.
package com.ipaynow.plugin.inner_plugin.wechatwp.activity;

import android.app.Activity;

public class WeChatNotifyActivity extends Activity {
}
