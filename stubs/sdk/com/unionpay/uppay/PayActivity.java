// Stand-in for UnionPay's payment page: only named as a class; never started (see UPPayAssistEx).
package com.unionpay.uppay;

import android.app.Activity;

public class PayActivity extends Activity {
}
