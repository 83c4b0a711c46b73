// Stand-in for the ipaynow plugin's QQ pay page: declared in the manifest; an empty screen that never pays. The
// gateway stand-in (PluginHttp) offers no QQ channel, so PayChannelTask never starts it.
package com.ipaynow.plugin.inner_plugin.qqpay.activity;

import android.app.Activity;

public class QQPayActivity extends Activity {
}
