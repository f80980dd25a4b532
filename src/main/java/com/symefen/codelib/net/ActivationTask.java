/*
 * Runs one PostUtils activation flow off the main thread, chosen by the first integer argument,
 * and holds the shared busy flag from pre-execute until post-execute.
 */
package com.symefen.codelib.net;

import android.os.AsyncTask;

public class ActivationTask extends AsyncTask<Integer, Integer, Integer> {

	final PostUtils postUtils;

	public ActivationTask(PostUtils postUtils) {
		this.postUtils = postUtils;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		// Only params[0] is read; any value other than TYPE_APP or TYPE_DEMO runs nothing.
		switch (params[0]) {
		case PostUtils.TYPE_APP:
			postUtils.activate();
			break;
		case PostUtils.TYPE_DEMO:
			postUtils.registerWithValidity();
			break;

		default:
			break;
		}

		return null;
	}

	@Override
	protected void onPostExecute(Integer result) {
		PostUtils.busy = false;
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		PostUtils.busy = true;
		super.onPreExecute();
	}

}
