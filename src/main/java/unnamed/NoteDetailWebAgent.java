/*
 * Opens note detail links from the note page in the post detail activity, passing the link as the
 * key_jump_detail_url extra. Every other action, including a null one, goes to the base agent.
 */
package unnamed;

import android.content.Intent;
import android.webkit.WebView;

import com.mitanor.esgame.ui.common.webview.ActionEntity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.homepage.hotpost.HotPostDetailActivity;

class NoteDetailWebAgent extends CornWebViewAgent {
		 final NoteWebPageFragment host;
		 NoteDetailWebAgent(NoteWebPageFragment host,WebView webView) {
			 super(webView);
			 this.host = host;
		 }
		 @Override
		 public boolean handleAction(ActionEntity data) {
			 boolean result = false;
			 // A null action or URL skips the note check and goes straight to the base agent.
			 if (data != null && data.url != null && data.url.contains("/Note/Detail")) {
				 Intent intent = new Intent(host.getActivity(),
				 			HotPostDetailActivity.class);
				 intent.putExtra("key_jump_detail_url",data.url);
				 host.startActivity(intent);
				 result = true;
			 } else {
				 result = super.handleAction(data);
			 }
			 return result;
		 }
	}
