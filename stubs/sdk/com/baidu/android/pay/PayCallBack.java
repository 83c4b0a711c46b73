// Stand-in for Baidu Wallet's PayCallBack: only the type; the plugin's callback declares no methods.
package com.baidu.android.pay;

public interface PayCallBack {
}
