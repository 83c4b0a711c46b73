// Stand-in for the ipaynow plugin's WeChat notify page: not declared in the manifest, so starting it fails and the
// plugin reports "cancelled" (PluginConfig.abortCode).
package com.ipaynow.plugin.inner_plugin.wechatwp.activity;

import android.app.Activity;

public class WeChatNotifyActivity extends Activity {
}
