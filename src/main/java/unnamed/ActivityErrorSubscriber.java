/*
 * Default RxJava subscriber for DataResponse streams. Each item goes through handleResult, which
 * first lets a subclass claim it through interceptResult. A missing "Data" payload is treated as
 * an error; otherwise the payload goes to onData. Both thrown and synthesized errors end in
 * showError, which shows an error toast dialog on the activity.
 */
package unnamed;

import com.mitanor.esgame.CornApplication;
import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.widget.ToastDialog;

import rx.Subscriber;

/**
 * 默认的RxJava错误处理Subscriber
 */
public class ActivityErrorSubscriber<T> extends Subscriber<DataResponse<T>> {
    BaseFragmentActivity activity;

    public ActivityErrorSubscriber(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {
        showError(error);
    }

    @Override
    public void onNext(DataResponse<T> response) {
      handleResult(response);
    }

  public void handleResult(DataResponse<T> result) {
    if (!interceptResult(result)) {
      if (result.data == null) {
        showError(new NullPointerException());
      } else {
        onData(result.data);
      }
    }
  }

  /**
   * 返回 true 表示已自行处理结果，跳过默认处理
   */
  public boolean interceptResult(DataResponse<T> result) {
    return false;
  }

  public void onData(T data) {
  }


  public void showError(Throwable e) {
    // Nothing is shown when there is no activity or it is finishing, so a late response never
    // touches a closing screen; the message is chosen by connectivity at that moment.
    if (activity != null && !activity.isFinishing()) {
      if (!NetworkUtils.isConnected(CornApplication.getInstance())) {
        activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.toast_no_internet);
      } else {
        activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.toast_network_error);
      }
    }
  }
}
