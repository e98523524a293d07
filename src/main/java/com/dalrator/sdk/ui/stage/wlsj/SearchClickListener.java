/*
 * Handles the search button of the route form. Both city fields must be filled; the two names are
 * then sent back as "startCity" and "endCity" with RESULT_OK and the form closes.
 */
package com.dalrator.sdk.ui.stage.wlsj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/** "搜索": returns the chosen start and end cities ("startCity", "endCity") to the page that searches. */
class SearchClickListener implements View.OnClickListener {
    private final Wlsj_EnterCityActivity activity;

    SearchClickListener(Wlsj_EnterCityActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        String start = activity.startView.getText().toString(), end = activity.endView.getText().toString();
        if (start.isEmpty() || end.isEmpty()) {
            // The start city is checked first, so when both fields are empty the toast asks for
            // the start.
            Toast.makeText(activity, start.isEmpty() ? "请选择始发地" : "请选择目的地", Toast.LENGTH_SHORT).show();
            return;
        }
        // The launching intent is reused, so its extras go back along with the two cities.
        Intent intent = activity.getIntent().putExtra("startCity", start).putExtra("endCity", end);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
