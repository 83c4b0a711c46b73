// Stand-in for the ipaynow plugin's QQ pay page: not declared in the manifest, so starting it fails and the plugin
// reports "cancelled" (PluginConfig.abortCode).
package com.ipaynow.plugin.inner_plugin.qqpay.activity;

import android.app.Activity;

public class QQPayActivity extends Activity {
}
