/*
 * Renders four parallel string lists as numbered ListView rows, each with a 1-based index, a
 * title, a subtitle and a value. The subtitle is cut to 20 characters plus " ..." unless the
 * matching visibility entry is "1". All four lists are kept by reference and read at the same
 * position, while titles alone sets the row count.
 */
package app.boost;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talbetec.likers.R;

import java.util.ArrayList;

public class BoostedHashtagAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public ArrayList<String> titles, subtitles, values, visibilities;

    /**
     * The inflater comes from the activity's system service, and the lists are stored as given, so
     * later changes to them show up on the next redraw.
     */
    public BoostedHashtagAdapter(Context context, Activity activity, ArrayList<String> titles, ArrayList<String> subtitles, ArrayList<String> values, ArrayList<String> visibilities) {

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.titles = titles;
        this.subtitles = subtitles;
        this.values = values;
        this.visibilities = visibilities;
    }

    @Override
    public int getCount() {
        // Every other list must be at least this long, or getView throws for the missing index.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every call inflates a new row from the layout.
        View view = inflater.inflate(R.layout.list_satirboostedhashtag, null);

        // findViewById ile lablelere ulaşıp değerlerini atayabiliriz
        TextView sayi = (TextView) view.findViewById(R.id.textView101);
        TextView baslik = (TextView) view.findViewById(R.id.textView102);
        TextView altbaslik = (TextView) view.findViewById(R.id.textView103);
        TextView value = (TextView) view.findViewById(R.id.textView14);

        // Position 0 is shown as "1".
        sayi.setText(String.valueOf(position + 1));
        baslik.setText(titles.get(position));
        altbaslik.setText(subtitles.get(position));
        value.setText(values.get(position));

        // Flag "1" leaves the full subtitle set above; any other value shortens it, e.g.
        // "abcdefghijklmnopqrstuvwxyz" becomes "abcdefghijklmnopqrst ..." and "short" becomes
        // "short ...", since Math.min keeps substring within the length.
        if (visibilities.get(position).equals("1")) {
            altbaslik.setVisibility(View.VISIBLE);
        } else {
            String subtitle = subtitles.get(position);
            altbaslik.setText(subtitle.substring(0, Math.min(20, subtitle.length())) + " ...");
        }
        return view;
    }

}
