/*
 * Turns advice items into row_advice views for a ListView, setting each row's title text from the
 * item's Title and its arrow image from next.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldatia.commentmaigrir.R;
import com.daldatia.commentmaigrir.conseil_Activity;

import java.util.List;

/**
 * Rows of the advice list: each item's Title and its next arrow.
 */
public class AdaptorAdvice extends ArrayAdapter<conseil_Activity.ListViewItem> {

    public AdaptorAdvice(Context context, List<conseil_Activity.ListViewItem> items) {
        super(context, R.layout.row_advice, items);
    }

    /**
     * Reuses convertView when the ListView hands back a recycled row and inflates only when there
     * is none; attachToRoot is false because the ListView adds the row itself.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_advice, parent, false);
        }
        conseil_Activity.ListViewItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.advice_title)).setText(item.Title);
        ((ImageView) convertView.findViewById(R.id.advice_next)).setImageResource(item.next);
        return convertView;
    }
}
